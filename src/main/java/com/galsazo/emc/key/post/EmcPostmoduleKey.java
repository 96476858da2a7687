/*
 * Declares public class EmcPostmoduleKey, which has no fields or methods.
 */
package com.galsazo.emc.key.post;

public class EmcPostmoduleKey {

}
