/*
 * Demo screen that seeds a channel manager with two sample lists of place names, reads the user
 * and other channel lists back, and shows the user channel names one per line. Its button opens
 * CustomizationMainActivity for a result; when that returns with data, the user list is re-read
 * from the manager and the text is rebuilt. The title bar's left button closes the screen.
 */
package com.dordanix.galsazo.modulepackage.module_customization_lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.module_customization_lib.bean.ChannelItem;
import com.dordanix.galsazo.modulepackage.module_customization_lib.bean.ChannelManage;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块定制demo
 */
public class CustomizationDemoActivity extends Activity implements View.OnClickListener {

    private static final String LOG_TAG = CustomizationDemoActivity.class.getSimpleName();
    /**
     * Lists read back from ChannelManage. userChannelList is refreshed after the customization
     * screen returns; otherChannelList is loaded only in initData.
     */
    ArrayList<ChannelItem> otherChannelList = new ArrayList<>();
    ArrayList<ChannelItem> userChannelList = new ArrayList<>();
    /**
     * Request code used both by startActivityForResult in onClick and by the switch in
     * onActivityResult, so the list refreshes only while the two match.
     */
    private static final int CUSTOMMANAGECODE = 0x66;
    private Button customization;
    private TextView module;
    private TitleBar titlebar;
    private Activity ac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customization_demo);
        ac = this;
        // initView must run first, because initData writes into module, which stays null until
        // initView looks it up.
        initView();
        initData();
    }

    private void initData() {
        //此处模拟传入一些数据
        userChannels.add("北京");
        userChannels.add("上海");
        userChannels.add("深圳");
        userChannels.add("广州");
        otherCahnnels.add("河南");
        otherCahnnels.add("河北");
        otherCahnnels.add("四川");
        otherCahnnels.add("山西");
        // Seeds the manager with both lists before they are read back below through the manager
        // obtained from the app's SQL helper.
        ChannelManage.setChannels(userChannels, otherCahnnels);

        userChannelList = (ArrayList<ChannelItem>) ChannelManage.getManage(MyApp.getApp().getSQLHelper()).getUserChannel();
        otherChannelList = (ArrayList<ChannelItem>) ChannelManage.getManage(MyApp.getApp().getSQLHelper()).getOtherChannel();

        // Joins the names one per line, so four channels give four names, each followed by a
        // newline.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < userChannelList.size(); i++) {
            stringBuffer.append(userChannelList.get(i).getName() + "\n");
        }
        module.setText(stringBuffer.toString());
    }

    private void initView() {
        titlebar = (TitleBar)findViewById(R.id.titlebar);
        titlebar.setTitle("模块定制Demo");
        titlebar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ac.finish();
            }
        });
        customization = (Button) findViewById(R.id.customization);
        customization.setOnClickListener(this);
        module = (TextView)findViewById(R.id.module);
    }

    private List<String> userChannels = new ArrayList<>();
    private List<String> otherCahnnels = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // If the child finishes without result data, the displayed list stays unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case CUSTOMMANAGECODE://用户自定义频道返回结果
                // Only the user list is re-read here; otherChannelList keeps the values loaded in
                // initData.
                userChannelList = (ArrayList<ChannelItem>) ChannelManage.getManage(MyApp.getApp().getSQLHelper()).getUserChannel();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < userChannelList.size(); i++) {
                    stringBuffer.append(userChannelList.get(i).getName() + "\n");
                }
                module.setText(stringBuffer.toString());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.customization) {//用户自定义模块
            Intent intent = new Intent(ac, CustomizationMainActivity.class);
            startActivityForResult(intent, CUSTOMMANAGECODE);
        }
    }
}
