/*
 * Shows news categories as swipeable pages under a CategoryTabStrip. initData fills titleName with
 * six fixed modules, each holding a name and a module code. MyPagerAdapter makes one
 * NewsListActivity fragment per module, passing the position, the title and a URL built as
 * Constants.newsUrls followed by the module code. onNewIntent replaces the list with the modules
 * from ModlueBeanDBHelper and rebuilds the adapter. The back icon finishes the activity, and the
 * add button opens NewsModuleActivity.
 */
package com.dordanix.galsazo_normal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dordanix.galsazo.bean.ModlueBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.db.ModlueBeanDBHelper;
import com.dordanix.galsazo_normal.ui.news.NewsListActivity;
import com.dordanix.galsazo_normal.ui.news.NewsModuleActivity;
import com.dordanix.galsazo_normal.util.Constants;
import com.dordanix.galsazo_normal.widget.CategoryTabStrip;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends FragmentActivity {

	/**
	 * Shared with MyPagerAdapter: page titles are copied when the adapter is built, but getItem
	 * reads this list live. So a change here needs a new adapter, as onNewIntent creates.
	 */
	private List<ModlueBean> titleName = new ArrayList<ModlueBean>();
	private ModlueBean mBean;
	private Context context = this;
	private CategoryTabStrip tabs;
	private ViewPager pager;
	private MyPagerAdapter adapter;
	private ModlueBeanDBHelper dbhelper;
	private OptsharepreInterface share;
	private ImageView iv_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newsall);
		share = new OptsharepreInterface(this);
		dbhelper = new ModlueBeanDBHelper(this);
		// Must run before the adapter is built, because the adapter copies page titles from
		// titleName in its constructor.
		initData();

		tabs = (CategoryTabStrip) findViewById(R.id.category_strip);
		pager = (ViewPager) findViewById(R.id.view_pager);
		adapter = new MyPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		tabs.setViewPager(pager);
		iv_back = (ImageView) findViewById(R.id.icon_back);
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				NewsActivity.this.finish();
			}
		});
		findViewById(R.id.news_add).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(new Intent(context, NewsModuleActivity.class));
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the one that first
		// started the activity.
		setIntent(intent);

		titleName.clear();
		// Replaces the six fixed modules with the rows queryAll returns; an empty result leaves no
		// pages.
		for (int i = 0; i < dbhelper.queryAll().size(); i++) {
			titleName.add(dbhelper.queryAll().get(i));
		}
		// A new adapter is needed because page titles are copied only at adapter construction.
		adapter = new MyPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		tabs.setViewPager(pager);
	}

	private void initData() {
		titleName.clear();

		mBean = new ModlueBean();
		mBean.setModuleName("今日推荐");
		// Appended to Constants.newsUrls in getItem; for this page the URL is newsUrls followed by
		// "188".
		mBean.setModuleCode("188");
		mBean.setMade("1");
		titleName.add(mBean);

		mBean = new ModlueBean();
		mBean.setModuleName("最新资讯");
		mBean.setModuleCode("190");
		mBean.setMade("1");
		titleName.add(mBean);

		mBean = new ModlueBean();
		mBean.setModuleName("政策法规");
		mBean.setModuleCode("181");
		mBean.setMade("1");
		titleName.add(mBean);

		mBean = new ModlueBean();
		mBean.setModuleName("企业风采");
		mBean.setModuleCode("196");
		mBean.setMade("1");
		titleName.add(mBean);

		mBean = new ModlueBean();
		mBean.setModuleName("技术规范");
		mBean.setModuleCode("185");
		mBean.setMade("1");
		titleName.add(mBean);

		mBean = new ModlueBean();
		mBean.setModuleName("展会信息");
		mBean.setModuleCode("182");
		mBean.setMade("1");
		titleName.add(mBean);
	}

	public class MyPagerAdapter extends FragmentStatePagerAdapter {

		/**
		 * A snapshot of module names taken when the adapter is built; it sets getCount and the
		 * page titles.
		 */
		private final List<String> catalogs = new ArrayList<String>();

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
			catalogs.clear();
			for (int i = 0; i < titleName.size(); i++) {
				catalogs.add(titleName.get(i).getModuleName());
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return catalogs.get(position);
		}

		@Override
		public int getCount() {
			return catalogs.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Each call builds a new fragment, and everything the page needs travels in its
			// arguments Bundle.
			NewsListActivity f = new NewsListActivity();
			Bundle b = new Bundle();
			b.putInt("position", position);
			b.putString("title", titleName.get(position).getModuleName());
			b.putString("url", Constants.newsUrls
					+ titleName.get(position).getModuleCode());
			f.setArguments(b);
			return f;
		}
	}
}
