/*
 * Shows the details of one published post and lets its owner delete it. There are two ways in:
 * when the intent carries "flag", getQueryResultAsyncTask fetches a task-work record by "guid"
 * from a web service into beanGet, and init then fills the form from it; otherwise init fills the
 * form from the EmcNewsInfoBean passed as "bean", picking captions and fields by its news type.
 * The same six caption TextViews and EditTexts serve every post type, and only their captions and
 * contents change. Delete runs DeleteTask against the service that matches the news type, and the
 * dial row asks for login first.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcNewsInfoBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSecondHandAgriculturalMachinerySalBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSupplyDemandBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcTaskWorkBean;
import com.cyvonia.galsazo.emc.service.messagePublish.EmcSecondHandAgriculturalMachinerySalServiceI;
import com.cyvonia.galsazo.emc.service.messagePublish.EmcSupplyDemandServiceI;
import com.cyvonia.galsazo.emc.service.messagePublish.EmcTaskWorkServiceI;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.find.ImagePagerActivity;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.dordanix.galsazo_normal.widget.FitListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import emc.client.NaispWsContextEmc;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyPostSearchDetailActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Application object, read in onClick to check whether the user is logged in.
     */
    private MyApp app;
    private String flag;
    /**
     * Read from the intent only on the "flag" path, where it is the key passed to findByGuid.
     */
    private String guid;// 所选生成唯一标识
    /**
     * Looked up and given click listeners only when the intent carries "njzj"; otherwise both stay
     * null.
     */
    private LinearLayout ll_bohao, ll_daohang;
    private Button btnDelete;
    /**
     * Post passed in the intent; it can be null on the "flag" path, and onClick and the not-found
     * check both allow for that.
     */
    private EmcNewsInfoBean bean;
    private TitleBar titleBar;
    private TextView tv_one, tv_two, tv_three, tv_four, tv_five, tv_six;
    /**
     * Written by getQueryResultAsyncTask on its background thread and read by init on the UI
     * thread once onPostExecute runs.
     */
    EmcTaskWorkBean beanGet;
    private EditText et_goods_type, et_goods_name, et_goods_count,
            et_goods_address, et_goods_linkman, et_goods_tel, et_goods_note,
            et_good_count_danwei, et_good_time;
    /**
     * Set inside DeleteTask from the post's news type just before the matching service is chosen.
     */
    private int postType;
    private EditText et_goods_nyjl;

    DisplayImageOptions options;
    /**
     * Shared loader instance, initialised in onCreate and used for the second-hand machine photo.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();

    private FitListView listView;
    private List<Map<String, String>> mList = new ArrayList<Map<String, String>>();
    private MyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_post_detail_new);
        app = (MyApp) getApplication();
        // Initialises the shared loader with a default configuration each time this activity is
        // created.
        imageLoader.init(ImageLoaderConfiguration
                .createDefault(MyPostSearchDetailActivity.this));
        // May be null when the caller passes only "flag" and "guid".
        bean = (EmcNewsInfoBean) getIntent().getSerializableExtra("bean");
        // Only the presence of "flag" matters here; its value is never read.
        if (getIntent().getStringExtra("flag") != null) {
            ((LinearLayout) findViewById(R.id.linear_delete))
                    .setVisibility(View.GONE);
            guid = getIntent().getStringExtra("guid");
            // These four rows stay hidden while the record loads, and onPostExecute makes them
            // visible again only when a record arrives.
            findViewById(R.id.TAbaddress).setVisibility(View.GONE);
            findViewById(R.id.TAbfbr).setVisibility(View.GONE);
            findViewById(R.id.TAbmobilenumber).setVisibility(View.GONE);
            findViewById(R.id.TAbnote).setVisibility(View.GONE);
            // init is not called here, because on this path it reads beanGet; onPostExecute calls
            // it after the fetch has set that field.
            new getQueryResultAsyncTask(MyPostSearchDetailActivity.this).execute();
        } else {
            // Local path: the post in "bean" is shown at once, with no network call.
            init();
        }
    }

    private void init() {
        // initTitle and initWidget must run before any filling, because initWidget looks up every
        // field that the code below writes to.
        initTitle();
        initWidget();
        if (getIntent().getStringExtra("flag") != null) {
            // For these three work-type names the crop-type row is hidden and et_goods_name is
            // left as it is; any other name shows the crop type's name, or "-" when it is empty.
            if (beanGet.getNewsTypeBean().getName().equals("机耕")
                    || beanGet.getNewsTypeBean().getName().equals("深松")
                    || beanGet.getNewsTypeBean().getName().equals("灌溉")) {

                findViewById(R.id.zwzlTab).setVisibility(View.GONE);
            } else {
                et_goods_name
                        .setText(!TextUtils.isEmpty(beanGet
                                .getWorkTypeBean().getName()) ? beanGet
                                .getWorkTypeBean().getName() : "-");
            }
            // Captions for the task-work layout; the same captions are set again in initData for
            // news type 1.
            tv_one.setText("作业类型:");
            tv_two.setText("作物种类:");
            tv_three.setText("作物规模:");
            tv_four.setText("单        价:");
            tv_five.setText("拟引进农机量:");
            tv_six.setText("作业时间:");
            et_goods_type.setText(!TextUtils.isEmpty(beanGet.getNewsTypeBean()
                    .getName()) ? beanGet.getNewsTypeBean().getName() : "-");

            // The area is concatenated as it is with its unit, so a getMus() of 12 shows as 12
            // followed by the unit text.
            et_goods_count.setText(beanGet.getMus() + "亩");// 作物规模
            // The price goes through UIUtil.daoTwo before the per-area unit is appended.
            et_good_count_danwei.setText(UIUtil.daoTwo(beanGet.getPrice()) + "元/亩");
            // Whatever their ids suggest, et_good_time receives the machine count and
            // et_goods_nyjl receives the date range.
            et_good_time.setText(beanGet.getCarCount() + "台/套");
            // Both dates are formatted as yyyy-MM-dd and joined with "~", with a new formatter
            // made for each date.
            et_goods_nyjl.setText(new SimpleDateFormat("yyyy-MM-dd").format(beanGet.getStartDate()) + "~"
                    + new SimpleDateFormat("yyyy-MM-dd").format(beanGet.getEndDate()));

            et_goods_tel.setText(!TextUtils.isEmpty(beanGet
                    .getContactMobileNumber()) ? beanGet
                    .getContactMobileNumber() : "-");
            et_goods_linkman.setText(!TextUtils.isEmpty(beanGet.getContactor()) ? beanGet.getContactor()
                    : "-");
            et_goods_address.setText(!TextUtils.isEmpty(beanGet.getAddress()) ? beanGet.getAddress()
                    : "-");
            // Lets long addresses wrap instead of being kept to one line.
            et_goods_address.setSingleLine(false);
            et_goods_note.setText(!TextUtils.isEmpty(beanGet.getComments()) ? beanGet.getComments()
                    : "-");
        } else {
            // Local path: fills the fields from the intent's bean according to its news type.
            initData();
        }
    }

    private void initData() {
        // Only types 1, 2 and 3 are handled; any other value leaves the captions and fields as the
        // layout defines them.
        switch (bean.getNewsType()) {
            case 1:// 农作业
                EmcTaskWorkBean njzyBean = bean.getTaskWorkBean();
            // Here only two work-type names hide the crop-type row, whereas the fetched path in
            // init also hides it for a third.
            if (!TextUtils.isEmpty(njzyBean.getNewsTypeBean().getName())) {
                if (!TextUtils.isEmpty(njzyBean.getNewsTypeBean().getName())) {
                    if (njzyBean.getNewsTypeBean().getName().equals("机耕") || njzyBean.getNewsTypeBean().getName().equals("深松")) {
                        findViewById(R.id.zwzlTab).setVisibility(View.GONE);
                    }
                }
            }
            tv_one.setText("作业类型:");
            tv_two.setText("作物种类:");
            tv_three.setText("作物规模:");
            tv_four.setText("单        价:");
            tv_five.setText("拟引进农机量:");
            tv_six.setText("作业时间:");
            // Unlike the fetched path, this checks the nested type beans for null before reading
            // their names, and falls back to "-".
            et_goods_type
                    .setText(njzyBean.getNewsTypeBean() != null && !TextUtils.isEmpty(njzyBean.getNewsTypeBean().getName()) ? njzyBean
                            .getNewsTypeBean().getName() : "-");
            et_goods_name
                    .setText(njzyBean.getWorkTypeBean() != null && !TextUtils.isEmpty(njzyBean.getWorkTypeBean().getName()) ? njzyBean
                            .getWorkTypeBean().getName() : "-");
            // Area, price, machine count and date range are formatted just as on the fetched path
            // in init.
            et_goods_count.setText(njzyBean.getMus() + "亩");// 作物规模
            et_good_count_danwei
                    .setText(UIUtil.daoTwo(njzyBean.getPrice()) + "元/亩");
            et_good_time.setText(njzyBean.getCarCount() + "台/套");
            et_goods_nyjl.setText(new SimpleDateFormat("yyyy-MM-dd").format(njzyBean.getStartDate()) + "~"
                    + new SimpleDateFormat("yyyy-MM-dd").format(njzyBean.getEndDate()));

            et_goods_tel
                    .setText(!TextUtils.isEmpty(njzyBean
                            .getContactMobileNumber()) ? njzyBean
                            .getContactMobileNumber() : "-");
            et_goods_linkman.setText(!TextUtils.isEmpty(njzyBean.getContactor()) ? njzyBean.getContactor()
                    : "-");
            et_goods_address.setText(!TextUtils.isEmpty(njzyBean.getAddress()) ? njzyBean.getAddress() : "-");
            et_goods_address.setSingleLine(false);
            et_goods_note
                    .setText(!TextUtils.isEmpty(njzyBean.getComments()) ? njzyBean.getComments()
                            : "-");
            break;
            case 2:// 供需
                // Supply-and-demand post: the captions switch to goods type, name, quantity,
                // price, unit and the supply/demand type.
                EmcSupplyDemandBean gxBean = bean.getSupplyDemandBean();
                tv_one.setText("商品种类:");
                tv_two.setText("商品名称:");
                tv_three.setText("数        量:");
                tv_four.setText("单        价:");
                tv_five.setText("单        位:");
                tv_six.setText("供需信息:");
                et_goods_type.setText(!TextUtils.isEmpty(gxBean
                        .getGoodsTypeName()) ? gxBean.getGoodsTypeName() : "-");
                et_goods_name.setText(!TextUtils.isEmpty(gxBean.getGoodsName()) ? gxBean
                        .getGoodsName() : "-");
                // A null count shows a placeholder word; a non-zero count is followed by the unit
                // name, so a count of 5 with unit "kg" gives "5kg"; a count of zero leaves the
                // field unchanged.
                if (gxBean.getCount() != null) {
                    if (gxBean.getCount() != 0) {
                        et_goods_count.setText(gxBean.getCount()
                                + gxBean.getGoodsUnitName());
                    }
                } else {
                    et_goods_count.setText("若干");
                }
                // The price goes through UIUtil.daoTwo and gets a currency suffix, with no
                // per-unit part.
                et_good_count_danwei.setText(UIUtil.daoTwo(gxBean.getPrice()) + "元");
                // The unit name also appears on its own in this field, while et_goods_nyjl gets
                // the supply/demand type name.
                et_good_time.setText(!TextUtils.isEmpty(gxBean
                        .getGoodsUnitName()) ? gxBean.getGoodsUnitName() : "-");
                et_goods_nyjl.setText(!TextUtils.isEmpty(gxBean
                        .getNewsTypeName()) ? gxBean.getNewsTypeName() : "-");

                et_goods_tel
                        .setText(!TextUtils.isEmpty(gxBean
                                .getContactMobileNumber()) ? gxBean
                                .getContactMobileNumber() : "-");
                et_goods_linkman.setText(!TextUtils.isEmpty(gxBean
                        .getContactor()) ? gxBean.getContactor() : "-");
                et_goods_address.setText(!TextUtils.isEmpty(gxBean.getAddress()) ? gxBean
                        .getAddress() : "-");
                et_goods_address.setSingleLine(false);
                et_goods_note.setText(!TextUtils.isEmpty(gxBean.getComments()) ? gxBean
                        .getComments() : "-");
                break;
            case 3:// 二手农机转让

                // The ImageView itself has the id et_goods_picture; its container secondPicture is
                // shown only when the bean has a non-empty image string.
                ImageView secondPicture = (ImageView) findViewById(R.id.et_goods_picture);
                final EmcSecondHandAgriculturalMachinerySalBean njzrBean = bean
                        .getSecondHandAgriculturalMachinerySalBean();
                tv_one.setText("农机品目:");
                tv_two.setText("农机品牌:");
                tv_three.setText("规格型号:");
                tv_four.setText("出售价格:");
                tv_five.setText("购买时间:");
                // Second-hand posts use only five caption rows, so the sixth row is hidden.
                findViewById(R.id.six).setVisibility(View.GONE);
                if (!TextUtils.isEmpty(njzrBean.getImagestr())) {
                    findViewById(R.id.secondPicture).setVisibility(View.VISIBLE);
                    // The photo address is a fixed prefix plus the image string, and the click
                    // handler below rebuilds the same address for the full-size view.
                    imageLoader.getInstance().displayImage(
                            "http://images.portal.example/upload/emc/second/"
                                    + njzrBean.getImagestr(), secondPicture,
                            options);// 设置图片
                    // Tapping the photo opens ImagePagerActivity with a one-element list of
                    // addresses under "image_urls".
                    secondPicture.setOnClickListener(new View.OnClickListener() {// 查看大图

                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            List<String> list = new ArrayList<String>();
                            list.add("http://images.portal.example/upload/emc/second/"
                                    + njzrBean.getImagestr());
                            intent.putExtra("image_urls",
                                    (java.io.Serializable) list);// 传大图地址
                            intent.putExtra("image_index", 1);
                            intent.setClass(MyPostSearchDetailActivity.this,
                                    ImagePagerActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    findViewById(R.id.secondPicture).setVisibility(View.GONE);
                }
                // Each lookup through a nested bean is wrapped in its own try, so any exception,
                // for example from a null kind bean, leaves that one field as the layout had it
                // and the rest still fill.
                try {
                    et_goods_type.setText(njzrBean.getKindbean().getKindsName());
                } catch (Exception e) {
                }
                et_goods_type.setSingleLine(false);
                try {
                    et_goods_name
                            .setText(!TextUtils.isEmpty(njzrBean.getBrandbean()
                                    .getBrandName()) ? njzrBean.getBrandbean()
                                    .getBrandName() : "-");
                } catch (Exception e) {
                }
                try {
                    et_goods_count
                            .setText(!TextUtils.isEmpty(njzrBean.getModelbean()
                                    .getModelName()) ? njzrBean.getModelbean()
                                    .getModelName() : "-");
                } catch (Exception e) {
                }
                try {
                    // The price is an object unwrapped with doubleValue before formatting; a null
                    // price lands in the catch and the field is left unchanged.
                    et_good_count_danwei
                            .setText(UIUtil.daoTwo(njzrBean.getPrice().doubleValue()) + "元");
                } catch (Exception e1) {
                }
                // Unlike the fields above, the purchase time is formatted outside any try block.
                et_good_time.setText(new SimpleDateFormat("yyyy-MM-dd")
                        .format(njzrBean.getBuytime()));
                et_goods_tel
                        .setText(!TextUtils.isEmpty(njzrBean.getLinktel()) ? njzrBean
                                .getLinktel() : "-");
                et_goods_linkman.setText(!TextUtils.isEmpty(njzrBean
                        .getLinkman()) ? njzrBean.getLinkman() : "-");
                // For this post type an empty address shows as empty text rather than "-".
                et_goods_address
                        .setText(!TextUtils.isEmpty(njzrBean.getAddress()) ? njzrBean
                                .getAddress() : "");
                et_goods_address.setSingleLine(false);
                et_goods_note.setText(!TextUtils.isEmpty(njzrBean.getRemark()) ? njzrBean
                        .getRemark() : "-");
                break;
            default:
                break;
        }
    }

    /**
     * Every field that init, initData and onClick write to or read from is looked up here, so this
     * must run before them.
     */
    private void initWidget() {
        tv_one = (TextView) findViewById(R.id.tv_one);
        tv_two = (TextView) findViewById(R.id.tv_two);
        tv_three = (TextView) findViewById(R.id.tv_three);
        tv_four = (TextView) findViewById(R.id.tv_four);
        tv_five = (TextView) findViewById(R.id.tv_five);
        tv_six = (TextView) findViewById(R.id.tv_six);

        // The delete listener is always attached, and whether the button can be reached depends on
        // whether linear_delete is visible.
        btnDelete = (Button) findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(this);

        et_goods_type = (EditText) findViewById(R.id.et_goods_type);
        et_goods_name = (EditText) findViewById(R.id.et_goods_name);
        et_goods_count = (EditText) findViewById(R.id.et_goods_count);
        et_good_count_danwei = (EditText) findViewById(R.id.et_good_count_danwei);
        et_good_time = (EditText) findViewById(R.id.et_good_time);
        et_goods_nyjl = (EditText) findViewById(R.id.et_goods_nyjl);
        et_goods_address = (EditText) findViewById(R.id.et_goods_address);
        et_goods_linkman = (EditText) findViewById(R.id.et_goods_linkman);
        et_goods_tel = (EditText) findViewById(R.id.et_goods_tel);
        et_goods_note = (EditText) findViewById(R.id.et_goods_note);
        // The "njzj" extra switches to browse mode: the delete row is hidden and the operate row
        // with the dial and navigate buttons is shown.
        if (getIntent().getStringExtra("njzj") != null) {
            ((LinearLayout) findViewById(R.id.linear_delete))
                    .setVisibility(View.GONE);
            findViewById(R.id.linear_operate).setVisibility(View.VISIBLE);
            ll_bohao = (LinearLayout) findViewById(R.id.ll_bohao);
            ll_daohang = (LinearLayout) findViewById(R.id.ll_daohang);
            ll_bohao.setOnClickListener(this);
            ll_daohang.setOnClickListener(this);
        }
    }

    private void initTitle() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        // The plain detail title, along with a hidden delete row, is used only when "njzj" is
        // present and "flag" is absent; every other combination gets the publish-detail title.
        if (getIntent().getStringExtra("flag") == null
                && getIntent().getStringExtra("njzj") != null) {
            titleBar.setTitle("详情");
            ((LinearLayout) findViewById(R.id.linear_delete))
                    .setVisibility(View.GONE);
        } else {
            titleBar.setTitle("发布详情");
        }
        titleBar.setTitlePosi(Gravity.CENTER);
        titleBar.setTitleTextColor(Color.WHITE);
        titleBar.setLeftImage(R.drawable.title_back_organge);
        // The back image simply closes the activity.
        titleBar.setLeftButtonClick(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bohao:
                // Dialling needs a logged-in user; otherwise the user is sent to LoginActivity.
                if (app.isLogin()) {
                    String phone = et_goods_tel.getText().toString().trim();
                    // For second-hand posts the bean's own link phone is passed as the second
                    // number; for every other post, or when bean is null, the displayed phone is
                    // passed for both.
                    String linktel = (bean != null && bean.getSecondHandAgriculturalMachinerySalBean() != null)
                            ? bean.getSecondHandAgriculturalMachinerySalBean().getLinktel() : phone;
                    UIUtil.tryToDialForJm(this, phone, linktel);
                } else {
                    // After showing the login prompt this only opens LoginActivity, and the dial
                    // is not retried afterwards.
                    Intent intent = new Intent();
                    UIUtil.showMsg(MyPostSearchDetailActivity.this, "请先登录", true);
                    intent.setClass(MyPostSearchDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btnDelete:
                // Each tap starts a new delete task; nothing here stops a second tap while one is
                // running.
                new DeleteTask(MyPostSearchDetailActivity.this).execute();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a progress HUD, deletes the post in the background through the service for its news
     * type, then reports the result and closes the activity on success.
     */
    private class DeleteTask extends AsyncTask<Void, Void, Boolean> {
        private SVProgressHUD pb;
        private Context mContext;

        public DeleteTask(Context context) {

            mContext = context;
        }

        @Override
        protected void onPreExecute() {
            // 显示进度提示
            pb = new SVProgressHUD(mContext);
            pb.showWithStatus("操作中...", true);
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // News type 1 uses the task-work service, 2 the supply-demand service, and any
                // other value falls through to the second-hand machine service.
                postType = bean.getNewsType();
                if (postType == 1) {
                    // The key is the guid of the nested post bean, not one on the outer news bean.
                    String guidString = bean.getTaskWorkBean().getGuid();

                    EmcTaskWorkServiceI serviceI = NaispWsContextEmc
                            .getContext("http://api.portal.example/WebService/request").getManager(
                                    EmcTaskWorkServiceI.class, 60000);
                    serviceI.deleteTaskWorkByGuid(guidString);
                    // 农业

                } else if (postType == 2) {
                    String guidString = bean.getSupplyDemandBean().getGuid();

                    EmcSupplyDemandServiceI serviceI = NaispWsContextEmc
                            .getContext("http://api.portal.example/WebService/request").getManager(
                                    EmcSupplyDemandServiceI.class, 60000);
                    serviceI.deleteBeanByGuid(guidString);
                    // 农用品供与需的删除
                } else {
                    String guidString = bean.getSecondHandAgriculturalMachinerySalBean()
                            .getGuid();

                    // The second-hand manager is requested with a smaller timeout argument than
                    // the other two services.
                    EmcSecondHandAgriculturalMachinerySalServiceI service = NaispWsContextEmc
                            .getContext(
                                    "http://api.portal.example/WebService/request")
                            .getManager(
                                    EmcSecondHandAgriculturalMachinerySalServiceI.class,
                                    10000);
                    // 二手农机的删除
                    service.deleteSecondHandAgriculturalMachinerySalByGuid(guidString);
                }
            } catch (Exception e) {
                // Any exception, including a null nested bean, is reported as failure; the delete
                // calls return nothing to check, so a call that returns normally counts as
                // success.
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // 结束进度提示
            if (mContext != null) {
                // The HUD is dismissed only when both the context and the HUD exist.
                if(pb != null){
                    pb.dismiss();
                }
            }

            // Success shows a message and closes the screen; failure keeps the screen open, so the
            // user can tap delete again.
            if (result) {
                UIUtil.showMsg(mContext, "删除成功", false);
                finish();
            } else {
                UIUtil.showMsg(mContext, "删除失败", true);
            }

            super.onPostExecute(result);
        }
    }

    private interface ITaskFinish {
        void delTaskFinish(boolean success);
    }

    /**
     * 从服务器获取数据的AsyncTask
     *
     */
    private class getQueryResultAsyncTask extends
            AsyncTask<Void, Void, EmcTaskWorkBean> {
        /**
         * HUD shown while the task-work record loads.
         */
        private SVProgressHUD pb;
        private Context mContext;
        /**
         * Set only on the background thread when the service call throws, and read in
         * onPostExecute to choose the message.
         */
        private boolean failed;

        public getQueryResultAsyncTask(Context context) {
            mContext = context;
        }

        @Override
        protected void onPreExecute() {
            // 显示进度提示
            pb = new SVProgressHUD(mContext);
            pb.showWithStatus("加载中...", true);
            super.onPreExecute();
        }

        @Override
        protected EmcTaskWorkBean doInBackground(Void... params) {
            try {
                EmcTaskWorkServiceI serviceI = NaispWsContextEmc
                        .getContext("http://api.portal.example/WebService/request").getManager(
                                EmcTaskWorkServiceI.class, 60000);
                // Writes the activity's field directly, so the object init later reads from
                // beanGet is the same one returned as result.
                beanGet = serviceI.findByGuid(guid);
            } catch (Exception e) {
                failed = true;
            }
            // A failed call is recorded in failed; both a failed call and a missing record reach
            // onPostExecute as null.
            return beanGet;
        }

        @Override
        protected void onPostExecute(EmcTaskWorkBean result) {
            // 结束进度提示
            if (pb != null) {
                pb.dismiss();
            }

            // Makes the four rows hidden in onCreate visible again, then fills them through init,
            // which now reads the fetched beanGet.
            if (result != null) {
                findViewById(R.id.TAbaddress).setVisibility(View.VISIBLE);
                findViewById(R.id.TAbfbr).setVisibility(View.VISIBLE);
                findViewById(R.id.TAbmobilenumber).setVisibility(View.VISIBLE);
                findViewById(R.id.TAbnote).setVisibility(View.VISIBLE);
                init();
            } else {
                // The "not found" message appears only when no bean with a non-empty guid came in
                // the intent. A failed call shows a load-failure message instead. Either way the
                // activity finishes.
                if (failed) {
                    UIUtil.showMsg(mContext, "加载失败", true);
                } else if (bean == null || TextUtils.isEmpty(bean.getGuid())) {
                    // This message uses the module package's UIUtil rather than the app's own,
                    // through its two-argument showMsg.
                    com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(mContext, "信息不存在或已被删除");
                }
                finish();
            }

            super.onPostExecute(result);
        }
    }
}
