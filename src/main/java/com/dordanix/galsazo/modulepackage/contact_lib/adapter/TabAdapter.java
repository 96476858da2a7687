/*
 * Supplies StaffFragment pages for a ViewPager. There is one page per Constants.TITLES entry, or
 * only the first page when VERSION_FLAG is "M". Each page receives its index, the shared contacts
 * list and the flag. FragmentPagerAdapter calls getItem only for positions that have no fragment
 * yet.
 */
package com.dordanix.galsazo.modulepackage.contact_lib.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dordanix.galsazo.modulepackage.base.Constants;
import com.dordanix.galsazo.modulepackage.contact_lib.bean.ContactsBean;
import com.dordanix.galsazo.modulepackage.contact_lib.ui.StaffFragment;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {
    private String VERSION_FLAG = "";
    private List<ContactsBean> mContacts = new ArrayList<>();

    public TabAdapter(FragmentManager fm, String VERSION_FLAG, List<ContactsBean> mContacts) {
        super(fm);
        this.VERSION_FLAG = VERSION_FLAG;
        this.mContacts = mContacts;
    }

    @Override
    public Fragment getItem(int position) {
        StaffFragment staffFragment = new StaffFragment(position, mContacts, VERSION_FLAG);
        return staffFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Constants.TITLES[position];
    }

    @Override
    public int getCount() {
        // The "M" flag limits the pager to one tab; VERSION_FLAG must not be null.
        if (VERSION_FLAG.equals("M")) {
            return 1;
        } else {
            return Constants.TITLES.length;
        }
    }
}
