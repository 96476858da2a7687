/*
 * Query key type that extends Pagination typed with EmcFeedBackSysBean. It declares nothing of its
 * own.
 */
package com.cyvonia.key;

import com.cyvonia.bean.EmcFeedBackSysBean;
import com.cyvonia.bean.Pagination;

public class EmcFeedBackSysSelectKey extends Pagination<EmcFeedBackSysBean>{

}
