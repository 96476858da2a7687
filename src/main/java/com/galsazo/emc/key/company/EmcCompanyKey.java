/*
 * Declares public class EmcCompanyKey, which has no fields or methods.
 */
package com.galsazo.emc.key.company;

public class EmcCompanyKey {

}
