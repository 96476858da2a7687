/*
 * Declares an empty class in the location package, with no fields or methods.
 */
package com.dordanix.galsazo.modulepackage.location;

public class TimerUpLocationService{
}
