/*
 * Shows a user profile in one of two modes, chosen by whether the launching intent carries a
 * "title" extra. Without it, the signed-in user's fields are read from shared preferences and each
 * row opens an editor, picker or screen. With it, the rows become read-only and a background task
 * loads another user by the "guid" extra and records a subscription to them. Edits collect in the
 * shared user field and are sent by UpdateInfoTask, which for avatar changes first uploads the
 * picked image to OSS storage, then on success writes the changed fields back to preferences and
 * redraws through initUI. Logging out stops the service, clears preferences and reopens the main
 * screen.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.util.FmsContants;
import com.alibaba.sdk.android.util.FmsPriContants;
import com.alibaba.sdk.android.util.KeyGenerator;
import com.alibaba.sdk.android.util.PutObjectSamples;
import com.baidu.mobstat.StatService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyvonia.bean.AreaBean;
import com.cyvonia.bean.RoleCode;
import com.cyvonia.bean.TRole;
import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcCompanyAllBean;
import com.cyvonia.galsazo.emc.bean.EmcSubscriptionBean;
import com.cyvonia.galsazo.emc.service.CompanyService.EmcCompanyAllServiceI;
import com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.cyvonia.galsazo.emc.util.UserJudgeUtil;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.CustomDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.multiPicSelect.MultiImageSelector;
import com.dordanix.galsazo.modulepackage.multiPicSelect.utils.BitmapTools;
import com.dordanix.galsazo.modulepackage.scancode_lib.MyQRActivity;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.service.ServiceUtil;
import com.dordanix.galsazo_normal.ui.GalsazoMainActivity;
import com.dordanix.galsazo_normal.ui.findmachinist.MyBusRangeListActivity;
import com.dordanix.galsazo_normal.util.ImageTools;
import com.dordanix.galsazo_normal.util.ImageUtil;
import com.dordanix.galsazo_normal.widget.CustomEditDialog;
import com.yalantis.ucrop.ResultActivity;
import com.yalantis.ucrop.UCrop;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 用户信息管理
 */
public class AccountInfoUpdateActivity extends Activity implements OnClickListener {
    /**
     * Avatar view; initUI loads a remote address into it, and onActivityResult shows the local
     * file as soon as a picture is picked.
     */
    private SimpleDraweeView simpleDraweeView;

    private RelativeLayout photo_layout;   //头像
    private RelativeLayout name_layout;    //昵称
    private RelativeLayout realname_layout;  //姓名
    private RelativeLayout district_layout; //区域
    private RelativeLayout phone_layout;    //电话
    private RelativeLayout role_layout;       //角色
    private RelativeLayout pwd_layout;    //更换密码
    private RelativeLayout service_layout; // 田地服务设置
    private RelativeLayout bus_layout; // 我的业务设置

    /**
     * Left-hand labels of the role and name rows; ConcernedAsyncTask relabels them when the viewed
     * account is a company.
     */
    private TextView tv_left_role; //显示的角色
    private TextView tv_left_name; //显示的名称

    private TextView updateCallNameTv;   //呼叫名称
    private TextView updateRealNameTv;  //真实姓名
    private TextView updateAreaTv;     //地区
    private TextView updatePhoneTv;    //电话
    private TextView tv_tel;    //电话
    private TextView tv_addre;    //地址
    private TextView updateRoleTv;    //角色
    private TextView updateServiceTv;    //服务 农机主服务条目显示
    private TextView updateServiceTvbus;    //我的业务

    private Button btnExist;    //退出登陆

    /**
     * Preference store holding the signed-in user's profile; initUI reads it, while
     * updateLocalUser and the avatar upload write to it, so it is the local record in own-profile
     * mode.
     */
    private OptsharepreInterface sharePre;

    private ImageView imag_myerweima; //我的二维码

    /**
     * Avatar address last read from the "imageServiceURL" preference; a value without "http" is
     * joined to a fixed host prefix before loading.
     */
    private String imagePath;
    /**
     * Set only in other-user mode, from the "guid" extra; both the company lookup task and
     * ConcernedAsyncTask query the server with it.
     */
    private String guid;//用户guid
    /**
     * Area last chosen in the district picker; its full name and area code are copied into user
     * before an update is sent.
     */
    private AreaBean xzqh;
    private MyApp app;
    /**
     * Holds the fields sent to updateUser. initUI seeds account, guid, role id, address, area id,
     * nickname and image path from preferences, and each editor changes one field before running
     * UpdateInfoTask, so fields not edited keep their stored values.
     */
    private Tuser user = new Tuser();

