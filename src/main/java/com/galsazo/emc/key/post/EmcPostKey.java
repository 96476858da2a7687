/*
 * Declares public class EmcPostKey, which has no fields or methods.
 */
package com.galsazo.emc.key.post;

public class EmcPostKey {

}
