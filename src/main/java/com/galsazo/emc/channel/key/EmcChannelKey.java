/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.galsazo.emc.channel.key;

public class EmcChannelKey {

}
