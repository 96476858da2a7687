/*
 * Base tab screen built on the platform TabActivity. Subclasses supply the tab keys, the TabItem
 * for each key, its indicator styling and the Intent shown as its content, and they react to tab
 * switches through whenTabChanged. onCreate sets the layout, registers the change listener, runs
 * the prepare hook, adds an optional header from getTop and then builds one tab per key.
 */
package com.cyvonia.ui.widget;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dordanix.uilib.R;

import java.util.Iterator;
import java.util.Set;

public abstract class TabHostActivity extends TabActivity {
	
	private TabHost mTabHost;
	private TabWidget mTabWidget;
	private LayoutInflater mLayoutflater;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.njt_tab_host);
		mLayoutflater=getLayoutInflater();
		
		mTabHost=getTabHost();
		mTabHost.setOnTabChangedListener(MyOnTabChangeListener);

		mTabWidget=getTabWidget();
        mTabWidget.setStripEnabled(false);
        
        prepare();
        initTop();
		initTabSpec();
	}
	
	protected void prepare(){
		//DO nothing
	}

	protected View getTop() {
		return null;
	}
	
	/**
	 * A null from getTop leaves the tab_top container untouched; otherwise the container is made
	 * visible and holds the returned view.
	 */
	private void initTop() {
        View child = getTop();
        if (null != child) {
            LinearLayout layout = (LinearLayout) findViewById(R.id.tab_top);
            layout.setVisibility(View.VISIBLE);
            layout.addView(child);
        }
    }
	
	private TabHost.OnTabChangeListener MyOnTabChangeListener=new TabHost.OnTabChangeListener(){

		@Override
		public void onTabChanged(String tabId) {
			whenTabChanged(tabId);
		}
		
	};
	
	protected abstract void whenTabChanged(String tabId);
	
	/**
	 * Tabs are added in the set's iteration order, and a key produces a tab only if the inflated
	 * indicator is a TextView. The tab's tag, which whenTabChanged receives, is the item's title
	 * rather than the key.
	 */
	private void initTabSpec() {
		Set<String> keys = this.getTabItemKeys();
		Iterator<String> iterator = keys.iterator();
		while (iterator.hasNext()) {
			String key=iterator.next();
			View tabItem = mLayoutflater.inflate(R.layout.njt_tab_item, null);
			if (tabItem instanceof TextView) {
				TextView tvTabItem = (TextView) tabItem;
				TabItem tab = this.getTabItemByTitle(key);
				this.setTabItemNormalState(tvTabItem, tab);
				TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tab.getTitle());
				tabSpec.setIndicator(tabItem);
				tabSpec.setContent(this.getTabItemIntent(tab));
				mTabHost.addTab(tabSpec);
			}
		}
	}
	
	protected abstract Set<String> getTabItemKeys();
	
	protected abstract void setTabItemNormalState(TextView tabView, TabItem tab);

	protected abstract TabItem getTabItemByTitle(String title);

	protected abstract Intent getTabItemIntent(TabItem tab);

	protected int getTabCount() {
		return mTabHost.getTabWidget().getTabCount();
	}
	
	protected void setCurrentTab(int index) {
		mTabHost.setCurrentTab(index);
	}
	
	protected void focusCurrentTab(int index) {
		mTabWidget.focusCurrentTab(index);
	}
}
