/*
 * Shows one CornFragment page for each of four crop tabs, with a province picker and a year
 * picker, and passes each new choice to the visible page. onCreate reads the saved province and
 * posts a handler message; message 2 builds the widgets. The province button runs a task that
 * downloads province lists and opens LocProvince for a result. Both that result and a year pick
 * reach the current fragment as an onActivityResult call carrying province and kinds. The static
 * province and yearForChange fields and fragmentMap hold the shared state.
 */
package com.dordanix.galsazo_normal.ui.operationguid;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.cyvonia.ui.widget.ProgressDialogStyle;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.xzqh.bean.CityBean;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.Constants;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.dordanix.galsazo_normal.widget.CategoryTabStrip;
import com.dordanix.galsazo_normal.widget.DialogWithList;

import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OperationGuid extends FragmentActivity implements View.OnClickListener {

    private ImageView iv_back;
    private Button btn_loc;
    private Button btnYear;
    private CategoryTabStrip tabs;
    private ViewPager pager;
    /**
     * getItem overwrites this with the kind of whichever page it last built, which need not be the
     * visible page. The year dialog and the LocProvince launch read the kind from the pager
     * position instead.
     */
    private int kinds = 102;
    private Calendar c;
    private MyPagerAdapter adapter;
    /**
     * Static, so the chosen year can be read from outside this instance; initWidget resets it to
     * the current calendar year.
     */
    public static String yearForChange;

    /**
     * Page position to the fragment shown for it, filled in instantiateItem. Results are forwarded
     * through this map to the visible page, and the casts to CornFragment hold because getItem
     * only creates CornFragment.
     */
    private Map<Integer, Fragment> fragmentMap = new HashMap<>();
    /**
     * Full province name. Pages get it through newInstance and through the bundles sent to them.
     */
    public static String province;
    private OptsharepreInterface share;
    /**
     * Loading dialog created by handler message 1 and dismissed by message 2 when it is set.
     */
    Dialog dialog = null;
    /**
     * Province list handed to LocProvince. It holds the root entries first, at level 1, then the
     * noData entries, at level 0.
     */
    private List<CityBean> cities_zzq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        share = new OptsharepreInterface(this);
        // A failing preference read is swallowed, so province keeps the static value left by any
        // earlier instance.
        try {
            province = share.getPres("province");
        } catch (Exception e) {
        }
        // The sentinel "empty" and the empty string count as no saved province, just like null.
        if (province == null || province.equals("empty") || province.equals("")) {
            // Message 1 only shows the loading dialog; the widgets are built by message 2.
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    private void init() {
        initWidget();
    }

    private void initWidget() {
        setContentView(R.layout.operationguid_main_list);
        tabs = (CategoryTabStrip) findViewById(R.id.category_strip);
        pager = (ViewPager) findViewById(R.id.view_pager);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        btn_loc = (Button) findViewById(R.id.btn_loc);
        btnYear = (Button) findViewById(R.id.btn_year);
        c = Calendar.getInstance();
        // The button starts on the current calendar year, so yearForChange may hold a year missing
        // from the fixed list until one is picked.
        yearForChange = String.valueOf(c.get(Calendar.YEAR));
        btnYear.setText(yearForChange);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A new task is made on each click, since an AsyncTask instance can execute only
                // once.
                getProvinceforInfo getProvinceforInfo = new getProvinceforInfo();
                getProvinceforInfo.execute();
            }
        });
        btnYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogWithList.Builder dialogDW = new DialogWithList.Builder(
                        OperationGuid.this);
                dialogDW.setTitle("年份选择:");
                dialogDW.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Picking which=1 stores the second entry of year and updates the button. It then
                // sends the visible page a result shaped like LocProvince's: request code 1,
                // RESULT_OK, and extras province and kinds. The page can then reload for the new
                // year with the current province.
                dialogDW.setItems(year, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        yearForChange = year[which];
                        btnYear.setText(year[which]);
                        dialog.dismiss();
                        // The cast holds because initWidget gives the pager a MyPagerAdapter.
                        adapter = (MyPagerAdapter) pager.getAdapter();
                        CornFragment fIndex = (CornFragment) fragmentMap.get(pager
                                .getCurrentItem());
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent();
                        bundle.putString("province", province);
                        bundle.putString("kinds", String.valueOf(adapter.getCurrentKind(pager
                                .getCurrentItem())));
                        intent.putExtras(bundle);
                        fIndex.onActivityResult(1, RESULT_OK, intent);
                    }
                });

                dialogDW.create().show();

            }
        });
    }

    /**
     * Choices offered by the year dialog, in the order listed.
     */
    final String[] year = {"2016", "2015", "2014"};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns leave the button, province and pages unchanged.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            CityBean reinfo = (CityBean) bundle.getSerializable("citybean");
            // Names shorter than three characters are shown whole. Longer
            // names are cut to their first three characters for the button only, while province
            // keeps the full name.
            btn_loc.setText(reinfo.getProvinceName().substring(0,
                    Math.min(3, reinfo.getProvinceName().length())));
            province = reinfo.getProvinceName();

            // Reuses the returned extras and adds the visible page's kind and the full province.
            // For position 1 the kind is String.valueOf(Constants.TITLEZYZN[1]). The original
            // request and result codes go to that page's fragment.
            adapter = (MyPagerAdapter) pager.getAdapter();
            CornFragment fIndex = (CornFragment) fragmentMap.get(pager.getCurrentItem());
            bundle.putString("kinds", String.valueOf(adapter.getCurrentKind(pager
                    .getCurrentItem())));
            bundle.putString("province", province);
            data.putExtras(bundle);

            fIndex.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates it. Here that is the
     * main thread, during field initialization. Posting from onCreate therefore builds the widgets
     * after onCreate returns.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    OperationGuid.this.dialog = ProgressDialogStyle.createLoadingDialog(
                            OperationGuid.this, "定位中...");
                    OperationGuid.this.dialog.show();
                    break;
                case 2:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    OperationGuid.this.init();
                    break;
            }
        }
    };

    /**
     * Tab titles come from string resources. Their order must match Constants.TITLEZYZN, which
     * getCurrentKind indexes by the same position.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final List<String> catalogs = new ArrayList<String>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            catalogs.add(getResources().getString(R.string.operation_guid_wheat));
            catalogs.add(getResources().getString(R.string.operation_guid_corn));
            catalogs.add(getResources().getString(R.string.operation_guid_soonRice));
            catalogs.add(getResources().getString(R.string.operation_guid_laterrice));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return catalogs.get(position);
        }

        @Override
        public int getCount() {
            return catalogs.size();
        }

        public int getCurrentKind(int index) {
            return Constants.TITLEZYZN[index];
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its position and the province current at creation. Later province or
            // year changes reach it only through onActivityResult.
            kinds = Constants.TITLEZYZN[position];
            Fragment fargment = CornFragment.newInstance(position, province);
            fragmentMap.put(position, fargment);
            return fargment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment manager can return an existing fragment, such as one restored after
            // recreation, without calling getItem. The map is refreshed here as well.
            Fragment f = (Fragment) super.instantiateItem(container, position);
            fragmentMap.put(position, f);
            return f;
        }

    }

    private int getTextFromUI() {
        return pager.getCurrentItem();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }

    // 获取省份列表并打开省份选择页面
    private class getProvinceforInfo extends AsyncTask<Void, Void, Integer> {
        String outString;
        Dialog pd = null;
        JSONArray jsonArray = null;
        JSONArray jsonArraynoData = null;
        String kindsString = "";

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // The result is the number of provinces in root; any failure in connecting, reading or
            // parsing yields 0.
            Integer infos = 0;
            try {
                URL url = new URL("");
                Log.wtf("get_province", "" + url + year);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Sends a POST with no body and reads the whole reply as a string. The stream and
                // connection are closed even if reading throws.
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setRequestProperty("Charset", "utf-8");
                InputStream is = conn.getInputStream();
                String srt;
                try {
                    srt = UIUtil.convertStreamToString(is);
                } finally {
                    is.close();
                    conn.disconnect();
                }
                Log.wtf("InputStream - LocProvince", srt);

                JSONObject jsonObject = new JSONObject(srt);
                // noData is parsed after root, so if either key is missing, noData stays null and
                // the result stays 0.
                jsonArray = jsonObject.getJSONArray("root");
                jsonArraynoData = jsonObject.getJSONArray("noData");
                infos = jsonArray.length();
            } catch (Exception e) {
                infos = 0;
            }
            return infos;
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (pd != null) {
                pd.dismiss();
            }
            // Given that parse order, the else branch runs only when both arrays parsed, so
            // neither is null there. The message appears when both lists are empty or the reply
            // could not be read.
            if (result <= 0 && (jsonArraynoData == null || jsonArraynoData.length() <= 0)) {
                for (int i = 0; i < Constants.TITLEZYZN.length; i++) {
                    if (kinds == Constants.TITLEZYZN[i]) {
                        kindsString = Constants.TITLEZYZNNAME[i];
                    }
                }
                UIUtil.showMsg(OperationGuid.this, "暂无数据", true);

            } else {
                cities_zzq = new ArrayList<CityBean>();
                // An entry whose read fails is still added, with its name and level unset.
                for (int i = 0; i < jsonArray.length(); i++) {
                    CityBean cityBean = new CityBean();
                    try {
                        cityBean.setProvinceName(jsonArray.get(i).toString());
                        cityBean.setLevel(1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    cities_zzq.add(cityBean);
                }
                if (jsonArraynoData.length() > 0) {
                    for (int i = 0; i < jsonArraynoData.length(); i++) {
                        CityBean cityBeanNoData = new CityBean();
                        try {
                            cityBeanNoData.setProvinceName(jsonArraynoData.get(i).toString());
                            cityBeanNoData.setLevel(0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        cities_zzq.add(cityBeanNoData);
                    }
                }
                // Request code 1 brings the chosen CityBean back through onActivityResult, which
                // updates the button and the visible page.
                Intent intent = new Intent(OperationGuid.this, LocProvince.class);
                // Kind and year are those of the visible tab and the last year picked, so
                // LocProvince works with the same selection.
                intent.putExtra("kinds", adapter.getCurrentKind(pager.getCurrentItem()));
                intent.putExtra("year", yearForChange);
                intent.putExtra("cityList", (Serializable) cities_zzq);
                startActivityForResult(intent, 1);
            }
        }
    }
}
