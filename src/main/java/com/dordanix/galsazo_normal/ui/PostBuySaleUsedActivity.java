/*
 * Lets the user post a second-hand farm machine entry and shows only the form rows that kind of
 * entry needs. The entry is a buy request when the intent extra "flag" is 0, which is also the
 * default, or a sale when it is 1. onCreate wires the form, takes a location from preferences or a
 * fresh fix, and loads kinds, brands and models in the background; when that load succeeds, the
 * category button is bound. The category is picked in a list dialog that goes one level deeper per
 * pick, using GetListTask, typeDicLi, level and handler messages 1 and 2. Submit validates the
 * form, uploads the first picture of a sale under a fresh key, then sends the bean that
 * getTextFromUI builds.
 */
package com.dordanix.galsazo_normal.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.cyvonia.bean.ArgkindsBean;
import com.cyvonia.galsazo.emc.bean.EmcBrandBean;
import com.cyvonia.galsazo.emc.bean.EmcModelBean;
import com.cyvonia.galsazo.emc.bean.carInfo.EmcCarInfoBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSecondHandAgriculturalMachinerySalBean;
import com.cyvonia.galsazo.emc.key.EmcBrandSelectKey;
import com.cyvonia.galsazo.emc.key.EmcModelSelectKey;
import com.cyvonia.galsazo.emc.service.EmcBrandServiceI;
import com.cyvonia.galsazo.emc.service.EmcModelServiceI;
import com.cyvonia.galsazo.emc.service.messagePublish.EmcSecondHandAgriculturalMachinerySalServiceI;
import com.cyvonia.service.IArgkindsService;
import com.cyvonia.ui.widget.ProgressDialogStyle;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.check_version.widget.TaskInf;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.BaseAnimatorSet;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.FlipEnter.FlipVerticalSwingEnter;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnBtnClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.location.BDLocationClient;
import com.dordanix.galsazo.modulepackage.location.BaseMapActivity;
import com.dordanix.galsazo.modulepackage.multiPicSelect.MultiImageSelector;
import com.dordanix.galsazo.modulepackage.multiPicSelect.utils.BitmapTools;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.adapter.GridViewAdapter;
import com.dordanix.galsazo_normal.task.GetListTask;
import com.dordanix.galsazo_normal.ui.machinehome.ImageLoaderHelper;
import com.dordanix.galsazo_normal.util.DateUtil;
import com.dordanix.galsazo_normal.util.ImageTools;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.dordanix.galsazo_normal.util.ValidateRule;
import com.dordanix.galsazo_normal.util.Validator;
import com.dordanix.galsazo_normal.widget.DialogWithList;
import com.dordanix.galsazo_normal.widget.DialogWithListNew;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import emc.client.NaispWsContextEmc;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 二手农机发布页面 包含求购，转让
 */
