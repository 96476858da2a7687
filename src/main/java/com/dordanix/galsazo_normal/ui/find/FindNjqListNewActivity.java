/*
 * Shows the subscription screen: a two-tab pager (企业, 个人) plus title-bar buttons for back, QR
 * scanning and adding an enterprise. doinit must run in order. initWidget sets the layout before
 * initTitleNew and initView look up views, and initDatas builds the fragments and adapter before
 * the pager and indicator are wired, with the indicator starting on tab 0. Page visits are
 * reported to Baidu Mobstat from onResume and onPause.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.scan_lib.MipcaActivityCapture;
import com.dordanix.galsazo.modulepackage.viewpagerindicator_left_picture.NoCacheViewPager;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.widget.NoCacheViewPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订阅号
 *
 */
public class FindNjqListNewActivity extends FragmentActivity {
    /**
     * Captures the activity itself, so the statistics calls in onPause and onResume report this
     * activity.
     */
    private Context context=this;
    private OptsharepreInterface share;
    private MyApp app;
    /**
     * 滚动条
     */
    private NoCacheViewPagerIndicator mIndicator;
    /**
     * viewpager
     */
    private NoCacheViewPager mViewPager;
    /**
     * fragment列表
     */
    private List<Fragment> mTabContents = new ArrayList<Fragment>();
    /**
     * 适配器
     */
    private FragmentPagerAdapter mAdapter;
    /**
     * tab选项列表
     */
    private List<String> mDatas = Arrays.asList("企业", "个人");
    /**
     * The layout is set inside doinit through initWidget, not here, so every view lookup must stay
     * after that call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doinit();
    }

    private void doinit() {
        initParam();
        initWidget();
        initTitleNew();
        //加载视图
        initView();
        //初始化数据,添加fragment
        initDatas();
        // The titles and the fragments both come from mDatas, so tab i and page i always match.
        mIndicator.setTabItemTitles(mDatas);
        mViewPager.setAdapter(mAdapter);
        //设置关联的vp
        mIndicator.setViewPager(mViewPager, 0);
    }

    private void initView() {
        //vp
        mViewPager = (NoCacheViewPager) findViewById(R.id.id_vp);
        mIndicator = (NoCacheViewPagerIndicator) findViewById(R.id.id_indicator);
    }
    /**
     * 初始化Tab选项的数据
     */
    private void initDatas() {

        // One VpSimpleFragment is created per tab label, and the label is passed to it. mDatas
        // comes from Arrays.asList, so it is fixed-size and tabs cannot be added to it at runtime.
        for (String data : mDatas) {
            //创建viewpager 的fragment
            VpSimpleFragment fragment = VpSimpleFragment.newInstance(data);
            //添加fragment到List<Fragment>集合
            mTabContents.add(fragment);
        }

        //mAdapter是viewpager 的适配器
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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

    private void initParam() {
        share=new OptsharepreInterface(this);
        app=(MyApp)getApplicationContext();
    }

    private void initTitleNew() {
        ((TextView)findViewById(R.id.tv_title_tip_znh)).setTextColor(getResources().getColor(R.color.white));
        ((TextView)findViewById(R.id.tv_title_tip_znh)).setTextSize(16);
        ((TextView)findViewById(R.id.tv_title_tip_znh)).setText("订阅号");
        ((TextView) findViewById(R.id.tv_title_tip_znh)).setGravity(Gravity.CENTER);
        ((TextView)findViewById(R.id.tv_title_tip_znh)).setTextSize(16);

        findViewById(R.id.iv_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindNjqListNewActivity.this.finish();
            }
        });
        findViewById(R.id.iv_right_qr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The scanner receives a version flag, the login state, the user guid only when
                // logged in, and a source tag, so it knows the scan came from the subscription
                // screen.
                intent.putExtra("versionFlag", "N");
                intent.putExtra("login", app.isLogin());
                if (app.isLogin()) {
                    intent.putExtra("login_guid", share.getPres("guid"));
                }
                //dyh 订阅号
                intent.putExtra("from", "dyh");
                intent.setClass(FindNjqListNewActivity.this, MipcaActivityCapture.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.iv_right_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FindNjqListNewActivity.this, FindEnterpriseListActivity.class);
                // The enterprise list is brought to the front if it is already running. This
                // screen then finishes, so going back does not return to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(intent);
                FindNjqListNewActivity.this.finish();
            }
        });
    }

    private void initWidget() {
        this.setContentView(R.layout.find_dyh);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Each pause is paired with the resume call below so the statistics library can measure
        // time spent on this page.
        StatService.onPause(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(context);
    }
}
