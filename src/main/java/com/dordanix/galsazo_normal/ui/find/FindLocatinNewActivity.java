/*
 * Hosts a three-tab pager for location features, each page built as a FindLocationListActivity
 * fragment from its tab title and position. Tab titles come from CONTENT and tab icons from ICONS,
 * both indexed by position. The title bar's back button finishes the activity. Its add button
 * opens FindLocationSearchActivity unless the stored friend count has reached the free limit.
 * StatService page tracking is started in onResume and stopped in onPause.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.viewpagerindicator_left_picture.IconPagerAdapter;
import com.dordanix.galsazo.modulepackage.viewpagerindicator_left_picture.NoCacheTabPageIndicator;
import com.dordanix.galsazo.modulepackage.viewpagerindicator_left_picture.NoCacheViewPager;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.UIUtil;

public class FindLocatinNewActivity extends FragmentActivity {

    /**
     * CONTENT and ICONS are read with the same position, so they must stay the same length.
     * getIconResId indexes ICONS without wrapping, while the other adapter methods wrap by
     * CONTENT.length.
     */
    private static final String[] CONTENT = new String[]{"位置", "轨迹", "消息"};
    private static final int[] ICONS = new int[]{
            R.drawable.img_wz,
            R.drawable.img_gj,
            R.drawable.img_xx
    };

    private Context context = this;
    GoogleMusicAdapter adapter;
    NoCacheTabPageIndicator indicator;
    NoCacheViewPager pager;
    public OptsharepreInterface share;
    //标题栏
    TitleBar titleBar;

    private int authorlistsize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_location_new_activyt);
        share = new OptsharepreInterface(this);
        // The count is stored as a string preference. A missing or empty value becomes 0, while a
        // non-numeric value would make parseInt throw during onCreate.
        authorlistsize = !TextUtils.isEmpty(share.getPres("authorlistsize")) ? Integer.parseInt(share.getPres("authorlistsize"))
                : 0;
        initTitleNew();
        initWidget();
    }

    private void initTitleNew() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("位置");
        titleBar.setTitlePosi(Gravity.CENTER);
        titleBar.setTitleTextColor(Color.WHITE);
        titleBar.setLeftImage(R.drawable.title_back_organge);
        titleBar.setRightImageOne(R.drawable.add_orange);
        titleBar.setRightTextViewStyle();
        titleBar.setLeftButtonClick(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        titleBar.setRightButtonOneClick(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Only a stored count of exactly 3 shows the limit message; any other value opens
                // the search screen.
                if (authorlistsize == 3) {
                    UIUtil.showMsg(FindLocatinNewActivity.this, "免费授权好友最多只能添加三个，如有需要请联系我们", true);
                } else {
                    Intent intent = new Intent(FindLocatinNewActivity.this, FindLocationSearchActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    startActivity(intent);
                    // This activity finishes after starting the search screen, so it is not left
                    // underneath it.
                    finish();
                }

            }

        });
    }

    private void initWidget() {
        adapter = new GoogleMusicAdapter(getSupportFragmentManager());
        pager = (NoCacheViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(0);
        indicator = (NoCacheTabPageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(pager);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Each onPause call is paired with the onResume call below, so StatService can time the
        // visit to this page.
        StatService.onPause(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(context);
    }


    class GoogleMusicAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
        public GoogleMusicAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Because getCount returns CONTENT.length, positions are 0 to 2 and the modulo never
            // actually wraps. The position is also passed to the fragment so it knows which tab it
            // belongs to.
            return FindLocationListActivity.newInstance(CONTENT[position % CONTENT.length], position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return CONTENT[position % CONTENT.length].toUpperCase();
        }

        @Override
        public int getIconResId(int index) {
            return ICONS[index];
        }

        @Override
        public int getCount() {
            return CONTENT.length;
        }
    }

}
