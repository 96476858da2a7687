/*
 * Walks the user through picking a crop, then a province, then a city, and shows the operating
 * figures the server returns for that crop and city. Four fixed crop entries fill the first grid.
 * Each check-box tap stores an id in the shared fields kindsId or areaid and starts a background
 * request whose result fills the next grid. Province and city fetches use one task class, told
 * apart by its "省" or "市" label. A city tap hides the pickers, shows the details panel and fetches
 * the details, which setData writes into the text fields.
 */
package com.dordanix.galsazo_normal.ui.operationguid;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyvonia.bean.ArgkindsBean;
import com.cyvonia.ui.widget.ProgressDialogStyle;
import com.dordanix.galsazo.modulepackage.base.DateUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo.modulepackage.xzqh.widget.FitGridView;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.util.Constants;
import com.dordanix.galsazo_normal.util.UIUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OperationGuidNewActivity extends BaseActivity {

    private EditText et_all_area;
    private EditText et_count_machine;
    private EditText et_bendi_jishou_price;
    private EditText et_price;
    private EditText et_start_time;
    private EditText et_complete;
    private EditText et_scale;
    private EditText et_end_time;
    private EditText et_bendi_count_machine_normal;
    private EditText et_waichu_count_machine_normal;

    /**
     * The four crop entries of the first grid, refilled by every initPopScreen call and read by
     * tap position to set kindsId.
     */
    private List<ArgkindsBean> wordTypeLists = new ArrayList<ArgkindsBean>();

    /**
     * Replaced by a fresh list on each successful province fetch. A grid adapter built earlier
     * keeps the list it was given.
     */
    private List<ArgkindsBean> provinceList = new ArrayList<ArgkindsBean>();
    /**
     * Replaced by a fresh list on every successful fetch, at either level, and read by position
     * when a city is tapped.
     */
    private List<ArgkindsBean> cityList = new ArrayList<ArgkindsBean>();
    private LinearLayout linear_zyzn_loc_provice_s, linear_zyzn_loc_provice, linear_zyzn_loc_city;
    private FitGridView gv_pro, gv_city, gv_pro_s;
    /**
     * Guid of the tapped crop, sent as the query value that ends the province and details URLs.
     */
    private String kindsId;
    /**
     * Holds the tapped province's code, then is overwritten by the tapped city's code before the
     * details request.
     */
    private String areaid;
    private EditText et_area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initWidget must run before initTitleNew and initPopScreen, because both use the views it
        // looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cornfragment_info_new);
        initParam();
        initWidget();
        initTitleNew();
        initPopScreen();
    }

    private void initTitleNew() {
        TitleBar titleBarUtils = (TitleBar) findViewById(R.id.title);
        titleBarUtils.setTitle("作业指南");
        titleBarUtils.setTitlePosi(Gravity.CENTER);
        titleBarUtils.setTitleTextColor(Color.WHITE);
        titleBarUtils.setLeftImage(R.drawable.title_back_organge);
        titleBarUtils.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the screen only while crop picking is showing. Anywhere later in the
                // flow it resets to crop picking instead.
                if (linear_zyzn_loc_provice_s.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    initPopScreen();
                    gv_pro_s.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initWidget() {
        gv_pro = (FitGridView) findViewById(R.id.gv_pro);
        gv_pro_s = (FitGridView) findViewById(R.id.gv_pro_s);

        et_all_area = (EditText) findViewById(R.id.et_all_area);
        et_area = (EditText) findViewById(R.id.et_area);
        et_start_time = (EditText) findViewById(R.id.et_start_time);
        et_end_time = (EditText) findViewById(R.id.et_end_time);
        et_bendi_count_machine_normal = (EditText) findViewById(R.id.et_bendi_count_machine_normal);
        et_waichu_count_machine_normal = (EditText) findViewById(R.id.et_waichu_count_machine_normal);
        et_count_machine = (EditText) findViewById(R.id.et_count_machine_normal);
        et_bendi_jishou_price = (EditText) findViewById(R.id.et_bendi_jishou_price);
        et_price = (EditText) findViewById(R.id.et_price);
        et_complete = (EditText) findViewById(R.id.et_complete);
        et_scale = (EditText) findViewById(R.id.et_scale);

        linear_zyzn_loc_provice_s = (LinearLayout) findViewById(R.id.linear_zyzn_loc_provice_s);
        linear_zyzn_loc_provice = (LinearLayout) findViewById(R.id.linear_zyzn_loc_provice);
        linear_zyzn_loc_city = (LinearLayout) findViewById(R.id.linear_zyzn_loc_city);
        gv_city = (FitGridView) findViewById(R.id.gv_city);
    }

    private void initParam() {
    }

    /**
     * The four crop entries built by initPopScreen, each pairing a guid with a crop name.
     */
    ArgkindsBean buyBean, saleBean, serviceBean, wdBean;

    private void initPopScreen() {
        // Restores the first step: crop picker shown, province picker and details panel hidden.
        linear_zyzn_loc_provice_s.setVisibility(View.VISIBLE);
        linear_zyzn_loc_provice.setVisibility(View.GONE);
        findViewById(R.id.AllLinear).setVisibility(View.GONE);
        // Cleared before refilling, so repeated back presses never stack duplicate crop entries.
        wordTypeLists.clear();
        buyBean = new ArgkindsBean();
        buyBean.setGuid("101");
        buyBean.setKindsName("小麦");
        saleBean = new ArgkindsBean();
        saleBean.setGuid("102");
        saleBean.setKindsName("玉米");
        serviceBean = new ArgkindsBean();
        serviceBean.setGuid("103");
        serviceBean.setKindsName("早稻");
        wdBean = new ArgkindsBean();
        wdBean.setGuid("104");
        wdBean.setKindsName("晚稻");
        wordTypeLists.add(buyBean);
        wordTypeLists.add(saleBean);
        wordTypeLists.add(serviceBean);
        wordTypeLists.add(wdBean);
        // Type 0 with label "省" makes a crop tap store kindsId and start the province fetch.
        GridViewAdapter adapter = new GridViewAdapter(this, wordTypeLists, 0, "省");
        gv_pro_s.setAdapter(adapter);
    }

    /**
     * Fetches one level of areas into a grid. Label "省" loads provinces for kindsId, and any other
     * label loads the cities of areaid.
     */
    private class getProvinceforInfo extends AsyncTask<Void, Void, Integer> {
        Dialog pd = null;
        JSONArray jsonArray = null;
        /**
         * Chosen by the caller and changed to "市" after a province load, so the adapter it builds
         * starts city fetches.
         */
        String whitch = null;

        getProvinceforInfo(String whitch) {
            this.whitch = whitch;
        }

        @Override
        protected void onPreExecute() {
            pd = ProgressDialogStyle.createLoadingDialog(OperationGuidNewActivity.this, "加载中...");
            pd.show();
        }

        @Override
        protected Integer doInBackground(Void... args) {
            URL url;
            try {
                // The province request sends only the crop id. The city request also needs the
                // province code in areaid.
                if (whitch.equals("省")) {
                    url = new URL(Constants.ZYZNPROVINCUrls + kindsId);// 地址
                } else {
                    url = new URL(Constants.ZYZNPROVINCUrls + kindsId + "&areaid=" + areaid);// 地址
                }
                Log.wtf("get_province", url + "");
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();// 建立连接
                String srt;
                // The nested finally blocks close the stream and disconnect even when reading
                // fails part way.
                try {
                    httpURLConnection.setRequestMethod("POST");// 设置请求方式
                    httpURLConnection.setDoInput(true);// 设置是否允许输入输出
                    httpURLConnection.setRequestProperty("Charset", "utf-8");// 设置请求的编码格式
                    InputStream is = httpURLConnection.getInputStream();// 获得服务器返回的流数据
                    try {
                        srt = UIUtil.convertStreamToString(is);
                    } finally {
                        is.close();
                    }
                } finally {
                    httpURLConnection.disconnect();
                }
                Log.wtf("InputStream - LocProvince", srt);
                JSONObject jsonObject = new JSONObject(srt);
                jsonArray = jsonObject.getJSONArray("root");
                // The count of "root" entries. Any failure to connect, read or parse returns 0
                // instead, which onPostExecute treats as no data.
                return jsonArray.length();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (pd != null)
                pd.dismiss();
            try {
                // A result of 0 covers both an empty "root" array and any failure in the
                // background work.
                if (result > 0) {
                    if (whitch.equals("省")) {
                        provinceList = new ArrayList<ArgkindsBean>();
                    }
                    // The city list is emptied on every successful load, so a new province pick
                    // never shows cities left from an earlier one.
                    cityList = new ArrayList<ArgkindsBean>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ArgkindsBean cityBean = new ArgkindsBean();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        try {
                            // Both levels read the name from the "province" key. Administrative
                            // suffixes are stripped so short names fit the grid cells.
                            String name = jsonObject.get("province").toString().replace("省", "").replace("市", "").replace("自治区", "").replace("壮族", "").replace("维吾尔族", "").replace("回族", "").replace("自治州", "");
                            cityBean.setKindsName(name);
                            String areaid = jsonObject.get("areaid").toString();
                            // Guid "1" marks an area bean as complete. If reading a name or code
                            // throws, the bean is still added without it, and a city tap on it
                            // only shows the no-data message.
                            cityBean.setGuid("1");
                            cityBean.setKindsCode(areaid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (whitch.equals("省")) {
                            provinceList.add(cityBean);
                        } else {
                            cityList.add(cityBean);
                        }
                    }
                    GridViewAdapter adapter;
                    if (whitch.equals("省")) {
                        // The relabel makes the new province grid fetch cities when tapped, not
                        // provinces again.
                        whitch = "市";
                        gv_pro.setVisibility(View.VISIBLE);
                        gv_city.setVisibility(View.GONE);
                        adapter = new GridViewAdapter(OperationGuidNewActivity.this, provinceList, 0, whitch);
                        gv_pro.setAdapter(adapter);
                    } else {
                        // Type 1 makes a city tap store the city code in areaid and load the
                        // details.
                        adapter = new GridViewAdapter(OperationGuidNewActivity.this, cityList, 1, whitch);
                        gv_city.setVisibility(View.VISIBLE);
                        gv_city.setAdapter(adapter);
                    }
                } else {
                    // no provinces hides the province grid; cities of an earlier pick never stay
                    if (whitch.equals("省")) {
                        gv_pro.setVisibility(View.GONE);
                    }
                    gv_city.setVisibility(View.GONE);
                    UIUtil.showMsg(OperationGuidNewActivity.this, "暂无数据", true);
                }
            } catch (Exception e) {
                UIUtil.showMsg(OperationGuidNewActivity.this, "获取数据失败", true);
            }
        }
    }

    /**
     * Fetches the guide figures for kindsId and the city in areaid. It returns the response's
     * "state" value and keeps the first "root" entry in details.
     */
    private class getInfoAsyncTask extends AsyncTask<Void, Void, String> {
        Dialog pd = null;
        String outString;
        JSONObject details;

        @Override
        protected void onPreExecute() {
            pd = ProgressDialogStyle.createLoadingDialog(OperationGuidNewActivity.this, "加载中...");
            pd.show();
        }

        @Override
        protected String doInBackground(Void... args) {
            try {
                URL url = new URL(Constants.ZYZNDETAILUrls + kindsId + "&areaid=" + areaid);// 地址
                Log.wtf("url", url + areaid);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();// 建立连接
                httpURLConnection.setRequestMethod("POST");// 设置请求方式
                httpURLConnection.setDoInput(true);// 设置是否允许输入输出
                httpURLConnection.setRequestProperty("Charset", "UTF-8");// 设置请求的编码格式
                InputStream is = httpURLConnection.getInputStream();// 获得服务器返回的流数据
                String srt = UIUtil.convertStreamToString(is);
                Log.wtf("InputStream", srt);
                is.close();
                // Assigns the activity's jsonObject field, because this task declares no field of
                // that name.
                jsonObject = new JSONObject(srt);
                outString = jsonObject.getString("state");
                // "root" is read as a string and parsed again as an array. Only its first element
                // is used.
                JSONArray jsonArray = new JSONArray(jsonObject.getString("root"));
                details = new JSONObject(jsonArray.get(0).toString());
                return outString;
            } catch (Exception e) {
                // If parsing fails after "state" was read, the state is still returned. details
                // then stays null, which onPostExecute checks separately.
                return outString;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (pd != null)
                pd.dismiss();
            // Both a state of "1" and a parsed detail entry are needed. Otherwise each shown field
            // is filled with "-".
            if (result != null && result.equals("1") && details != null) {
                setData(details);
            } else {
                et_all_area.setText("-");
                et_area.setText("-");
                et_start_time.setText("-");
                et_end_time.setText("-");
                et_bendi_count_machine_normal.setText("-");
                et_waichu_count_machine_normal.setText("-");
                et_count_machine.setText("-");
                et_bendi_jishou_price.setText("-");
                et_scale.setText("-");
            }
        }
    }

    /**
     * A missing area key makes getString throw, which jumps to the outer catch and leaves every
     * later field unset. A missing machine count or price key shows "-".
     */
    private void setData(JSONObject jsonObject) {
        try {
            et_all_area.setText(TextUtils.isEmpty(jsonObject.getString("suitableWorkArea")) ? "-" : jsonObject.getString("suitableWorkArea"));
            et_area.setText(TextUtils.isEmpty(jsonObject.getString("completeArea")) ? "-" : jsonObject.getString("completeArea"));
            try {
                // StartTime and EndTime are each a JSON object whose "time" value is parsed as a
                // long and formatted by DateUtil. Any "00:00" text is then removed from the
                // result.
                JSONObject object = new JSONObject(jsonObject.getString("StartTime").toString());
                et_start_time.setText(DateUtil.getTimeStamp(Long.parseLong(object.get("time").toString())).replace("00:00", ""));
                JSONObject object2 = new JSONObject(jsonObject.getString("EndTime").toString());
                et_end_time.setText(DateUtil.getTimeStamp(Long.parseLong(object2.get("time").toString())).replace("00:00", "") + "  ");
            } catch (Exception e) {
                // One failure in either date sets both dates to "-", even if the start date was
                // already written.
                et_start_time.setText("-");
                et_end_time.setText("-");
            }
            et_bendi_count_machine_normal.setText(TextUtils.isEmpty(jsonObject.optString("locationMachineCount")) ? "-" : jsonObject.optString("locationMachineCount"));
            et_waichu_count_machine_normal.setText(TextUtils.isEmpty(jsonObject.optString("outMachineCount")) ? "-" : jsonObject.optString("outMachineCount"));
            et_count_machine.setText(TextUtils.isEmpty(jsonObject.optString("inMachineCount")) ? "-" : jsonObject.optString("inMachineCount"));
            et_bendi_jishou_price.setText(TextUtils.isEmpty(jsonObject.optString("avgPrice")) ? "-" : jsonObject.optString("avgPrice"));
            // An empty value or a zero value in either area skips the ratio. This
            // also prevents dividing by zero.
            if (TextUtils.isEmpty(jsonObject.getString("completeArea")) || jsonObject.getString("completeArea").equals("0")
                    || TextUtils.isEmpty(jsonObject.getString("suitableWorkArea")) || jsonObject.getString("suitableWorkArea").equals("0")) {
                et_scale.setText("-");
            } else {
                // A percent format multiplies by 100 and by default shows no fractional digits.
                // For example, complete "1" and suitable "3" give 0.333…, shown as "33%".
                NumberFormat nt = NumberFormat.getPercentInstance();
                nt.setMinimumFractionDigits(0);
                // If an area does not parse as a number, the exception is swallowed and et_scale
                // keeps whatever text it had before.
                try {
                    double complete = Double.parseDouble(jsonObject.getString("completeArea"));
                    double suitable = Double.parseDouble(jsonObject.getString("suitableWorkArea"));
                    // This second zero check catches values such as "0.0", which pass the exact
                    // "0" string test above.
                    String scale = (complete == 0 || suitable == 0) ? "-" : nt.format(complete / suitable);
                    et_scale.setText(scale);
                } catch (Exception e) {

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the whole details response from the last getInfoAsyncTask run. The parameter of
     * setData has the same name and hides it there.
     */
    JSONObject jsonObject = null;

    /**
     * Shows a list of ArgkindsBean names as check boxes in one grid. Type selects what a tap does:
     * 0 stores an id and fetches the next level, 1 loads the details of a city. whitch is the
     * label passed on to the area fetch.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ArgkindsBean> workTypeList;
        private LayoutInflater inflater;
        private Context mContext;
        /**
         * Every holder this adapter has inflated, so a tap can uncheck all other boxes and keep
         * one selection.
         */
        private HashSet<ViewHolder> allHolders;
        private int type;
        private String whitch;

        private GridViewAdapter(Context context, List<ArgkindsBean> list, int type, String whitch) {
            this.workTypeList = new ArrayList<ArgkindsBean>();
            this.workTypeList.clear();
            mContext = context;
            // The adapter keeps the caller's list itself, not a copy, so changes to that list show
            // in the grid.
            this.workTypeList = list;
            this.type = type;
            this.whitch = whitch;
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

        class ViewHolder {
            CheckBox cb;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            final ViewHolder holder;

            // Views are inflated once and their holder reused on recycling. Only new holders are
            // added to allHolders.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(
                        R.layout.popupwindow_gridview_item, null);
                holder.cb = (CheckBox) convertView
                        .findViewById(R.id.cb_item_need);

                convertView.setTag(holder);
                allHolders.add(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.cb.setText(workTypeList.get(position).getKindsName());
            // A fresh listener on each bind gives a recycled view the position it now shows, not
            // the one it was built for.
            holder.cb.setOnClickListener(new CbListener(position));
            return convertView;
        }

        /**
         * Checks only the tapped box and unchecks every other tracked box, making the grid
         * single-choice.
         */
        private void checkSelected(View view, int position) {
            Iterator<ViewHolder> iter = allHolders.iterator();
            while (iter.hasNext()) {
                ViewHolder holder = iter.next();
                if (view == holder.cb) {
                    holder.cb.setChecked(true);
                } else {
                    holder.cb.setChecked(false);
                }
            }
        }

        /**
         * Carries the tapped item's position and runs the next step of the picking flow.
         */
        public class CbListener implements View.OnClickListener {
            private int mPosition;

            public CbListener(int position) {
                mPosition = position;
            }

            @Override
            public void onClick(View view) {
                CheckBox cbBox = (CheckBox) view;
                checkSelected(view, mPosition);
                // The next step runs only when the tapped box is focusable.
                if (cbBox.isFocusable()) {
                    switch (type) {
                        case 0:
                            linear_zyzn_loc_provice.setVisibility(View.VISIBLE);
                            // In the crop grid the label is "省", so the tap stores the crop guid.
                            // In the province grid it is "市", so it stores the province code and
                            // reveals the city section.
                            if (whitch.equals("省")) {
                                kindsId = wordTypeLists.get(mPosition).getGuid();
                            } else {
                                areaid = provinceList.get(mPosition).getKindsCode();
                                linear_zyzn_loc_city.setVisibility(View.VISIBLE);
                            }
                            // The same label goes to the task. For example, a crop tap starts a
                            // "省" fetch, and a province tap starts a "市" fetch that uses the
                            // areaid just stored.
                            getProvinceforInfo task = new getProvinceforInfo(whitch);
                            task.execute();
                            break;
                        case 1:
                            // Only beans whose guid is "1" open the details. A city bean that
                            // failed to parse lacks it and shows the no-data message instead.
                            if ("1".equals(cityList.get(mPosition).getGuid())) {
                                areaid = cityList.get(mPosition).getKindsCode();
                                linear_zyzn_loc_provice_s.setVisibility(View.GONE);
                                linear_zyzn_loc_provice.setVisibility(View.GONE);
                                linear_zyzn_loc_city.setVisibility(View.GONE);
                                findViewById(R.id.AllLinear).setVisibility(View.VISIBLE);
                                getInfoAsyncTask async = new getInfoAsyncTask();
                                async.execute();
                            } else {
                                UIUtil.showMsg(OperationGuidNewActivity.this, "暂无数据", true);
                            }
                            break;
                    }
                }
            }
        }
    }
}
