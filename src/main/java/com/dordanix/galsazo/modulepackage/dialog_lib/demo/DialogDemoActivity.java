/*
 * An activity that shows a set of dialog widgets and several side features: dictionary text, image
 * picking and cropping, channel management, text input and feedback. onCreate binds the views,
 * creates the preferences wrapper and list items, registers four broadcast receivers, fills the
 * dictionary views, and seeds and renders the channel lists. onClick either shows a dialog or
 * starts another activity; every screen started for a result reports back through
 * onActivityResult, which picks its branch by request code. Picking one image leads to a crop,
 * then to handleCropResult, then to ResultActivity. onDestroy unregisters the same four receivers
 * that onCreate registered.
 */
package com.dordanix.galsazo.modulepackage.dialog_lib.demo;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.dialog_lib.NotChangeView.NotChangeViewInputActivity;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.BaseAnimatorSet;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.FadeExit.FadeExit;
import com.dordanix.galsazo.modulepackage.dialog_lib.animation.FlipEnter.FlipVerticalSwingEnter;
import com.dordanix.galsazo.modulepackage.dialog_lib.demo.adapter.TestAdapter;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.entity.DialogMenuItem;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnBtnClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnOperItemClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.ActionSheetDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.EditDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.MaterialDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalListDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalTipDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.JqDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.dialog_lib.toast.Ts;
import com.dordanix.galsazo.modulepackage.dictionary_class_lib.ArgkindsTypeAsyncTask;
import com.dordanix.galsazo.modulepackage.dictionary_class_lib.DictionaryClassAsyncTask;
import com.dordanix.galsazo.modulepackage.feedBackAbout.FeedBackAboutActivity;
import com.dordanix.galsazo.modulepackage.module_customization_lib.CustomizationMainActivity;
import com.dordanix.galsazo.modulepackage.module_customization_lib.bean.ChannelItem;
import com.dordanix.galsazo.modulepackage.module_customization_lib.bean.ChannelManage;
import com.dordanix.galsazo.modulepackage.multiPicSelect.MultiImageSelector;
import com.yalantis.ucrop.ResultActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class DialogDemoActivity extends Activity implements View.OnClickListener {
    private Button actionSheetDialog;
    private Button editDialog;
    private Button MaterialDialogTwoButtons;
    private Button MaterialDialogOneButtons;
    private Button MaterialDialogThreeButtons;
    private Button NormalDialogDefault;
    /**
     * City labels used twice: initMenuItems builds dialogMenuItems from them, and
     * showNormalListDialogDefault uses them directly, so a clicked position i always maps to
     * cityItems[i].
     */
    private String[] cityItems = {"郑州", "北京", "成都", "上海", "深圳", "大连", "广州"};
    private Button NormalDialogStyleTwo;
    private Button NormalDialogCustomAttr;
    private Button NormalDialogOneButton;
    private Button NormalDialogThreeButton;
    private Button NormalListDialogDefault;
    private Button NormalListDialogCustom;
    private Button NormalListDialogNoTitle;
    private Button normalTipDialog;
    private Button JqDialogCustom;
    private Button loadingDialog;
    private TextView inputText;
    /**
     * Request code for the text input screen; onActivityResult reads its "content" extra when data
     * is present.
     */
    private static final int CODE = 100;
    /**
     * Request code for the channel management screen; its result triggers a reload of the user
     * channel list.
     */
    private static final int CUSTOMMANAGECODE = 102;
    /**
     * Set to this activity in onCreate and used as the Context for dialogs, tasks, toasts and
     * intents; initView runs before it is assigned and does not use it.
     */
    private Activity ac;
    private Button actionSheetDialogNoTitle;
    /**
     * Preferences wrapper keyed by dictionary code ("1001", "1002", "1012", "ArgkindsBean3");
     * initDictionary and the receivers read display text from it.
     */
    private OptsharepreInterface share;
    private Button feedback;
    private TextView dictionaryText1;
    private TextView dictionaryText2;

    private TextView dictionaryText3;
    private TextView dictionaryText4;
    private TextView iamgeUrl;
    private Button selectPicture;
    /**
     * Image picker built once in onCreate, then configured and started again on each picImage
     * call.
     */
    private MultiImageSelector selector;
	private static final String LOG_TAG = "DialogDemoActivity";
    /**
     * Labels for the two action sheet entries; the sheet's click position 0 or 1 indexes this
     * array.
     */
    String[] stringItems = {"拍照", "从图库选择"};
    /**
     * Paths from the last successful image pick; null until the first REQUEST_IMAGE result, and
     * passed to selector.origin on later picks.
     */
    private ArrayList<String> mSelectPath;
	/**
	 * Request code for the image picker; it differs from CODE (100),
	 * REQUEST_STORAGE_READ_ACCESS_PERMISSION (101), CUSTOMMANAGECODE (102) and the literal 911
	 * used for ResultActivity.
	 */
	private static final int REQUEST_IMAGE = 2;
    /**
     * Request code for the storage read permission; only onRequestPermissionsResult checks it.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    private Button channelManage;
    private TextView channelText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, because findViewById looks the ids up in this
        // content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_demo);
        initView();
        ac = this;
        // Must come after ac is assigned and before initDictionary, which reads cached values
        // through share.
        share = new OptsharepreInterface(ac);
        initMenuItems();
        // Receivers are registered before initDictionary starts any task, so a broadcast on these
        // actions that arrives after a task starts already has a receiver. Each action string
        // matches the preference key that its receiver reads.
        IntentFilter intentFliter = new IntentFilter("1002");
        ac.registerReceiver(receiver, intentFliter);
        IntentFilter intentFilter1 = new IntentFilter("1001");
        ac.registerReceiver(reeviver1, intentFilter1);
        IntentFilter intentFilter2 = new IntentFilter("1012");
        ac.registerReceiver(reeviver2, intentFilter2);
        IntentFilter intentFilter4 = new IntentFilter("ArgkindsBean3");
        ac.registerReceiver(reeviver4, intentFilter4);
        initDictionary();

        // Created after setContentView with the activity as argument; picImage only configures and
        // starts it.
        selector = MultiImageSelector.create(ac);
        userChannels.add("北京");
        userChannels.add("上海");
        userChannels.add("深圳");
        userChannels.add("广州");
        otherCahnnels.add("河南");
        otherCahnnels.add("河北");
        otherCahnnels.add("四川");
        otherCahnnels.add("山西");
        // The seed lists are handed to ChannelManage before getManage reads the user and other
        // channels back through the app's SQL helper.
        ChannelManage.setChannels(userChannels,otherCahnnels);
        userChannelList = (ArrayList<ChannelItem>) ChannelManage.getManage(MyApp.getApp().getSQLHelper()).getUserChannel();
        otherChannelList = (ArrayList<ChannelItem>) ChannelManage.getManage(MyApp.getApp().getSQLHelper()).getOtherChannel();

        // Joins the user channel names one per line, with a trailing newline; channels named A and
        // B render as "A\nB\n". An empty list renders an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < userChannelList.size(); i++) {
            stringBuffer.append( userChannelList.get(i).getName()+"\n");

        }
        channelText.setText(stringBuffer.toString());

    }

    /**
     * Binds every view by id and sets this activity as click listener on each clickable one, so
     * onClick can dispatch on view.getId(). The four dictionary views, the image path view and the
     * channel view only display text and get no listener.
     */
    private void initView() {
        actionSheetDialog = (Button) findViewById(R.id.actionSheetDialog);
        actionSheetDialog.setOnClickListener(this);
        //编辑对话框
        editDialog = (Button) findViewById(R.id.EditDialog);
        editDialog.setOnClickListener(this);
        //Android Material Dialog 两个按钮对话框
        MaterialDialogTwoButtons = (Button) findViewById(R.id.MaterialDialogTwoButtons);
        MaterialDialogTwoButtons.setOnClickListener(this);
        //Android Material Dialog 一个按钮对话框
        MaterialDialogOneButtons = (Button) findViewById(R.id.MaterialDialogOneButtons);
        MaterialDialogOneButtons.setOnClickListener(this);
        //Android Material Dialog 三个按钮对话框
        MaterialDialogThreeButtons = (Button) findViewById(R.id.MaterialDialogThreeButtons);
        MaterialDialogThreeButtons.setOnClickListener(this);
        //label_default 边框样式一(默认样式)
        NormalDialogDefault = (Button) findViewById(R.id.NormalDialogDefault);
        NormalDialogDefault.setOnClickListener(this);
        //label_default 边框样式二
        NormalDialogStyleTwo = (Button) findViewById(R.id.NormalDialogStyleTwo);
        NormalDialogStyleTwo.setOnClickListener(this);
        //自定义对话框窗口属性
        NormalDialogCustomAttr = (Button) findViewById(R.id.NormalDialogCustomAttr);
        NormalDialogCustomAttr.setOnClickListener(this);
        //一个按钮的普通对话框
        NormalDialogOneButton = (Button) findViewById(R.id.NormalDialogOneButton);
        NormalDialogOneButton.setOnClickListener(this);
        //三个按钮的普通对话框
        NormalDialogThreeButton = (Button) findViewById(R.id.NormalDialogThreeButton);
        NormalDialogThreeButton.setOnClickListener(this);
        //默认的列表选择式对话框
        NormalListDialogDefault = (Button) findViewById(R.id.NormalListDialogDefault);
        NormalListDialogDefault.setOnClickListener(this);
        //自定义部分样式的列表选择式对话框
        NormalListDialogCustom = (Button) findViewById(R.id.NormalListDialogCustom);
        NormalListDialogCustom.setOnClickListener(this);
        //自定义部分样式的列表选择式对话框
        NormalListDialogCustom = (Button) findViewById(R.id.NormalListDialogCustom);
        NormalListDialogCustom.setOnClickListener(this);
        //无标题的列表选择式对话框
        NormalListDialogNoTitle = (Button) findViewById(R.id.NormalListDialogNoTitle);
        NormalListDialogNoTitle.setOnClickListener(this);
        //提示读取框
        normalTipDialog = (Button) findViewById(R.id.normalTipDialog);
        normalTipDialog.setOnClickListener(this);
        // 对话框
        JqDialogCustom = (Button) findViewById(R.id.JqDialogCustom);
        JqDialogCustom.setOnClickListener(this);
        // 加载中对话框
        loadingDialog = (Button) findViewById(R.id.loading_dialog);
        loadingDialog.setOnClickListener(this);
        //输入框
        inputText = (TextView) findViewById(R.id.input_text);
        inputText.setOnClickListener(this);
        //无标题的ActionSheet中拍照与从图库中选择
        actionSheetDialogNoTitle = (Button) findViewById(R.id.actionSheetDialogNoTitle);
        actionSheetDialogNoTitle.setOnClickListener(this);
        //意见反馈
        feedback = (Button) findViewById(R.id.feedback);
        feedback.setOnClickListener(this);
        //字典
        dictionaryText1 = (TextView) findViewById(R.id.dictionaryText1);
        dictionaryText2 = (TextView) findViewById(R.id.dictionaryText2);
        dictionaryText3 = (TextView) findViewById(R.id.dictionaryText3);
        dictionaryText4 = (TextView) findViewById(R.id.dictionaryText4);
        //选择照片
        selectPicture = (Button) findViewById(R.id.select_picture);
        selectPicture.setOnClickListener(this);
        iamgeUrl = (TextView) findViewById(R.id.iamge_url);
        //频道管理
        channelManage = (Button) findViewById(R.id.channel_manage);
        channelManage.setOnClickListener(this);
        channelText= (TextView) findViewById(R.id.channel_text);

    }

    /**
     * For each of four keys, cached text is shown at once. When the stored value is empty
     * (TextUtils.isEmpty treats null and "" alike), a task is started with that code instead, and
     * the matching receiver fills the view later. Mapping: 1001 to dictionaryText1, 1002 to
     * dictionaryText2, 1012 to dictionaryText3, ArgkindsBean3 to dictionaryText4.
     */
    private void initDictionary() {
        if (TextUtils.isEmpty(share.getPres("1002"))) {
            new DictionaryClassAsyncTask(ac, 1002, false, false).execute();
        } else {
            dictionaryText2.setText(share.getPres("1002"));
        }

        if (TextUtils.isEmpty(share.getPres("1001"))) {
            new DictionaryClassAsyncTask(ac, 1001, false, false).execute();
        } else {
            dictionaryText1.setText(share.getPres("1001"));
        }
        if (TextUtils.isEmpty(share.getPres("1012"))) {
            new DictionaryClassAsyncTask(ac, 1012, false, false).execute();
        } else {
            dictionaryText3.setText(share.getPres("1012"));
        }


        if (TextUtils.isEmpty(share.getPres("ArgkindsBean3"))) {
            // The ArgkindsBean3 value comes from a different task type, created with kind 3 and an
            // empty string argument; its result is read back under the "ArgkindsBean3" key.
            new ArgkindsTypeAsyncTask(ac, false, false, 3, "").execute();
        } else {
            dictionaryText4.setText(share.getPres("ArgkindsBean3"));
        }
    }

    /**
     * 初始化MenuItems
     */
    private void initMenuItems() {
        // Builds one DialogMenuItem per city, in array order and with the same icon, so
        // dialogMenuItems.get(i) pairs with cityItems[i].
        for (int i = 0; i < cityItems.length; i++) {
            dialogMenuItems.add(new DialogMenuItem(cityItems[i], R.drawable.ic_launcher_new));
        }
    }

    /**
     * actionSheet
     */
    private void showActionSheetDialog() {
        // The sheet is built from stringItems with no title and shown before its listener is
        // attached; the listener is set before the user can tap.
        final ActionSheetDialog dialog = new ActionSheetDialog(ac, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses first, then reports the chosen label; position 0 or 1 indexes
                // stringItems.
                dialog.dismiss();
                switch (position) {
                    case 0:
                        Ts.showShort(ac, stringItems[position]);
                        //拍照
                        break;
                    case 1:
                        Ts.showShort(ac, stringItems[position]);
                        //从图库选择
                        break;
                }
            }
        });
    }

    /**
     * showEditDialog
     */
    private void showEditDialog() {
        // Shows an edit dialog with a five-line field; the save button checks the text before
        // echoing it.
        EditDialog editDialog = new EditDialog(ac);
        editDialog.show();
        // The EditText is fetched from the dialog after show() and captured as final so the save
        // listener can read its text on click.
        final EditText dialog_editv = editDialog.getDialogEditv();
        Log.e("---------->", editDialog == null ? "--------" : "????????????");

        dialog_editv.setHint("请输入信息");
        dialog_editv.setLines(5);

        //防止弹放键退出影响判断
        editDialog.setCancelable(false);
        editDialog.setCanceledOnTouchOutside(false);

        editDialog.setOnPositiveButtonListener("保存", new EditDialog.OnPositiveButtonListener() {
            @Override
            public void setPositiveButton() {

                String reason = dialog_editv.getText().toString();
                // Empty input gives a prompt toast; anything else is echoed back with
                // Ts.showShort.
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(ac, "请输入信息", Toast.LENGTH_SHORT).show();
                } else {
                    Ts.showShort(ac, reason);
                }
            }
        });
    }

    /**
     * 选择照片
     */

    private void picImage() {
        // The runtime check applies only from API 16 (JELLY_BEAN), where READ_EXTERNAL_STORAGE
        // exists as a permission. Without it, a request goes out, and onRequestPermissionsResult
        // calls picImage again once access is granted, which then reaches the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            int maxNum = 9;
            // 是否显示照相机
            selector.showCamera(true);
            // 最大图片选择数量
            selector.count(maxNum);
            // The picker is configured with the camera on, count 9, single mode and the previous
            // selection, then started with REQUEST_IMAGE so the result arrives in
            // onActivityResult.
            selector.single();
            selector.origin(mSelectPath);
            selector.start(ac, REQUEST_IMAGE);
        }
    }

    private void requestPermission(final String permission, String rationale, final int requestCode) {

        // When the platform says a rationale is due, a dialog explains it first and only its OK
        // button sends the request. Cancel sends nothing, so picImage does not run again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(DialogDemoActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            // No rationale needed: the request is sent straight away, and the answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the storage request code is handled here; other codes go to the superclass.
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            // grantResults can be empty when the request was interrupted, so the length is checked
            // before index 0. A denial does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                picImage();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 无标题的actionSheetDialog
     */
    private void showActionSheetDialogNoTitle() {
        // Same flow as showActionSheetDialog: an untitled sheet over stringItems that dismisses,
        // then toasts the chosen label.
        final ActionSheetDialog dialog = new ActionSheetDialog(ac, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                switch (position) {
                    case 0:
                        Ts.showShort(ac, stringItems[position]);
                        //拍照
                        break;
                    case 1:
                        Ts.showShort(ac, stringItems[position]);
                        //从图库选择
                        break;
                }
            }
        });
    }

    /**
     * 加载中对话框
     */
    private void showLoadingDialog() {
        // Shows a loading indicator with a status label; the second argument is passed as true and
        // nothing here hides it again.
        new SVProgressHUD(ac).showWithStatus("加载中", true);
    }

    /**
     * 对话框
     */
    private void showJqDialogCustom() {
        // Delegates entirely to JqDialog.showMsg with a fixed message.
        JqDialog.showMsg(ac, "农机直通车");
    }

    /**
     * normalTipDialog
     */
    private void showNormalTipDialog() {
        // Enter and exit animators are created per call and handed to the dialog through showAnim
        // and dismissAnim.
        final BaseAnimatorSet bas_in = new FlipVerticalSwingEnter();//翻转入场
        final BaseAnimatorSet bas_out = new FadeExit();//渐隐退场
        
        final NormalTipDialog norTipDialog = new NormalTipDialog(ac);

        // Title, button label, content and animations are all set in the builder chain before
        // show(), so the first display already uses them.
        norTipDialog.title("温馨提示").btnText("确定")
				.content("农机直通车")
                .showAnim(bas_in)
                .dismissAnim(bas_out)
                .show();

        // Cancel is disabled after show(), which leaves the single button as the only way out; its
        // listener dismisses, then toasts.
        norTipDialog.setCanceledOnTouchOutside(false);
        norTipDialog.setCancelable(false);
        norTipDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                norTipDialog.dismiss();
                Ts.showShort(ac, "农机直通车");
            }
        });
    }

    /**
     * NormalListDialogNoTitle
     */
    private void showNormalListDialogNoTitle() {
        // Uses a custom adapter over dialogMenuItems, so a clicked position indexes that list and
        // its mOperName is the toasted label.
        final NormalListDialog norlistDialog = new NormalListDialog(ac, new TestAdapter(ac, dialogMenuItems));
        norlistDialog.show();
        // The title bar is hidden after show(), by calling isTitleShow(false) on the dialog that
        // is already open.
        norlistDialog.isTitleShow(false);//隐藏标题栏

        norlistDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                norlistDialog.dismiss();
                Ts.showShort(ac, dialogMenuItems.get(position).mOperName);
            }
        });
    }

    /**
     * NormalListDialogCustom
     */
    private void showNormalListDialogCustom() {
        // Passes the DialogMenuItem list directly, and sets a title and a title background colour
        // parsed from a hex string.
        final NormalListDialog norlistDialog = new NormalListDialog(ac, dialogMenuItems);
        norlistDialog.show();
        norlistDialog.title("请选择").titleBgColor(Color.parseColor("#409ED7"));

        norlistDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                norlistDialog.dismiss();
                Ts.showShort(ac, dialogMenuItems.get(position).mOperName);
            }
        });
    }

    /**
     * NormalListDialogDefault
     */
    private void showNormalListDialogDefault() {
        // The plain String[] form; the click position indexes cityItems for the toast.
        final NormalListDialog normalListDialog = new NormalListDialog(ac, cityItems);
        normalListDialog.show();
        normalListDialog.title("请选择");
        normalListDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                normalListDialog.dismiss();
                Ts.showShort(ac, cityItems[position]);
            }
        });

    }

    /**
     * NormalDialogThreeButton
     */
    private void showNormalDialogThreeButton() {
        // The three listeners are matched in order to the three labels: the first only dismisses,
        // the second and third dismiss and then toast.
        final NormalDialog normalDialog = new NormalDialog(ac);
        normalDialog.show();
        normalDialog.title("温馨提示").btnNum(3).btnText("取消", "确定", "知道了").content("农机直通车");
        normalDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        Ts.showShort(ac, "农机直通车");
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        Ts.showShort(ac, "知道了");
                    }
                }
        );
    }

    /**
     * NormalDialogOneButton
     */
    private void showNormalDialogOneButton() {
        // The one-button form: btnNum(1) with a single label and a single listener that dismisses
        // and toasts.
        final NormalDialog normalDialog = new NormalDialog(ac);
        normalDialog.show();
        normalDialog.title("温馨提示").btnNum(1).btnText("s").content("农机直通车");
        normalDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        Ts.showShort(ac, "农机直通车");
                    }
                }
        );
    }

    /**
     * NormalDialogCustomAttr
     */
    private void showNormalDialogCustomAttr() {
        final NormalDialog normalDialog = new NormalDialog(ac);
        normalDialog.show();
        // A variant with no title, dark background, corner radius 5, white centred content and two
        // buttons; the first listener only dismisses.
        normalDialog.isTitleShow(false).bgColor(Color.parseColor("#383838")).cornerRadius(5).content("农机直通车")
                .btnText("取消", "确定").contentTextColor(Color.parseColor("#ffffff"))
                .contentGravity(Gravity.CENTER);
        normalDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        Ts.showShort(ac, "农机直通车");
                    }
                });
    }

    /**
     * NormalDialogStyleTwo
     */
    private void showNormalDialogStyleTwo() {
        final NormalDialog normalDialog = new NormalDialog(ac);
        normalDialog.show();
        // style(1) selects the second border style; otherwise the flow is the same as
        // showNormalDialogDefault.
        normalDialog.style(1).title("温馨提示").content("农机直通车")
                .btnText("取消", "确定");
        normalDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        Ts.showShort(ac, "农机直通车");
                    }
                });
    }

    /**
     * NormalDialogDefault
     */
    private void showNormalDialogDefault() {
        // The default-style two-button dialog: the first button only dismisses, the second
        // dismisses and toasts.
        final NormalDialog normalDialog = new NormalDialog(ac);
        normalDialog.show();
        normalDialog.title("温馨提示").content("农技直通车")
                .btnText("取消", "确定");
        normalDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        Ts.showShort(ac, "农机直通车");
                    }
                });
    }

    /**
     * MaterialDialogTwoButtons
     */
    private void showMaterialDialogTwoButtons() {
        // Two-button material dialog; with back and outside cancel disabled, a button is the only
        // way to close it.
        final MaterialDialog materialDialog = new MaterialDialog(ac);
        materialDialog.show();
        materialDialog.title("温馨提示");
        materialDialog.btnNum(2);
        materialDialog.content("农机直通车");
        materialDialog.btnText("取消", "确定");
        materialDialog.setCanceledOnTouchOutside(false);
        materialDialog.setCancelable(false);
        materialDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        materialDialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        materialDialog.dismiss();
                        Ts.showShort(ac, "农机直通车");
                    }
                });
    }

    /**
     * MaterialDialogOneButtons
     */
    private void showMaterialDialogOneButtons() {
        // One-button material dialog; like the two-button form, it can only be closed by its
        // button.
        final MaterialDialog materialDialog = new MaterialDialog(ac);
        materialDialog.show();
        materialDialog.title("温馨提示");
        materialDialog.btnNum(1);
        materialDialog.content("农机直通车");
        materialDialog.btnText("确定");
        materialDialog.setCanceledOnTouchOutside(false);
        materialDialog.setCancelable(false);
        materialDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        materialDialog.dismiss();
                        Ts.showShort(ac, "农机直通车");
                    }
                });
    }

    /**
     * MaterialDialogThreeButtons
     */
    private void showMaterialDialogThreeButtons() {
        // Three-button material dialog; the listeners follow the label order, and the last two
        // toast after dismissing.
        final MaterialDialog materialDialog = new MaterialDialog(ac);
        materialDialog.show();
        materialDialog.title("温馨提示");
        materialDialog.btnNum(3);
        materialDialog.content("农机直通车");
        materialDialog.btnText("取消", "确定", "知道了");
        materialDialog.setCanceledOnTouchOutside(false);
        materialDialog.setCancelable(false);
        materialDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        materialDialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        materialDialog.dismiss();
                        Ts.showShort(ac, "农机直通车");
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        materialDialog.dismiss();
                        Ts.showShort(ac, "知道了");
                    }
                }
        );
    }

    /**
     * Refreshes dictionaryText2 when an intent for action "1002" carries loadComplete=true; an
     * intent without that extra defaults to false and is ignored. The text comes from share, not
     * from the intent, so the stored preference is what gets shown.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("loadComplete", false)) {
                dictionaryText2.setText(share.getPres("1002"));
            }
        }
    };
    /**
     * Same pattern for action "1001", which updates dictionaryText1 from the stored "1001" value.
     */
    private BroadcastReceiver reeviver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("loadComplete", false)) {
                dictionaryText1.setText(share.getPres("1001"));
            }
        }
    };
    /**
     * Same pattern for action "1012", which updates dictionaryText3.
     */
    private BroadcastReceiver reeviver2 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("loadComplete", false)) {
                dictionaryText3.setText(share.getPres("1012"));
            }
        }
    };
    /**
     * Same pattern for action "ArgkindsBean3", which updates dictionaryText4.
     */
    private BroadcastReceiver reeviver4 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("loadComplete", false)) {
                dictionaryText4.setText(share.getPres("ArgkindsBean3"));
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branches are separate ifs rather than an else chain, and each tests its own request
        // code. The input branch also needs non-null data, because a back press returns none.
        if (data != null && requestCode == CODE) {
            inputText.setText(data.getStringExtra("content"));
        }
        // The channel list is reloaded whatever the result code and even with null data, so
        // changes saved by the channel screen show up however the user leaves it.
        if (requestCode == CUSTOMMANAGECODE) {
            userChannelList = (ArrayList<ChannelItem>) ChannelManage.getManage(MyApp.getApp().getSQLHelper()).getUserChannel();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < userChannelList.size(); i++) {
                stringBuffer.append( userChannelList.get(i).getName() +"\n");

            }
            channelText.setText(stringBuffer.toString());
        }

        // The image, crop and 911 branches all read extras, so they run only when data is
        // non-null.
        if (data != null) {
            if ((requestCode == REQUEST_IMAGE) && (resultCode == RESULT_OK)) {
                // Get the result list of select image paths
                mSelectPath = data.getStringArrayListExtra("select_result");
                // Exactly one path means a single image, which goes on to cropping. Any other
                // count is listed as text; for example, paths a and b become "a\nb\n".
                if (mSelectPath.size() == 1) {
                    Log.e(LOG_TAG, "拍照返回了1");
                    // The crop output is always cacheDir/DialogDemoActivity.jpg, so each crop
                    // writes to the same file name.
                    String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME ;
                    destinationFileName += ".jpg";
                    Log.e(LOG_TAG, "图片路径===" + mSelectPath.get(0));
                    // For a camera shot ("isCarmera" extra, default false), the file is first
                    // inserted into MediaStore to get a content URI for UCrop; a null insert
                    // result ends the method without cropping.
                    if(data.getBooleanExtra("isCarmera",false)){

                        try {
                            String insertedPath = MediaStore.Images.Media.insertImage(getContentResolver(), mSelectPath.get(0),new File(mSelectPath.get(0)).getName(), null);
                            if (insertedPath == null) {
                                return;
                            }
                            Uri uri = Uri.parse(insertedPath);
                            UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
                            UCrop.Options options = new UCrop.Options();
                            // Integer.MAX_VALUE puts no bitmap size cap in the options, and
                            // free-style crop lets the user change the crop frame's aspect ratio.
                            options.setMaxBitmapSize(Integer.MAX_VALUE);
                            options.setFreeStyleCropEnabled(true);
                            uCrop.withOptions(options );
                            // The crop result comes back to this method with UCrop.REQUEST_CROP.
                            uCrop.start(ac);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }else{
                        // A gallery pick looks up the content URI for the file path; see
                        // getUriFromPath.
                        UCrop uCrop = UCrop.of(getUriFromPath(mSelectPath.get(0)), Uri.fromFile(new File(getCacheDir(), destinationFileName)));
                        UCrop.Options options = new UCrop.Options();
                        options.setMaxBitmapSize(Integer.MAX_VALUE);
                        options.setFreeStyleCropEnabled(true);
                        uCrop.withOptions(options );
                        uCrop.start(ac);
                    }

                } else {
                    StringBuilder sb = new StringBuilder();
                    for (String p : mSelectPath) {
                        sb.append(p);
                        sb.append("\n");
                    }
                    iamgeUrl.setText(sb.toString());

                }
            }
            // The crop result is passed to handleCropResult, which either opens ResultActivity or
            // shows an error toast.
            if (requestCode == UCrop.REQUEST_CROP) {
                Log.e(LOG_TAG, "拍照返回了2");
                //切割照片
                handleCropResult(data);
            }
             // The result of ResultActivity, started from handleCropResult with code 911; its
             // "image_url" extra is only logged.
             if(requestCode == 911){
                String image_url = data.getStringExtra("image_url");
                Log.e(LOG_TAG,"+++++++剪切过后image_url"+image_url);

            }
        }
    }
    @Override
    protected void onDestroy() {
        // Unregisters exactly the four receivers registered in onCreate. Unregistering a receiver
        // that was never registered throws IllegalArgumentException, so the two lists must stay in
        // step.
        ac.unregisterReceiver(receiver);
        ac.unregisterReceiver(reeviver1);
        ac.unregisterReceiver(reeviver2);
        ac.unregisterReceiver(reeviver4);
        super.onDestroy();
    }
    /**
     * Base name for the crop output file; onActivityResult appends ".jpg".
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "DialogDemoActivity";


    /**
     * Reads the output URI that UCrop put in the result intent. If there is one, it is set as the
     * data of a ResultActivity intent started with code 911; if not, an error toast is shown.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            Intent intent = new Intent(ac,ResultActivity.class);
            intent.setData(resultUri);
            startActivityForResult(intent ,911);
        } else {
            Toast.makeText(ac, "裁剪图片出错", Toast.LENGTH_SHORT).show();
        }
    }
    //根据图片路径得到资源地址路径

    private Uri getUriFromPath(String path) {
        Uri mUri = Uri.parse("content://media/external/images/media");

        Uri mImageUri = null;
        // managedQuery hands the cursor's lifecycle to the activity, which is why it is not closed
        // here.
        Cursor cursor = managedQuery(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Images.Media.DEFAULT_SORT_ORDER);
        // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop is skipped and
        // null is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String data = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
            if (path.equals(data)) {
                int ringtoneID = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                mImageUri = Uri.withAppendedPath(mUri, "" + ringtoneID);
                break;
            }
            cursor.moveToNext();
        }
        return mImageUri;
    }

	@Override
	public void onClick(View view) {
		// Dispatches on the clicked view's id, one branch per listener set in initView. Ids that
		// no branch matches do nothing.
		int i = view.getId();
		if (i == R.id.actionSheetDialog) {
			showActionSheetDialog();

		} else if (i == R.id.EditDialog) {
			showEditDialog();

		} else if (i == R.id.MaterialDialogTwoButtons) {
			showMaterialDialogTwoButtons();

		} else if (i == R.id.MaterialDialogOneButtons) {
			showMaterialDialogOneButtons();

		} else if (i == R.id.MaterialDialogThreeButtons) {
			showMaterialDialogThreeButtons();

		} else if (i == R.id.NormalDialogDefault) {
			showNormalDialogDefault();

		} else if (i == R.id.NormalDialogStyleTwo) {
			showNormalDialogStyleTwo();

		} else if (i == R.id.NormalDialogCustomAttr) {
			showNormalDialogCustomAttr();

		} else if (i == R.id.NormalDialogOneButton) {
			showNormalDialogOneButton();

		} else if (i == R.id.NormalDialogThreeButton) {
			showNormalDialogThreeButton();

		} else if (i == R.id.NormalListDialogDefault) {
			showNormalListDialogDefault();

		} else if (i == R.id.NormalListDialogCustom) {
			showNormalListDialogCustom();

		} else if (i == R.id.NormalListDialogNoTitle) {
			showNormalListDialogNoTitle();

		} else if (i == R.id.normalTipDialog) {
			showNormalTipDialog();

		} else if (i == R.id.JqDialogCustom) {
			showJqDialogCustom();

		} else if (i == R.id.loading_dialog) {
			showLoadingDialog();

		} else if (i == R.id.input_text) {
			// Opens the input screen with the current text, a "phone" input kind and five lines.
			// The edited text comes back as "content" under CODE.
			Intent intent = new Intent(ac, NotChangeViewInputActivity.class);
			intent.putExtra("defaultContent", inputText.getText().toString());
			intent.putExtra("isWhat", "phone");
			intent.putExtra("lines", 5);
			startActivityForResult(intent, CODE);

		} else if (i == R.id.actionSheetDialogNoTitle) {
			showActionSheetDialogNoTitle();

		} else if (i == R.id.feedback) {
			// Starts the feedback screen with fixed test extras; it is not started for a result,
			// so nothing comes back here.
			Intent intent = new Intent(ac, FeedBackAboutActivity.class);
			intent.putExtra("mobileNumber", "13800000000");
			intent.putExtra("nickname", "测试用户");
			intent.putExtra("platformName", 3);
			startActivity(intent);

		} else if (i == R.id.select_picture) {
			picImage();

		} else if (i == R.id.channel_manage) {
			// Started for a result so that returning from it, with or without data, re-renders
			// channelText in onActivityResult.
			Intent intent2 = new Intent(ac, CustomizationMainActivity.class);
			startActivityForResult(intent2, CUSTOMMANAGECODE);

		}
	}
  /**
   * Filled by initMenuItems in onCreate; list dialogs index it by click position.
   */
  private   ArrayList<DialogMenuItem> dialogMenuItems = new ArrayList<DialogMenuItem>();

	/**
	 * Seed names for the user channels, added in onCreate and passed to ChannelManage.setChannels.
	 */
	private List<String> userChannels = new ArrayList<String>();

	/**
	 * Seed names for the other channels, passed to ChannelManage.setChannels together with
	 * userChannels.
	 */
	private List<String> otherCahnnels = new ArrayList<String>();

	/**
	 * Read from ChannelManage once in onCreate.
	 */
	ArrayList<ChannelItem> otherChannelList = new ArrayList<ChannelItem>();

	/**
	 * Read from ChannelManage in onCreate and again after the channel screen returns; its names
	 * make up channelText.
	 */
	ArrayList<ChannelItem> userChannelList = new ArrayList<ChannelItem>();
}
