/*
 * Empty class with no members, declared in this package.
 */
package com.cyvonia.galsazo.emc.bean.dcr;

public class package_info {
}
