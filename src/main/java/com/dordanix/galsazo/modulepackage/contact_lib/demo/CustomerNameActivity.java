/*
 * Shows a pinyin-sorted, letter-indexed list of commune members (type 1) or customers (type 2) and
 * returns the tapped entry to the caller. The list is first read from JSON cached in shared
 * preferences. When that cache is missing, QueryJobberAsyncTask fetches from the web service,
 * caches a non-empty result and calls initData again. filledData turns the beans into ContactsBean
 * rows, which are sorted and handed to ListViewAdapter. The sidebar, the scroll listener and the
 * adapter all find sections by comparing first sort letters in the same shared contactsBeanList.
 */
package com.dordanix.galsazo.modulepackage.contact_lib.demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonia.galsazo.emc.bean.EmcCustomerBean;
import com.cyvonia.galsazo.emc.bean.communeMember.EmcCommuneMemberBean;
import com.cyvonia.galsazo.emc.bean.jobber.EmcJobberBean;
import com.cyvonia.galsazo.emc.key.EmcJobberSelectKey;
import com.cyvonia.galsazo.emc.key.communeMemberKey;
import com.cyvonia.galsazo.emc.service.EmcCustomerServiceI;
import com.cyvonia.galsazo.emc.service.communeMember.EmcCommuneMemberServiceI;
import com.cyvonia.galsazo.emc.service.jobber.EmcJobberServiceI;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.contact_lib.bean.ContactsBean;
import com.dordanix.galsazo.modulepackage.contact_lib.util.PinyinComparator;
import com.dordanix.galsazo.modulepackage.contact_lib.util.PinyinUtil;
import com.dordanix.galsazo.modulepackage.contact_lib.widget.SideBar;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

import emc.client.NaispWsContextEmc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Callers start it with an int extra "type". A tap on a row ends it with result code 1 and the
 * chosen row as the "bean" extra.
 */
public class CustomerNameActivity extends Activity {
    private ListView countryLvcountry;
    private TextView titleLayoutNoFriends;
    private TextView dialog;
    private SideBar sidrbar;
    private TextView titleLayoutCatalog;
    private LinearLayout titleLayout;
    /**
     * Screen width in pixels, passed to the adapter to scale row paddings.
     */
    private int width;
    private Activity ac;
    private TitleBar titlebar;
    private ListViewAdapter adapter;

    private OptsharepreInterface sharePre;
    private List<EmcJobberBean> jobberBeanList = new ArrayList<>();
    private List<EmcCommuneMemberBean> memberBeanList = new ArrayList<>();
    private List<EmcCustomerBean> customerBeanList = new ArrayList<>();
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    /**
     * Starts at -1 so the first onScroll call always counts as a change of first row and sets the
     * floating header text.
     */
    private int lastFirstVisibleItem = -1;
    /**
     * Sorted rows. The same list object is given to the adapter, so the activity's section helpers
     * and the adapter index identical rows.
     */
    private List<ContactsBean> contactsBeanList;
    private int type;//0代表表施单位，1代表公社，2代表客户名称

