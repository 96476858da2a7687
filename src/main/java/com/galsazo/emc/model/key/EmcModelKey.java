/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.galsazo.emc.model.key;

public class EmcModelKey {
}
