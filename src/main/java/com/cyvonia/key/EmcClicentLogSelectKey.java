/*
 * Query key type that extends Pagination typed with EmcClicentLogBean. It adds no members of its
 * own.
 */
package com.cyvonia.key;

import com.cyvonia.bean.EmcClicentLogBean;
import com.cyvonia.bean.Pagination;

public class EmcClicentLogSelectKey extends Pagination<EmcClicentLogBean>{

}
