/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.galsazo.emc.commodity.key;

public class EmcCommodityKey {

}
