/*
 * Shows one group of contacts as a list sorted by pinyin sort letters, with a side letter bar and
 * a section header pinned to the top of the list. The constructor stores the contacts, a type
 * index and a version flag. In "E" mode, initData splits the contacts by type into three bean
 * lists. filledData then builds display rows from the original contacts in "M" mode, or from the
 * one list matching the type in "E" mode. setListView sorts those rows, hands them to the adapter
 * and installs a scroll listener. The listener uses getSectionForPosition and
 * getPositionForSection to update and push the pinned header.
 */
package com.dordanix.galsazo.modulepackage.contact_lib.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.EmcCustomerBean;
import com.cyvonia.galsazo.emc.bean.communeMember.EmcCommuneMemberBean;
import com.cyvonia.galsazo.emc.bean.jobber.EmcJobberBean;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.contact_lib.adapter.SortGroupMemberAdapter;
import com.dordanix.galsazo.modulepackage.contact_lib.bean.ContactsBean;
import com.dordanix.galsazo.modulepackage.contact_lib.util.PinyinComparator;
import com.dordanix.galsazo.modulepackage.contact_lib.util.PinyinUtil;
import com.dordanix.galsazo.modulepackage.contact_lib.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The lint check that expects fragments to have only a default constructor is suppressed because
 * of the constructor with parameters below.
 */
@SuppressLint("ValidFragment")
public class StaffFragment extends Fragment {
    private LinearLayout titleLayout;
    private TextView title;
    private TextView tvNofriends;
    private ListView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private SortGroupMemberAdapter adapter;
    /**
     * Starts at -1 so the first onScroll call always differs from it and sets the header title.
     */
    private int lastFirstVisibleItem = -1;
    private PinyinComparator pinyinComparator;
    /**
     * Holds the contacts as passed until setListView replaces it with the sorted rows built by
     * filledData; the section lookups and the scroll listener read this list.
     */
    private List<ContactsBean> mContacts;
    private List<EmcJobberBean> jobberBeanList = new ArrayList<>();
    private List<EmcCommuneMemberBean> memberBeanList = new ArrayList<>();
    private List<EmcCustomerBean> customerBeanList = new ArrayList<>();
    /**
     * In "E" mode this picks which bean list becomes rows: 0 jobbers, 1 commune members, 2
     * customers.
     */
    private int type;
    /**
     * Keeps the list as passed, so initData still sees the original contacts after mContacts is
     * replaced.
     */
    private List<ContactsBean> mList;
    private int width;
    /**
     * Only "M" and "E" are handled by filledData; any other value yields an empty list.
     */
    private String VERSION_FLAG;
    private View view;

    public StaffFragment() {
    }

    /**
     * Both mContacts and mList start as the same list reference; only mContacts is reassigned
     * later.
     */
    public StaffFragment(int position, List<ContactsBean> contacts, String VERSION_FLAG) {
        mContacts = contacts;
        mList = contacts;
        this.type = position;
        this.VERSION_FLAG = VERSION_FLAG;
        // kept as arguments too, so a fragment the system recreates with the empty constructor has them
        Bundle args = new Bundle();
        args.putInt("type", position);
        args.putSerializable("contacts", new ArrayList<ContactsBean>(contacts));
        args.putString("versionFlag", VERSION_FLAG);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A null flag means the empty constructor ran, so the fields are rebuilt from the
        // arguments saved in the other constructor.
        if (VERSION_FLAG == null && getArguments() != null) {
            type = getArguments().getInt("type");
            mList = mContacts = (List<ContactsBean>) getArguments().getSerializable("contacts");
            VERSION_FLAG = getArguments().getString("versionFlag");
        }
        // Inflated with a null root, so the layout parameters of the root view are not resolved
        // against a parent here.
        view = inflater.inflate(R.layout.brandfragment_main_list_sdk, null);
        init();
        return view;
    }

    /**
     * The order matters: widgets must be found before initViews uses the side bar, and initData
     * must fill the bean lists before setListView calls filledData.
     */
    private void init() {
        initParam();
        initWidget();
        initViews();
        initData();
        setListView();
    }

    private void initParam() {
        // The screen width in pixels is later passed to the adapter.
        width = getActivity().getResources().getDisplayMetrics().widthPixels;
    }

