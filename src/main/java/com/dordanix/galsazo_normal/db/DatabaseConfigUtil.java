/*
 * Standalone main that writes ORMLite's table config file maindb_config.txt for the entity classes
 * listed in getMainDbEntityClasses, here only DataUserPositionBean.
 */
package com.dordanix.galsazo_normal.db;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;
import com.dordanix.galsazo.bean.DataUserPositionBean;

public class DatabaseConfigUtil extends OrmLiteConfigUtil {

	public static Class<?>[] getMainDbEntityClasses() {
		return new Class<?>[] {
				DataUserPositionBean.class,
		};
	}

	public static void main(String[] args) throws Exception {
		System.out.println();
		writeConfigFile("maindb_config.txt", getMainDbEntityClasses());
	}
}
