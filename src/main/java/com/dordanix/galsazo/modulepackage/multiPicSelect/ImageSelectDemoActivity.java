/*
 * Demonstrates picking images from the camera or the gallery with MultiImageSelector, in single or
 * multi mode, after checking storage read permission. A single pick is sent to UCrop to crop into
 * a cache file; the crop result opens ResultActivity, and the image_url it returns is displayed. A
 * multi pick lists the returned paths one per line. Each step goes through startActivityForResult,
 * and onActivityResult routes the results by request code, keeping the last selections so the
 * picker can show them again.
 */
package com.dordanix.galsazo.modulepackage.multiPicSelect;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.yalantis.ucrop.ResultActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片选择的demo（从相机或者从相册里面选择）
 */
public class ImageSelectDemoActivity extends Activity implements View.OnClickListener {

    private static final String LOG_TAG = "ImageSelectDemoActivity";
    private TitleBar titlebar;
    private Button selectPicture;
    private TextView imageSingleUrl;
    private TextView note;

    /**
     * One selector instance serves both buttons; each path sets its mode and prior selection
     * before calling start.
     */
    private MultiImageSelector selector;
    private Button selectMultiPicture;
    private TextView imageMultiUrl;
    /**
     * Last results from the picker, passed back through origin so earlier picks show as selected;
     * each is null until its first result arrives.
     */
    private ArrayList<String> mSingleSelectPath;
    private ArrayList<String> mMultiSelectPath;
    private static final int REQUEST_SINGELE_IMAGE = 0x02;
    private static final int REQUEST_MULTI_IMAGE = 0x03;
    private Activity ac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select_demo);
        ac = this;
        selector = MultiImageSelector.create();
        initView();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        titlebar = (TitleBar)findViewById(R.id.titlebar);
        selectPicture = (Button) findViewById(R.id.select_picture);
        selectPicture.setOnClickListener(this);
        //图片上传后的地址显示在这里
        imageSingleUrl = (TextView)findViewById(R.id.image_single_url);

        selectMultiPicture = (Button)findViewById(R.id.select_multi_picture);
        selectMultiPicture.setOnClickListener(this);
        imageMultiUrl = (TextView) findViewById(R.id.image_multi_url);

        note = (TextView)findViewById(R.id.note);

        titlebar.setTitle("图片选择的Demo");
        titlebar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ac.finish();
            }
        });
        note.setText("图片上传压缩使用 SingleImgPickerHandleUtil和BitmapTools完成，使用示例：\n" +
                "   Bitmap bitmap = BitmapTools.getBitMapByWidthHeight(path, 200, 200);//200*200的大小\n" +
                "   Bitmap bitmap = BitmapTools.compressImage(bitmap,20);//压缩到20k\n" +
                "byte[] bytes = BitmapTools.bitmap2Bytes(bitmap);\n" +
                "具体见代码");
    }

    /**
     * 点击事件的监听BUTTON
     * @param view
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.select_picture) {   //选择单个图片
            picSingleImage();
        } else if (id == R.id.select_multi_picture) { //选择相册内的多个照片
            picMultiImage();
        }
    }

    /**
     * 获取多张图片
     */
    private void picMultiImage() {
        //检查读取权限
        boolean checkPermission =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED;

        // Below API 16 the check is false and the picker opens directly. Otherwise, a missing
        // READ_EXTERNAL_STORAGE grant only triggers the request, and the picker is not started in
        // this call.
        if (checkPermission) {
            //弹出权限申请
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);

        } else {

            // The picker is configured in this order: camera, count, multi mode, origin, then
            // start. The result comes back in onActivityResult under REQUEST_MULTI_IMAGE.
            int count = 10;//限制最多选择的数量
            //打开照相机
            selector.showCamera(true);
            //可以设置可选择图片的数量
            selector.count(count);
            //多选
            selector.multi();
            selector.origin(mMultiSelectPath);
            //当前acvity的对象，第二个参数是请求码，用于返回调用
            selector.start(ac, REQUEST_MULTI_IMAGE);

        }
    }

    /**
     * Base name for the crop output, so the destination is always
     * getCacheDir()/ImageSelectDemoActivity.jpg and each crop reuses that file.
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "ImageSelectDemoActivity";
    /**
     * The same request code serves both pickers' storage permission requests.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;

    /**
     * 选择单个图片
     */
    private void picSingleImage() {
        boolean checkPermission =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED;
        // Same permission gate as in picMultiImage.
        if (checkPermission) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);

        } else {

            // Single mode sets no count; the result comes back under REQUEST_SINGELE_IMAGE.
            selector.showCamera(true);  //打开照相机
            selector.single();  //单选
            //已经选择过的图片，再次打开后，依然显示
            selector.origin(mSingleSelectPath);  //显示设置的url
            selector.start(ac, REQUEST_SINGELE_IMAGE);

        }

    }

    /**
     * 申请权限
     * @param permission
     * @param rationale
     * @param requestCode
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the system says a rationale should be shown, the request waits for the dialog's OK
        // button; Cancel dismisses the dialog without requesting.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses ac because inside the dialog listener this refers to the
                            // listener, not the activity.
                            ActivityCompat.requestPermissions(ac, new String[]{permission},
                                    requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; only a null data Intent stops handling. The request codes are
        // distinct, so at most one of the blocks below runs.
        if (data == null) {
            return;
        }
        //选择单张图片，或者照相选择
        if (requestCode == REQUEST_SINGELE_IMAGE) {
            //选中的照片的URL
            mSingleSelectPath = data.getStringArrayListExtra("select_result");
            final String fileName = SAMPLE_CROPPED_IMAGE_NAME;
            String imgName = fileName + ".jpg";//图片的名称
            // The picker's isCarmera flag decides how the first path becomes a Uri: getCameraUri
            // for a photo just taken, getUriFromPath for a gallery file.
            boolean isCarmera = data.getBooleanExtra("isCarmera", false);
            if (isCarmera) {
                try {
                    // Only the first selected path is cropped, so the list must hold at least one
                    // entry. Exceptions in this branch are caught and their stack trace printed.
                    UCrop uCrop = UCrop.of(UIUtil.getCameraUri(ac, mSingleSelectPath.get(0)), Uri.fromFile(new File(getCacheDir(), imgName)));
                    UCrop.Options options = new UCrop.Options();
                    // Sets no practical cap on decoded bitmap size, and free-style mode lets the
                    // user resize the crop frame.
                    options.setMaxBitmapSize(Integer.MAX_VALUE);
                    options.setFreeStyleCropEnabled(true);//拖动剪切框的方式
                    uCrop.withOptions(options);
                    uCrop.start(ac);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // Same crop setup as the camera branch, but it starts from a gallery path Uri and
                // sits outside any try block.
                UCrop uCrop = UCrop.of(UIUtil.getUriFromPath(ac, mSingleSelectPath.get(0)), Uri.fromFile(new File(getCacheDir(), imgName)));
                UCrop.Options options = new UCrop.Options();
                options.setMaxBitmapSize(Integer.MAX_VALUE);
                options.setFreeStyleCropEnabled(true);
                uCrop.withOptions(options);
                uCrop.start(ac);
            }
        }

        //裁切图片返回的
        if (requestCode == UCrop.REQUEST_CROP) {
            // UCrop reports back under its own REQUEST_CROP code, not one defined here.
            handleCropResult(data);//去查看裁切出来的图片

        }

        //显示裁切后的图片
        if (requestCode == REQUEST_IMAGE_SEE) {
            //获得了图片上传的URL地址
            String image_url = data.getStringExtra("image_url");
            //显示到此处
           imageSingleUrl.setText(image_url);
        }


        //多张图片选择的返回调用
        if (requestCode == REQUEST_MULTI_IMAGE) {
            // Replaces the previous multi selection, which is passed to origin the next time the
            // picker opens.
            mMultiSelectPath = data.getStringArrayListExtra("select_result");
            // Puts each path on its own line, so paths a and b give "a\nb\n".
            StringBuilder sb = new StringBuilder();
            for (String p : mMultiSelectPath) {
                sb.append(p);
                sb.append("\n");
            }
            imageMultiUrl.setText(sb.toString());
        }
    }

    /**
     * Request code for ResultActivity, whose returned image_url extra is shown in imageSingleUrl.
     */
    private static final int REQUEST_IMAGE_SEE = 911;

    /**
     * 展示裁切结果
     * retrieve cropping result and start {@link ResultActivity} from it.
     * @param result intent returned by cropping activity, containing cropped uri
     */
    private void handleCropResult(@NonNull Intent result) {
        // getOutput reads the cropped Uri from the result; if it is null, an error HUD is shown
        // instead.
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            Intent intent = new Intent(ac, ResultActivity.class);
            intent.setData(resultUri);
            // Started for a result so that the image_url it returns reaches onActivityResult.
            startActivityForResult(intent, REQUEST_IMAGE_SEE);
        } else {
            new SVProgressHUD(ac).showErrorWithStatus("裁剪图片出错", false);
        }
    }
}
