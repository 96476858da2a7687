/*
 * Registers or logs in a user with a phone number, an SMS verification code and an optional
 * referrer phone. onCreate first runs initParam, which registers an SMS broadcast receiver that
 * writes incoming codes into the code field and creates a three-minute countdown, then sets up the
 * title, widgets and listeners. The send-code button checks the number, runs sendYZMTask and
 * starts the countdown, which keeps the button disabled while it runs. The submit button validates
 * the fields and runs LoginTelTask. Its result either saves the user and finishes, hands an
 * unknown-role user to LoginSettingActivity, or asks whether to continue without the referrer.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvonia.bean.RoleCode;
import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.emcuser.EmcJsonUserBean;
import com.cyvonia.galsazo.emc.service.emcuser.EmcLoginServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcSmsServiceI;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.CustomDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.receiver.SMSReceiver;
import com.dordanix.galsazo_normal.service.ServiceUtil;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.Config;
import com.dordanix.galsazo_normal.util.ImageUtil;

import emc.client.NaispWsContextEmc;

import java.util.List;

/**
 * 手机短信验证码注册
 */
public class ReferenceRegistActivity extends BaseActivity {
    private EditText etPhone,etReferencePhone;
    private EditText register_Edit_VerificationCode;
    private Button register_Btn_sendVerificationCode;
    private Button btnreferenceRgist;
    private TextView tv_content;
    private CheckBox checkBox;

