/*
 * Shows two tabs in a tab host. Each tab launches FindNjqTrendActivity with a different
 * "njq_title" extra. On every tab change, the labels are repainted so that only the selected one
 * shows its pressed icon and highlight color. prepare fills the colors, title strings and
 * title-keyed map, and every other override here reads them, so prepare must run before any of
 * them is used. The starting tab comes from the launching intent.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cyvonia.ui.widget.TabHostActivity;
import com.cyvonia.ui.widget.TabItem;
import com.dordanix.galsazo_normal.R;

import java.util.LinkedHashMap;
import java.util.Set;

public class FindNjqTrendASummaryActivity extends TabHostActivity {

    private Context context = this;
    private String tag = this.getClass().getName();

    private int TAB_NORMAL_COLOR = -1;
    private int TAB_CURRENT_COLOR = -1;
    /**
     * Tab position taken from the launching intent's "index" extra, defaulting to 0 when the extra
     * is absent.
     */
    private int index = 0;	//标识显示哪个界面

    private TabWidget tabWidget;//底部栏


    /**
     * Keyed by the tab title in insertion order, so getTabItemKeys yields trends then summary.
     * whenTabChanged finds items by a label's visible text, so each key must equal the title shown
     * on its tab.
     */
    private LinkedHashMap<String, TabItem> mItems;

    private String str_TAB_SUMMARY;
    private String str_TAB_TRENDS;



    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Runs after super.onCreate, so the starting tab is chosen by the intent extra rather than
        // left at the default.
        setShowTab();
    }


    @Override
    protected void prepare() {
        // Both color fields hold -1 until this point. Any tab repaint before prepare would use
        // that value.
        TAB_NORMAL_COLOR = getResources().getColor(R.color.strokeColor);
        TAB_CURRENT_COLOR = getResources().getColor(R.color.main_tabhost_button_select_color);
        str_TAB_TRENDS = getResources().getString(R.string.tabBtnTrens);
        str_TAB_SUMMARY = getResources().getString(R.string.tabBtnSummary);
        //创建tab所需要的Intent
        Intent mixIntent = new Intent(this, FindNjqTrendActivity.class);
        // Both intents target the same class and differ only in their "njq_title" extra and their
        // icons.
        mixIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mixIntent.putExtra("njq_title", "动态");//给第一个界面传递参数.
        TabItem mixItem = new TabItem(str_TAB_TRENDS, R.drawable.nav_zx_kong, R.drawable.nav_zx_shi, R.drawable.bg_btm_normal, mixIntent);	//创建TabItem

        Intent fbIntent = new Intent(this, FindNjqTrendActivity.class);
        fbIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fbIntent.putExtra("njq_title", "简介");//给第二个界面传递参数.
        TabItem fbItem = new TabItem(str_TAB_SUMMARY, R.drawable.nav_fb_kong, R.drawable.nav_fb_shi, R.drawable.bg_btm_normal, fbIntent);
        mItems = new LinkedHashMap<String, TabItem>();
        // Insertion order here fixes the key order that getTabItemKeys returns.
        mItems.put(str_TAB_TRENDS, mixItem);
        mItems.put(str_TAB_SUMMARY, fbItem);
        tabWidget = getTabWidget();
        tabWidget.setDividerDrawable(R.drawable.tab_divider); //设置分隔线
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void setShowTab(){
        index = getIntent().getIntExtra("index", 0);
        setCurrentTab(index);
    }

    /**
     * 设定Tab按钮当前显示状态
     * @param tabView
     * @param tabItem
     */
    private void setTabitemCurrentState(TextView tabView, TabItem tabItem){
        // Unlike the normal state, no background is set here, so the background from the last
        // normal-state paint stays in place.
        tabView.setDuplicateParentStateEnabled(true);
        tabView.setPadding(2, 3, 2, 3);
        tabView.setText(tabItem.getTitle());

        tabView.setCompoundDrawablesWithIntrinsicBounds(0,
                tabItem.getIconPressed(), 0, 0);
        tabView.setTextColor(TAB_CURRENT_COLOR);
    }
    /**
     * 设定Tab按钮正常状态显示
     */
    @Override
    protected void setTabItemNormalState(TextView tabView, TabItem tabItem){
        tabView.setDuplicateParentStateEnabled(true);
        tabView.setPadding(2, 3, 2, 3);
        tabView.setText(tabItem.getTitle());
        tabView.setBackgroundResource(tabItem.getBg());
        tabView.setCompoundDrawablesWithIntrinsicBounds(0,
                tabItem.getIcon(), 0, 0);
        tabView.setTextColor(TAB_NORMAL_COLOR);
    }
    /**
     * 根据TabItem的名称获得对应的TabItem
     */
    @Override
    protected TabItem getTabItemByTitle(String title){
        return mItems.get(title);
    }

    /**
     * 或得Tab标签对应点击之后需要跳转到的Activty
     * @param item
     * @return
     */
    @Override
    protected Intent getTabItemIntent(TabItem item){
        return item.getIntent();
    }
    /**
     * 获得所有点击标签的值
     * @return
     */
    @Override
    protected Set<String> getTabItemKeys() {
        return mItems.keySet();
    }
    /**
     * tab改变时的回调，可根据不同的tab标签做不同的事
     */
    @Override
    protected void whenTabChanged(String title) {
        //循环处理，当前Tab显示高亮，其它不显示
        for(int i =0;i<tabWidget.getChildCount();i++){
            View root = tabWidget.getChildAt(i);
            if(root!=null){
                if(root instanceof TextView){
                    TextView tabView = (TextView)root;

                    // If a label's text is not a map key, mTabItem is null and the state setters
                    // receive null.
                    TabItem mTabItem = mItems.get(tabView.getText().toString());
                    // The comparison ignores case, so a title differing from a label only in
                    // letter case still counts as the selected tab.
                    if(title.equalsIgnoreCase(tabView.getText().toString())){
                        setTabitemCurrentState(tabView,mTabItem);

                    }else{
                        setTabItemNormalState(tabView,mTabItem);
                    }
                }
            }
        }
    }

}
