/*
 * Gson instance creator whose createInstance returns null for every requested type.
 */
package com.galsazo.lc.intf.pos.json;

import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

public class LoadHandleListInstanceCreator<T> implements InstanceCreator<T>{

	@Override
	public T createInstance(Type type) {
		return null;
	}

}
