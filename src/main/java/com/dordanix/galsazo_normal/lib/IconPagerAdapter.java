package com.dordanix.galsazo_normal.lib;

/**
 * This interface is a simple adapter which provides icon resource ids for any
 * given item to a view.
 */
public interface IconPagerAdapter {
	/**
	 * Get icon representing the page at {@code index} in the adapter.
	 */
	int getIconResId(int index);

	// From PagerAdapter
	int getCount();
}
