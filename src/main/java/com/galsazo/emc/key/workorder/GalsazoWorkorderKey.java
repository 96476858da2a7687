/*
 * Declares public class GalsazoWorkorderKey, which has no fields or methods.
 */
package com.galsazo.emc.key.workorder;

public class GalsazoWorkorderKey {

}
