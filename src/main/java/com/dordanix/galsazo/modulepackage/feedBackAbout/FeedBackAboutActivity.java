/*
 * Collects a feedback message and submits it, with device and app details, to a remote service.
 * initData reads the extras platformName, mobileNumber and nickname from the launching intent. It
 * picks the back icon and button background from platformName and changes any value other than 1,
 * 2 or 3 to 1. Tapping the save button checks that the text is non-empty and then runs
 * SubmitInfoAsyncTask. That task builds the feedback bean from those fields on a background
 * thread, calls the service, and reports success (clearing the input) or failure through a status
 * HUD. Because the task reads fields that initData sets, initData must run before any submission.
 */
package com.dordanix.galsazo.modulepackage.feedBackAbout;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;

import client.NaispWsContext;

import com.cyvonia.bean.EmcFeedBackSysBean;
import com.cyvonia.service.EmcFeedBackSysServiceI;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.util.Config;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

import java.util.Date;
import java.util.UUID;

/**
 * <h1>意见反馈</h1>
 */
public class FeedBackAboutActivity extends Activity implements View.OnClickListener {
    private static final String LOG_TAG = "FeedBackAboutActivity";
    private Activity ac;
    private TitleBar titleBar;
    private TableLayout infoTablay;
    private EditText editTextContent;
    private Button saveEdit;
    /**
     * Taken from the intent; it can be null when the extra is missing, and it is sent as is.
     */
    private String mMobileNumber;
    /**
     * After initData this is always 1, 2 or 3; it selects both the theme and the package whose
     * version is reported.
     */
    private int mPlatformName;
    private String mNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_about);
        ac = this;
        initView();
        initData();
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        editTextContent = (EditText) findViewById(R.id.editTextContent);
        infoTablay = (TableLayout) findViewById(R.id.info_tablay);
        saveEdit = (Button) findViewById(R.id.save_edit);
        saveEdit.setOnClickListener(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initData() {
        //给titleBar设置选项
        titleBar.setTitle("意见反馈");
        titleBar.setTitlePosi(Gravity.CENTER);
        // -1 as a colour int is 0xFFFFFFFF, which is opaque white.
        titleBar.setTitleTextColor(-1);
        titleBar.setLeftImage(R.drawable.title_back_organge);
        titleBar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ac.finish();
            }
        });

        Intent intent = getIntent();
        // -1 means the extra was absent and falls into the outer else branch below.
        mPlatformName = intent.getIntExtra("platformName", -1);
        mMobileNumber = intent.getStringExtra("mobileNumber");
        mNickname = intent.getStringExtra("nickname");
        editTextContent.setHint(R.string.feedbackinfo);
        // For example, the demo's -2 reaches the inner else and is changed to 1, while a missing
        // extra (-1) reaches the outer else with the same result; in both cases the back icon is
        // orange, the button is green and the platform is 1.
        if (mPlatformName != -1) {
            if (mPlatformName == 1) {
                titleBar.setLeftImage(R.drawable.title_back_organge);
                saveEdit.setBackground(ac.getResources().getDrawable(R.drawable.btn_bottom_big_green));
            } else if (mPlatformName == 2) {
                titleBar.setLeftImage(R.drawable.title_back_green);
                saveEdit.setBackground(ac.getResources().getDrawable(R.drawable.btn_bottom_big_green));
            } else if (mPlatformName == 3) {
                titleBar.setLeftImage(R.drawable.title_back_blue);
                saveEdit.setBackground(ac.getResources().getDrawable(R.drawable.btn_bottom_big_blue));
            } else {
                titleBar.setLeftImage(R.drawable.title_back_organge);
                saveEdit.setBackground(ac.getResources().getDrawable(R.drawable.btn_bottom_big_green));
                mPlatformName = 1;
            }
        } else {
            titleBar.setLeftImage(R.drawable.title_back_organge);
            saveEdit.setBackground(ac.getResources().getDrawable(R.drawable.btn_bottom_big_green));
            mPlatformName = 1;
        }
        titleBar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ac.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_edit) {
            // Only an empty string is rejected; text made only of spaces passes, because it is not
            // trimmed here.
            if (TextUtils.isEmpty(getContent())) {
                SVProgressHUD svProgressHUD = new SVProgressHUD(ac);
                svProgressHUD.showInfoWithStatus("请完善信息", false);
            } else {
                new SubmitInfoAsyncTask().execute();
            }
        }
    }

    /**
     * 点击空白处，软键盘隐藏
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When no view has focus, the touch gets default handling; otherwise the keyboard is
        // hidden and the return value of hideSoftInputFromWindow is used as the handled flag.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focused = getCurrentFocus();
        if (focused == null) {
            return super.onTouchEvent(event);
        }
        return imm.hideSoftInputFromWindow(
                focused.getWindowToken(), 0);
    }

   
    /**
     * 获取反馈内容
     */
    private String getContent() {

        return editTextContent.getText().toString();
    }

    /**
     * 提交反馈意见
     */
    private class SubmitInfoAsyncTask extends AsyncTask<Void, Void, String> {
        /**
         * The loading HUD is created in onPreExecute and dismissed in onPostExecute.
         */
        SVProgressHUD svProgressHUD = null;

        @Override
        protected void onPreExecute() {
            svProgressHUD = new SVProgressHUD(ac);
            // The false argument is the same cancelable flag that the dictionary tasks pass, so
            // this loading HUD is shown as not cancelable.
            svProgressHUD.showWithStatus("保存中", false);
        }

        @Override
        protected String doInBackground(Void... params) {
            // Always set to one of two fixed messages, and onPostExecute tells them apart by exact
            // comparison.
            String msg;
            try {
                EmcFeedBackSysServiceI service = NaispWsContext.getContext("http://api-one.example:9759/wsController/req")
                        .getManager(EmcFeedBackSysServiceI.class, 6000);

                EmcFeedBackSysBean bean = new EmcFeedBackSysBean();
                // A random UUID gives each submission its own GUID, even for repeated identical
                // text.
                bean.setGuid(UUID.randomUUID().toString());
                bean.setMobileNumber(mMobileNumber);//电话
                bean.setCreateDate(new Date());//创建时间
                bean.setComefrom(mPlatformName);//来自哪个app
                bean.setModel(android.os.Build.MODEL);//型号
                bean.setMsg(getContent());//反馈内容
                //获取各个App的版本号
                if (mPlatformName == 1) {
                    bean.setVersion(Config.getVerName(ac, "com.dordanix.galsazo_normal"));
                } else if (mPlatformName == 2) {
                    bean.setVersion(Config.getVerName(ac, "com.dordanix.galsazo_enterprise"));
                } else if (mPlatformName == 3) {
                    bean.setVersion(Config.getVerName(ac, "com.cyvonia.njt_manager"));
                } else {
                    bean.setVersion(Config.getVerName(ac, "com.dordanix.galsazo_normal"));
                }
                bean.setName(mNickname);//用昵称
                bean.setAndroidVer(android.os.Build.VERSION.RELEASE);//安卓系统版本
                bean.setBrand(android.os.Build.BRAND);//品牌

                // If this call throws, the catch below reports failure.
                service.addFeedBackSys(bean);//保存反馈意见
                msg = "反馈成功";

            } catch (Exception e) {
                // Any exception in building the bean, reading a version or calling the service
                // ends up here.
                msg = "反馈失败";
                e.printStackTrace();
            }
            return msg;
        }


        @Override
        protected void onPostExecute(String result) {

            if (svProgressHUD != null) {
                svProgressHUD.dismissImmediately();
            }

            // The result is never empty; success is detected by matching the exact message set in
            // doInBackground, so the two texts must stay in step.
            if (!TextUtils.isEmpty(result.trim())) {
                if (result.equals("反馈成功")) {
                    SVProgressHUD svProgressHUD = new SVProgressHUD(ac);
                    svProgressHUD.showSuccessWithStatus(result, false);
                    // The input is cleared only after success, so failed text stays in place to be
                    // sent again.
                    editTextContent.setText("");
                } else {
                    SVProgressHUD svProgressHUD = new SVProgressHUD(ac);
                    svProgressHUD.showErrorWithStatus(result, false);
                }
            }
        }
    }

}
