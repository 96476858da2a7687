/*
 * Empty class with no fields, methods or state of its own.
 */
package com.galsazo.emc.util;

public class Demo {
}
