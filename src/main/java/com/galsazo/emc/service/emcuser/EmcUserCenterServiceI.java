/*
 * Declares an empty service interface, so implementations owe no methods.
 */
package com.galsazo.emc.service.emcuser;

public interface EmcUserCenterServiceI {
}