    /**
     * Registered in initParam and unregistered in onDestroy, so the two must stay paired.
     */
    private SMSReceiver smsReceiver;
    private OptsharepreInterface sharePre;
    private MyApp application;
    private TitleBar titleBarUtils;
    /**
     * Set only in LoginTelTask.onPostExecute when the returned user has no usable role, and read
     * by toMain(false) right after.
     */
    private Tuser myuser;
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reference_regist_activity);
        doinit();
    }

    private void doinit() {
        initParam();
        initTitle();
        initWidget();
        InitListener();
    }

    private void InitListener() {
        //获取验证码
        register_Btn_sendVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is tested on trimmed text but length on the raw text, so any 11
                // characters, spaces included, pass this check.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())
                        || etPhone.getText().length() != 11) {
                    UIUtil.showMsg(ReferenceRegistActivity.this, "请输入有效的手机号码");
                } else {
                    new sendYZMTask(etPhone.getText().toString()).execute();
                    // The countdown starts as soon as the request is queued, whether or not
                    // sending later succeeds, so the button stays locked for the full period even
                    // after a failure.
                    time.start();
                }
            }

        });
        //注册提交事件
        btnreferenceRgist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The referrer value passed here comes from toString(), so it is never null (at
                // most empty), and LoginTelTask therefore always takes its registBytel branch from
                // this button.
                if (validate()) {
                    new LoginTelTask(etPhone.getText().toString(),
                            register_Edit_VerificationCode.getText().toString(),etReferencePhone.getText().toString()).execute();
                }
            }
        });
    }


    /**
     * 初始化参数
     */
    private void initParam() {
        application = (MyApp) getApplication();
        sharePre = new OptsharepreInterface(this);
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(SMSReceiver.SMSACTION);
        // GetSMS is the callback the receiver uses to hand over a received code, which then fills
        // the verification field.
        smsReceiver = new SMSReceiver(new GetSMS());
        registerReceiver(smsReceiver, filter1);
        // 1000 * 60 * 3 = 180000 ms with a 1000 ms tick, so the button counts down in whole
        // seconds; for example 59999 ms left shows "59秒" through integer division.
        time = new TimeCount(1000 * 60 * 3, 1000);
    }

    /**
     * 标题栏设置
     */
    private void initTitle() {
        titleBarUtils = (TitleBar) findViewById(R.id.titleBar);
        titleBarUtils.setTitle("注册");
        titleBarUtils.setTitlePosi(Gravity.CENTER);
        titleBarUtils.setTitleTextColor(Color.WHITE);
        titleBarUtils.setLeftImage(R.drawable.title_back_organge);
        titleBarUtils.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWidget() {
        etPhone = (EditText) findViewById(R.id.etPhoneRegist);
        register_Edit_VerificationCode = (EditText) findViewById(R.id.register_Edit_VerificationCode);
        etReferencePhone = (EditText) findViewById(R.id.etReferencePhone);
        register_Btn_sendVerificationCode = (Button) findViewById(R.id.register_Btn_sendVerificationCode);
        btnreferenceRgist = (Button) findViewById(R.id.btnreferenceRgist);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        // The box is checked before the listener is attached, so the listener does not run for
        // this initial state and the layout's own drawable is kept until the first toggle.
        checkBox.setChecked(true);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.bg_checked));
                } else {
                    checkBox.setButtonDrawable(getResources().getDrawable(R.drawable.bg_checked_no));
                }
            }
        });
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * true just closes this screen; false needs myuser already set, because the account, guid and
     * phone extras for LoginSettingActivity are read from it.
     */
    private void toMain(boolean issuccess) {
        if (issuccess) {
            finish();
        } else {
            Intent intent = new Intent(this, LoginSettingActivity.class);
            intent.putExtra("account", myuser.getAccount());
            intent.putExtra("guid", myuser.getGuid());
            intent.putExtra("phone", myuser.getMobileNum());
            startActivity(intent);
            finish();
        }
    }

    /**
     * A null role stores empty strings for roleid and rolename, and a null area id stores an empty
     * string. Every other value is passed straight through to putPres. The login flag is set only
     * after the profile image is saved.
     */
    private void saveUserInfo(Tuser user) {
        sharePre.putPres("account", user.getAccount());
        sharePre.putPres("guid", user.getGuid());
        sharePre.putPres("roleid", (user.getRole() != null && user.getRole().getRoleId() != null) ? user.getRole().getRoleId().toString() : "");
        sharePre.putPres("rolename", user.getRole() != null ? user.getRole().getRoleName() : "");
        sharePre.putPres("username", user.getUsername());
        sharePre.putPres("nickname", user.getNickname());
        sharePre.putPres("userid", user.getUserId());
        sharePre.putPres("mobileNumber", user.getMobileNum());
        sharePre.putPres("imageServiceURL", user.getImagePath());
        sharePre.putPres("address", user.getAddress());
        sharePre.putPres("userareaid", user.getUserAreaId() == null ? "" : user.getUserAreaId().toString());

        ImageUtil.saveImageToLocal(user.getImagesBlob(), sharePre);
        application.setLogin(true); //登录成功
    }

    /**
     * Checks run in order and only the first failure shows a message. The referrer is optional:
     * blank passes, but any non-blank value must be 11 characters, so "138" fails with the
     * invalid-number message.
     */
    public boolean validate() {
        boolean valid = false;
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            UIUtil.showMsg(this, "请输入手机号码");
        } else if (etPhone.getText().length() != 11) {
            UIUtil.showMsg(this, "请输入有效的手机号码");
        } else if (TextUtils.isEmpty(register_Edit_VerificationCode.getText())) {
            UIUtil.showMsg(this, "请输入验证码");
        }else if (!TextUtils.isEmpty(etReferencePhone.getText().toString().trim())&&etReferencePhone.getText().length() != 11) {
            UIUtil.showMsg(this, "请输入有效的手机号码");
        } else {
            valid = true;
        }
        return valid;
    }

    //输入推荐人手机号码不存在提示
    private void TipForRegist(){
        // The dialog offers cancel, which only dismisses it, or continue, which submits again
        // without a referrer.
        CustomDialog.Builder nickbuilder=new CustomDialog.Builder(this);
        nickbuilder.setTitle("推荐人手机号不存在，要继续操作吗？");
        nickbuilder.setTvTitle("提示");
        nickbuilder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    });

        // Passing null as the referrer sends the retry through loginBytel instead of registBytel.
        nickbuilder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //登录注册
                new LoginTelTask(etPhone.getText().toString(),
                        register_Edit_VerificationCode.getText().toString(),null).execute();
            }
        });
        nickbuilder.create().show();
    }
    /**
     * 登陆注册异步类
     *
     */
    class LoginTelTask extends AsyncTask<String, Integer, EmcJsonUserBean> {
        private String phone;
        private String code;
        private String tjrPhone;
        SVProgressHUD pd;
        EmcJsonUserBean bean = null;
        /**
         * The name parameter carries the user's phone number.
         */
        public LoginTelTask(String name, String code,String tjrPhone) {
            this.phone = name;
            this.code = code;
            this.tjrPhone=tjrPhone;
        }

        @Override
        protected void onPreExecute() {
            pd = new SVProgressHUD(ReferenceRegistActivity.this);
            pd.showWithStatus("注册中...", true);
        }

        @Override
        protected EmcJsonUserBean doInBackground(String... params) {
            try {
                EmcLoginServiceI smsService = NaispWsContextEmc.getContext("http://api.portal.example/WebService/request").getManager(EmcLoginServiceI.class, 10000);
                // A null referrer happens only on the retry from TipForRegist; an empty string
                // still goes to registBytel.
                if (tjrPhone != null) {
                    //有推荐人手机号
                    bean = smsService.registBytel(this.phone, this.code, Config.getLocalIpAddress(ReferenceRegistActivity.this), 2/*固定来源*/,this.tjrPhone);
                }else {
                    // Only the first list element is used; a null or empty list leaves bean null,
                    // which is returned as null.
                    List<EmcJsonUserBean> re = smsService.loginBytel(this.phone, this.code, Config.getLocalIpAddress(ReferenceRegistActivity.this), 2/*固定来源*/);
                    if(re!=null&&re.size()>0){
                        bean =re.get(0);
                    }

                }
                if(bean!=null){
                    return bean;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(EmcJsonUserBean result) {
            if (pd != null) {
                pd.dismiss();
            }
            // Default text shown when the result is null; every handled branch below replaces or
            // clears it.
            String msg = "请求服务器异常";
            if (result != null) {
                String resultStr = result.getYzmMsg();
                // "ok" and "success" are both accepted. If the inner user result is missing or not
                // successful, no message is shown and the screen stays open.
                if ("ok".equals(resultStr)||"success".equals(resultStr)) {
                    msg = null;
                    if (result.getJsonuser() != null && result.getJsonuser().isSuccess()) {
                        Tuser tuser = result.getJsonuser().getUser();
                        //设置推送
                        com.dordanix.galsazo_normal.util.UIUtil.setPushMsgTags(ReferenceRegistActivity.this, tuser);
                        ServiceUtil.startLxsbService(ReferenceRegistActivity.this);
                        // Push tags and the service above are set up for both branches. The user
                        // is saved locally only when the role and its id are present and differ
                        // from UnknowRole; otherwise nothing is saved and toMain(false) hands off
                        // to LoginSettingActivity.
                        if (tuser.getRole() != null && tuser.getRole().getRoleId() != null && RoleCode.UnknowRole.getCode() != tuser.getRole().getRoleId().intValue()) {
                            saveUserInfo(tuser);
                            toMain(true);
                        } else {
                            myuser = tuser;
                            toMain(false);
                        }
                    }
                }else if ("noReferrer".equals(resultStr)) {//推荐人手机号不存在
                    msg=null;
                    //弹出是否继续注册对话框
                    TipForRegist();
                } else {
                    // Any other status text from the server is shown to the user as it is.
                    msg = resultStr;
                }
            }
            // A null or empty message shows nothing, so an empty status string from the server is
            // silent.
            if (!TextUtils.isEmpty(msg)) {
                UIUtil.showMsg(ReferenceRegistActivity.this, msg);
            }
        }
    }

    /**
     * 获取验证码异步类
     */
    class sendYZMTask extends AsyncTask<String, Integer, String> {
        private String phone;
        SVProgressHUD pd;

        public sendYZMTask(String name) {
            this.phone = name;
        }

        @Override
        protected void onPreExecute() {
            pd = new SVProgressHUD(ReferenceRegistActivity.this);
            pd.showWithStatus("正在获取验证码", true);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                EmcSmsServiceI smsService = NaispWsContextEmc.getContext("http://api.portal.example/WebService/request").getManager(EmcSmsServiceI.class, 10000);
                return smsService.sendYZM(this.phone);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pd != null) {
                pd.dismiss();
            }
            // Only the exact string "success" counts; null, an exception or any other reply shows
            // the failure message.
            if (result != null && "success".equals(result)) {
                UIUtil.showMsg(ReferenceRegistActivity.this, "验证码发送成功");
            } else {
                UIUtil.showMsg(ReferenceRegistActivity.this, "验证码发送失败");
            }
        }
    }

    /**
     * Drives the send-code button: each tick disables it and shows the remaining seconds, and
     * finishing re-enables it with retry text.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            register_Btn_sendVerificationCode.setText("重新获取验证码");
            register_Btn_sendVerificationCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            register_Btn_sendVerificationCode.setClickable(false);
            register_Btn_sendVerificationCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * Callback handed to SMSReceiver; it overwrites whatever the user typed in the code field with
     * the received text.
     */
    private class GetSMS implements SMSReceiver.GetGalsazoSms {
        @Override
        public void returnSmsData(String smsData) {
            register_Edit_VerificationCode.setText(smsData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registerReceiver call made in initParam for the lifetime of this activity.
        unregisterReceiver(smsReceiver);
    }

}
