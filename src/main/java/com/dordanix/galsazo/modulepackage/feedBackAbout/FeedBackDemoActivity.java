/*
 * Launches the feedback screen from four buttons that each pass the same sample contact extras
 * with a different platformName. The buttons for 1, 2 and 3 select the three themed variants, and
 * the -2 button tests the fallback that treats unknown platforms as 1.
 */
package com.dordanix.galsazo.modulepackage.feedBackAbout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

/**
 * <h1>意见反馈Demo</h1>
 */
public class FeedBackDemoActivity extends Activity implements View.OnClickListener {
    private static final String LOG_TAG = "FeedBackDemoActivity";
    private Activity ac;
    private TitleBar titlebar;
    private Button custom;
    private Button enterpr;
    private Button goverment;
    private Button moren;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_demo);
        ac = this;
        initView();
    }

    private void initView() {
        titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitle("意见反馈Demo");
        titlebar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ac.finish();
            }
        });
        // All four buttons share this activity's onClick, which tells them apart by view id.
        custom = (Button) findViewById(R.id.custom);
        custom.setOnClickListener(this);
        enterpr = (Button) findViewById(R.id.enterpr);
        enterpr.setOnClickListener(this);
        goverment = (Button) findViewById(R.id.goverment);
        goverment.setOnClickListener(this);
        moren = (Button) findViewById(R.id.moren);
        moren.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The intent is created on every click, but it is started only when the id matches one of
        // the four buttons.
        Intent intent = new Intent(ac,FeedBackAboutActivity.class);
        int i = v.getId();
        if (i == R.id.custom) {
            intent.putExtra("mobileNumber","12345678901");//用户手机号
            intent.putExtra("nickname","张三");//昵称
            // 1 selects the orange back icon, the green button and the version of the first
            // package.
            intent.putExtra("platformName", 1);//意见反馈的平台表示
            startActivity(intent);

        } else if (i == R.id.enterpr) {
            intent.putExtra("mobileNumber","12345678901");//用户手机号
            intent.putExtra("nickname","张三");//昵称
            // 2 selects the green back icon and button.
            intent.putExtra("platformName", 2);//意见反馈的平台表示
            startActivity(intent);

        } else if (i == R.id.goverment) {
            intent.putExtra("mobileNumber","12345678901");//用户手机号
            intent.putExtra("nickname","张三");//昵称
            // 3 selects the blue back icon and button and the version of the third package.
            intent.putExtra("platformName", 3);//意见反馈的平台表示
            startActivity(intent);

        } else if (i == R.id.moren) {
            intent.putExtra("mobileNumber","12345678901");//用户手机号
            intent.putExtra("nickname","张三");//昵称
            // -2 is not a known platform, so the feedback screen falls back to 1.
            intent.putExtra("platformName", -2);//意见反馈的平台表示
            startActivity(intent);

        }
    }
}
