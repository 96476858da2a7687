/*
 * Builds a three-tab host for location, track and message screens on top of TabHostActivity.
 * prepare loads colours and titles, reads the "index" and "isSearch" extras, and builds a TabItem
 * per tab, each with its own intent. The items are stored in a LinkedHashMap keyed by title, which
 * the base class reads through getTabItemKeys, getTabItemByTitle and getTabItemIntent. onCreate
 * records the instance in the static field and selects the tab given by "index". whenTabChanged
 * redraws every tab label so only the selected one shows its pressed icon and highlight colour.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cyvonia.ui.widget.TabHostActivity;
import com.cyvonia.ui.widget.TabItem;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.UIUtil;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * @ClassName: FindLocationActivity
 * @Description: TODO(定位主窗口，生成TAB页相关内容)
 */
public class FindLocationActivity extends TabHostActivity implements View.OnClickListener {


    private LinkedHashMap<String, TabItem> mItems;
    private TabWidget tabWidget;
    private String str_TAB_Location, str_TAB_Locus, str_TAB_Information;

    public static FindLocationActivity activity;
    private Context context = this;
    private String tag = getClass().getName();


    /**
     * These defaults are replaced by resource colours in prepare.
     */
    private int TAB_NORMAL_COLOR = Color.WHITE;//Tab未被选中颜色
    private int TAB_CURRENT_COLOR = Color.WHITE;//Tab选中颜色
    int maginTop, maginRight;

    private int width;
    private int height;
    //是否是查询页面点击保存跳过来的
    private boolean isSearch;
    private int index = 0;


    @Override
    protected void prepare() {
        maginTop = UIUtil.floatToDP(context, 8);
        maginRight = UIUtil.floatToDP(context, 1);
        TAB_NORMAL_COLOR = getResources().getColor(R.color.strokeColor);
        TAB_CURRENT_COLOR = getResources().getColor(R.color.main_tabhost_button_select_color);
        str_TAB_Location = getResources().getString(R.string.tabBtnLocation);
        str_TAB_Locus = getResources().getString(R.string.tabBtnLocus);
        str_TAB_Information = getResources().getString(R.string.tabBtnInformation);
        // With no "index" extra the first tab, location, is shown. setShowTab reads this value, so
        // it relies on prepare having filled it.
        index = getIntent().getIntExtra("index", 0);
        isSearch = getIntent().getBooleanExtra("isSearch", false);

        //定位数据Tab页
        Intent intent = new Intent(this, FindLocationListActivity.class);
        // Both list tabs open FindLocationListActivity and differ only in "flag" (0 for location,
        // 1 for track) and in their title extra.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("location_title", "位置");
        intent.putExtra("flag", 0);
        TabItem location = new TabItem(str_TAB_Location, R.drawable.location_weizhi_unpre_new,
                R.drawable.location_weizhi_pre_new, R.drawable.bg_btm_normal, intent);

        //轨迹数据Tab页
        Intent intent4 = new Intent(this, FindLocationListActivity.class);
        intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent4.putExtra("location_title", "轨迹");
        intent4.putExtra("flag", 1);
        TabItem locus = new TabItem(str_TAB_Locus, R.drawable.location_nav_gj_unpre_new,
                R.drawable.location_nav_gj_pre_new, R.drawable.bg_btm_normal, intent4);

        //组装信息Tab页
        Intent intent8 = new Intent(this, FindLocationInForActivity.class);
        intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent8.putExtra("location_title", "消息");
        // isSearch is forwarded only to the message tab.
        intent8.putExtra("isSearch", isSearch);
        TabItem information = new TabItem(str_TAB_Information, R.drawable.location_news_unpre_new,
                R.drawable.location_news_pre_new, R.drawable.bg_btm_normal, intent8);

        //添加tab页
        mItems = new LinkedHashMap<String, TabItem>();
        mItems.put(str_TAB_Location, location);
        mItems.put(str_TAB_Locus, locus);
        mItems.put(str_TAB_Information, information);
        //获取tabWidget并设置分隔线
        tabWidget = getTabWidget();
        tabWidget.setDividerDrawable(R.drawable.tab_divider);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setShowTab();
    }

    /**
     * @return void
     * @Title: setShowTab
     * @Description: TODO(默认显示TAB页签)
     */
    private void setShowTab() {
        setCurrentTab(index);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void setTabItemNormalState(TextView textView, TabItem tab) {
        // The label takes its drawable state from the tab view that contains it. The normal state
        // uses the plain icon and TAB_NORMAL_COLOR; setTabitemCurrentState uses the pressed icon
        // and TAB_CURRENT_COLOR.
        textView.setDuplicateParentStateEnabled(true);
        textView.setPadding(2, 3, 2, 3);
        textView.setText(tab.getTitle());
        textView.setCompoundDrawablesWithIntrinsicBounds(0, tab.getIcon(), 0, 0);
        textView.setTextColor(TAB_NORMAL_COLOR);
    }

    private void setTabitemCurrentState(TextView textView, TabItem tab) {
        textView.setDuplicateParentStateEnabled(true);
        textView.setPadding(2, 3, 2, 3);
        textView.setText(tab.getTitle());
        textView.setCompoundDrawablesWithIntrinsicBounds(0, tab.getIconPressed(), 0, 0);
        textView.setTextColor(TAB_CURRENT_COLOR);
    }

    @Override
    protected TabItem getTabItemByTitle(String key) {
        return mItems.get(key);
    }

    @Override
    protected Intent getTabItemIntent(TabItem tab) {
        return tab.getIntent();
    }

    @Override
    protected Set<String> getTabItemKeys() {
        return mItems.keySet();
    }

    @Override
    protected void whenTabChanged(String tabTitle) {
        // Tab发生变化的时候的操作
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            // Each tab is found in mItems by its label text, which works because labels are set
            // from tab.getTitle(), the same string used as the map key. For example, when "轨迹" is
            // selected, that label gets its pressed icon and the other two revert to normal.
            View tabView = tabWidget.getChildAt(i);
            if (tabView != null) {
                // Only TextView children carry a title to match, so any other child is skipped.
                if (!(tabView instanceof TextView)) {
                    continue;
                }
                TextView tv = (TextView) tabView;
                TabItem tab = mItems.get(tv.getText().toString());

                if (tabTitle.equalsIgnoreCase(tv.getText().toString())) {
                    setTabitemCurrentState(tv, tab);
                } else {
                    setTabItemNormalState(tv, tab);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }
}
