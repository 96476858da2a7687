/*
 * Exposes UpdateService's fully qualified class name for checks on whether that service is
 * running.
 */
package com.dordanix.galsazo.modulepackage.check_version.widget;

import com.dordanix.galsazo.modulepackage.check_version.service.UpdateService;

public class RegisterUtils {
	public static final String UpdateServiceName=UpdateService.class.getName();
}
