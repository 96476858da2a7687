/*
 * Declares public class EmcCommuneMemberKey, which has no fields or methods.
 */
package com.galsazo.emc.key.communemember;

public class EmcCommuneMemberKey {

}
