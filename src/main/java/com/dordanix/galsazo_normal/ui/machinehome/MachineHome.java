/*
 * Hosts a four-tab pager of BrandFragment pages under a title bar with a badge. On creation and on
 * each new intent, the badge shows how many comparison entries BrandCompareBeanHelper holds for
 * the user guid stored in shared preferences. Pages can also push a count through
 * onArticleSelected, which stores it and posts to a main-thread handler that updates the badge.
 * The activity relays each touch event to the MyTouchListener objects its fragments register,
 * before the normal dispatch.
 */
package com.dordanix.galsazo_normal.ui.machinehome;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSecondHandAgriculturalMachinerySalBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.viewpagerindicator_left_picture.NoCacheViewPager;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.db.BrandCompareBeanHelper;
import com.dordanix.galsazo_normal.util.ActivityUtil;
import com.dordanix.galsazo_normal.widget.BadgeView;
import com.dordanix.galsazo_normal.widget.NoCacheCategoryTabStripNew;

import java.util.ArrayList;
import java.util.List;

public class MachineHome extends FragmentActivity implements BrandFragment.OnArticleSelectedListener, View.OnClickListener {
    private NoCacheViewPager pager;
    private NoCacheCategoryTabStripNew tabs;
    private MyPagerAdapter adapter;
    private int k = 1;
    /**
     * The last positive count from onArticleSelected; the handler reads it for message 0.
     */
    private int numberGet = 0;
    private int width;
    private BrandCompareBeanHelper dBeanHelper;
    private OptsharepreInterface share;
    /**
     * Tab titles. Their order gives the position passed to BrandFragment.newInstance, and their
     * count sets the page count.
     */
    private String[] titleStrings = {"整机", "配件", "二手","筛选"};
    ListView listView;
    List<EmcSecondHandAgriculturalMachinerySalBean> salList = new ArrayList<EmcSecondHandAgriculturalMachinerySalBean>();
    BadgeView payCountBadge;
    /**
     * The handler is created with the activity, so its messages run on the main thread. Message 0
     * shows numberGet, and message 1 shows arg1. Other codes, such as the 3 that getItem sends,
     * match no case and change nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    payCountBadge.setVisibility(View.VISIBLE);
                    payCountBadge.setText(numberGet + "");
                    break;
                case 1:
                    payCountBadge.setVisibility(View.VISIBLE);
                    payCountBadge.setText(msg.arg1 + "");
                    break;
            }


        }
    };

    FragmentManager manager;
    Fragment f1;
    Fragment f2;

    public interface MyTouchListener {
        public void onTouchEvent(MotionEvent event);
    }

    // 保存MyTouchListener接口的列表
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<MyTouchListener>();

    /**
     * 提供给Fragment通过getActivity()方法来注册自己的触摸事件的方法
     *
     * @param listener
     */
    public void registerMyTouchListener(MyTouchListener listener) {
        // Duplicates are not checked, so a listener registered twice receives each event twice.
        myTouchListeners.add(listener);
    }

    /**
     * 提供给Fragment通过getActivity()方法来解除注册自己的触摸事件的方法
     *
     * @param listener
     */
    public void unRegisterMyTouchListener(MyTouchListener listener) {
        // ArrayList.remove drops only the first matching entry.
        myTouchListeners.remove(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.machinehome_main_list);
        // share must exist before initTitle, which reads the "guid" preference from it.
        share = new OptsharepreInterface(this);
        initTitle();
        init();
    }

    private void initTitle() {
        width = ActivityUtil.getWindowWidth(this);
        dBeanHelper = new BrandCompareBeanHelper(this);
        payCountBadge = (BadgeView) findViewById(R.id.tishi);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Both margins are 0.5% of the window width; for example, 1080 px gives (int)5.4 = 5 px.
        params.rightMargin = (int) (width * 0.005);
        params.topMargin = (int) (width * 0.005);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        payCountBadge.setLayoutParams(params);
        payCountBadge.setGravity(Gravity.CENTER);
        TranslateAnimation anim = new TranslateAnimation(-100, 0, 0, 0);
        anim.setInterpolator(new BounceInterpolator());
        anim.setDuration(1000);
        // With a count above zero, the badge shows that number, so 3 stored entries show "3". With
        // none, the badge is GONE and takes no space.
        if(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()>0){
            payCountBadge.setText("" + dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size());
            payCountBadge.setVisibility(View.VISIBLE);
        }
        else
            payCountBadge.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_title_tip)).setTextColor(getResources().getColor(R.color.white));
        ((TextView) findViewById(R.id.tv_title_tip)).setTextSize(16);
        ((TextView) findViewById(R.id.tv_title_tip)).setText("农机之家");
        ((TextView) findViewById(R.id.iv_right_one_tip)).setTextSize(16);
        findViewById(R.id.iv_left_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens the comparison list and marks the origin with the extra "from" = "main".
        findViewById(R.id.iv_right_one_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("from", "main");
                intent.setClass(MachineHome.this, BrandCompareListActivity.class);
                startActivity(intent);
            }
        });
    }

    private void init() {
        initWidget();
    }
    class ButtonClickListener implements View.OnClickListener {
        FragmentTransaction transaction;
        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {

        }
    }
    @Override
    public void onClick(View v) {
    }

    private void initWidget() {
        tabs = (NoCacheCategoryTabStripNew) findViewById(R.id.category_strip);
        pager = (NoCacheViewPager) findViewById(R.id.view_pager);
        // The adapter is built with the support fragment manager, which keeps the page fragments
        // it creates.
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        pager.setOffscreenPageLimit(0);
        listView = (ListView) findViewById(R.id.lv_brand_type_machine);
    }


    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * A copy of titleStrings made at construction. Both getPageTitle and getCount read it, so
         * position must be below its size, which is 4.
         */
        private final List<String> catalogs = new ArrayList<String>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            for (int i = 0; i < titleStrings.length; i++) {
                catalogs.add(titleStrings[i]);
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

        /**
         * FragmentPagerAdapter calls this only when it has no fragment stored for the position,
         * and a new BrandFragment is built for that position each time.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fargment = BrandFragment.newInstance(position);
            handler.sendEmptyMessage(3);
            return fargment;
        }

    }

    /**
     * A zero or negative number is ignored, so the badge keeps its last text. A positive one is
     * stored first, and then message 0 updates the badge on the main thread.
     */
    @Override
    public void onArticleSelected(int number) {
        if (number > 0) {
            numberGet = number;
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when the activity, already created, receives a new intent. It recounts from the
        // database so the badge reflects entries added elsewhere.
        if(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()>0){
            payCountBadge.setText("" + dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size());
            payCountBadge.setVisibility(View.VISIBLE);
        }
        else
            payCountBadge.setVisibility(View.GONE);
    }

    // 将触摸事件分发给已注册的MyTouchListener
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every registered listener sees each event first, but the return value comes only from
        // super, so listeners cannot consume events. Registering or unregistering from inside
        // onTouchEvent changes the list during this loop, which makes ArrayList's iterator throw
        // ConcurrentModificationException.
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

}
