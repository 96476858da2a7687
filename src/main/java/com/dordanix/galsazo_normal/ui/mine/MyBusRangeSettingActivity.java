/*
 * Lets a driver pick a vehicle category through up to three levels of a category tree, a brand and
 * a model, then saves the choice as a car record on a remote service. At startup a background task
 * loads the top category level and the brand list. Clicking a category cell can raise njpmNum and
 * reload the children of the clicked code, while clicking a brand loads its models into a third
 * grid. The chosen GUIDs, names and category code live in activity fields that the grid click
 * listeners write and the save task later reads. Back steps njpmNum down one level and closes the
 * screen from level 1.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvonia.bean.ArgkindsBean;
import com.cyvonia.galsazo.emc.bean.EmcBrandBean;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.bean.EmcModelBean;
import com.cyvonia.galsazo.emc.bean.carInfo.EmcCarInfoBean;
import com.cyvonia.galsazo.emc.service.EmcBrandServiceI;
import com.cyvonia.galsazo.emc.service.EmcModelServiceI;
import com.cyvonia.galsazo.emc.service.carInfo.EmcCarInfoServiceI;
import com.cyvonia.service.IArgkindsService;
import com.dordanix.galsazo.bean.KeyValueBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo.modulepackage.xzqh.widget.FitGridView;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public class MyBusRangeSettingActivity extends BaseActivity implements OnClickListener {

    /**
     * EMC_URL serves brands and models, and EMC_CONTEXT_URL serves category queries and car-record
     * saves.
     */
    private static final String EMC_URL = "http://brand.service.example/WebService/request";
    private static final String EMC_CONTEXT_URL = "http://kinds.service.example:9759/wsController/req";

    /**
     * jobTypeGridview shows whichever category level was loaded last, jobPlantGridview shows
     * brands, and bus_normal_type_gridview shows the models of the picked brand.
     */
    private FitGridView jobPlantGridview, bus_normal_type_gridview, jobTypeGridview;
    private List<KeyValueBean> typedataList, plantDataList;
    List<EmcDictionaryBean> typelist = new ArrayList<EmcDictionaryBean>();
    List<EmcDictionaryBean> plantlist = new ArrayList<EmcDictionaryBean>();
    List<KeyValueBean> typeSelectlist = new ArrayList<KeyValueBean>();
    List<KeyValueBean> plantSelectlist = new ArrayList<KeyValueBean>();
    private OptsharepreInterface sharePre;
    /**
     * These stay null until the matching cell is clicked. They are written by CbListener, and
     * njcode is also read by the category task as the parent code to query.
     */
    private String ppGuid, moduleGuid, njcode;
    // 农机品目当前选择的层级
    private int njpmNum = 0;
    /**
     * listBig, listLittle and listNormal hold the category results for levels 0, 1 and 2.
     * onPostExecute replaces them with the returned list object and only does so for non-empty
     * results. ppBeans holds the brand cells built from the brand service.
     */
    List<ArgkindsBean> listBig = new ArrayList<ArgkindsBean>();
    List<ArgkindsBean> listLittle = new ArrayList<ArgkindsBean>();
    List<ArgkindsBean> listNormal = new ArrayList<ArgkindsBean>();
    List<ArgkindsBean> ppBeans = new ArrayList<ArgkindsBean>();
    private String ppName, moduleName, name, njName;
    private View btnLoginSetSave;
    /**
     * Model cells for the current brand. getModelDictionary clears and refills this list in place,
     * so the type-2 listener always reads the latest models.
     */
    private List<ArgkindsBean> modelDicList = new ArrayList<ArgkindsBean>();
    /**
     * Length of the longest category code clicked so far. Going back a level lowers it to the code
     * length of the level above the one shown.
     */
    private int kindsCodeSize = 0;
    /**
     * A second instance alongside sharePre. It supplies the driver GUID for saving and records the
     * success flag.
     */
    private OptsharepreInterface share;
    /**
     * When the extra is absent, the save button stays hidden.
     */
    private String from;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // btnLoginSetSave must be looked up before initTitleNew, which may hide it. The task
        // starts last with njpmNum still 0, so it loads the top level and the brands.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bus_range_activity);

        share = new OptsharepreInterface(this);
        from = getIntent().getStringExtra("from");
        btnLoginSetSave = (Button) findViewById(R.id.btnLoginSetSaveBus);
        btnLoginSetSave.setOnClickListener(this);
        jobTypeGridview = (FitGridView) findViewById(R.id.bus_big_type_gridview);
        jobPlantGridview = (FitGridView) findViewById(R.id.bus_littile_type_gridview);
        bus_normal_type_gridview = (FitGridView) findViewById(R.id.bus_normal_type_gridview);

        initTitleNew();
        sharePre = new OptsharepreInterface(this);
        new getQueryResultKindsAsyncTask().execute();
    }

    /**
     * Wires back handling on both the TitleBar and the inline header, and sets up the confirm
     * button that starts the save.
     */
    private void initTitleNew() {
        if (from == null) {
            btnLoginSetSave.setVisibility(View.GONE);
        }
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("我的车辆");
        titleBar.setTitlePosi(Gravity.CENTER);
        titleBar.setTitleTextColor(Color.WHITE);
        titleBar.setLeftImage(R.drawable.title_back_organge);
        titleBar.setLeftButtonClick(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going from level 3 to 2 re-shows listLittle and sets kindsCodeSize to its code
                // length. A click on one of those cells then counts as the same level, keeps
                // njpmNum at 2 and reloads that cell's children. listLittle is non-empty here
                // because lists are only replaced with non-empty results.
                if (njpmNum == 3) {
                    njpmNum--;
                    kindsCodeSize = listLittle.get(0).getKindsCode().length();
                    GridViewAdapter adapter = new GridViewAdapter(
                        MyBusRangeSettingActivity.this, listLittle);
                    jobTypeGridview.setAdapter(adapter);
                } else if (njpmNum == 2) {
                    // Lowers kindsCodeSize to the top-level code length, so the next click on a
                    // longer code raises njpmNum again.
                    njpmNum--;
                    kindsCodeSize = listBig.get(0).getKindsCode().length();
                    GridViewAdapter adapter = new GridViewAdapter(
                        MyBusRangeSettingActivity.this, listLittle);
                    jobTypeGridview.setAdapter(adapter);
                } else if (njpmNum == 1) {
                    // At level 0 nothing happens, so the screen stays open.
                    finish();
                }

            }
        });
        ((TextView) this.findViewById(R.id.tv_title_tip_znh))
            .setTextColor(getResources().getColor(R.color.deep_gray));
        ((TextView) this.findViewById(R.id.tv_title_tip_znh)).setTextSize(16);
        ((TextView) this.findViewById(R.id.tv_title_tip_znh)).setText("我的车辆");
        ((TextView) this.findViewById(R.id.iv_right_ok_znh)).setTextSize(16);
        // Repeats the TitleBar back logic for the inline header, so a change to one handler should
        // be made in both.
        findViewById(R.id.iv_left_tip_znh).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (njpmNum == 3) {
                    njpmNum--;
                    kindsCodeSize = listLittle.get(0).getKindsCode().length();
                    GridViewAdapter adapter = new GridViewAdapter(
                        MyBusRangeSettingActivity.this, listLittle);
                    jobTypeGridview.setAdapter(adapter);
                } else if (njpmNum == 2) {
                    njpmNum--;
                    kindsCodeSize = listBig.get(0).getKindsCode().length();
                    GridViewAdapter adapter = new GridViewAdapter(
                        MyBusRangeSettingActivity.this, listLittle);
                    jobTypeGridview.setAdapter(adapter);
                } else if (njpmNum == 1) {
                    finish();
                }
            }
        });
        if (from == null) {
            btnLoginSetSave.setVisibility(View.GONE);
        }
        ((TextView) this.findViewById(R.id.iv_right_ok_znh)).setVisibility(View.GONE);
        ((TextView) this.findViewById(R.id.iv_right_ok_znh)).setText("确定");
        // Confirm starts hidden. It becomes visible when a seven-character category code is picked
        // at level three or when the save button is tapped.
        this.findViewById(R.id.iv_right_ok_znh).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving happens whether or not the activity was started with a "from" extra.
                new UpdateInfoTask().execute();
            }
        });
    }

    /**
     * 将选择的工作范围保存到本地
     */
    private void updateLocalUser() {
        // Stores each joined list only when it is non-empty, so an earlier stored value is not
        // overwritten with an empty string.
        if (!TextUtils.isEmpty(selectValuetoStr(plantSelectlist, false))) {
            sharePre.putPres("jobberplants", selectValuetoStr(plantSelectlist, false));
        }
        if (!TextUtils.isEmpty(selectValuetoStr(typeSelectlist, false))) {
            sharePre.putPres("jobberworktypes", selectValuetoStr(typeSelectlist, false));
        }

    }

    /**
     * Joins values, or keys when isKey is true, with commas. For values x, y, z this gives
     * "x,y,z", and an empty list gives "". The comma check uses indexOf, which finds the first
     * element equal to the bean.
     */
    private String selectValuetoStr(List<KeyValueBean> list, boolean isKey) {
        StringBuffer buffer = new StringBuffer();
        for (KeyValueBean bean : list) {
            int i = list.indexOf(bean);
            if (i != 0) {
                buffer.append(",");
            }
            if (isKey) {
                buffer.append(bean.getKeyStr());
            } else {
                buffer.append(bean.getValue());
            }

        }
        return buffer.toString();
    }

    @Override
    public void onClick(View v) {
        // The save button does not save by itself. It only reveals the confirm button, whose
        // handler runs UpdateInfoTask.
        switch (v.getId()) {
            case R.id.btnLoginSetSaveBus:
                ((TextView) this.findViewById(R.id.iv_right_ok_znh)).setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Single-choice checkbox grid over ArgkindsBean items. type 1 marks brand cells, type 2 marks
     * model cells, and the default 0 marks category cells; type decides what a click does.
     */
    private class GridViewAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater inflater;
        /**
         * Gets one holder per inflated view, so checkSelected can uncheck every other cell in this
         * grid.
         */
        private HashSet<ViewHolder> allHolders;
        private List<ArgkindsBean> workTypeList = new ArrayList<ArgkindsBean>();
        private int type;

        /**
         * The list is held by reference, so later clear() or add() calls on that same list object
         * change what this adapter shows.
         */
        private GridViewAdapter(Context context, List<ArgkindsBean> list) {
            workTypeList.clear();
            mContext = context;
            workTypeList = list;
            inflater = LayoutInflater.from(context);
            allHolders = new HashSet<ViewHolder>();
        }

        private GridViewAdapter(Context context, List<ArgkindsBean> list, int type) {
            workTypeList.clear();
            mContext = context;
            workTypeList = list;
            this.type = type;
            inflater = LayoutInflater.from(context);
            allHolders = new HashSet<ViewHolder>();
        }

        @Override
        public int getCount() {
            return workTypeList.size();
        }

        @Override
        public Object getItem(int position) {
            return workTypeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater
                    .inflate(R.layout.popupwindow_gridview_item_other, null);
                holder.cb = (CheckBox) convertView.findViewById(R.id.cb_item_need);
                convertView.setTag(holder);
                allHolders.add(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A null name is shown as an empty label.
            holder.cb.setText(workTypeList.get(position).getKindsName() == null ? ""
                : workTypeList.get(position).getKindsName());
            holder.cb.setOnClickListener(new CbListener(position));
            return convertView;
        }

        class ViewHolder {
            CheckBox cb;
        }

        public class CbListener implements OnClickListener {

            private int mPosition;

            public CbListener(int position) {
                mPosition = position;
            }

            @Override
            public void onClick(View view) {
                // The visual selection is updated first, whatever the grid type.
                checkSelected(view, mPosition);
                if (view.isClickable()) {
                    if (type == 1) {
                        // Reads ppBeans by position, which is the same list object that backs the
                        // brand adapter, so positions match.
                        ppGuid = ppBeans.get(mPosition).getGuid();
                        ppName = ppBeans.get(mPosition).getKindsName();
                        Log.wtf("点了品牌", type + "===" + ppName + ppGuid);
                        // 获取该品牌下的型号
                        new getModelDictionary(ppBeans.get(mPosition).getGuid()).execute();
                    } else if (type == 2) {
                        // Records the model only. Unlike a brand click, nothing further is loaded.
                        moduleGuid = modelDicList.get(mPosition).getGuid();
                        moduleName = modelDicList.get(mPosition).getKindsName();
                        Log.wtf("点了型号", type + "===" + moduleName + moduleGuid);
                    } else {
                        Log.wtf("qian", kindsCodeSize + "**" + workTypeList.get(mPosition).getKindsCode().length());
                        // The level only advances when the clicked code is longer than
                        // kindsCodeSize, so clicking a sibling on the same level re-selects
                        // without moving deeper.
                        if (kindsCodeSize < workTypeList.get(mPosition).getKindsCode().length()) {
                            // Example: with kindsCodeSize 0, clicking a code of length 2 sets
                            // kindsCodeSize to 2 and njpmNum to 1. Clicking another length-2 code
                            // leaves both unchanged.
                            kindsCodeSize = workTypeList.get(mPosition).getKindsCode().length();
                            njpmNum++;
                            Log.wtf("if", kindsCodeSize + "**" + workTypeList.get(mPosition).getKindsCode().length() + "njpmNum" + njpmNum);
                        } else {
                            Log.wtf("else", kindsCodeSize + "**" + workTypeList.get(mPosition).getKindsCode().length());
                        }
                        // Level 1 remembers the clicked code and loads its children. The name
                        // comes from listBig by the same position, matching the grid shown at that
                        // point.
                        if (njpmNum == 1) {
                            njcode = workTypeList.get(mPosition).getKindsCode();
                            njName = listBig.get(mPosition).getKindsName();
                            new getQueryResultKindsAsyncTask().execute();
                        } else if (njpmNum == 2) {
                            // Level 2 loads the children of the clicked level-1 code. When those
                            // arrive they are stored in listNormal.
                            njcode = workTypeList.get(mPosition).getKindsCode();
                            njName = listLittle.get(mPosition).getKindsName();
                            new getQueryResultKindsAsyncTask().execute();

                        } else {
                            // At level 3 nothing is reloaded. Only a seven-character code counts
                            // as a final category, which stores it and reveals confirm; otherwise
                            // njcode keeps its earlier value.
                            if (kindsCodeSize == 7) {
                                ((TextView) MyBusRangeSettingActivity.this.findViewById(R.id.iv_right_ok_znh)).setVisibility(View.VISIBLE);
                                njcode = workTypeList.get(mPosition).getKindsCode();
                                njName = listNormal.get(mPosition).getKindsName();
                            }
                        }
                    }
                }
            }
        }

        private void checkSelected(View view, int position) {
            // Compares each holder with the clicked view by identity. Holders in other grids are
            // untouched, so each grid keeps its own single selection.
            for (ViewHolder holder : allHolders) {
                if (view == holder.cb) {
                    holder.cb.setChecked(true);
                    holder.cb.setBackgroundResource(R.drawable.radiobtn_click);
                } else {
                    holder.cb.setChecked(false);
                    holder.cb.setBackgroundResource(R.drawable.radiobtn_normal);
                }
            }
        }
    }

    /**
     * Loads the category level selected by njpmNum, and at level 0 also the brand list. It returns
     * null on any exception.
     */
    private class getQueryResultKindsAsyncTask extends AsyncTask<Void, Void, List<ArgkindsBean>> {
        SVProgressHUD pd = null;
        List<ArgkindsBean> getResultBeans = new ArrayList<ArgkindsBean>();
        List<EmcBrandBean> ppBeansOut = new ArrayList<EmcBrandBean>();

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the network work, and onPostExecute dismisses it.
            pd = new SVProgressHUD(MyBusRangeSettingActivity.this);
            pd.showWithStatus("加载中...，请稍后", true);
        }

        @Override
        protected List<ArgkindsBean> doInBackground(Void... params) {
            List<ArgkindsBean> list = null;
            try {
                IArgkindsService kindService = NaispWsContextEmc
                    .getContext(EMC_CONTEXT_URL).getManager(IArgkindsService.class,
                        10000);
                getResultBeans.clear();
                // Level 0 loads the top categories and also fetches brands of type 0 into
                // ppBeansOut for onPostExecute.
                if (njpmNum == 0) {
                    List<ArgkindsBean> getResultBig = new ArrayList<ArgkindsBean>();
                    getResultBig.clear();
                    ArgkindsBean kindbean = new ArgkindsBean();
                    kindbean.setpCode("");
                    kindbean.setKindsMark(1);
                    getResultBig = kindService.query(kindbean);
                    getResultBeans = getResultBig;
                    ppBeansOut.clear();
                    EmcBrandServiceI ppService = NaispWsContextEmc
                        .getContext(EMC_URL).getManager(EmcBrandServiceI.class, 60000);
                    ppBeansOut = ppService.findAllByType(0);
                } else if (njpmNum == 1) {
                    List<ArgkindsBean> getResultLittle = new ArrayList<ArgkindsBean>();
                    ArgkindsBean kindbean = new ArgkindsBean();
                    kindbean.setpCode(njcode);
                    kindbean.setKindsMark(1);
                    getResultLittle = kindService.query(kindbean);
                    getResultBeans = getResultLittle;
                } else if (njpmNum == 2) {
                    List<ArgkindsBean> getResultNormal = new ArrayList<ArgkindsBean>();
                    ArgkindsBean kindbean = new ArgkindsBean();
                    kindbean.setpCode(njcode);
                    kindbean.setKindsMark(1);
                    getResultNormal = kindService.query(kindbean);
                    getResultBeans = getResultNormal;
                }
                list = getResultBeans;
            } catch (Exception e) {
                // list is still null if anything above throws, including the brand call, so the
                // caller shows the failure message.
                return list;
            }
            return list;
        }

        @Override
        protected void onPostExecute(List<ArgkindsBean> result) {
            if (pd != null) {
                pd.dismiss();
            }
            if (result != null) {
                if (result.size() > 0) {
                    // The brand grid and its header are shown only when the brand call returned a
                    // list. ppBeans is rebuilt in place from it.
                    if (njpmNum == 0) {
                        listBig.clear();
                        listBig = result;
                        if (ppBeansOut != null) {
                            MyBusRangeSettingActivity.this.findViewById(R.id.tv_little).setVisibility(View.VISIBLE);
                            jobPlantGridview.setVisibility(View.VISIBLE);
                            if (ppBeansOut.size() > 0) {
                                ppBeans.clear();
                                for (EmcBrandBean bean : ppBeansOut) {
                                    ArgkindsBean njBean = new ArgkindsBean();
                                    njBean.setGuid(bean.getGuid());
                                    njBean.setKindsName(bean.getBrandName());
                                    njBean.setKindsFullName("品牌");
                                    ppBeans.add(njBean);
                                }
                            }
                            GridViewAdapter adapter = new GridViewAdapter(
                                MyBusRangeSettingActivity.this, ppBeans, 1);
                            jobPlantGridview.setAdapter(adapter);
                        }
                    } else if (njpmNum == 1) {
                        // The level-1 result is kept for the back button. The grid itself is set
                        // below.
                        listLittle.clear();
                        listLittle = result;
                    } else {
                        // Level 2 and above store the result as listNormal.
                        listNormal.clear();
                        listNormal = result;
                        GridViewAdapter adapter = new GridViewAdapter(
                            MyBusRangeSettingActivity.this, listNormal);
                        jobTypeGridview.setAdapter(adapter);
                    }
                    // Every non-empty result replaces the category grid, so it always shows the
                    // level loaded last.
                    GridViewAdapter adapter = new GridViewAdapter(
                        MyBusRangeSettingActivity.this, result);
                    jobTypeGridview.setAdapter(adapter);
                } else {
                    // An empty result leaves the grid showing the earlier level.
                    UIUtil.showMsg(MyBusRangeSettingActivity.this, "没有信息");
                }
            } else {
                UIUtil.showMsg(MyBusRangeSettingActivity.this, "获取信息失败");
            }
        }
    }

    /**
     * Builds one car record from the selected brand, model and category fields, sends it to the
     * car-info service, and then closes the screen.
     */
    class UpdateInfoTask extends AsyncTask<String, Integer, Boolean> {
        SVProgressHUD pd;

        @Override
        protected void onPreExecute() {
            pd = new SVProgressHUD(MyBusRangeSettingActivity.this);
            pd.showWithStatus("正在保存，请稍后", true);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            Boolean b;
            try {
                EmcCarInfoServiceI serviceI = NaispWsContextEmc.getContext(EMC_CONTEXT_URL).getManager(EmcCarInfoServiceI.class, 10000);
                EmcCarInfoBean bean = new EmcCarInfoBean();
                // Fields the user never picked are sent as null.
                bean.setCarBrandGuid(ppGuid);
                bean.setCarBrandName(ppName);
                bean.setCarModelGuid(moduleGuid);
                bean.setCarModelName(moduleName);
                bean.setKindsCarName(njName);
                bean.setKindsCarId(njcode);
                // A fresh random GUID per save means each confirm creates a separate record.
                bean.setGuid(UUID.randomUUID().toString());
                // The driver is identified by the "guid" value kept in shared preferences.
                bean.setDriverGuid(share.getPres("guid"));
                bean.setCreateDate(new Date());
                b = serviceI.addCarInfo(bean);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including failing to build the service proxy, is reported as a
                // failed save.
                b = false;
            }
            return b;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (pd != null) {
                pd.dismiss();
            }
            if (result) {
                UIUtil.showMsg(MyBusRangeSettingActivity.this, "添加成功", false);
                // On success, sets the "bus_add_ok" preference to "1".
                share.putPres("bus_add_ok", "1");
            } else {
                UIUtil.showMsg(MyBusRangeSettingActivity.this, "添加失败");
            }
            // The screen closes whether or not the save succeeded.
            finish();
        }
    }

    /**
     * Loads the models of one brand by its GUID and shows them in the model grid. It returns
     * "success" or the error message.
     */
    private class getModelDictionary extends AsyncTask<Void, Void, String> {
        private SVProgressHUD pb;
        private List<EmcModelBean> modelDicListGet = new ArrayList<EmcModelBean>();
        private String brandguid;

        private getModelDictionary(String s) {
            brandguid = s;
        }

        @Override
        protected void onPreExecute() {
            pb = new SVProgressHUD(MyBusRangeSettingActivity.this);
            pb.showWithStatus("请求中...", true);
        }

        @Override
        protected String doInBackground(Void... params) {
            String s;
            try {
                modelDicListGet.clear();
                EmcModelServiceI modelService = NaispWsContextEmc
                    .getContext(EMC_URL).getManager(EmcModelServiceI.class, 10000);
                // Queries models whose brandGuid field matches the clicked brand's GUID.
                modelDicListGet = modelService.findByGuid("brandGuid", brandguid);
                s = "success";
            } catch (Exception e) {
                // Prefers the cause's message. The value only needs to differ from the success
                // marker.
                s = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
            }
            return s;
        }

        @Override
        protected void onPostExecute(String s) {
            if (pb != null) {
                pb.dismiss();
            }
            if (s != "success") {
                UIUtil.showMsg(MyBusRangeSettingActivity.this, "获取型号数据失败");
            } else {
                // Refilled in place rather than replaced, so the list object read by the type-2
                // listener stays the one being updated.
                modelDicList.clear();
                if (modelDicListGet.size() > 0) {
                    for (EmcModelBean bean : modelDicListGet) {
                        ArgkindsBean njBean = new ArgkindsBean();
                        njBean.setGuid(bean.getGuid());
                        njBean.setKindsName(bean.getModelName());
                        njBean.setKindsFullName("型号");
                        modelDicList.add(njBean);
                    }
                }
                // The model header and grid become visible only after a successful fetch, even if
                // it returned no models.
                MyBusRangeSettingActivity.this.findViewById(R.id.tv_normal).setVisibility(View.VISIBLE);
                bus_normal_type_gridview.setVisibility(View.VISIBLE);
                GridViewAdapter adapter = new GridViewAdapter(
                    MyBusRangeSettingActivity.this, modelDicList, 2);
                bus_normal_type_gridview.setAdapter(adapter);
            }
        }
    }

}
