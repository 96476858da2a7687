/*
 * Declares public class EmcDealerKey, which has no fields or methods.
 */
package com.galsazo.emc.key.dealer;

public class EmcDealerKey {
}