    /**
     * Set after the first background fetch is started, so the re-run of initData after the fetch
     * cannot start another one if the cache is still empty.
     */
    private boolean isFirst;//是否为首次不加载数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_name);
        // A missing extra gives -1, which matches no branch in initData and no case in the
        // background task.
        type = getIntent().getIntExtra("type", -1);//0代表表施单位，1代表公社，2代表客户名称
        ac = this;
        initPara();
        initData();
    }

    private void initPara() {
        countryLvcountry = findViewById(R.id.country_lvcountry);
        titleLayoutNoFriends = findViewById(R.id.title_layout_no_friends);
        titleLayoutCatalog = findViewById(R.id.title_layout_catalog);
        titleLayout = findViewById(R.id.title_layout);
        dialog = findViewById(R.id.dialog);
        sidrbar = findViewById(R.id.sidrbar);
    }

    private void initData() {
        titlebar = (TitleBar) findViewById(R.id.titleBar);
        titlebar.setTitle("客户名称");
        titlebar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ac.finish();
            }
        });
        width = getResources().getDisplayMetrics().widthPixels;
        // Re-reading the cache on every initData call is what lets the post-fetch call pick up
        // what the task has just stored.
        sharePre = new OptsharepreInterface(ac);
        // Gson yields null for a null preference value, and that null is what the branches below
        // use to decide whether to fetch.
        jobberBeanList = new Gson().fromJson(sharePre.getPres("txljobberlist"),
                new TypeToken<List<EmcJobberBean>>() {
                }.getType());
        memberBeanList = new Gson().fromJson(sharePre.getPres("txlmemberlist"),
                new TypeToken<List<EmcCommuneMemberBean>>() {
                }.getType());
        customerBeanList = new Gson().fromJson(sharePre.getPres("txlcustomerlist"),
                new TypeToken<List<EmcCustomerBean>>() {
                }.getType());
        if (type == 1) {
            if (memberBeanList != null) {
                initViews();
            } else {
                // Only the first pass without a cache starts a fetch. If the fetch fails or
                // returns nothing, nothing is cached, and the second pass leaves the list unbuilt
                // instead of looping.
                if (!isFirst) {
                    new QueryJobberAsyncTask(ac).execute();
                }
                isFirst = true;
            }
        } else if (type == 2) {
            if (customerBeanList != null) {
                initViews();
            } else {
                if (!isFirst) {
                    new QueryJobberAsyncTask(ac).execute();
                }
                isFirst = true;
            }
        }
    }

    private void initViews() {
        //init pinyin comparator
        pinyinComparator = new PinyinComparator();

        // The sidebar needs its popup TextView before setListView wires up its letter listener.
        sidrbar.setTextView(dialog);
        setListView();
    }

    /**
     * 把从服务器下载的用户按排列的首字母归好类
     */
    private void setListView() {
        contactsBeanList = filledData();
        // Sorting must come before the adapter is built, because every section lookup returns the
        // first index whose letter matches and so relies on rows with the same letter being
        // adjacent.
        Collections.sort(contactsBeanList, pinyinComparator);
        adapter = new ListViewAdapter(ac, contactsBeanList, width);
        countryLvcountry.setAdapter(adapter);

        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置。相当于设置listview的firstVisibleItem
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no row starts with the touched letter, so the list stays where it is.
                if (position != -1) {
                    countryLvcountry.setSelection(position);
                }
            }
        });

        countryLvcountry.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Section values are the char codes of the first sort letters. At the last row,
                // firstVisibleItem + 1 is out of range, and the activity helper catches that and
                // answers 'A'.
                int section = getSectionForPosition(firstVisibleItem);
                int nextSection = getSectionForPosition(firstVisibleItem + 1);
                int nextSecPosition = getPositionForSection(+nextSection);
                // Only a change of the top row resets the header's offset and retitles it with the
                // letters of the first row of the current section.
                if (firstVisibleItem != lastFirstVisibleItem) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
                    params.topMargin = 0;
                    titleLayout.setLayoutParams(params);

                    if (contactsBeanList != null && contactsBeanList.size() > 0) {
                        titleLayoutCatalog.setText(contactsBeanList.get(getPositionForSection(section)).getSortLetters());
                    }

                }
                // The next row opens a new section, so the header is pushed up by the amount the
                // top row's bottom edge has passed it. With a header height of 60 and a child
                // bottom of 20, the margin becomes -40.
                if (nextSecPosition == firstVisibleItem + 1) {
                    View childView = view.getChildAt(0);
                    if (childView != null) {
                        int titleHeight = titleLayout.getHeight();
                        int bottom = childView.getBottom();
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();

                        if (bottom < titleHeight) {
                            float pushedDistance = bottom - titleHeight;
                            params.topMargin = (int) pushedDistance;
                            titleLayout.setLayoutParams(params);
                        } else {
                            // Once the top row's bottom is back below the header height, the
                            // margin is restored to 0. The check avoids re-applying params that
                            // are already at 0.
                            if (params.topMargin != 0) {
                                params.topMargin = 0;
                                titleLayout.setLayoutParams(params);
                            }
                        }
                    }
                }
                lastFirstVisibleItem = firstVisibleItem;
            }
        });
    }


    /**
     * Builds one row per bean from the list that matches type, keeping the bean, its display name,
     * phone and the sort letters of up to its first three characters. For example, a two-character
     * name gets first and second sort letters but no third. Lists that do not match type are
     * ignored, so the result can be empty.
     */
    private List<ContactsBean> filledData() {
        List<ContactsBean> mSortList = new ArrayList<>();
        if (jobberBeanList != null && type == 0) {

            for (int i = 0; i < jobberBeanList.size(); i++) {
                ContactsBean sortModel = new ContactsBean();
                sortModel.setName(jobberBeanList.get(i).getJobberName());
                sortModel.setType(0);
                sortModel.setJobberBean(jobberBeanList.get(i));
                // The phone number is taken through the jobber's linked user object rather than
                // from the jobber itself.
                sortModel.setMobile(jobberBeanList.get(i).getTuser().getMobileNum());

                String jobberName = jobberBeanList.get(i).getJobberName();
                sortModel.setSortLetters(PinyinUtil.getSortLetter(jobberName, 0));
                if (jobberName.length() > 1) {
                    sortModel.setSecSortLetters(PinyinUtil.getSortLetter(jobberName, 1));
                }
                if (jobberName.length() > 2) {
                    sortModel.setThdSortLetters(PinyinUtil.getSortLetter(jobberName, 2));
                }
                if (jobberBeanList != null) {

                }
                mSortList.add(sortModel);
            }
        }
        if (memberBeanList != null && type == 1) {

            for (int i = 0; i < memberBeanList.size(); i++) {
                ContactsBean sortModel = new ContactsBean();
                sortModel.setName(memberBeanList.get(i).getMemberName());
                sortModel.setType(1);
                sortModel.setMemberBean(memberBeanList.get(i));
                sortModel.setMobile(memberBeanList.get(i).getSim());

                String memberName = memberBeanList.get(i).getMemberName();
                sortModel.setSortLetters(PinyinUtil.getSortLetter(memberName, 0));
                if (memberName.length() > 1) {
                    sortModel.setSecSortLetters(PinyinUtil.getSortLetter(memberName, 1));
                }
                if (memberName.length() > 2) {
                    sortModel.setThdSortLetters(PinyinUtil.getSortLetter(memberName, 2));
                }
                if (memberBeanList != null) {

                }
                mSortList.add(sortModel);
            }
        }
        if (customerBeanList != null && type == 2) {

            for (int i = 0; i < customerBeanList.size(); i++) {
                ContactsBean sortModel = new ContactsBean();
                sortModel.setName(customerBeanList.get(i).getCustomerName());
                sortModel.setType(1);
                sortModel.setCustomerBean(customerBeanList.get(i));
                sortModel.setMobile(customerBeanList.get(i).getCustomerMobile());

                String customerName = customerBeanList.get(i).getCustomerName();
                sortModel.setSortLetters(PinyinUtil.getSortLetter(customerName, 0));
                if (customerName.length() > 1) {
                    sortModel.setSecSortLetters(PinyinUtil.getSortLetter(customerName, 1));
                }
                if (customerName.length() > 2) {
                    sortModel.setThdSortLetters(PinyinUtil.getSortLetter(customerName, 2));
                }
                if (customerBeanList != null) {

                }
                mSortList.add(sortModel);
            }
        }

        return mSortList;
    }


    /**
     * Returns the char code of the row's first sort letter, without upper-casing. Both an empty
     * list and any exception, such as an out-of-range position, give 'A'.
     */
    public int getSectionForPosition(int position) {
        try {
            if (contactsBeanList != null && contactsBeanList.size() > 0) {
                return contactsBeanList.get(position).getSortLetters().charAt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 'A';
    }

    /**
     * Linear scan that returns the index of the first row whose upper-cased first sort letter
     * equals section, or -1. A null list throws inside the try and also gives -1.
     */
    public int getPositionForSection(int section) {
        try {
            for (int i = 0; i < contactsBeanList.size(); i++) {
                String sortStr = contactsBeanList.get(i).getSortLetters();;
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Renders the sorted rows and also serves as the section index for the sidebar. It reads the
     * outer activity's type and ac, so it only works as an inner class of this activity.
     */
    public class ListViewAdapter extends BaseAdapter implements SectionIndexer {
        private List<ContactsBean> list = null;
        private Context mContext;
        private int width;

        public ListViewAdapter(Context mContext, List<ContactsBean> list, int width) {
            this.mContext = mContext;
            this.list = list;
            this.width = width;
        }

        /**
         * 当ListView数据发生变化时,调用此方法来更新ListView
         *
         * @param list
         */
        public void updateListView(List<ContactsBean> list) {
            // Swaps in a new list, after which the activity's own helpers may no longer index the
            // same rows as the adapter.
            this.list = list;
            notifyDataSetChanged();
        }

        public int getCount() {
            return this.list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows are recycled through a ViewHolder stored in the view's tag. The section letter is
         * shown only on the first row of each section, found by checking whether this position is
         * that section's first index.
         */
        public View getView(final int position, View view, ViewGroup arg2) {
            ViewHolder viewHolder;
            final ContactsBean mContent = list.get(position);
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(com.dordanix.galsazo.modulepackage.R.layout.add_sheet_customer_item, null);
                viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
                viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
                viewHolder.tvPhone = (TextView) view.findViewById(R.id.phone);
                viewHolder.tvMember = (TextView) view.findViewById(R.id.member);

                // Paddings are fractions of the screen width. At 1080 px, width / 20 = 54 and
                // width / 50 = 21, since integer division drops the remainder.
                viewHolder.tvTitle.setPadding(width / 20, width / 50, 0, 0);
                viewHolder.tvLetter.setPadding(width / 20, width / 50, 0, 0);
                viewHolder.tvMember.setPadding(width / 20, 0, 0, width / 50);
                viewHolder.tvPhone.setPadding(0, width / 50, 0, 0);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            int section = getSectionForPosition(position);

            if (position == getPositionForSection(section)) {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(mContent.getSortLetters());
            } else {
                viewHolder.tvLetter.setVisibility(View.GONE);
            }

            // Phone and address lines are filled only for rows that carry a member bean, or for
            // any row in customer mode.
            if (list.get(position).getMemberBean() != null || type == 2) {

                viewHolder.tvPhone.setText(list.get(position).getMobile());
                // Shows the placeholder when the row has no address, and otherwise the address of
                // its linked jobber bean. An empty result also falls back to the placeholder
                // below.
                viewHolder.tvMember.setText(list.get(position).getAddress() == null ? "暂无信息" : list.get(position).getJobberBean().getJobberAddress());
                if (TextUtils.isEmpty(viewHolder.tvMember.getText().toString())) {
                    viewHolder.tvMember.setText("暂无信息");
                }
            }
            viewHolder.tvTitle.setText(list.get(position).getName());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The cast requires ContactsBean to be Serializable so it can travel in the
                    // result Intent. Finishing right after setResult delivers code 1 to the
                    // caller.
                    intent.putExtra("bean", (Serializable) list.get(position));
                    ac.setResult(1, intent);
                    ac.finish();
                }
            });
            return view;

        }

        final class ViewHolder {
            TextView tvLetter, tvTitle, tvPhone, tvMember;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Has no guard, so an out-of-range position throws here, unlike the activity's
            // version.
            return list.get(position).getSortLetters().charAt(0);
        }

        @Override
        public int getPositionForSection(int section) {
            // Upper-cases each stored letter before comparing, so a lowercase sort letter still
            // matches an upper-case section such as one sent by the sidebar.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = list.get(i).getSortLetters();;
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * 提取英文的首字母，非英文字母用#代替。
         *
         * @param str
         * @return
         */
        private String getAlpha(String str) {
            // Uses the first character after trimming. For example, "  bob" gives "B" and "1abc"
            // gives "#". A blank string makes substring throw.
            String sortStr = str.trim().substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortStr.matches("[A-Z]")) {
                return sortStr;
            } else {
                return "#";
            }
        }

        @Override
        public Object[] getSections() {
            return null;
        }
    }

    /**
     * Loads the list for the current type from the web service on a background thread. It writes
     * the result to the activity's field, and caches it only when it is non-empty.
     */
    class QueryJobberAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * 0 until doInBackground catches an exception, then 2, which triggers the failure toast.
         */
        private int list_state = 0;

        private Context mContext;

        public QueryJobberAsyncTask(Context context) {

            mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread. The toast is shown only when the request threw, but initData
            // is re-run in every case so that any freshly cached list gets displayed.
            if (list_state == 2) {
                Toast.makeText(mContext, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
            initData();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                switch (type) {
                    case 0://表施单位
                        // Each case builds a service proxy with a 6000 timeout argument and
                        // queries by the company GUID stored in preferences.
                        EmcJobberServiceI jobberServiceI = NaispWsContextEmc.getContext("http://service.example/WebService/request")
                                .getManager(EmcJobberServiceI.class, 6000);
                        EmcJobberSelectKey jobberKey = new EmcJobberSelectKey();
                        jobberKey.setCooperGuid(sharePre.getPres("companyGuid"));
                        jobberBeanList = jobberServiceI.findJobbersByKey(jobberKey);
                        // An empty or null reply leaves the old cache untouched, so the following
                        // initData still finds nothing to show.
                        if (jobberBeanList != null && jobberBeanList.size() > 0) {
                            sharePre.putPres("txljobberlist", new Gson().toJson(jobberBeanList));
                        }
                        break;
                    case 1://公社
                        EmcCommuneMemberServiceI memberServiceI = NaispWsContextEmc.getContext("http://service.example/WebService/request")
                                .getManager(EmcCommuneMemberServiceI.class, 6000);
                        communeMemberKey communeMemberKey = new communeMemberKey();
                        communeMemberKey.setCooperGuid(sharePre.getPres("companyGuid"));
                        memberBeanList = memberServiceI.findByKey(communeMemberKey);
                        if (memberBeanList != null && memberBeanList.size() > 0) {
                            sharePre.putPres("txlmemberlist", new Gson().toJson(memberBeanList));
                        }
                        break;
                    case 2://客户名称
                        EmcCustomerServiceI customerServiceI = NaispWsContextEmc.getContext("http://service.example/WebService/request")
                                .getManager(EmcCustomerServiceI.class, 6000);
                        EmcCustomerBean cutomerBean= new EmcCustomerBean();
                        cutomerBean.setCompanyGuid(sharePre.getPres("companyGuid"));
                        customerBeanList = customerServiceI.findCustomerBean(cutomerBean);
                        if (customerBeanList != null && customerBeanList.size() > 0) {
                            sharePre.putPres("txlcustomerlist", new Gson().toJson(customerBeanList));
                        }
                        break;
                    // Any other type, including the -1 default, makes no request, and
                    // onPostExecute simply re-runs initData.
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                list_state = 2;
            }
            return null;
        }
    }
}
