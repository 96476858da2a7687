/*
 * Declares public class EmcCustomerKey, which has no fields or methods.
 */
package com.galsazo.emc.key.customer;

public class EmcCustomerKey {
}