    private void initData() {
        // VERSION_FLAG must be non-null by this point, otherwise this call throws; the lists are
        // cleared so a second view creation does not duplicate entries.
        if (VERSION_FLAG.equals("E")) {
            jobberBeanList.clear();
            memberBeanList.clear();
            customerBeanList.clear();
            for (ContactsBean bean : mList) {
                // Type 0, 1 and 2 pick the bean list, and contacts of any other type are dropped.
                switch (bean.getType()) {
                    case 0:
                        jobberBeanList.add(bean.getJobberBean());
                        break;
                    case 1:
                        memberBeanList.add(bean.getMemberBean());
                        break;
                    case 2:
                        customerBeanList.add(bean.getCustomerBean());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void initWidget() {
        titleLayout = (LinearLayout) view
                .findViewById(R.id.title_layout);
        title = (TextView) view
                .findViewById(R.id.title_layout_catalog);
        tvNofriends = (TextView) view
                .findViewById(R.id.title_layout_no_friends);
        sideBar = (SideBar) view.findViewById(R.id.sidrbar);
        dialog = (TextView) view.findViewById(R.id.dialog);
        sortListView = (ListView) view
                .findViewById(R.id.country_lvcountry);
    }

    private void initViews() {
        pinyinComparator = new PinyinComparator();

        sideBar.setTextView(dialog);
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

    }

    /**
     * 为ListView填充数据
     */
    private List<ContactsBean> filledData() {
        // Each row is a new ContactsBean, so the sort letters set here do not change the passed
        // contacts.
        List<ContactsBean> mSortList = new ArrayList<ContactsBean>();
        switch (VERSION_FLAG) {
            case "M":
                // A null contact list in "M" mode gives an empty list rather than an exception.
                if (mContacts != null) {
                    for (int i = 0; i < mContacts.size(); i++) {
                        ContactsBean sortModel = new ContactsBean();
                        ContactsBean bean = mContacts.get(i);
                        sortModel.setImagePath(bean.getImagePath());
                        sortModel.setName(bean.getName());
                        sortModel.setAddress(bean.getAddress());
                        sortModel.setDepart(bean.getDepart());
                        sortModel.setMobile(bean.getMobile());
                        sortModel.setPost(bean.getPost());
                        sortModel.setType(bean.getType());

                        // Sort letters are taken for up to the first three characters of the name;
                        // a name of length 1 gets only the first, and a name of length 2 gets the
                        // first two.
                        String name = bean.getName();
                        sortModel.setSortLetters(PinyinUtil.getSortLetter(name, 0));
                        if (name.length() > 1) {
                            sortModel.setSecSortLetters(PinyinUtil.getSortLetter(name, 1));
                        }
                        if (name.length() > 2) {
                            sortModel.setThdSortLetters(PinyinUtil.getSortLetter(name, 2));
                        }

                        mSortList.add(sortModel);
                    }
                }
                break;
            case "E":
                // Only the list whose index equals type is turned into rows, so one fragment shows
                // one group.
                if (jobberBeanList != null && type == 0) {
                    for (int i = 0; i < jobberBeanList.size(); i++) {
                        ContactsBean sortModel = new ContactsBean();
                        EmcJobberBean jobberBean = jobberBeanList.get(i);

                        // 姓名
                        sortModel.setName(jobberBean.getJobberName());
                        // 地址
                        sortModel.setAddress(jobberBean.getJobberAddress());
                        // 手机
                        sortModel.setMobile(jobberBean.getTuser().getMobileNum());
                        // The row type is the fragment's type, not the type stored on the source
                        // contact.
                        sortModel.setType(type);
                        sortModel.setJobberBean(jobberBean);
                        String jobberName = jobberBeanList.get(i).getJobberName();
                        //汉字转换成拼音
                        sortModel.setSortLetters(PinyinUtil.getSortLetter(jobberName, 0));
                        if (jobberName.length() > 1) {
                            sortModel.setSecSortLetters(PinyinUtil.getSortLetter(jobberName, 1));
                        }
                        if (jobberName.length() > 2) {
                            sortModel.setThdSortLetters(PinyinUtil.getSortLetter(jobberName, 2));
                        }
                        if (jobberBeanList != null) {
                            sortModel.setJobberBean(jobberBeanList.get(i));
                        }
                        mSortList.add(sortModel);
                    }
                }

                if (memberBeanList != null && type == 1) {
                    for (int i = 0; i < memberBeanList.size(); i++) {
                        ContactsBean sortModel = new ContactsBean();
                        EmcCommuneMemberBean memberBean = memberBeanList.get(i);

                        // 姓名
                        sortModel.setName(memberBean.getMemberName());
                        // 地址
                        sortModel.setAddress(memberBean.getAddress());
                        // 手机
                        sortModel.setMobile(memberBean.getSim());
                        sortModel.setType(type);
                        sortModel.setMemberBean(memberBean);
                        String memberName = memberBeanList.get(i).getMemberName();
                        sortModel.setSortLetters(PinyinUtil.getSortLetter(memberName, 0));
                        if (memberName.length() > 1) {
                            sortModel.setSecSortLetters(PinyinUtil.getSortLetter(memberName, 1));
                        }
                        if (memberName.length() > 2) {
                            sortModel.setThdSortLetters(PinyinUtil.getSortLetter(memberName, 2));
                        }
                        if (memberBeanList != null) {
                            sortModel.setMemberBean(memberBeanList.get(i));
                        }
                        mSortList.add(sortModel);
                    }
                }
                if (customerBeanList != null && type == 2) {
                    for (int i = 0; i < customerBeanList.size(); i++) {
                        ContactsBean sortModel = new ContactsBean();
                        EmcCustomerBean customerBean = customerBeanList.get(i);


                        // 姓名
                        sortModel.setName(customerBean.getCustomerName());
                        // 地址
                        sortModel.setAddress(customerBean.getCustomerAddress());
                        // 手机
                        sortModel.setMobile(customerBean.getCustomerMobile());
                        sortModel.setType(type);
                        sortModel.setCustomerBean(customerBean);
                        String customerName = customerBeanList.get(i).getCustomerName();
                        sortModel.setSortLetters(PinyinUtil.getSortLetter(customerName, 0));
                        if (customerName.length() > 1) {
                            sortModel.setSecSortLetters(PinyinUtil.getSortLetter(customerName, 1));
                        }
                        if (customerName.length() > 2) {
                            sortModel.setThdSortLetters(PinyinUtil.getSortLetter(customerName, 2));
                        }
                        if (customerBeanList != null) {
                            sortModel.setCustomerBean(customerBeanList.get(i));
                        }
                        mSortList.add(sortModel);
                    }
                }


                break;

            default:
                break;
        }

        return mSortList;

    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        try {
            if (mContacts != null && mContacts.size() > 0) {
                // The result is the char code of the first sort letter, so "B" gives 66; a
                // position past the end throws inside the try and falls through to the default.
                return mContacts.get(position).getSortLetters().charAt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 65 is the char code of 'A', returned for an empty list or any failed lookup.
        return 65;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        try {
            // A linear scan that returns the first index whose sort letter matches, so with rows
            // A, A, B the section 'B' gives 2.
            for (int i = 0; i < mContacts.size(); i++) {
                String sortStr = mContacts.get(i).getSortLetters();
                // The letter is upper-cased before the compare, so a lower-case sort letter still
                // matches an upper-case section code.
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // -1 means the letter was not found, or that the scan threw, for example on a null list.
        return -1;
    }

    /**
     * 设置ListView各项的数据和位置,及设置item可滚动时,最上面的item悬停
     */
    private void setListView() {
        // 根据a-z进行排序源数据
        mContacts = filledData();
        Collections.sort(mContacts, pinyinComparator);
        adapter = new SortGroupMemberAdapter(getActivity(), VERSION_FLAG, mContacts, width);
        sortListView.setAdapter(adapter);
        sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Char codes of the first visible row and of the row below it; at the last row the
                // second lookup fails and returns 65.
                int section = getSectionForPosition(firstVisibleItem);
                int nextSection = getSectionForPosition(firstVisibleItem + 1);
                // The index where the next row's section starts tells whether that row begins a
                // new section.
                int nextSecPosition = getPositionForSection(+nextSection);
                // The header is reset and retitled only when the first visible row changes, not on
                // every scroll callback.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                            .getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);
                    if (mContacts != null && mContacts.size() > 0) {
                        // The title shows the sort letters of the first row in the current
                        // section, found by searching for its char code.
                        title.setText(mContacts.get(
                                getPositionForSection(section))
                                .getSortLetters());
                    }
                }
                // The next row starts a new section, so the header is pushed up as that section's
                // row rises toward it.
                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                                .getLayoutParams();
                        if (bottom < titleHeight) {
                            // With a header 60 px high and a first child bottom at 20 px, the top
                            // margin becomes -40, moving the header up by 40 px.
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(params);
                        } else {
                            // Resets a header that was pushed up once the first child is again at
                            // least as tall as the header.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                titleLayout.setLayoutParams(params);
                            }
                        }
                    }
                }
                // Remembered so the next callback can tell whether the first visible row changed.
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }


}
