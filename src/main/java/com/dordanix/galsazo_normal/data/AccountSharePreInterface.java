/*
 * Stores per-account string settings in a SharedPreferences file whose name is the "guid" value
 * read through OptsharepreInterface when the object is built. putPres and removePre commit each
 * change synchronously, and getPres supplies a default when a key is absent.
 */
package com.dordanix.galsazo_normal.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;

import java.util.Map;

public class AccountSharePreInterface {

	private OptsharepreInterface share = null;
	private SharedPreferences settings;

	public AccountSharePreInterface(Context context) {
		share = new OptsharepreInterface(context);
		// Mode 0 keeps the file private to the app. The file name is read only once here, so a
		// later guid change does not move an existing instance to another file.
		settings = context.getSharedPreferences(share.getPres("guid"), 0);
	}

	public SharedPreferences.Editor getEditor() {
		return settings.edit();
	};

	public void putPres(String optName, String values) {
		SharedPreferences.Editor editor = settings.edit();
		// Each branch writes under the same key it was given, so every optName ends up stored as
		// its own key.
		if (optName.equals("guid")) {
			editor.putString("guid", values);
		}else if (optName.equals("weatherCityCode")) {
			editor.putString("weatherCityCode", values);
		}else if (optName.equals("weatherCityNumber")) {
			editor.putString("weatherCityNumber", values);
		}else {
			editor.putString(optName, values);
		}
		editor.commit();
	}
	
	public String getPres(String optName) {
		String values = "";
		if (optName.equals("guid")) {
			values = settings.getString("guid", "");
		}else if (optName.equals("weatherCityCode")) {
			values = settings.getString("weatherCityCode", "");
		}else if (optName.equals("weatherCityName")) {
			values = settings.getString("weatherCityName", "");
		}else if (optName.equals("weatherCityNumber")) {
			// Only this key defaults to "0" when it is absent; every other key, known or not,
			// defaults to the empty string.
			values = settings.getString("weatherCityNumber", "0");
		}else {
			values = settings.getString(optName, "");
		}
		return values;
	}

	public boolean existResult(String result) {
		return settings.contains(result);
	}

	public void removePre(String preName) {
		settings.edit().remove(preName).commit();
	}
	/**
	 * Each key is removed with its own commit; on an empty file the loop does nothing.
	 */
	public void removeAll() {
		Map<String,?> maps = settings.getAll();
		for(String key : maps.keySet())
			removePre(key);
	}

}
