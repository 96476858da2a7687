/*
 * Shows weather as swipeable pages, one per subscribed city plus one more, with a row of dot
 * indicators below. initUI sizes the page list from the stored weatherCityNumber, builds the dots
 * and attaches a FragmentStatePagerAdapter. The adapter's getItem creates a WeatherFragmentForAli
 * for each position. A page listener moves the focused dot, and the adapter records the visible
 * page in the static currenttab after each update. A new intent reruns initUI so pages reflect the
 * current preferences.
 */
package com.dordanix.galsazo.modulepackage.weather.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.findFarmWork.bean.InBean;
import com.dordanix.galsazo.modulepackage.weather.widget.NoCacheViewpagerForScroll;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气和查找天气城市页面
 */
public class FindWeatherActivity extends FragmentActivity{
    private TitleBar titlebar;
    //显示底部小点的容器
    private ViewGroup group;
    //小点图片
    private ImageView imageView;
    //小点图片
    private ImageView[] imageViews;
    //获取ViewPager对象
    NoCacheViewpagerForScroll mViewPager;
    //用来存放展示内容的数据源
    List<Fragment> fragmentList;
    //本地存储
    private OptsharepreInterface share;
    private InBean inBean;
    private int whitchApp;
    /**
     * Static, so it is shared across instances: the page index seen after the last adapter update,
     * and -1 before any update.
     */
    public static int currenttab=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_activity);
        doinit();
    }

    private void doinit() {
        initParam();
        initWidget();
        initUI();
    }
    private void initParam(){
        share=new OptsharepreInterface(this);
        inBean= (InBean) getIntent().getSerializableExtra("Inbean");
        // Relies on the launching intent carrying an "Inbean" extra, since its app id is read
        // immediately.
        whitchApp=inBean.getWhitchApp();
    }
    private void initTitle(){
        titlebar=(TitleBar) findViewById(R.id.titleBar);
        titlebar.setVisibility(View.INVISIBLE);
        titlebar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        switch (whitchApp) {
            case 1:
                titlebar.setTitlePosi(Gravity.CENTER);
                titlebar.setTitleTextColor(Color.WHITE);
                titlebar.setLeftImage(R.drawable.title_back_organge);
                titlebar.setRightImageOne(R.drawable.add_orange);
                break;
            case 2:
                titlebar.setLeftImage(R.drawable.back_green);
                titlebar.setRightImageOne(R.drawable.add_green);
                break;
            case 3:
                titlebar.setLeftImage(R.drawable.back_blue);
                titlebar.setRightImageOne(R.drawable.add_blue);
                break;
        }
        titlebar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The add button opens FindWeaCityManNewActivity with the same InBean and closes this
        // page.
        titlebar.setRightButtonOneClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("Inbean", inBean);
                intent.setClass(FindWeatherActivity.this, FindWeaCityManNewActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
    private void initWidget() {
        mViewPager = (NoCacheViewpagerForScroll) findViewById(R.id.viewpager);

        mViewPager.setOffscreenPageLimit(0);
        //初始化容器
        group=(ViewGroup)findViewById(R.id.viewGroup);
    }

    private void initUI() {
        //创建一个集合来装载我们所要展示的内容
        fragmentList = new ArrayList<Fragment>();
        fragmentList.clear();
        group.removeAllViews();
        //创建要展示的内容
        int count=1;
        // The page count is the stored count plus one: "2" gives 3 pages, and an empty value gives
        // 1.
        if (!share.getPres("weatherCityNumber").equals("") && share.getPres("weatherCityNumber")!=null) {
            count=Integer.parseInt(share.getPres("weatherCityNumber"));
            count++;
        }
        for (int i = 0; i < count; i++) {
            // These instances only fill the list that sets getCount; the pages shown are built by
            // getItem via newInstance.
            WeatherFragmentForAli weatherFragment=new WeatherFragmentForAli();
            fragmentList.add(weatherFragment);
        }
        //将点点加入到ViewGroup中
        //imageViews数据初始化
        imageViews = new ImageView[fragmentList.size()];
        //循环创建其中的小原点
        for (int i = 0; i < fragmentList.size(); i++) {
            //定义小店的属性参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(25,25);
            // Each dot is 25 by 25 with a 15 left margin; the first dot starts focused to match
            // page 0.
            params.setMargins(15, 0, 0, 0);
            imageView = new ImageView(this);
            ViewGroup.LayoutParams para=new ViewGroup.LayoutParams(25,25);
            imageView.setLayoutParams(para);
            imageViews[i]=imageView;
            //初始化进来时默认引导页0，最开始时候把0的小点设置为选中状态。
            if(i==0){
                imageViews[i].setBackgroundResource(R.drawable.page_indicator_focused);
            }else{
                imageViews[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
            }
            group.addView(imageViews[i], params);
        }

        //通过getSupportFragmentManager来获取到FragmentManager对象
        MyFrageStatePagerAdapter adapter = new MyFrageStatePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.setOnPageChangeListener(new GuidePageChangeListener());

    }

    // ViewPager的载入
    class MyFrageStatePagerAdapter extends FragmentStatePagerAdapter {

        public MyFrageStatePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            WeatherFragmentForAli f = WeatherFragmentForAli.newInstance(position);
            return f;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // Called after the pager commits page changes, so currenttab follows the visible page.
            int currentItem = mViewPager.getCurrentItem();
            if (currentItem != currenttab) {
                currenttab = mViewPager.getCurrentItem();
            }
        }
    }
    // 指引页面ViewPager的载入
    class GuidePageChangeListener implements NoCacheViewpagerForScroll.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {

            // Marks the selected dot focused and every other dot unfocused.
            for(int i=0;i<imageViews.length;i++){
                imageViews[arg0].setBackgroundResource(R.drawable.page_indicator_focused);

                if(arg0!=i){
                    imageViews[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
                }
            }

        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, then rebuilds pages and dots; initParam is not rerun, so inBean
        // still comes from the first intent.
        setIntent(intent);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
