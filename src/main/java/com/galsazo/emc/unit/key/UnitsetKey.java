/*
 * Empty class with no fields, methods or state of its own.
 */
package com.galsazo.emc.unit.key;

public class UnitsetKey {
}
