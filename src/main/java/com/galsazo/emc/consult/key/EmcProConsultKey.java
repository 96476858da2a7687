/*
 * Empty public class that declares no fields or methods.
 */
package com.galsazo.emc.consult.key;

public class EmcProConsultKey {

}
