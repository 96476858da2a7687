/*
 * Lets the user switch weather pushes and job-information pushes on or off, stored as "yes" or
 * "no" strings under "isWeatherPush" and "isReceiverJobPush" in the "NjtSoftSet" preferences. The
 * switch listeners only update the two fields; nothing is written until the Save title button or
 * the reset button is tapped, and both then commit and close the screen. onCreate's order matters:
 * initTitle looks up the switches and the reset button, initView sets them from stored values, and
 * initListener then attaches the listeners.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.widget.SwitchButton;

public class PushSettingActivity extends Activity implements View.OnClickListener {


    private static final String LOG_TAG ="PushSettingActivity" ;
    SwitchButton switchButtonPushWeather,switchButtonPushInformation;
    Button resetPush;
    private Activity activity ;
    private SharedPreferences.Editor edit;
    private SharedPreferences mPushSharePre;
    private String isWeatherPush;
    private String isReceiverJobPush ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
        activity = this;
        // initTitle must run before initView and initListener, because it is where the switch
        // fields are assigned.
        initTitle();
        initView();
        initListener();

    }


    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void initListener() {
        switchButtonPushWeather.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The "yes"/"no" strings must match what initView compares against when the screen
                // is reopened.
                if (isChecked) {
                    isWeatherPush = "yes";
                }else {
                    isWeatherPush = "no";
                }

            }
        });
        switchButtonPushInformation.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    isReceiverJobPush = "yes";
                }else {
                    isReceiverJobPush = "no";
                }
            }
        });
    }

    private void initView() {
        mPushSharePre = getSharedPreferences("NjtSoftSet", 0);
        // Missing keys default to "yes", so both pushes show as on before anything has been saved.
        isWeatherPush = mPushSharePre.getString("isWeatherPush", "yes");
        isReceiverJobPush = mPushSharePre.getString("isReceiverJobPush", "yes");
        if (isWeatherPush.equals("yes")) {
            switchButtonPushWeather.setChecked(true);
        }else {
            switchButtonPushWeather.setChecked(false);
        }
        if (isReceiverJobPush.equals("yes")) {
            switchButtonPushInformation.setChecked(true);
        }else {
            switchButtonPushInformation.setChecked(false);
        }
    }

    @SuppressLint("NewApi")
    private void initTitle() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("信息推送");
        titleBar.setTitlePosi(Gravity.CENTER);
        titleBar.setTitleTextColor(Color.WHITE);
        titleBar.setLeftImage(R.drawable.title_back_organge);
        titleBar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                activity.finish();
            }
        });
        titleBar.setRightText("保存");
        titleBar.getRightTextView();
        titleBar.setRightTextViewStyle();
        titleBar.setRightTextClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // commit writes synchronously, so the values are stored before the screen
                // finishes.
                edit = mPushSharePre.edit();
                edit.putString("isWeatherPush", isWeatherPush);
                edit.putString("isReceiverJobPush", isReceiverJobPush);
                edit.commit();
                new SVProgressHUD(activity).showSuccessWithStatus("保存成功", true);
                activity.finish();
            }

        });

        // Because these lookups happen here rather than in initView, removing or moving initTitle
        // would leave the switches null in initView.
        switchButtonPushWeather = (SwitchButton)findViewById(R.id.switch_button_push_weather);
        switchButtonPushInformation = (SwitchButton)findViewById(R.id.switch_button_push_information);
        resetPush = (Button) findViewById(R.id.reset_push);
        resetPush.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.reset_push:
                switchButtonPushWeather.setChecked(true);
                switchButtonPushInformation.setChecked(true);
                // Writes "yes" directly instead of saving the two fields, so the stored values do
                // not depend on whether setChecked fires the listeners.
                edit = mPushSharePre.edit();
                edit.putString("isWeatherPush", "yes");
                edit.putString("isReceiverJobPush", "yes");
                edit.commit();
                new SVProgressHUD(activity).showSuccessWithStatus("保存成功", true);
                activity.finish();
                break;
        }
    }
}
