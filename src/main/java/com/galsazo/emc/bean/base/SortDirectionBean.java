/*
 * Sort direction, with constant names equal to the lowercase keywords.
 */
package com.galsazo.emc.bean.base;

/*
 * 排序方向，升序(asc) 、降序(desc)
 */
public enum SortDirectionBean {
    asc,
    desc;
}