@SuppressLint({"HandlerLeak", "SimpleDateFormat"})
public class PostBuySaleUsedActivity extends BaseActivity implements
        OnClickListener {
    // Name of the leaf category last picked in the drill-down dialog; handler message 2 copies it
    // onto btnBrandCategory.
    private String NJZLStr;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    // Builder kept only by ShowDialogListForBranPP, which also gives it the activity's handler.
    private DialogWithListNew.Builder dialogNJLX;
    private ViewPager mViewPager;
    private InputMethodManager imm;
    // Models of one brand. getDictionaryType (first brand) and getModelDictionary (chosen brand)
    // replace this list on a worker thread, and it is read on the main thread only after those
    // tasks finish.
    private List<EmcModelBean> modelDicList = new ArrayList<>();
    // Brands returned by the dictionary load. onQueryComplete turns them into names, and
    // getDictionaryType caches them as JSON under "secondHandBrand" when no cache exists yet.
    private List<EmcBrandBean> brandDicList = new ArrayList<>();
    // Names of the top-level kinds, rebuilt by onQueryComplete. The category button's listener
    // reads this field at click time, so it always sees the latest array.
    private String[] strArrayContentB;
    private Button btnSubmit, btnMap, btnInfoUseFultime, btnYearTime, btnBrandCategory;// 提交按钮，地图，截止时间，使用年限，农机类别
    private AutoCompleteTextView btnMachineCategory, btnMachineModel;// 机械品牌，机械型号
    private EditText etPrice, etContacts, etPhone, etComments, etqgsl;// 价格，联系人，联系电话，留言框，求购数量
    private TextView tvPrice;// 价格
    // Paths returned by the image picker. initUI creates the list empty only for a sale; each
    // picker result replaces it wholesale, it is passed back to the picker as the prior selection,
    // and element 0 is the picture uploaded on submit.
    private ArrayList<String> mMultiSelectPath;
    private MultiImageSelector selector;
    private RelativeLayout photoRow;
    // One map per chosen picture, with keys "url", "view" and "tv_number". onActivityResult fills
    // it in reverse pick order and hands it to ViewPagerAdapter.
    List<Map<String, Object>> mdata;
    private Activity ac;
    // Latest text of the brand and model boxes. autoTextListener writes it, and each
    // getMisSearchListTask copies it when the task is created.
    private String brandName, modelName; // 品牌、型号联想输入内容
    private static final int REQUEST_MULTI_IMAGE = 3;// 多张图片
    private ImageView img_add_picture;
    private MyApp app;
    private String buyTimeStr;
    private Button btnbuytime;
    private LinearLayout linear_buyTime;
    private int flag;// 类型 0 求购 1 转让
    private static final int PHOTO_IMAGE_CODE = 300;
    private static final int PHOTOGRAPH = 400;
    private SVProgressHUD pd;
    private LinearLayout PhotoLayout;
    // Picture key, set by SubmitInfoAsyncTask just before the upload and 0 until then.
    // getTextFromUI turns it into the image name for a sale, so it must be assigned before the
    // bean is built.
    private long key;
    private SubmitInfoAsyncTask submitInfoAsyncTask;
    private final int SCALE = 6;
    // Kind code sent as kindcode. onQueryComplete defaults it to the first top-level kind, so a
    // post made without opening the dialog still carries a code; a leaf pick replaces it.
    private String njzlCode;
    // Depth of the drill-down dialog. Handler message 1 raises it by one before reopening the
    // dialog. Cancel, a leaf pick (message 2) and onQueryComplete set it back to 0. It can reach
    // 2, which makes the next pick a leaf.
    private int level;// 0 大类 1小类
    // Preferences wrapper holding the cached location, contact details and user guid; initParam
    // creates it before anything reads it.
    private OptsharepreInterface sharePre;
    // Calendar taken in initUI; both date pickers open on its date, and it is not refreshed later.
    private Calendar calendar;
    // Kind mark and code of the item picked at the current level; GetListTask uses them to fetch
    // that item's children.
    private int mark;
    private String code;
    // Set by CameraPhotographListener from UIUtil.createFile.
    private File myImageFile;
    // Coordinates handed to the map screen as "latlng". A location fix, the preference fallback in
    // onClick or the map screen's result sets them; they are null until one of these runs.
    private LatLng point = null;
    // Children of the last picked kind. A GetListTask result clears and refills this list, and
    // dialog levels 1 and up index into it.
    List<ArgkindsBean> typeDicLi = new ArrayList<>();
    // Top-level kinds from the dictionary load; level 0 of the dialog indexes into this list.
    private List<ArgkindsBean> typeDicList = new ArrayList<>();
    // Service-life choices. time[0] is both the button's starting text and the value a buy request
    // sends when the user never picks one.
    final String[] time = {"一年以内", "3年以内", "5年以内","其他"};

    // The init steps run in dependency order. initParam sets flag and sharePre, which initWidgets
    // and initUI read. initUI and initListeners need the views that initWidgets finds. The
    // dictionary load comes last, so btnBrandCategory exists when its callback binds it.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fresco must be initialised before any SimpleDraweeView is inflated, and the pager item
        // layout holds one.
        Fresco.initialize(PostBuySaleUsedActivity.this);
        // ADJUST_PAN pans the window so the focused field stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initParam();
        initWidgets();
        initUI();
        initListeners();
        initPicture();
        // A fresh fix is requested in any of these cases: the cached coordinates are "0" or
        // "4.9E-324" (the text of Double.MIN_VALUE), the last attempt was marked failed, province
        // and country are "empty", or the cache is older than 5 * 60 * 1000 = 300000 ms. For
        // example, a fix saved 400000 ms ago gives 400000 > 300000, so the permission is checked
        // again. Location_time must parse as a long whenever this test reaches it.
        if ((sharePre.getPres("nowLat").equals("0") && sharePre.getPres("nowLon").equals("0")) || (System.currentTimeMillis() - Long.valueOf(sharePre.getPres("Location_time"))) > 5 * 60 * 1000|| sharePre.getPres("bddwSuccess").equals("0")|| (sharePre.getPres("nowLat").equals("4.9E-324") && sharePre.getPres("nowLon").equals("4.9E-324"))|| (sharePre.getPres("province").equals("empty") && sharePre.getPres("country").equals("empty") && sharePre.getPres("country").equals("empty"))) {
            askLocationPermission();
        } else {
            // Otherwise the cached address text is shown and no location client is started.
            // locBean then stays null, and btnMap later falls back to the stored coordinates.
            btnMap.setText(sharePre.getPres("Location_content"));
        }
        initDictionaryData();
        generatePhotosBlock();
    }
    // Last fix from the location client; btnMap prefers it over stored coordinates when neither
    // value is Double.MIN_VALUE.
    private BDLocation locBean = null;
    // Pixel width of the add_photo drawable, measured once in initParam.
    private int width = 0;
    // On API 23 and above the fine-location grant is checked at run time. If granted, the client
    // starts; otherwise either the settings dialog or a system request with
    // REQUEST_LOCATION_PERMISSION follows, and onRequestPermissionsResult picks up the flow. Below
    // API 23 permissions are granted at install, so the client starts directly.
    private void askLocationPermission() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= 23) {
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // When the system reports that a rationale is needed, the settings dialog is
                // shown instead of a permission request.
                if (this.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showLocationPermissionsDialog();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
                }
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }
    }

    // Two-button prompt. The left button only dismisses, leaving the location unset; the right one
    // opens this app's system settings page. Nothing in this screen reacts to the return from
    // settings.
    private void showLocationPermissionsDialog() {
        final NormalDialog dialog = new NormalDialog(this);
        BaseAnimatorSet bas_in = new FlipVerticalSwingEnter();
        dialog.style(1)
                .title("提示")
                .content("由于您已经关闭位置权限，农机直通车部分功能将会出现异常，是否打开定位权限？")
                .btnText("取消", "去设置");
        dialog.showAnim(bas_in);
        dialog.show();
        // Neither back nor a touch outside closes the dialog, so the user has to press one of the
        // two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // ACTION_APPLICATION_DETAILS_SETTINGS takes a "package" URI naming the app
                        // whose page to open, here this app.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
    }

    // Must run first: flag decides which rows initWidgets hides, and sharePre is read by initUI
    // and by the location check. A missing "flag" extra gives 0, a buy request.
    protected void initParam() {
        flag = getIntent().getIntExtra("flag", 0);
        sharePre = new OptsharepreInterface(this);
        app = (MyApp) getApplication();
        // The drawable is decoded only to read its width and is then released through
        // UIUtil.destoryBimap.
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.add_photo);
        width = bm.getWidth();
        if (bm != null) {
            UIUtil.destoryBimap(bm);
        }
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    // Runs on the main thread after the dictionary load succeeds. It builds the top-level names,
    // resets the drill depth, defaults njzlCode to the first kind and binds the category button.
    // With no kinds the array is empty and njzlCode keeps its current value.
    protected void onQueryComplete() {
        String[] strArrayContentA = getNameBrands(brandDicList);
        level = 0;
        strArrayContentB = null;
        strArrayContentB = getNameKinds(typeDicList);
        if (strArrayContentA.length > 0) {
        }
        if (strArrayContentB.length > 0) {
            njzlCode = typeDicList.get(0).getKindsCode();

        }
        // The button gets its listener only here, so a click on it does nothing until the load
        // succeeds. Each click opens the level-0 dialog afresh.
        btnBrandCategory.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ShowDialogListForBran("农机大类", 0,
                        strArrayContentB);
            }
        });
        onQueryModelComplete();
    }

    protected void onQueryModelComplete() {
        String[] strArrayContentC = getNameModels(modelDicList);
        if (strArrayContentC.length > 0) {
        }
    }

    // The callback is invoked on the main thread, from onPostExecute, and only when the load
    // reports success.
    private void initDictionaryData() {
        new getDictionaryType(this, new TaskFinish() {
            @Override
            public void taskGetTypeFinished() {
                onQueryComplete();
            }
        }).execute();
    }

    // Inflates the layout and finds every view, so it must come before initUI and initListeners. A
    // buy request hides the buy-time rows; a sale hides the quantity and service-life rows.
    protected void initWidgets() {
        setContentView(R.layout.post_buy_sale_used_activity);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);

        btnYearTime = (Button) findViewById(R.id.btnYearTime);
        // Starts with time[0], the same value getTextFromUI falls back to for a buy request.
        btnYearTime.setText(time[0]);
        etqgsl = (EditText) findViewById(R.id.etqgsl);
        btnbuytime = (Button) findViewById(R.id.btnbuytime);
        if (flag == 0) {
            titleBar.setTitle("二手农机求购");
            // 购买时间
            findViewById(R.id.linear_linear_buytime).setVisibility(View.GONE);
            findViewById(R.id.view_linear_buytime).setVisibility(View.GONE);
        } else {
            titleBar.setTitle("二手农机转让");
            //求购量
            findViewById(R.id.linear_qgsl).setVisibility(View.GONE);
            findViewById(R.id.linear_YearTime).setVisibility(View.GONE);
        }
        titleBar.setTitlePosi(Gravity.CENTER);
        titleBar.setTitleTextColor(Color.WHITE);
        titleBar.setLeftImage(R.drawable.title_back_organge);
        titleBar.setLeftButtonClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        btnMachineCategory = (AutoCompleteTextView) findViewById(R.id.btnInfoCategory);
        btnBrandCategory = (Button) findViewById(R.id.btnCropCategory);
        btnMachineModel = (AutoCompleteTextView) findViewById(R.id.btnMachineModel);
        etPrice = (EditText) findViewById(R.id.etPrice);
        tvPrice = (TextView) findViewById(R.id.tvPrice);

        linear_buyTime = (LinearLayout) findViewById(R.id.linear_buyTime);
        etContacts = (EditText) findViewById(R.id.etContacts);
        etPhone = (EditText) findViewById(R.id.etPhone);
        etComments = (EditText) findViewById(R.id.etComments);
        btnMap = (Button) findViewById(R.id.btnMap);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        PhotoLayout = (LinearLayout) findViewById(R.id.PhotoDisplayLayout);
        img_add_picture = (ImageView) findViewById(R.id.img_add_picture);
        photoRow = (RelativeLayout) findViewById(R.id.photoRow);
        btnInfoUseFultime = (Button) findViewById(R.id.btnbuyUseFultime);
        // Hidden here for both kinds of entry and again in initUI.
        linear_buyTime.setVisibility(View.GONE);
        // The price watcher trims stray decimal points as the user types.
        etPrice.addTextChangedListener(new EtPriceEditChangeListener());
        // A threshold of 1 lets the dropdown open after one character. Each edit also starts a
        // remote search: type 1 for the brand box and type 2 for the model box.
        btnMachineCategory.setThreshold(1);
        btnMachineModel.setThreshold(1);
        btnMachineCategory.addTextChangedListener(new autoTextListener(1));
        btnMachineModel.addTextChangedListener(new autoTextListener(2));
    }

    // Every button here routes to the activity's onClick, which switches on the view id.
    protected void initListeners() {
        btnSubmit.setOnClickListener(this);
        btnMap.setOnClickListener(this);
        btnInfoUseFultime.setOnClickListener(this);
        btnYearTime.setOnClickListener(this);
        btnbuytime.setOnClickListener(this);
        img_add_picture.setOnClickListener(this);
    }
    // Sets up state that needs the views and preferences: contact name and phone from preferences,
    // and today's date on the deadline button. The month is Calendar.MONTH + 1 because Calendar
    // months start at 0, so March reads 2 + 1 = 3. Month and day are not zero-padded, which
    // yyyy-MM-dd parsing in getTextFromUI still accepts.
    protected void initUI() {
        // ac keeps the activity for inner listeners; picMultiImage and the rationale dialog use
        // it.
        ac = this;
        selector = MultiImageSelector.create();
        calendar = Calendar.getInstance();
        etContacts.setText(sharePre.getPres("nickname"));
        etPhone.setText(sharePre.getPres("mobileNumber"));
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.get(Calendar.DAY_OF_MONTH));
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        btnInfoUseFultime.setText(calendar.get(Calendar.YEAR) + "-"
                + (calendar.get(Calendar.MONTH) + 1) + "-" + mDay);
        linear_buyTime.setVisibility(View.GONE);
        // A buy request labels the price as expected and hides pictures. A sale labels it as the
        // selling price, shows the picture row and creates an empty path list, so the picker gets
        // a non-null prior selection and submit can test its size.
        switch (flag) {
            case 0:
                tvPrice.setText("期望价格:");
                photoRow.setVisibility(View.GONE);
                break;
            case 1:
                tvPrice.setText("出售价格:");
                photoRow.setVisibility(View.VISIBLE);
                mMultiSelectPath = new ArrayList<>();
                break;
        }


        // Both boxes start with the empty pptr array; getMisSearchListTask swaps in new adapters
        // once results arrive.
        ArrayAdapter<String> adapterxh = new ArrayAdapter<>(this, R.layout.auto_tv, R.id.auto_name, pptr);
        btnMachineModel.setAdapter(adapterxh);
        ArrayAdapter<String> adapterpp = new ArrayAdapter<>(this, R.layout.auto_tv, R.id.auto_name, pptr);
        btnMachineCategory.setAdapter(adapterpp);

    }


    // 多张图片选择
    private void picMultiImage() {
        int i;
        // READ_EXTERNAL_STORAGE only exists from API 16, so the check is skipped below that.
        // Without the grant this asks with REQUEST_STORAGE_READ_ACCESS_PERMISSION, and a grant
        // calls this method again from onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);

        } else {
            // Allows at most 3 pictures, with the camera option. The result comes back to
            // onActivityResult as REQUEST_MULTI_IMAGE, under "select_result".
            i = 3;
            selector.showCamera(true);
            // 可以选择的图片总数
            selector.count(i);
            // 多选
            selector.multi();
            // 保留用户之前的选择
            selector.origin(mMultiSelectPath);
            selector.start(ac, REQUEST_MULTI_IMAGE);
        }
    }

    // When the system asks for an explanation, a dialog comes first: its OK button then sends the
    // request, and cancel closes it with no request. Otherwise the request goes out straight away.
    // The answer reaches onRequestPermissionsResult under requestCode.
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(ac, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    // Any fix other than null or an offline failure is kept in locBean and point, and its address
    // is shown. Otherwise the button shows the failure text and the earlier values stay.
    private void initLocation() {
        new BDLocationClient(getApplicationContext(), new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null || bdLocation.getLocType() == BDLocation.TypeOffLineLocationFail) {
                    btnMap.setText("未获取到定位信息");
                } else {
                    locBean = bdLocation;
                    point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    btnMap.setText(bdLocation.getAddrStr());
                }
            }
        });
    }

    private void generatePhotosBlock() {
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btnSubmit:
                if (!com.dordanix.galsazo.modulepackage.base.UIUtil.isFastDoubleClick() && doValidate()) {
                    // A sale (flag 1) needs at least one picture; a buy request hides the photo
                    // row and goes without one.
                    if (flag == 0 || mMultiSelectPath != null && mMultiSelectPath.size() > 0) {
                        // A new task per submit; it runs the upload and the send off the main
                        // thread.
                        submitInfoAsyncTask = new SubmitInfoAsyncTask();
                        submitInfoAsyncTask.execute();
                    } else {
                        com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(PostBuySaleUsedActivity.this, "请选择图片");
                    }
                }
                break;
            case R.id.btnMap:
                // Opens the map screen with the best coordinates known; result code 0 comes back
                // to onActivityResult.
                intent = new Intent();
                intent.setClass(PostBuySaleUsedActivity.this,
                        BaseMapActivity.class);
                intent.putExtra("latlng", point);
                // A live fix is used when neither coordinate is Double.MIN_VALUE. Otherwise the
                // stored coordinates are used, unless they are empty, "0.0" or "4.9E-324". In that
                // case la and lo are left out, and point keeps its current value, possibly null.
                if (locBean != null && locBean.getLatitude() != Double.MIN_VALUE && locBean.getLongitude() != Double.MIN_VALUE) {
                    intent.putExtra("la", locBean.getLatitude() + "");
                    intent.putExtra("lo", locBean.getLongitude() + "");
                    point = new LatLng(locBean.getLatitude(),locBean.getLongitude());
                } else if (TextUtils.isEmpty(sharePre.getPres("nowLat"))||sharePre.getPres("nowLat").equals("0.0")||sharePre.getPres("nowLat").equals("4.9E-324")) {
                } else {
                    // In this branch la and lo are the strings read from preferences.
                    intent.putExtra("la", sharePre.getPres("nowLat"));
                    intent.putExtra("lo", sharePre.getPres("nowLon"));
                    point = new LatLng(Double.parseDouble( sharePre.getPres("nowLat")), Double.parseDouble( sharePre.getPres("nowLon")));
                }
                // Puts "latlng" again so the map receives point as updated above, replacing the
                // value put at the top of this case.
                intent.putExtra("latlng", point);
                startActivityForResult(intent, 0);
                break;

            case R.id.img_add_picture:
                // The camera grant comes first, then the picker's own storage check.
                checkCarame();
                break;

            case R.id.btnbuytime:
                // Kind 2 writes the buy time onto btnbuytime.
                showDialog(btnbuytime, 2);
                break;

            case R.id.btnYearTime:
                // A picked entry is stored in buyTimeStr for getTextFromUI and shown on the
                // button; cancel keeps the earlier choice.
                DialogWithList.Builder dialogYearTime = new DialogWithList.Builder(
                        this);
                dialogYearTime.setTitle("使用年限");
                dialogYearTime.setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                dialogYearTime.setItems(time,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                buyTimeStr = time[which];
                                btnYearTime.setText(buyTimeStr);
                                dialog.dismiss();
                            }
                        });

                dialogYearTime.create().show();
                break;
            case R.id.btnbuyUseFultime:
                // Kind 1 writes the deadline onto btnInfoUseFultime.
                showDialog(btnInfoUseFultime, 1);
                break;

            default:
                break;
        }
    }


    /**
     * 初始化图片轮播器
     */
    private void initPicture() {
        // Binds the pager that previews chosen pictures and sets up the shared image loader with
        // default settings.
        mViewPager = (ViewPager) findViewById(R.id.image_viewpager);

        // ImageLoader is a process-wide singleton; it must be initialised before ViewPagerAdapter
        // calls displayImage.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // Uses the launcher icon as the stub, empty-URI and failure image, with memory and disk
        // caching.
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.ic_launcher)
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher).cacheInMemory(true)
                .cacheOnDisc(true).build();// 设置图片下载期间显示的图片
    }


    // Obtained at construction, before onCreate, so initPicture can initialise it.
    protected ImageLoader imageLoader = ImageLoader.getInstance();


    // From API 23 the camera grant is checked at run time. A refusal sends a request with code 1,
    // handled in onRequestPermissionsResult, which reopens the picker once the grant is given.
    private void checkCarame() {
        if (Build.VERSION.SDK_INT > 22) {
            if (ContextCompat.checkSelfPermission(PostBuySaleUsedActivity.this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        1);

            } else {
                picMultiImage();
            }
        } else {
            picMultiImage();
        }
    }

    // Dispatches by request code: 102 for location, 101 for storage, 1 for the camera. A location
    // refusal brings up the settings dialog, a storage refusal does nothing, and a camera refusal
    // shows a toast asking the user to enable it by hand.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION:
                // An empty grantResults array, which the system can deliver when the request is
                // interrupted, counts as a refusal.
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                } else {
                    showLocationPermissionsDialog();
                }
                break;
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    picMultiImage();
                }
                break;
            case 1: // 相机申请
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 用户已经同意后去处理事件
                    picMultiImage();
                } else {
                    // Shown when the camera grant is refused or the result array is empty.
                    UIUtil.showMsg(this, "请手动打开相机权限", true);
                }
                break;
        }
    }

    // 多图返回，地图标记返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored, so a cancelled pick or map screen leaves the form as
        // it is.
        if (data != null) {

            if (requestCode == REQUEST_MULTI_IMAGE) {
                // The new list replaces the old selection rather than being appended.
                mMultiSelectPath = data.getStringArrayListExtra("select_result");
                Log.wtf("*****", mMultiSelectPath.get(0));
                mdata = new ArrayList<>();
                // Walks the paths backwards, so picks [a, b, c] give mdata [c, b, a] with
                // tv_number 2, 1, 0. The pager shows the last pick first, while the upload uses a,
                // element 0 of mMultiSelectPath.
                for (int i = mMultiSelectPath.size() - 1; i >= 0; i--) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("url", mMultiSelectPath.get(i));
                    Log.wtf("url", mMultiSelectPath.get(0));
                    map.put("view", new ImageView(this));
                    map.put("tv_number", i);
                    mdata.add(map);
                }
                // With one or two pictures, below the maximum of 3, the add button is pinned to
                // the bottom-right of the row; with three, its layout stays untouched.
                if (mMultiSelectPath.size() > 0 && mMultiSelectPath.size() < 3) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    img_add_picture.setLayoutParams(params);

                }
                // The row turns white once a picker result arrives.
                findViewById(R.id.photoRow).setBackgroundColor(getResources().getColor(R.color.white));
                // A new adapter per result, so the pager redraws from the fresh mdata.
                mViewPager.setAdapter(new ViewPagerAdapter(mdata));

            }
            // Code 0 is the map screen, and only RESULT_OK is applied. Missing coordinate extras
            // give 0, and an empty address shows "已标记" (marked).
            switch (requestCode)
            {
                case 0:
                    if (resultCode == RESULT_OK) {
                        point = new LatLng(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0));
                        String address = data.getStringExtra("address");
                        btnMap.setText(TextUtils.isEmpty(address) ? "已标记" : address);
                    }
            }
        }
    }


    // Checks each field with the not-empty and max-length rules and stops at the first failure:
    // its hint is shown as a toast and the field takes focus, so the list order decides which
    // message appears. A buy request also checks the quantity field. The buy time and comments are
    // not checked.
    private boolean doValidate() {
        Validator validator = new Validator();
        TextView[] widgets =
                {btnMachineCategory, btnInfoUseFultime,
                        btnBrandCategory, btnMachineModel, etPrice,
                        etContacts, etPhone};
        TextView[] widgetsqg =
                {btnMachineCategory, btnInfoUseFultime,
                        btnBrandCategory, btnMachineModel, etPrice,
                        etContacts, etPhone, etqgsl};
        validator.addRules(ValidateRule.IS_NOT_EMPTY, ValidateRule.IS_REACH_MAX_LENGTH);
        if (flag == 0) {
            for (TextView w : widgetsqg) {
                if (!validator.val(w.getText()).isSuccess) {
                    com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, w.getHint().toString(), true);
                    w.requestFocus();
                    return false;
                }
            }
        } else {
            for (TextView w : widgets) {
                if (!validator.val(w.getText()).isSuccess) {
                    com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(this, w.getHint().toString(), true);
                    w.requestFocus();
                    return false;
                }
            }
        }
        return true;
    }

    // Called from SubmitInfoAsyncTask.doInBackground, so it runs on the worker thread after the
    // upload. Each call makes a new GUID and timestamp, takes the creator guid from preferences
    // and always sends secondtype 0.
    private EmcSecondHandAgriculturalMachinerySalBean getTextFromUI() {
        CharSequence etNJZLText, etPriceText, etContactsText, etPhoneText, etCommentsText;

        etNJZLText = btnMachineCategory.getText();
        etNJZLText = btnBrandCategory.getText();
        etNJZLText = btnMachineModel.getText();
        etPriceText = etPrice.getText();
        etContactsText = etContacts.getText();
        etPhoneText = etPhone.getText();
        etCommentsText = etComments.getText();
        EmcSecondHandAgriculturalMachinerySalBean bean = new EmcSecondHandAgriculturalMachinerySalBean();
        bean.setGuid(UUID.randomUUID().toString());
        bean.setAddPersionGuid(sharePre.getPres("guid"));
        bean.setCreateDate(new Date());
        bean.setSecondtype(0);
        bean.setLinkman(etContactsText.toString());
        bean.setLinktel(etPhoneText.toString());
        // A sale names the picture key + ".jpg", matching the end of the uploaded object name; a
        // buy request sends null.
        bean.setImagestr(flag == 1 ? key + ".jpg" : null);
        try {
            // The buy time is parsed from the button as yyyy-MM-dd; text that does not parse is
            // caught, and buytime stays unset.
            bean.setBuytime(new SimpleDateFormat("yyyy-MM-dd").parse(btnbuytime.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A sale sends buyTimeStr as it is, null unless picked; a buy request sends the pick or
        // time[0]. Example: flag 0 with no pick gives null != null false and 0 != 0 false, so
        // time[0].
        bean.setServiceLife(buyTimeStr != null || flag != 0 ? buyTimeStr : time[0]);
        try {
            // A parse failure is swallowed, and the end date stays unset.
            bean.setEndDate(new SimpleDateFormat("yyyy-MM-dd").parse(btnInfoUseFultime.getText().toString()));
        } catch (ParseException e) {

        }
        // The price goes through UIUtil.tryToDouble.
        bean.setPrice(com.dordanix.galsazo.modulepackage.base.UIUtil.tryToDouble(etPriceText.toString()));
        bean.setRemark(etCommentsText.toString());
        // Either the default first kind or the picked leaf.
        bean.setKindcode(njzlCode);
        // The brand comes from btnMachineCategory, the box whose suggestions are brand names.
        bean.setBrandName(btnMachineCategory.getText().toString().trim());
        bean.setModelName(btnMachineModel.getText().toString().trim());
        // The address is whatever btnMap shows: a fix's address, the cached text, the map result
        // or the failure text.
        bean.setAddress(btnMap.getText().toString());
        return bean;
    }

    // Returns names in list order; null or empty input gives a zero-length array, so callers can
    // test length without a null check. The two methods below work the same way for kinds and
    // models.
    protected String[] getNameBrands(List<EmcBrandBean> beans) {
        String[] ss;
        if (beans == null || beans.size() == 0) {
            ss = new String[]{};
        } else {
            List<String> names = new ArrayList<>();
            for (EmcBrandBean b : beans) {
                names.add(b.getBrandName());
            }
            ss = names.toArray(new String[names.size()]);
        }
        return ss;
    }

    protected String[] getNameKinds(List<ArgkindsBean> beans) {
        String[] ss;
        if (beans == null || beans.size() == 0) {
            ss = new String[]{};
        } else {
            List<String> names = new ArrayList<>();
            for (ArgkindsBean b : beans) {
                names.add(b.getKindsName());
            }
            ss = names.toArray(new String[names.size()]);
        }
        return ss;
    }

    protected String[] getNameModels(List<EmcModelBean> beans) {
        String[] ss;
        if (beans == null || beans.size() == 0) {
            ss = new String[]{};
        } else {
            List<String> names = new ArrayList<>();
            for (EmcModelBean b : beans) {
                names.add(b.getModelName());
            }
            ss = names.toArray(new String[names.size()]);
        }
        return ss;
    }

    /**
     * 日期选择对话框
     *
     * @param kinds 1 设置截止时间，2 设置购买时间
     */
    private void showDialog(final Button mSdata, final int kinds) {
        // Opens on the date held in calendar. Kind 1 accepts a deadline unless DateUtil says it is
        // before now. Kind 2 accepts a buy time only when DateUtil.compareDateIsMoreThanNow
        // returns true. A rejected date shows a toast and leaves the button text unchanged. The
        // picker's month is zero-based, hence month + 1.
        Dialog dialog = null;
        dialog = new DatePickerDialog(PostBuySaleUsedActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year,
                                          int month, int dayOfMonth) {
                        switch (kinds) {
                            case 1:
                                if (!DateUtil.compareDateIsLessThanNow(year, month, dayOfMonth)) {
                                    btnInfoUseFultime.setText(year + "-"
                                            + (month + 1) + "-"
                                            + dayOfMonth);
                                } else {
                                    com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(PostBuySaleUsedActivity.this, "时间不能小于当前时间", true);
                                }

                                break;
                            case 2:
                                if (DateUtil.compareDateIsMoreThanNow(year, month, dayOfMonth)) {
                                    btnbuytime.setText(year + "-"
                                            + (month + 1) + "-"
                                            + dayOfMonth);
                                } else {
                                    com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(PostBuySaleUsedActivity.this, "时间不能大于当前时间", true);
                                }
                                break;

                            default:
                                break;
                        }

                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    // Empty starting array for both suggestion adapters.
    private String[] pptr = {};
    GridViewAdapter gridViewAdapter;

    /**
     * ListDialog
     *
     * @param title 对话框标题
     */
    private void ShowDialogListForBran(String title, final int levelNumber,
                                       final String[] strB) {
        // Drill-down list: a pick at level 0 or 1 fetches children and reopens through handler
        // message 1, and a pick at any other level is a leaf. Example: a level-0 pick from
        // typeDicList loads children and level becomes 1; a pick there loads again and level
        // becomes 2; a pick at level 2 sets NJZLStr and njzlCode and posts message 2.
        DialogWithList.Builder dialogNJLX = new DialogWithList.Builder(this);
        dialogNJLX.setTitle(title);
        dialogNJLX.setPositiveButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel makes the next drill start from the top.
                        level = 0;
                        dialog.dismiss();
                    }
                });
        dialogNJLX.setItems(strB, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Level 0 reads from typeDicList and deeper levels from typeDicLi, matching the
                // arrays the dialog was shown with.
                if (levelNumber == 0 || levelNumber == 1) {
                    if (levelNumber == 0) {
                        mark = typeDicList.get(which)
                                .getKindsMark();
                        code = typeDicList.get(which)
                                .getKindsCode();
                    } else {
                        mark = typeDicLi.get(which).getKindsMark();
                        code = typeDicLi.get(which).getKindsCode();
                    }
                    // The fetch uses the picked item's mark and code. This dialog is dismissed
                    // right away, and the next one opens only when the result arrives.
                    GetListTask getListTask = new GetListTask(
                            app, mark, code, 2);
                    getListTask.setListener(new TaskInf() {

                        @Override
                        public void onPreExecute() {
                            // The progress overlay is stored in the activity field pd, so the
                            // success callback and handler message 1 can dismiss it.
                            pd = new SVProgressHUD(PostBuySaleUsedActivity.this);
                            pd.showWithStatus("加载中...", true);
                        }

                        @Override
                        public void isSuccess(Object b) {
                            if (pd != null) {
                                pd.dismiss();
                            }
                            // A null result leaves typeDicLi and the level unchanged and opens no
                            // dialog, so the user starts over from the button.
                            if (b != null) {
                                typeDicLi.clear();
                                List<ArgkindsBean> rusultArgkindsBeans = (List<ArgkindsBean>) b;
                                for (int i = 0; i < ((List<?>) b)
                                        .size(); i++) {
                                    // Each child is copied into a new bean whose pCode is set to
                                    // the child's own kind code.
                                    ArgkindsBean argkindsBean = new ArgkindsBean();
                                    argkindsBean.setKindsMark(rusultArgkindsBeans.get(i).getKindsMark());
                                    argkindsBean.setKindsCode(rusultArgkindsBeans.get(i).getKindsCode());
                                    argkindsBean.setGuid(rusultArgkindsBeans.get(i).getGuid());
                                    argkindsBean.setpCode(rusultArgkindsBeans.get(i).getKindsCode());
                                    argkindsBean.setKindsName(rusultArgkindsBeans.get(i).getKindsName());
                                    typeDicLi.add(argkindsBean);
                                }
                                // Message 1 raises the level and shows the next list on the main
                                // thread.
                                handler.sendEmptyMessage(1);

                            }
                        }

                    });
                    getListTask.execute();
                    dialog.dismiss();
                } else {
                    if (pd != null) {
                        pd.dismiss();
                    }
                    dialog.dismiss();
                    // strB was built from typeDicLi at this level, so which indexes both in the
                    // same way.
                    NJZLStr = strB[which];
                    njzlCode = typeDicLi.get(which)
                            .getKindsCode();
                    // Message 2 puts the name on the button and resets the level.
                    handler.sendEmptyMessage(2);
                }
            }
        });
        dialogNJLX.create().show();
    }

    /**
     * ListDialog
     *
     * @param title 对话框标题
     */
    private void ShowDialogListForBranPP(String title, final int levelNumber,
                                         final List<EmcBrandBean> strB) {
        // Brand list dialog built from EmcBrandBean items. It also receives the activity handler,
        // whose message 3 expects an EmcBrandBean in obj. Item clicks here do nothing.
        dialogNJLX = new DialogWithListNew.Builder(this);
        dialogNJLX.setTitle(title);
        dialogNJLX.setHandler(handler);
        dialogNJLX.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialogNJLX.setItems(strB, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialogNJLX.create().show();
    }

    // Builds a new storage client on each call, from the key pair in FmsPriContants: 15000 ms
    // connect and socket timeouts, up to 5 concurrent requests, 2 retries and SDK logging on.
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
     * 品牌、型号联想
     */
    private class getMisSearchListTask extends AsyncTask<Void, Void, List<EmcCarInfoBean>> {
        /**
         * Suggestion lists for brand and model.
         */
        private String[] ppStr = new String[]{};
        private String[] xhStr = new String[]{};
        /**
         * The box type and both texts are copied when the task is created on the main thread, so
         * later edits do not change this task's query. On API 11 and up, execute() runs AsyncTasks
         * one at a time, so suggestions arrive in the order of the edits.
         */
        private final int searchType = whitchOne;
        private final String searchBrand = brandName;
        private final String searchModel = modelName;
        List<EmcCarInfoBean> misBeanList;


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected List<EmcCarInfoBean> doInBackground(Void... params) {
            // Stays null when any exception occurs; onPostExecute reports that as a failure toast.
            List<EmcCarInfoBean> list = null;

            try {
                misBeanList = new ArrayList<>();
                // searchType is taken from whitchOne when the task is created, so the field that
                // started this task decides whether brand (1) or model (2) suggestions are
                // fetched and which box receives them.
                switch (searchType) {
                    case 1:
                        EmcBrandServiceI brandService = NaispWsContextEmc.getContext("http://service-a.example/WebService/request").getManager(EmcBrandServiceI.class, 10 * 1000);
                        EmcBrandSelectKey k = new EmcBrandSelectKey();
                        // Asks for a page of 10 brands matching the typed text; each becomes a
                        // bean with only carBrandName set.
                        k.setPageSize(10);
                        k.setBrandName(searchBrand);
                        List<EmcBrandBean> brandlist = brandService
                                .selectByKey(k).getList();
                        if (brandlist != null && brandlist.size() > 0) {
                            for (int i = 0; i < brandlist.size(); i++) {
                                EmcCarInfoBean bean = new EmcCarInfoBean();
                                bean.setCarBrandName(brandlist.get(i).getBrandName());
                                misBeanList.add(bean);
                            }

                        }
                        break;
                    case 2:
                        EmcModelServiceI modelService = NaispWsContextEmc.getContext("http://service-a.example/WebService/request").getManager(EmcModelServiceI.class, 10 * 1000);
                        EmcModelSelectKey mk = new EmcModelSelectKey();
                        // Same for models, filling only carModelName.
                        mk.setPageSize(10);
                        mk.setModelName(searchModel);
                        List<EmcModelBean> modellist = modelService
                                .selectByKey(mk).getList();
                        if (modellist != null && modellist.size() > 0) {
                            for (int i = 0; i < modellist.size(); i++) {
                                EmcCarInfoBean bean = new EmcCarInfoBean();
                                bean.setCarModelName(modellist.get(i).getModelName());
                                misBeanList.add(bean);
                            }

                        }
                        break;

                }
                list = misBeanList;
            } catch (Exception e) {
            }
            return list;
        }

        @Override
        protected void onPostExecute(List<EmcCarInfoBean> result) {

            // An empty result keeps the current adapter; only a non-empty one replaces it.
            if (result != null) {
                // 品牌、机型请求成功，判断是个数
                if (result.size() > 0) {
                    switch (searchType) {
                        case 1:
                            // The adapter is built on the last pass of the loop, once the array is
                            // full, and set on the brand box.
                            ppStr = new String[result.size()];
                            for (int i = 0; i < result.size(); i++) {
                                ppStr[i] = result.get(i).getCarBrandName();
                                if (i == result.size() - 1) {
                                    ArrayAdapter<String> adapterpp = new ArrayAdapter<>(PostBuySaleUsedActivity.this, R.layout.auto_tv, R.id.auto_name, ppStr);
                                    btnMachineCategory.setAdapter(adapterpp);
                                    adapterpp.notifyDataSetChanged();
                                }
                            }

                            break;
                        case 2:

                            // Same for models, on the model box.
                            xhStr = new String[result.size()];
                            for (int i = 0; i < result.size(); i++) {
                                xhStr[i] = result.get(i).getCarModelName();
                                if (i == result.size() - 1) {
                                    ArrayAdapter<String> adapterxh = new ArrayAdapter<>(PostBuySaleUsedActivity.this, R.layout.auto_tv, R.id.auto_name, xhStr);
                                    btnMachineModel.setAdapter(adapterxh);
                                    adapterxh.notifyDataSetChanged();
                                }
                            }

                            break;
                    }
                }
            } else {
                com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(PostBuySaleUsedActivity.this, "获取信息失败", true);
            }
        }
    }

    /**
     * 发布信息
     */
    private class SubmitInfoAsyncTask extends AsyncTask<Void, Void, String> {
        /**
         * Its own progress overlay, separate from the activity's pd field.
         */
        SVProgressHUD pd = null;

        @Override
        protected void onPreExecute() {
            pd = new SVProgressHUD(PostBuySaleUsedActivity.this);
            pd.showWithStatus("发布中，请稍后...", true);
        }

        @Override
        protected String doInBackground(Void... params) {
            String msg = "";
            try {
                // Only a sale carries a picture to upload.
                if (flag == 1) {
                    // The key is assigned here, before the bean built below reads it for the image
                    // name. Only the first chosen path is read; it is scaled by
                    // BitmapTools.zoomBitMapByCamare and uploaded as bytes.
                    OSS oss = initOSSClient();
                    key = KeyGenerator.generatePicKey();
                    Bitmap bitmap = ImageTools.getPhotoFromSDCard(mMultiSelectPath.get(0));
                    Bitmap newBitmap = BitmapTools.zoomBitMapByCamare(bitmap);
                    // The object name is built from the upload folder, "emc/", the second-hand folder
                    // and key + ".jpg" in the "galsazo" bucket.
                    PutObjectSamples putObject = new PutObjectSamples(oss, "galsazo", FmsContants.FOLDER_GALSAZO_UPLOAD + "emc/" + FmsContants.FOLDER_GALSAZO_SECOND + key + ".jpg", ImageTools.bitmapToBytes(newBitmap));
                    // A false upload ends the task with the failure message, and nothing is sent
                    // to the service.
                    boolean upResult = putObject.putObjectFromByteArray();
                    if (!upResult) {
                        return msg = "发布失败";
                    }
                    if (bitmap != null) {
                        bitmap.recycle();
                        bitmap = null;
                    }
                    if (newBitmap != null) {
                        newBitmap.recycle();
                        newBitmap = null;
                    }
                }
                // The entry is sent after any upload; an exception in either step gives the
                // server-error message.
                EmcSecondHandAgriculturalMachinerySalServiceI service = NaispWsContextEmc.getContext("http://service-a.example/WebService/request").getManager(EmcSecondHandAgriculturalMachinerySalServiceI.class, 10 * 1000);
                service.addSecondHandAgriculturalMachinerySal(getTextFromUI());
                msg = "发布成功";
            } catch (Exception e) {
                e.printStackTrace();
                msg = "请求服务器异常";
            }

            return msg;
        }

        @Override
        protected void onPostExecute(String result) {
            // Every path through doInBackground returns non-empty text. Only the exact success
            // text closes the screen; any other text shows as an error toast.
            if (pd != null) {
                pd.dismiss();
            }
            if (!TextUtils.isEmpty(result.trim())) {
                if ("发布成功".equals(result.trim())) {
                    com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(PostBuySaleUsedActivity.this, result, false);
                    finish();
                } else {
                    com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(PostBuySaleUsedActivity.this, result, true);
                }
            }
        }
    }

    /**
     * 机械型号
     */
    private class getModelDictionary extends
            AsyncTask<Void, Void, String> {
        /**
         * Loads the models of one brand, by guid, into modelDicList.
         */
        private Dialog pb;
        private String brandguid;

        private getModelDictionary(String brandGuid) {
            brandguid = brandGuid;
        }

        @Override
        protected void onPreExecute() {
            pb = ProgressDialogStyle.createLoadingDialog(
                    PostBuySaleUsedActivity.this, "请求中...");
            pb.show();
        }

        @Override
        protected String doInBackground(Void... arg0) {
            String s;
            try {

                EmcModelServiceI modelService = NaispWsContextEmc
                        .getContext("http://service-a.example/WebService/request")
                        .getManager(EmcModelServiceI.class, 10 * 1000);
                // Replaces the list wholesale on the worker thread; onQueryModelComplete reads it
                // after success.
                modelDicList = modelService
                        .findByGuid("brandGuid", brandguid);
                s = "success";
            } catch (Exception e) {
                // On failure the returned text is the cause's message, or the exception's own
                // message when there is no cause.
                s = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
            }
            return s;
        }

        @Override
        protected void onPostExecute(String result) {
            // On success onQueryModelComplete rebuilds the names; otherwise a toast is shown.
            if (pb != null) {
                pb.dismiss();
            }
            if (result != "success") {
                com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(PostBuySaleUsedActivity.this,
                        "获取型号数据失败", true);
            } else {
                onQueryModelComplete();
            }
        }
    }

    /**
     * 农机类别，机械品牌，机械型号
     */
    private class getDictionaryType extends
            AsyncTask<Void, Void, String> {
        /**
         * Dictionary load, run once from onCreate.
         */
        private SVProgressHUD pb = null;
        private TaskFinish taskFinish;
        private Context mContext;

        private getDictionaryType(Context context, TaskFinish taskFinish) {
            mContext = context;
            this.taskFinish = taskFinish;
        }

        @Override
        protected void onPreExecute() {
            pb = new SVProgressHUD(PostBuySaleUsedActivity.this);
            pb.showWithStatus("请求中...", true);
        }

        @Override
        protected String doInBackground(Void... arg0) {
            String s;
            try {
                IArgkindsService kindService = NaispWsContextEmc.getContext(
                        "http://service-b.example:9759/wsController/req").getManager(
                        IArgkindsService.class, 10 * 1000);
                EmcBrandServiceI emcbrandservicei = NaispWsContextEmc.getContext("http://service-a.example/WebService/request").getManager(EmcBrandServiceI.class, 10 * 1000);
                EmcModelServiceI modelService = NaispWsContextEmc
                        .getContext("http://service-a.example/WebService/request")
                        .getManager(EmcModelServiceI.class, 10 * 1000);
                // Kind query with an empty parent code and mark 1, giving the list the level-0
                // dialog shows.
                ArgkindsBean kindbean = new ArgkindsBean();
                kindbean.setpCode("");
                kindbean.setKindsMark(1);
                typeDicList = kindService.query(kindbean);
                // Brands for "all". When any come back, the models of the first brand are loaded
                // as well.
                brandDicList = emcbrandservicei.findEmcAutohomeBrandByUserGuid("all");
                if (brandDicList != null && brandDicList.size() > 0) {
                    // 获取型号
                    EmcBrandBean bean = brandDicList.get(0);
                    modelDicList = modelService.findByGuid(
                            "brandGuid", bean.getGuid());
                }
                s = "success";
            } catch (Exception e) {
                s = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
            }
            return s;
        }

        @Override
        protected void onPostExecute(String result) {
            if (pb != null) {
                pb.dismiss();
            }
            // Only success caches and calls back; after a failed first load, the category button
            // stays without a listener.
            if (result != "success") {
                com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(mContext,
                        "获取类型信息失败", true);
            } else {
                // The brand list is written as JSON under "secondHandBrand" only when readFile
                // returns null, so an existing cache is never overwritten here.
                String brandResult = UIUtil
                        .readFile("secondHandBrand");
                if (brandResult == null) {
                    Gson gsonzwzl = new Gson();
                    String brandList = gsonzwzl
                            .toJson(brandDicList);
                    UIUtil.saveJsonToLocal(brandList,
                            "secondHandBrand");
                }
                // The callback comes last, after caching.
                taskFinish.taskGetTypeFinished();
            }
        }
    }

    // Keeps at most one decimal point in the price and rejects a leading one.
    class EtPriceEditChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void afterTextChanged(Editable s) {

            try {
                if (etPrice.getText().toString().contains(".")) {
                    int index = s.toString().indexOf(".");
                    // A leading point clears the field: ".5" gives index 0 and becomes "". The
                    // re-entrant call sees no point and stops.
                    if (index == 0) {
                        etPrice.setText("");
                    }
                    // A second '.' typed after the first cuts the text at the last '.'. For
                    // example, "12.5." has its first '.' at 2 and its last at 4, and length
                    // 5 >= 2 + 2, so it becomes "12.5". setText runs this watcher again, but then
                    // the first and last '.' match, so the recursion stops.
                    if (etPrice.getText().toString().length() >= (index + 2) && etPrice.getText().toString().lastIndexOf(".") > index) {
                        etPrice.setText(etPrice.getText().toString().substring(0, etPrice.getText().toString().lastIndexOf(".")));
                        etPrice.setSelection(etPrice.getText().toString().length());
                    }
                }
            } catch (Exception e) {
                // Any exception is printed, and the text is left as it is.
                e.printStackTrace();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    // Records which box changed and its text, then starts a suggestion search.
    private class autoTextListener implements TextWatcher {
        private String misSearchName = "";
        private int type;

        public autoTextListener(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            misSearchName = s.toString();
            switch (type) {
                case 1:
                    // whitchOne tells the next getMisSearchListTask which service and box to use.
                    whitchOne = 1;
                    brandName = s.toString();
                    break;
                case 2:
                    whitchOne = 2;
                    modelName = s.toString();
                    break;
            }
            // An emptied box starts no search, so its old suggestions stay in the adapter.
            if (!TextUtils.isEmpty(misSearchName)) {
                new getMisSearchListTask().execute();
            }
        }
    }

    // 1 for brand and 2 for model, set by the last edit and read when a search task is created.
    private int whitchOne;

    // Completion callback for getDictionaryType, invoked only on success.
    public interface TaskFinish {
        public void taskGetTypeFinished();
    }

    /**
     * 已选图片展示
     */
    class ViewPagerAdapter extends PagerAdapter {
        /**
         * Picture maps from onActivityResult; only "url" is read here.
         */
        List<Map<String, Object>> viewLists;

        public ViewPagerAdapter(List<Map<String, Object>> lists) {
            viewLists = lists;
        }

        @Override
        public int getCount() {
            // One page per chosen picture.
            return viewLists.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so identity matches a page to its key.
            return arg0 == arg1;
        }

        /**
         * Removes the page view that instantiateItem added.
         */
        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPager) view).removeView((View) object);
        }

        @Override
        public Object instantiateItem(View view, int position) {
            // Each page inflates the item layout, hides the drawee view and shows the plain
            // ImageView filling the page.
            View mView = View.inflate(getApplicationContext(), R.layout.activity_uil_viewpager_item, null);
            SimpleDraweeView nj_picture = (SimpleDraweeView) mView.findViewById(R.id.nj_picture);
            nj_picture.setVisibility(View.GONE);
            ImageView imageView = (ImageView) mView.findViewById(R.id.myimage);
            imageView.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            final ProgressBar bar = (ProgressBar) mView.findViewById(R.id.loading);
            imageLoader.displayImage("file://" + viewLists.get(position).get("url").toString(), imageView, ImageLoaderHelper
                            .getInstance(getApplicationContext())
                            .getSimpleDisplayImageOptions(),
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            bar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {
                            bar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            super.onLoadingCancelled(imageUri, view);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            switch (failReason.getType()) {
                                default:
                                    bar.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    }, new ImageLoadingProgressListener() {
                        @Override//显示加载图片时进度条百分比
                        public void onProgressUpdate(String s, View view, int i, int i1) {
                            // Percent done from bytes read over the total: 512 of 2048 gives 512 *
                            // 100 / 2048 = 25.
                            int progress = i * 100 / i1;
                            bar.setProgress(progress);
                        }
                    });
            ((ViewPager) view).addView(mView, 0);
            return mView;
        }

    }

    DisplayImageOptions options;//uil配置
    // Kept apart from the camera code 1 so onRequestPermissionsResult can tell the three requests
    // apart.
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_LOCATION_PERMISSION = 102;

    /**
     * 从本地获取
     */
    public class CameraChoosePictureListener implements OnClickListener {
        /**
         * Opens the gallery picker; its result comes back under PHOTO_IMAGE_CODE.
         */
        public CameraChoosePictureListener() {
        }

        @Override
        public void onClick(View v) {
            Intent intent1 = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent1, PHOTO_IMAGE_CODE);
        }
    }

    /**
     * 拍摄图片
     */
    public class CameraPhotographListener implements OnClickListener {
        /**
         * Needs external storage: without it, this shows a toast and stops; otherwise it stores
         * the file from UIUtil.createFile in myImageFile.
         */
        public CameraPhotographListener() {
        }

        @Override
        public void onClick(View v) {
            if (!UIUtil.isExistSDCard()) {
                com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(PostBuySaleUsedActivity.this,
                        "SD卡不存在，请安装SD后再进行操作", true);
                return;
            }

            myImageFile = UIUtil.createFile(new File(""));
        }
    }

    private void clickPictureListener(int msg) {

    }

    // Created with the main thread's looper when the activity is constructed, so messages posted
    // from task callbacks run on the main thread. Message 1 reopens the drill-down at the next
    // level, 2 finishes a category pick, and 3 applies a chosen brand.
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:// 小类加载完成
                    if (pd != null) {
                        pd.dismiss();
                    }
                    // The level goes from 0 to 1 or from 1 to 2; a value above 2 opens nothing.
                    level += 1;
                    if (level == 1) {
                        String[] strArrayB = getNameKinds(typeDicLi);
                        ShowDialogListForBran("农机小类", level,
                                strArrayB);
                    } else if (level == 2) {
                        String[] strArrayBB = getNameKinds(typeDicLi);
                        ShowDialogListForBran("农机小类", level,
                                strArrayBB);
                    }
                    break;
                case 2:// 农机类别选择完成
                    btnBrandCategory.setText(NJZLStr);
                    level = 0;
                    break;
                case 3:
                    // Setting the brand text fires its watcher and starts a brand search. Clearing
                    // the model box starts no search because the text is empty. Then that brand's
                    // models load.
                    btnMachineCategory.setText(((EmcBrandBean) msg.obj).getBrandName());
                    btnMachineModel.setText("");
                    new getModelDictionary(((EmcBrandBean) msg.obj).getGuid()).execute();
                    break;

            }
        }
    };
    // Message 7 passes arg1 to clickPictureListener, and message 8 opens the multi-picture picker.
    Handler handlerDapter = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 7:
                    clickPictureListener(msg.arg1);
                    break;
                case 8:
                    picMultiImage();
                    break;
            }
        }

    };
}
