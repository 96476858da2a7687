/*
 * Hosts a four-tab pager screen, a title bar and a badge showing a count. Each tab holds a
 * BrandFragment built from its tab index. onCreate runs initTitle before init, so the badge and
 * the database helper exist before the fragments are created. The badge count comes from the
 * number of BrandCompareBeanHelper records for the "guid" value read through OptsharepreInterface.
 * That count is re-read in onNewIntent, and onArticleSelected can replace it through the handler.
 * Every touch event reaching the activity is first handed to each registered MyTouchListener, then
 * dispatched normally.
 */
package com.dordanix.galsazo_normal.ui.machinehome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.viewpagerindicator_left_picture.NoCacheViewPager;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.db.BrandCompareBeanHelper;
import com.dordanix.galsazo_normal.ui.machinehome.BrandFragment.OnArticleSelectedListener;
import com.dordanix.galsazo_normal.util.ActivityUtil;
import com.dordanix.galsazo_normal.widget.BadgeView;
import com.dordanix.galsazo_normal.widget.NoCacheViewPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 农机之家页面
 * 
 */
public class MachineHomeNew extends FragmentActivity implements
		OnArticleSelectedListener, OnClickListener {
	/**
	 * Built in initDatas, which init calls before handing the adapter to the pager.
	 */
	private FragmentPagerAdapter mAdapter;
	// 用于展示ViewPager
	private NoCacheViewPager mViewPager;
	// 用于展示tab
	private NoCacheViewPagerIndicator mIndicator;

	/**
	 * Fragments in tab order: initDatas adds one per title, so list index equals the title's
	 * position in mDatas.
	 */
	private List<Fragment> mTabContents = new ArrayList<Fragment>();

	/**
	 * Tab titles; their count sets the number of fragments and pages.
	 */
	private List<String> mDatas = Arrays.asList("整机", "配件", "二手", "筛选");
	private BrandCompareBeanHelper dBeanHelper;
	private OptsharepreInterface share;
	/**
	 * Window width from ActivityUtil, used only to scale the badge margins.
	 */
	private int width;
	/**
	 * Last positive count passed to onArticleSelected, read by the handler on message 0.
	 */
	private int numberGet = 0;

	BadgeView payCountBadge;

	/**
	 * Created with the no-argument constructor during activity construction, so it runs on the
	 * main thread's Looper and may touch the badge view.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 0 shows the stored numberGet, while message 1 shows the count carried in
			// arg1.
			case 0:
				payCountBadge.setVisibility(View.VISIBLE);
				payCountBadge.setText(numberGet + "");

				break;
			case 1:
				payCountBadge.setVisibility(View.VISIBLE);
				payCountBadge.setText(msg.arg1 + "");
				break;

			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maachine_list_new);
		share = new OptsharepreInterface(this);
		initTitle();
		init();
	}

	private void initTitle() {
		width = ActivityUtil.getWindowWidth(this);
		dBeanHelper = new BrandCompareBeanHelper(this);
		payCountBadge = (BadgeView) findViewById(R.id.tishi);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		// Margins are 0.5% of the width, e.g. a width of 1080 gives (int) 5.4 = 5.
		params.rightMargin = (int) (width * 0.005);
		params.topMargin = (int) (width * 0.005);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		payCountBadge.setLayoutParams(params);
		payCountBadge.setGravity(Gravity.CENTER);
		TranslateAnimation anim = new TranslateAnimation(-100, 0, 0, 0);
		anim.setInterpolator(new BounceInterpolator());
		anim.setDuration(1000);

		// 获取当前用户的数据
		if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() > 0) {
			// The badge shows the record count for the stored user guid and is hidden when there
			// are none, so an empty badge never appears.
			payCountBadge.setText(dBeanHelper
					.queryAllByUserGuid(share.getPres("guid")).size() + "");
			payCountBadge.setVisibility(View.VISIBLE);
		} else {
			payCountBadge.setVisibility(View.GONE);
		}
		
		((TextView) findViewById(R.id.tv_title_tip)).setTextColor(getResources().getColor(R.color.white));
		((TextView) findViewById(R.id.tv_title_tip)).setTextSize(16);
		((TextView) findViewById(R.id.tv_title_tip)).setText("农机之家");
		((TextView) findViewById(R.id.iv_right_one_tip)).setTextSize(16);
		// The left title button closes this screen.
		findViewById(R.id.iv_left_tip).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		findViewById(R.id.iv_right_one_tip).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						// Opens BrandCompareListActivity with the extra "from" set to "main".
						intent.putExtra("from", "main");
						intent.setClass(MachineHomeNew.this,
								BrandCompareListActivity.class);
						startActivity(intent);
					}
				});

	}

	/**
	 * Views must be looked up before the adapter is built and attached, and the indicator is bound
	 * last so it starts on tab 0 of a pager that already has pages.
	 */
	private void init() {
		initView();
		initDatas();
		mIndicator.setTabItemTitles(mDatas);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOffscreenPageLimit(0);
		mIndicator.setViewPager(mViewPager, 0);

	}

	/**
	 * Filled by fragments through the register and unregister methods below; ArrayList keeps
	 * duplicates, and remove drops only the first match.
	 */
	private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<MyTouchListener>();

	// 提供给Fragment通过getActivity()方法来注册自己的触摸事件的方法
	public void registerMyTouchListener(MyTouchListener listener) {
		myTouchListeners.add(listener);
	}

	// 提供给Fragmet通过getActivity()方法来取消注册自己的触摸事件的方法
	public void unRegisterMyTouchListener(MyTouchListener listener) {
		myTouchListeners.remove(listener);
	}

	// 声明自定义的接口
	public interface MyTouchListener {
		public void onTouchEvent(MotionEvent event);
	}

	// 分发触摸事件给所有注册了MyTouchListener的接口
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Listeners only observe the event: their results are ignored and the return value always
		// comes from the normal dispatch.
		for (MyTouchListener listener : myTouchListeners) {
			listener.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onArticleSelected(int number) {
		// Zero or negative counts are ignored, so the badge keeps its previous value.
		if (number > 0) {
			numberGet = number;
			handler.sendEmptyMessage(0);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// When an existing instance receives a new intent, the badge is recomputed the same way as
		// in initTitle, so it reflects records changed meanwhile.
		if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() > 0) {
			payCountBadge.setText(dBeanHelper
					.queryAllByUserGuid(share.getPres("guid")).size() + "");
			payCountBadge.setVisibility(View.VISIBLE);
		} else {
			payCountBadge.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		mViewPager = (NoCacheViewPager) findViewById(R.id.id_vp);
		mViewPager.setOffscreenPageLimit(1);
		mIndicator = (NoCacheViewPagerIndicator) findViewById(R.id.id_indicator);

	}

	/**
	 * 初始化数据
	 */
	private void initDatas() {

		// Index i runs 0 to 3 here, one BrandFragment.newInstance(i) per title.
		for (int i = 0; i < mDatas.size(); i++) {
			BrandFragment brandFragment = BrandFragment
					.newInstance(i);

			mTabContents.add(brandFragment);
		}
		// 适配器
		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

			// Pages come from the prebuilt list, so getItem returns the same instances rather than
			// creating new ones.
			@Override
			public int getCount() {
				return mTabContents.size();
			}

			@Override
			public Fragment getItem(int position) {
				return mTabContents.get(position);
			}

		};
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with StatService.onResume below so the statistics library sees each visible
		// period of this screen.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

}
