/*
 * Declares a public class with no fields, methods or constructors.
 */
package com.dordanix.galsazo_normal.util;

public class AlarmUtils {
}
