/*
 * Lets the user pick one crop type and one work type from two grids and returns the choice to the
 * caller. When both cached files "zylx" and "zwzl" exist, the dictionary lists are read from them.
 * Otherwise a background task fetches the lists by marks 1001 and 1002, writes whichever cache is
 * missing and binds the grids. Each grid's adapter tracks its own view holders to keep a single
 * checked box, and its click listener writes the chosen name and guid into activity fields. The
 * confirm button joins the two names and sends them with both guids back through setResult.
 */
package com.dordanix.galsazo_normal.ui.findmachinist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.service.EmcDictionaryServiceI;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo.modulepackage.xzqh.widget.FitGridView;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.findfarmwork.QueryContionActivity;
import com.dordanix.galsazo_normal.util.UIUtil;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MyServiceRangActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Work-type entries, filled from the zwzl cache or from dictionary mark 1002 and shown in the
     * grid whose adapter has type 2.
     */
    private List<EmcDictionaryBean> workTypeList = new ArrayList<EmcDictionaryBean>();
    /**
     * Crop-type entries, filled from the zylx cache or from mark 1001 and shown with adapter type
     * 1.
     */
    private List<EmcDictionaryBean> croTypeList = new ArrayList<EmcDictionaryBean>();
    private int type;
    /**
     * Names start empty so that the joined service name never contains null when only one grid was
     * chosen.
     */
    private String workName = "";
    private String cropName = "";
    /**
     * Guid of the type-2 choice. Like serviceRangcode, it stays null until a box in its grid is
     * clicked.
     */
    private String service_code_zwzl;
    private String serviceRangName;
    private String serviceRangcode;

    private FitGridView service_zylx_type_gridview;
    private FitGridView service_zwzl_type_gridview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_service_range_activity);
        service_zylx_type_gridview = (FitGridView) findViewById(R.id.service_zylx_type_gridview);
        service_zwzl_type_gridview = (FitGridView) findViewById(R.id.service_zwzl_type_gridview);
        initTitleNew();
        // The network is skipped only when both caches exist; if either one is missing, both lists
        // are refetched.
        if (UIUtil.readFile("zylx") != null && UIUtil.readFile("zwzl") != null) {
            String json = UIUtil.readFile("zylx");
            Gson gson = new Gson();
            // Parses the cached JSON back into a typed list. TypeToken is needed because the
            // element type is erased at runtime.
            croTypeList = gson.fromJson(json.trim(),
                    new TypeToken<List<EmcDictionaryBean>>() {
                    }.getType());
            GridViewAdapter adapterzy = new GridViewAdapter(
                    MyServiceRangActivity.this, croTypeList, 1);
            service_zylx_type_gridview.setAdapter(adapterzy);

            String jsonzwzl = UIUtil.readFile("zwzl");
            Gson gsonzwzl = new Gson();
            workTypeList = gsonzwzl.fromJson(jsonzwzl.trim(),
                    new TypeToken<List<EmcDictionaryBean>>() {
                    }.getType());
            GridViewAdapter adapter = new GridViewAdapter(
                    MyServiceRangActivity.this, workTypeList, 2);
            service_zwzl_type_gridview.setAdapter(adapter);
        } else {
            new getWorkType().execute();
        }
    }

    private void initTitleNew() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("服务范围");
        titleBar.setTitlePosi(Gravity.CENTER);
        titleBar.setTitleTextColor(0xFFFFFFFF);
        titleBar.setLeftImage(R.drawable.title_back_organge);
        titleBar.setRightText("确定");
        titleBar.setRightTextViewStyle();
        titleBar.setLeftButtonClick(new View.OnClickListener() {
            public void onClick(View paramView) {
                finish();
            }
        });
        titleBar.setRightTextClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Concatenates with no separator, so crop "A" and work "B" give "AB". A side that
                // was never chosen adds an empty string.
                serviceRangName = cropName + workName;
                intent.putExtra("service_name", serviceRangName);
                intent.putExtra("service_code", serviceRangcode);
                intent.putExtra("service_code_zwzl", service_code_zwzl);
                intent.setClass(MyServiceRangActivity.this,
                        QueryContionActivity.class);
                // Hands the choice back to the activity that started this one for a result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Makes the confirm view visible when this button id is clicked.
            case R.id.btnLoginSetSaveBus:
                TextView tv_ok = (TextView) findViewById(R.id.iv_right_ok_znh);
                tv_ok.setVisibility(View.VISIBLE);

                break;
        }
    }

    private class getWorkType extends AsyncTask<Void, Void, String> {
        private SVProgressHUD pd;

        @Override
        protected void onPreExecute() {
            pd = new SVProgressHUD(MyServiceRangActivity.this);
            pd.showWithStatus("请求中...", true);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // Both lists are fetched through one service manager, created with a value of
                // 60000 where the list screen uses 10000.
                EmcDictionaryServiceI goodServiceI = NaispWsContextEmc
                        .getContext("http://service.example/WebService/request").getManager(
                                EmcDictionaryServiceI.class, 60000);
                // Assigns the activity fields directly from the background thread. They are read
                // only after onPostExecute runs.
                croTypeList = goodServiceI.findByMark(1001);
                workTypeList = goodServiceI.findByMark(1002);
                return "success";
            } catch (Exception e) {
                // the exception may carry no cause
                return e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (pd != null) {
                pd.dismiss();
            }
            if (result != "success") {
                com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(MyServiceRangActivity.this, "获取类型信息失败");
            } else {
                String jsonzy;
                // Each cache file is written only if it is absent, so an existing file is not
                // overwritten with the fresh data.
                if (UIUtil.readFile("zylx") == null) {
                    Gson gson = new Gson();
                    jsonzy = gson.toJson(croTypeList);
                    UIUtil.saveJsonToLocal(jsonzy, "zylx");
                }
                if (UIUtil.readFile("zwzl") == null) {
                    Gson gsonzwzl = new Gson();
                    jsonzy = gsonzwzl.toJson(workTypeList);
                    UIUtil.saveJsonToLocal(jsonzy, "zwzl");
                }
                // Binds both grids from the fetched lists, whether or not they were cached.
                GridViewAdapter adapterzy = new GridViewAdapter(
                        MyServiceRangActivity.this, croTypeList, 1);
                service_zylx_type_gridview.setAdapter(adapterzy);
                GridViewAdapter adapter = new GridViewAdapter(
                        MyServiceRangActivity.this, workTypeList, 2);
                service_zwzl_type_gridview.setAdapter(adapter);

            }
        }
    }

    /**
     * Adapter for one grid. Its type, 1 or 2, selects which activity fields a click writes.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<EmcDictionaryBean> list = new ArrayList<>();
        private LayoutInflater inflater;
        /**
         * Holds every holder this adapter has inflated, so a click can reset all the checkboxes.
         * Recycled views reuse their holder and add nothing.
         */
        private HashSet<ViewHolder> allHolders;
        int type;

        private GridViewAdapter(Context context,
                                List<EmcDictionaryBean> list, int type) {
            this.list = list;
            this.type = type;
            this.inflater = LayoutInflater.from(context);
            allHolders = new HashSet<>();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(
                        R.layout.popupwindow_gridview_item_other_center, null);
                holder.cb = (CheckBox) convertView
                        .findViewById(R.id.cb_item_need);
                convertView.setTag(holder);
                allHolders.add(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A null name shows as empty text.
            holder.cb.setText(list.get(position).getName() == null ? ""
                    : list.get(position).getName());
            // A fresh listener on each bind carries the current position, since a recycled view
            // may now show a different item.
            holder.cb.setOnClickListener(new CbListener(position));
            return convertView;
        }

        /**
         * Gives radio-like behaviour by identity. The clicked checkbox is checked and given the
         * click background, and every other holder's box is cleared and given the normal
         * background.
         */
        @SuppressLint("NewApi")
        private void checkSelected(View clickedView, int position) {
            for (ViewHolder holder : allHolders) {
                if (clickedView == holder.cb) {
                    holder.cb.setChecked(true);
                    holder.cb.setBackground(getResources().getDrawable(
                            R.drawable.radiobtn_click));
                } else {
                    holder.cb.setBackground(getResources().getDrawable(
                            R.drawable.radiobtn_normal));
                    holder.cb.setChecked(false);
                }
            }
        }

        class ViewHolder {
            CheckBox cb;
        }

        public class CbListener implements View.OnClickListener {
            private int mPosition;

            public CbListener(int position) {
                this.mPosition = position;
            }

            /**
             * Updates the visuals first, then records the choice if the view is clickable. Type 1
             * writes cropName and serviceRangcode, and type 2 writes workName and
             * service_code_zwzl. For example, clicking item 2 in the type-1 grid takes the name
             * and guid from croTypeList index 2.
             */
            @Override
            public void onClick(View view) {
                checkSelected(view, mPosition);
                if (view.isClickable()) {
                    if (type == 1) {
                        cropName = croTypeList.get(mPosition).getName();
                        serviceRangcode = croTypeList.get(mPosition)
                                .getGuid();
                    } else if (type == 2) {
                        workName = workTypeList.get(mPosition).getName();
                        service_code_zwzl = workTypeList.get(mPosition).getGuid();
                    }
                }
            }
        }
    }
}
