package com.dordanix.galsazo_normal.lib;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dordanix.galsazo_normal.ui.machinehome.BrandFragment;
import com.dordanix.galsazo_normal.util.Constants;

@SuppressLint("NewApi")
public class TabAdapter extends FragmentPagerAdapter {

	public TabAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {

		// Builds a new fragment on each call, since FragmentPagerAdapter only asks again for
		// positions it has not already attached. The position travels in the arguments, so it
		// survives recreation.
		BrandFragment account = new BrandFragment();
		Bundle b = new Bundle();
		b.putInt("position", position);
		account.setArguments(b);
		return account;
	}

	/**
	 * Returns the title string that describes the specified page.
	 * 
	 * @param position
	 *            The position of the title requested
	 * @return A title for the requested page
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		return Constants.TITLNJZJ[position];
	}

	@Override
	public int getCount() {
		// The count and the titles come from the same array, so every position passed to
		// getPageTitle is in range.
		return Constants.TITLNJZJ.length;
	}

}