    private Context context = this;

    /**
     * Picture key set in UpdateInfoTask's background step and read again in its onPostExecute to
     * build the stored avatar address, so the value must survive between the two steps.
     */
    private long key;

    /**
     * Request code given to the image selector; onActivityResult matches it to handle the picked
     * path.
     */
    private static final int REQUEST_SINGELE_IMAGE = 2;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "AccountInfoUpdateActivity";

    private MultiImageSelector selector;
    /**
     * Last selection returned by the image selector. It is passed back as the preselected origin,
     * and UpdateInfoTask reads its first entry as the file to upload, so it must be set before an
     * avatar update runs.
     */
    private ArrayList<String> mSingleSelectPath;

    /**
     * First company record found for the viewed guid by ConcernedAsyncTask; stays null when the
     * lookup returns no rows or throws.
     */
    private EmcCompanyAllBean companyBean = null;

    /**
     * Created on the main thread, so messages are handled there; a message with what 1 starts the
     * company lookup task and every other code is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    new getCompanyMessageAsyncTask().execute();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_info_update_activity);
        // Initialized here so that it runs before initUI loads the avatar into the drawee view.
        Fresco.initialize(this);
        // initWidget must run before either branch below, since both use the text views it looks
        // up; initParam supplies sharePre and app, which initUI, exit and the tasks read.
        initWidget();
        initParam();

        // A null "title" extra selects the signed-in user's own editable profile; any value
        // selects read-only viewing of another user.
        if (getIntent().getStringExtra("title") == null) {//个人中心入
            initUI();
            initLisener();
            // These two rows are hidden in this branch as well as in the other one.
            findViewById(R.id.service_layout).setVisibility(View.GONE);
            findViewById(R.id.bus_layout).setVisibility(View.GONE);
        } else { // 查看其他用户信息
            findViewById(R.id.photo_layout).setVisibility(View.GONE);
            findViewById(R.id.pwd_layout).setVisibility(View.GONE);
            findViewById(R.id.exist_layout).setVisibility(View.GONE);
            findViewById(R.id.myerweima_layout).setVisibility(View.GONE);
            findViewById(R.id.service_layout).setVisibility(View.GONE);
            findViewById(R.id.bus_layout).setVisibility(View.GONE);
            // Without focus or click handling the fields cannot be edited, and initLisener is not
            // called in this branch, so no row responds to taps.
            updatePhoneTv.setFocusable(false);
            updateRoleTv.setFocusable(false);
            updateCallNameTv.setFocusable(false);
            updateRealNameTv.setFocusable(false);
            updateAreaTv.setFocusable(false);

            updatePhoneTv.setClickable(false);
            updateRoleTv.setClickable(false);
            updateCallNameTv.setClickable(false);
            updateRealNameTv.setClickable(false);
            updateAreaTv.setClickable(false);
            // The viewed guid must be stored before ConcernedAsyncTask starts, because its
            // background step reads the field.
            guid = getIntent().getStringExtra("guid");
            new ConcernedAsyncTask().execute();
        }
    }

    /**
     * Creates the image selector, the preference wrapper and the application reference used for
     * login checks and logout.
     */
    private void initParam() {
        selector = MultiImageSelector.create();
        sharePre = new OptsharepreInterface(this);
        app = (MyApp) this.getApplication();

    }

