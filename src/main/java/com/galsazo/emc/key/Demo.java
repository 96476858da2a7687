/*
 * Declares public class Demo, which has no fields or methods.
 */
package com.galsazo.emc.key;

public class Demo {
}