    /**
     * Looks up every view field and configures the title bar; the title text follows the same
     * "title" extra test as onCreate.
     */
    private void initWidget() {
        simpleDraweeView = (SimpleDraweeView) findViewById(R.id.Headportrait_Iv);
        photo_layout = (RelativeLayout) findViewById(R.id.photo_layout);
        name_layout = (RelativeLayout) findViewById(R.id.name_layout);
        realname_layout = (RelativeLayout) findViewById(R.id.realname_layout);
        district_layout = (RelativeLayout) findViewById(R.id.district_layout);
        phone_layout = (RelativeLayout) findViewById(R.id.phone_layout);
        role_layout = (RelativeLayout) findViewById(R.id.role_layout);
        pwd_layout = (RelativeLayout) findViewById(R.id.pwd_layout);

        updateCallNameTv = (TextView) findViewById(R.id.updateCallNameTv);
        updateRealNameTv = (TextView) findViewById(R.id.updateRealNameTv);
        updateAreaTv = (TextView) findViewById(R.id.updateAreaTv);
        updatePhoneTv = (TextView) findViewById(R.id.updatePhoneTv);
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        tv_addre = (TextView) findViewById(R.id.tv_addre);
        updateRoleTv = (TextView) findViewById(R.id.updateRoleTv);
        updateServiceTv = (TextView) findViewById(R.id.updateServiceTv);
        updateServiceTvbus = (TextView) findViewById(R.id.updateServiceTvbus);


        service_layout = (RelativeLayout) findViewById(R.id.service_layout);
        bus_layout = (RelativeLayout) findViewById(R.id.bus_layout);

        tv_left_role = (TextView)findViewById(R.id.tv_left_role);
        tv_left_name = (TextView)findViewById(R.id.tv_left_name);

        btnExist = (Button) findViewById(R.id.btnExist);

        imag_myerweima = (ImageView) findViewById(R.id.imag_myerweima);

        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        if (getIntent().getStringExtra("title") == null) {
            titleBar.setTitle("账号管理");
        } else {
            titleBar.setTitle("用户信息");
        }
        titleBar.setTitlePosi(Gravity.CENTER);
        titleBar.setTitleTextColor(Color.WHITE);

        titleBar.setLeftImage(R.drawable.title_back_organge);
        // The back button only finishes the activity; it saves nothing.
        titleBar.setLeftButtonClick(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

    }


    /**
     * Fills the own-profile rows from preferences and rebuilds user from the same values. It runs
     * at start-up and again after each successful update, so the rows show what updateLocalUser
     * has just stored.
     */
    private void initUI() {

        try {
            // replaceOfOther is wrapped in a catch; if it throws, the phone row keeps its previous
            // text and the rest of initUI still runs.
            updatePhoneTv.setText(sharePre.getPres("mobileNumber") == null ? "暂无内容" : UIUtil.replaceOfOther(sharePre.getPres("mobileNumber")));
        } catch (Throwable e) {
            e.printStackTrace();
        }

        updateRoleTv.setText(sharePre.getPres("rolename"));
        updateCallNameTv.setText(sharePre.getPres("nickname"));
        updateRealNameTv.setText(sharePre.getPres("username"));
        updateAreaTv.setText(sharePre.getPres("address"));

        // 从本地存储构建Tuser
        user.setAccount(sharePre.getPres("account"));
        user.setGuid(sharePre.getPres("guid"));
        TRole role = new TRole();
        // An empty or missing role id maps to 0 instead of being parsed.
        role.setRoleId(TextUtils.isEmpty(sharePre.getPres("roleid")) ? 0 : Integer.parseInt(sharePre.getPres("roleid")));
        user.setRole(role);
        user.setAddress(sharePre.getPres("address"));
        String areaId = sharePre.getPres("userareaid");
        // The area id is kept only when it is non-empty and all digits: "4101" becomes 4101L,
        // while "" or "41a" leave it null, which updateLocalUser then skips.
        user.setUserAreaId(!TextUtils.isEmpty(areaId) && TextUtils.isDigitsOnly(areaId) ? Long.valueOf(areaId) : null);
        user.setNickname(sharePre.getPres("nickname"));

        user.setImagePath(sharePre.getPres("imageServiceURL"));
        imagePath = sharePre.getPres("imageServiceURL");
        // A value containing "http" is used as a full address. Anything else, such as a path
        // beginning with a slash, is appended to the fixed host prefix.
        if (!TextUtils.isEmpty(imagePath)) {
            if (imagePath.contains("http")) {
                simpleDraweeView.setImageURI(Uri.parse(imagePath));
            } else {
                simpleDraweeView.setImageURI(Uri.parse("http://portal.example" + imagePath));
            }
        }

    }

    /**
     * Routes every editable row, the QR row and the logout button to onClick; it is only called in
     * own-profile mode.
     */
    private void initLisener() {

        photo_layout.setOnClickListener(this);
        name_layout.setOnClickListener(this);
        realname_layout.setOnClickListener(this);
        district_layout.setOnClickListener(this);
        phone_layout.setOnClickListener(this);
        role_layout.setOnClickListener(this);
        pwd_layout.setOnClickListener(this);
        service_layout.setOnClickListener(this);
        bus_layout.setOnClickListener(this);
        findViewById(R.id.myerweima_layout).setOnClickListener(this);
        btnExist.setOnClickListener(this);


    }

    /**
     * Loads the first company record linked to guid on a background thread, then shows its name,
     * address, phone and role label. An empty or failed lookup leaves the rows unchanged.
     */
    class getCompanyMessageAsyncTask extends AsyncTask<Void,Void,EmcCompanyAllBean>{

        EmcCompanyAllBean bean = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected EmcCompanyAllBean doInBackground(Void... params) {
            try {
                // Any exception from the remote call is swallowed, so bean stays null and
                // onPostExecute does nothing.
                EmcCompanyAllServiceI service = NaispWsContextEmc.getContext("http://portal.example/WebService/request").getManager(EmcCompanyAllServiceI.class, 10000);
                List<EmcCompanyAllBean> list =service.findByUserGuid(guid);
                if (list != null && list.size() > 0){
                    bean = list.get(0);
                }
            } catch (Exception e) {
            }
            return bean;
        }

        @Override
        protected void onPostExecute(EmcCompanyAllBean result) {
            super.onPostExecute(result);
            // bean and result are the same object here, so this test also guards the result
            // getters below.
            if (bean != null) {
                updateCallNameTv.setText(result.getNAME() == null ? "" : result.getNAME());
                updateAreaTv.setText(result.getAddress() == null ? "暂无内容" : result.getAddress());
                try {
                    updatePhoneTv.setText(result.getTel() == null ? "暂无内容" : UIUtil.replaceOfOther(result.getTel()));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                String role;
                // Codes 21 to 24 get their own labels. 62, 63 and every other code share one
                // label, which differs from the fallback ConcernedAsyncTask uses.
                switch (result.getRole()) {
                    case 21:
                        role = "合作社";
                        break;
                    case 22:
                        role = "生产厂家";
                        break;
                    case 23:
                        role = "经销商";
                        break;
                    case 24:
                        role = "维修点";
                        break;
                    case 63:
                    case 62:
                        role = "农机主";
                        break;
                     default:
                        role = "农机主";
                        break;

                }

                updateRoleTv.setText(role);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // One Intent is created per click; only the cases that launch a screen fill it in.
        Intent intent = new Intent();
        switch (v.getId()) {

            case R.id.photo_layout: //头像
                checkCarame();
                break;
            case R.id.name_layout://修改呼叫服务姓名
                //dialog构建
                final CustomEditDialog.Builder nickbuilder = new CustomEditDialog.Builder(this);
                nickbuilder.setTitle("我的名称");
                nickbuilder.setContent(sharePre.getPres("nickname"));
                //确认按钮点击事件
                nickbuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        user.setNickname(nickbuilder.getContent());
                        new UpdateInfoTask(AccountInfoUpdateActivity.this, "").execute();
                        dialog.dismiss();
                    }
                });
                //取消按钮点击事件
                nickbuilder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }

                        });
                nickbuilder.create().show();
                break;
            case R.id.realname_layout://修改真实姓名
                //dialog构建
                final CustomEditDialog.Builder builder1 = new CustomEditDialog.Builder(this);
                builder1.setTitle("我的姓名");
                builder1.setContent(sharePre.getPres("username"));
                //确认按钮点击事件
                builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        user.setUsername(builder1.getContent());
                        new UpdateInfoTask(AccountInfoUpdateActivity.this, "").execute();
                        dialog.dismiss();
                    }
                });
                //取消按钮点击事件
                builder1.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }

                        });
                builder1.create().show();
                break;

            case R.id.myerweima_layout://我的二维码
                // The QR screen receives the signed-in guid and a version flag of "N".
                intent.putExtra("guid",sharePre.getPres("guid"));
                intent.putExtra("versionFlag","N");
                intent.setClass(this, MyQRActivity.class);
                startActivity(intent);
                break;


            case R.id.district_layout://地区
                // The starting area comes from this activity's own launch intent and may be null;
                // onActivityResult reads a returned "xzqh" extra when the request code is 1.
                xzqh = (AreaBean) getIntent().getSerializableExtra("xzqh");
                UIUtil.requestXzqh(this, xzqh, 3,
                        true, 8, 1);
                break;
            case R.id.phone_layout://修改电话
                intent.setClass(this, ResetPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.role_layout: //角色不可修改
                // The role cannot change after it is chosen, so this row only shows a message.
                UIUtil.showMsg(this, "身份选择后不能修改");
                break;
            case R.id.pwd_layout://修改密码
                intent.setClass(this, UpdatePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.service_layout://田地服务
                intent.setClass(this, SettingServiceRangeActivity.class);
                startActivity(intent);
                break;
            case R.id.bus_layout://我的业务
                intent.setClass(this, MyBusRangeListActivity.class);
                startActivity(intent);
                break;
            case R.id.btnExist:// 注销
                // Only asks for confirmation; the actual logout happens in exit's positive button.
                exit();
                break;

            default:
                break;
        }

    }

    /**
     * 检查相机权限
     */
    private void checkCarame() {
        /*6.0以上动态获取相机的权限*/
        if(Build.VERSION.SDK_INT>22){
            // Runtime permission checks apply from API 23, so older versions open the picker
            // directly. On newer versions a missing camera permission triggers a request with code
            // 1, which onRequestPermissionsResult answers.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},1);
            }else{
                picSingleImage();
            }
        }else {
            picSingleImage();
        }
    }

    /**
     * 相机权限请求回调方法
     *
     * @param requestCode  传入onRequestPermissionsResult()方法中的请求码，用于定位是哪个请求的回调
     * @param permissions  传入的是一组权限信息，是你此次请求的所有权限
     * @param grantResults 是一组授权结果，和传入的权限信息一一对应，从这里可以获得授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the camera request from checkCarame. A grant continues into picSingleImage,
        // which may in turn request storage access under code 101; a camera denial shows a message
        // asking for manual enabling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    picSingleImage();
                } else {
                    com.dordanix.galsazo_normal.util.UIUtil.showMsg(AccountInfoUpdateActivity.this, "请手动打开相机权限", true);
                }
                break;
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                // A storage grant re-enters picSingleImage, whose permission check now passes and
                // opens the selector. A storage denial shows nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    picSingleImage();
                }
                break;
        }
    }

    private void picSingleImage() {
        // The read-storage check applies from API 16. Until it is granted the selector stays
        // closed and the flow resumes from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 16 &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            requestPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            // Configures a single pick with a camera option and preselects the previous pick; the
            // result returns to onActivityResult under REQUEST_SINGELE_IMAGE.
            selector.showCamera(true);
            selector.single();
            selector.origin(mSingleSelectPath);
            selector.start(this, REQUEST_SINGELE_IMAGE);
        }
    }

    /**
     * 请求权限
     *
     * @param permission  权限
     * @param rationale   说明
     * @param requestCode 请求码
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // After an earlier denial a rationale dialog appears first, and the request is made only
        // from its positive button; cancelling ends the flow with no further callback.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(AccountInfoUpdateActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * 相册读取权限请求码
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent, such as a cancelled picker returns, is ignored entirely.
        if (data != null) {
            if (requestCode == 1 && resultCode== Activity.RESULT_OK) {//区域选择
                // The picked area's full name is shown at once, and both the name and the area
                // code go into user before the update is sent.
                xzqh = (AreaBean) data.getSerializableExtra("xzqh");
                updateAreaTv.setText(xzqh.getFullName());
                user.setAddress(xzqh.getFullName());
                user.setUserAreaId(xzqh.getAreaCode());//区域id
                new UpdateInfoTask(this, "").execute();
            } else if (requestCode == REQUEST_SINGELE_IMAGE) {//上传机手logo
                // The first selected path becomes the avatar; it is stored under "imagepath" and
                // shown from the local file before any upload.
                mSingleSelectPath = data.getStringArrayListExtra("select_result");
                String image_url = mSingleSelectPath.get(0);//图片路径list
                Bitmap bitmap = ImageUtil.zoomBitMapByCamare(ImageTools.getPhotoFromSDCard(image_url));
                // saveImg decides whether to continue. Only when it returns true does
                // UpdateInfoTask run with a non-empty source, which makes it upload the picture.
                boolean isSuccess = ImageUtil.saveImg(sharePre, bitmap, user);
                sharePre.putPres("imagepath", image_url);
                simpleDraweeView.setImageURI("file://" + image_url);
                if (isSuccess) {//成功就上传到oss
                    new UpdateInfoTask(this, "touxiang").execute();
                }
            }
        }
    }

    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            Intent intent = new Intent(AccountInfoUpdateActivity.this,ResultActivity.class);
            intent.setData(resultUri);
            startActivityForResult(intent,911);
        } else {
            new SVProgressHUD(AccountInfoUpdateActivity.this).showErrorWithStatus("裁剪图片出错",false);
        }
    }

    // 更新用户信息
    class UpdateInfoTask extends AsyncTask<String, Integer, String> {
        /**
         * Number from 1000 to 9999, because Math.random()*9000 truncates to 0..8999 before 1000 is
         * added. It is appended to key in the object name, and onPostExecute reuses it, so both
         * names match.
         */
        int randomSuffix;
        SVProgressHUD pd;
        /**
         * Server reply from updateUser, or "false" when the upload fails or an exception occurs.
         */
        String resu;
        /**
         * Any non-empty value selects the avatar path; the empty string the text editors pass
         * skips the upload.
         */
        String source;

        UpdateInfoTask(Context context, String from) {
            source = from;
        }

        /**
         * Runs on the main thread before the work starts; the overlay is dismissed in
         * onPostExecute.
         */
        protected void onPreExecute() {
            pd = new SVProgressHUD(AccountInfoUpdateActivity.this);
            pd.showWithStatus("正在更新，请稍后", true);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                if (!TextUtils.isEmpty(source)){
                    OSS oss = initOSSClient();
                    // The object name is the folder constant followed by key, suffix and ".jpg";
                    // for example, key 123456 with suffix 4821 gives 1234564821.jpg inside that
                    // folder.
                    key = KeyGenerator.generatePicKey();
                    Bitmap bitmap = ImageTools.getPhotoFromSDCard(mSingleSelectPath.get(0));
                    Bitmap newBitmap = BitmapTools.zoomBitMapByCamare(bitmap);
                    randomSuffix = (int) (Math.random() * 9000) + 1000;
                    PutObjectSamples samples = new PutObjectSamples(oss, "galsazo", FmsContants.FOLDER_GALSAZO_LOGO + key + randomSuffix + ".jpg",
                            ImageTools.bitmapToBytes(newBitmap));
                    // A failed upload returns "false" before the user object is changed or sent,
                    // so the server keeps the old image fields.
                    boolean upResult = samples.putObjectFromByteArray();
                    if (!upResult) {
                        return "false";
                    }
                    if (bitmap != null){
                        bitmap.recycle();
                    }
                    if (newBitmap != null){
                        newBitmap.recycle();
                    }

                    // These three fields tell the server where the uploaded image now lives; the
                    // image name must use the same key and suffix as the uploaded object.
                    user.setOosUrl("http://images.example/");
                    user.setImageName(key + "" + randomSuffix+ ".jpg");
                    user.setFolderPath("logo/");
                    EmcUserCenterServiceI service = NaispWsContextEmc.getContext("http://portal.example/WebService/request").getManager(EmcUserCenterServiceI.class, 10000);
                    resu = service.updateUser(user);//把图片的文件目录回调给服务器
                }else{
                    // Text-only edits send the current user object straight to the server.
                    EmcUserCenterServiceI service = NaispWsContextEmc.getContext("http://portal.example/WebService/request").getManager(EmcUserCenterServiceI.class, 10000);
                    resu = service.updateUser(user);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception becomes the string "false", which onPostExecute then shows as the
                // message.
                resu = "false";
            }
            return resu;
        }

        protected void onPostExecute(String result) {
            if (pd != null) {
                pd.dismiss();
            }
            // An empty reply counts as success, as does "success"; anything else, including
            // "false", is shown to the user unchanged.
            if (TextUtils.isEmpty(result) || result.equals("success")) {
                if (!TextUtils.isEmpty(source)) {// 头像
                    // The stored avatar address is built under the logo folder from the same key
                    // and suffix used for the upload.
                    sharePre.putPres("imageServiceURL", "http://images.example/logo/" + key + randomSuffix + ".jpg");
                }
                // updateLocalUser must run before initUI, because initUI re-reads preferences to
                // refill the rows and reseed user.
                updateLocalUser();
                initUI();
                UIUtil.showMsg(AccountInfoUpdateActivity.this, "更新成功", false);
            } else {
                UIUtil.showMsg(AccountInfoUpdateActivity.this, result);
            }
        }
    }

    /**
     * Copies only non-empty text fields and a non-null area id into preferences. An empty value
     * sent to the server therefore leaves the stored value as it was.
     */
    private void updateLocalUser() {
        if (!TextUtils.isEmpty(user.getNickname())) {
            sharePre.putPres("nickname", user.getNickname());
        }
        if (!TextUtils.isEmpty(user.getUsername())) {
            sharePre.putPres("username", user.getUsername());

        }
        if (!TextUtils.isEmpty(user.getAddress())) {
            sharePre.putPres("address", user.getAddress());
        }
        if (user.getUserAreaId() != null) {
            sharePre.putPres("userareaid", user.getUserAreaId().toString());
        }

    }

    /**
     * Called on every resume, so returning from the service or business screens refreshes these
     * rows. The service text is filled only while its row is visible: the "not set" label when the
     * two preferences concatenate to an empty string, otherwise both values on separate lines.
     */
    private void setJobberService() {
        if (service_layout.getVisibility() == View.VISIBLE) {
            String serviceStr = sharePre.getPres("jobberworktypes") + sharePre.getPres("jobberplants");
            updateServiceTv.setText(TextUtils.isEmpty(serviceStr) ? "未设置" : sharePre.getPres("jobberworktypes") + "\n" + sharePre.getPres("jobberplants"));
        }
        // The business row shows the "set" label only when "bus_add_ok" equals "1"; otherwise its
        // text is left as it was.
        if (sharePre.getPres("bus_add_ok").equals("1")) {
            updateServiceTvbus.setText("已设置");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setJobberService();

        // Paired with the onPause call so that the statistics library times each visit to this
        // screen.
        StatService.onResume(AccountInfoUpdateActivity.this);

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(AccountInfoUpdateActivity.this);

    }

    /**
     * Shows a confirmation dialog; only its positive button logs out, and cancelling just closes
     * it.
     */
    private void exit() {
        //dialog构建
        final CustomDialog.Builder nickbuilder = new CustomDialog.Builder(this);
        nickbuilder.setTitle("确认退出应用？");
        nickbuilder.setTvTitle("账号管理");
        //取消按钮点击事件
        nickbuilder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                });
        //确认按钮点击事件
        nickbuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // closeService wipes preferences first, then the login flag is cleared, this
                // screen finishes and the main screen opens.
                closeService();
                app.setLogin(false);//设置登录退出状态
                dialog.dismiss();
                finish();
                Intent intent = new Intent(
                        AccountInfoUpdateActivity.this, GalsazoMainActivity.class);
                startActivity(intent);
            }
        });

        nickbuilder.create().show();

    }

    /**
     * Builds a new OSS client on each avatar upload, with 15-second connection and socket
     * timeouts, at most 5 concurrent requests and 2 retries on error, using a plain access-key
     * credential provider.
     */
    protected OSS initOSSClient() {
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(FmsPriContants.ACCESSKEYID, FmsPriContants.ACCESSKEYSECRET);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSLog.enableLog();
        OSS oss = new OSSClient(getApplicationContext(), FmsPriContants.HOST, credentialProvider, conf);
        return oss;
    }


    /**
     * 关闭服务
     */
    public void closeService() {
        // Stops the background service before wiping every preference, which also removes the guid
        // and profile values initUI reads.
        ServiceUtil.stopService(this);
        sharePre.removeAll();
    }

    /**
     * Loads the viewed user and their first company record. When someone is logged in it also adds
     * a subscription from the logged-in guid to the viewed guid, then fills the read-only rows.
     */
    private class ConcernedAsyncTask extends AsyncTask<Void, Void, Tuser> {
        SVProgressHUD pd = null;
        /**
         * True only when addSubscription succeeded; stays false when no one is logged in or an
         * exception occurs.
         */
        boolean out = false;

        @Override
        protected void onPreExecute() {
            pd = new SVProgressHUD(AccountInfoUpdateActivity.this);
            pd.showWithStatus("操作中...，请稍后", true);
        }

        /**
         * Kept as a field, so an exception after getUserByGuid still returns the user that was
         * already loaded.
         */
        Tuser result = null;

        @Override
        protected Tuser doInBackground(Void... params) {

            try {

                EmcUserCenterServiceI serviceI = NaispWsContextEmc.getContext("http://portal.example/WebService/request").getManager(EmcUserCenterServiceI.class, 10000);
                // The three remote calls run in order inside one try, so a failure in one skips
                // the later calls but keeps the earlier results.
                result = serviceI.getUserByGuid(guid);

                EmcCompanyAllServiceI service = NaispWsContextEmc.getContext("http://portal.example/WebService/request").getManager(EmcCompanyAllServiceI.class, 10000);
                List<EmcCompanyAllBean> list =service.findByUserGuid(guid);
                if (list != null && list.size() > 0){
                    companyBean = list.get(0);
                }

                if (app.isLogin()) {
                    EmcSubscriptionServiceI serviceIConnect = NaispWsContextEmc.getContext("http://portal.example/WebService/request").getManager(EmcSubscriptionServiceI.class, 10000);
                    EmcSubscriptionBean sEmcSubscriptionBean = new EmcSubscriptionBean();
                    sEmcSubscriptionBean.setDesGuid(guid);
                    // Each subscription gets a fresh random id and the current time; the adding
                    // guid is the logged-in user's stored guid.
                    sEmcSubscriptionBean.setGuid(UUID.randomUUID().toString());
                    sEmcSubscriptionBean.setCreateDate(new Date());
                    sEmcSubscriptionBean.setAddPersonGuid(sharePre.getPres("guid").toString());
                    out = serviceIConnect.addSubscription(sEmcSubscriptionBean);
                }

            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Tuser result) {

            if (pd != null)
                pd.dismiss();

            if (result != null) {
                // Company accounts relabel the rows and fill them from companyBean; if no company
                // record was found, the rows stay blank rather than showing the not-available
                // text.
                if (UserJudgeUtil.isCompany(result.getRole().getRoleId(), RoleCode.Cooper.getCode())) {
                    tv_left_role.setText("企业角色");
                    tv_left_name.setText("企业名称");
                    tv_tel.setText("企业电话");
                    tv_addre.setText("企业地址");
                    updateCallNameTv.setText("");
                    updateAreaTv.setText("");
                    updatePhoneTv.setText("");
                    updateRoleTv.setText("");

                    if (companyBean != null){
                        updateCallNameTv.setText(companyBean.getNAME() == null ? "" : companyBean.getNAME());
                        updateAreaTv.setText(companyBean.getAddress() == null ? "暂无内容" : companyBean.getAddress());
                        try {
                            updatePhoneTv.setText(companyBean.getTel() == null ? "暂无内容" : UIUtil.replaceOfOther(companyBean.getTel()));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        String role;
                        // Unlike the company lookup task, 62 and 63 get separate labels here and
                        // unknown codes show dashes.
                        switch (companyBean.getRole()) {
                            case 21:
                                role = "合作社";
                                break;
                            case 22:
                                role = "生产厂家";
                                break;
                            case 23:
                                role = "经销商";
                                break;
                            case 24:
                                role = "维修点";
                                break;
                            case 62:
                                role = "机手";
                                break;
                            case 63:
                                role = "农机主";
                                break;
                            default:
                                role = "---";
                                break;

                        }
                        updateRoleTv.setText(role);
                    }
                }else{
                    tv_left_role.setText("用户角色");
                    tv_left_name.setText("用户名称");

                    updateCallNameTv.setText("");
                    updateAreaTv.setText("");
                    updatePhoneTv.setText("");
                    updateRoleTv.setText("");

                    // Non-company users show nickname, address, the phone passed through
                    // replaceOfOther, and a role label where unknown codes take the default label.
                    updateCallNameTv.setText(result.getNickname() == null ? "" : result.getNickname());
                    updateAreaTv.setText(result.getAddress() == null ? "暂无内容" : result.getAddress());
                    try {
                        updatePhoneTv.setText(result.getMobileNum() == null ? "暂无内容" : UIUtil.replaceOfOther(result.getMobileNum()));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    String role;
                    switch (result.getRole().getRoleId()) {
                        case 21:
                            role = "合作社";
                            break;
                        case 22:
                            role = "生产厂家";
                            break;
                        case 23:
                            role = "经销商";
                            break;
                        case 24:
                            role = "维修点";
                            break;
                        case 62:
                            role = "机手";
                            break;
                        case 63:
                            role = "农机主";
                            break;
                        default:
                            role = "种植户";
                            break;

                    }

                    updateRoleTv.setText(role);
                }
            } else {
                // A null user, from a failed or empty lookup, fills every row with the
                // not-available text and reports the failure.
                updateRoleTv.setText("暂无内容");
                updateCallNameTv.setText("暂无内容");
                updateAreaTv.setText("暂无内容");
                updatePhoneTv.setText("暂无内容");
                UIUtil.showMsg(AccountInfoUpdateActivity.this, "获取信息失败");
            }

            // The subscription outcome is reported only for logged-in viewers, matching the
            // condition under which it was attempted.
            if (app.isLogin()) {
                if (out) {
                    UIUtil.showMsg(AccountInfoUpdateActivity.this, "已关注");
                } else {
                    UIUtil.showMsg(AccountInfoUpdateActivity.this, "关注失败");
                }
            }
        }
    }



}
