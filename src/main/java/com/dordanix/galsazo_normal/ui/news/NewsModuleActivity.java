/*
 * Lets the user choose which of seven built-in news modules to keep, and saves that choice through
 * ModlueBeanDBHelper. onCreate builds the title bar, widgets and module list. It then copies each
 * saved checked state onto the module with the same name, or checks every module when nothing is
 * saved. The grid adapter shows moduleList, while its checkbox clicks write into
 * moduleListFordBeans. Both lists hold the same bean objects, so a click shows up in both. The
 * title bar's back button rewrites the saved rows from the checked modules and starts
 * NewsActivity.
 */
package com.dordanix.galsazo_normal.ui.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.dordanix.galsazo.bean.ModlueBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.db.ModlueBeanDBHelper;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.ui.NewsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐 热点 政策 展会 培训 作业 技术 模块的定制界面
 *
 */
public class NewsModuleActivity extends BaseActivity {
    private GridView gv_pro;
    private Button btnSure;
    private TitleBar titleBar;
    private OptsharepreInterface share;
    private ModlueBeanDBHelper dbHelper;
    private ModlueBean modlueBean;
    /**
     * Bound to the grid; initData replaces this list with a new one that holds the same bean
     * instances it appends to moduleListFordBeans.
     */
    private List<ModlueBean> moduleList = new ArrayList<ModlueBean>();
    /**
     * Source of what gets saved; initData appends to it without clearing it first.
     */
    private List<ModlueBean> moduleListFordBeans = new ArrayList<ModlueBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_second);
        init();
    }

    /**
     * Order matters: initwidget creates dbHelper and finds the grid before saved state is read
     * below, and initData must fill both lists before index j is used on moduleListFordBeans.
     */
    private void init() {
        initTitle();
        initwidget();
        initData();
        InitListener();
        // queryAll is called again on every use; a null or empty result means no selection has
        // been saved yet.
        if (dbHelper.queryAll()!=null&&dbHelper.queryAll().size()!=0) {
            for (int i = 0; i < dbHelper.queryAll().size(); i++) {
                for (int j = 0; j < moduleList.size(); j++) {
                    // Matching is by module name. For example, with saved rows 推荐 checked and 热点
                    // unchecked, those two beans take those states, and the other five keep the
                    // isChecked value a new ModlueBean has.
                    if (moduleList.get(j).getModuleName().equals(dbHelper.queryAll().get(i).getModuleName())) {
                            moduleList.get(j).setIsChecked(dbHelper.queryAll().get(i).getIsChecked());
                            // Index j is valid here because initData adds each bean to both lists
                            // in the same order; as they are the same objects, this repeats the
                            // change made just above.
                            moduleListFordBeans.get(j).setIsChecked(dbHelper.queryAll().get(i).getIsChecked());
                    }
                }
            }
        }else{
            // No saved state, so every module starts checked, and unless the user unchecks some,
            // saving stores all seven.
            for (int i = 0; i < moduleList.size(); i++) {
                moduleList.get(i).setIsChecked(true);
            }
            for (int i = 0; i < moduleListFordBeans.size(); i++) {
                moduleListFordBeans.get(i).setIsChecked(true);
            }
        }
        initPage();
    }

    private void initPage() {
        // The adapter keeps a reference to moduleList, not a copy, so it shows the states set in
        // init.
        MyAdapter adapter = new MyAdapter(this, moduleList);
        gv_pro.setAdapter(adapter);

    }

    /**
     * Each bean gets a display name, a module code and a made value of "1"; the names are what
     * init and the adapter use to match saved rows and grid items.
     */
    private void initData() {
        moduleList = new ArrayList<ModlueBean>();

        modlueBean = new ModlueBean();
        modlueBean.setModuleName("推荐");
        modlueBean.setModuleCode("188");
        modlueBean.setMade("1");
        moduleList.add(modlueBean);
        moduleListFordBeans.add(modlueBean);

        modlueBean = new ModlueBean();
        modlueBean.setModuleName("热点");
        modlueBean.setModuleCode("187");
        modlueBean.setMade("1");
        moduleList.add(modlueBean);
        moduleListFordBeans.add(modlueBean);

        modlueBean = new ModlueBean();
        modlueBean.setModuleName("政策");
        modlueBean.setModuleCode("181");
        modlueBean.setMade("1");
        moduleList.add(modlueBean);
        moduleListFordBeans.add(modlueBean);

        modlueBean = new ModlueBean();
        modlueBean.setModuleName("展会");
        modlueBean.setModuleCode("182");
        modlueBean.setMade("1");
        moduleList.add(modlueBean);
        moduleListFordBeans.add(modlueBean);

        modlueBean = new ModlueBean();
        modlueBean.setModuleName("培训");
        modlueBean.setModuleCode("183");
        modlueBean.setMade("1");
        moduleList.add(modlueBean);
        moduleListFordBeans.add(modlueBean);

        modlueBean = new ModlueBean();
        modlueBean.setModuleName("作业");
        modlueBean.setModuleCode("184");
        modlueBean.setMade("1");
        moduleList.add(modlueBean);
        moduleListFordBeans.add(modlueBean);

        modlueBean = new ModlueBean();
        modlueBean.setModuleName("技术");
        modlueBean.setModuleCode("185");
        modlueBean.setMade("1");
        moduleList.add(modlueBean);
        moduleListFordBeans.add(modlueBean);
    }

    private void initParam() {

    }

    private void initwidget() {
        // Created at most once per activity instance; init reads from it as soon as this returns.
        if (dbHelper == null) {
            dbHelper = new ModlueBeanDBHelper(NewsModuleActivity.this);
        }
        share = new OptsharepreInterface(this);
        gv_pro = (GridView) findViewById(R.id.gv_news_module);

        btnSure = (Button) findViewById(R.id.btnSure);

    }

    private void initTitle() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);

        titleBar.setTitle("模块定制");
        titleBar.setTitlePosi(Gravity.CENTER);
        titleBar.setTitleTextColor(Color.WHITE);
        titleBar.setLeftImage(R.drawable.title_back_organge);
        titleBar.setLeftButtonClick(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // finish only schedules the close, so the saving steps below still run.
                finish();
                // Existing rows are cleared first so only the current selection is stored, and
                // unchecked modules get no row at all. If the user unchecks all seven, nothing is
                // written, so the next visit finds an empty table and checks every module again.
                if (dbHelper.queryAll().size()!=0) {
                    dbHelper.deleterModule();
                }
                for (int i = 0; i < moduleListFordBeans.size(); i++) {
                    if(moduleListFordBeans.get(i).getIsChecked()){
                        dbHelper.create(moduleListFordBeans.get(i));
                    }
                }
                UIUtil.showMsg(NewsModuleActivity.this, "保存成功");
                Intent intent = new Intent();
                intent.setClass(NewsModuleActivity.this, NewsActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void InitListener() {
        btnSure.setVisibility(View.GONE);

        btnSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


            }

        });
    }

    /**
     * Grid adapter over the list passed in, one cell per module with a checkbox and its name; item
     * ids are positions.
     */
    public class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<ModlueBean> mCities = new ArrayList<ModlueBean> ();
        private Context mContext;

        public MyAdapter(Context context, List<ModlueBean> lists) {
            this.mContext = context;
            this.mCities = lists;

            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mCities.size();
        }

        @Override
        public Object getItem(int arg0) {
            return mCities.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup arg2) {
            ViewHolder holder;
            // Cells are inflated once and then reused; the holder kept in the tag spares repeated
            // findViewById calls on recycled views.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.module_second_list_item, null);

                holder.tv_module_name = (TextView) convertView.findViewById(R.id.item_tv);
                holder.item_checkbox = (CheckBox) convertView.findViewById(R.id.item_checkbox);
                holder.tv_module_name.setPadding(5, 0, 5, 0);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
                // State and text are set on every call, even for a recycled view, so a reused cell
                // never keeps the previous module's checkbox.
                holder.item_checkbox.setChecked(mCities.get(position).getIsChecked());
                holder.tv_module_name.setText(mCities.get(position).getModuleName());
                // A new listener is set each time so that it captures this call's position. The
                // click updates the bean in moduleListFordBeans whose name matches; that bean is
                // also in mCities, so a later redraw shows the new state.
                holder.item_checkbox.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.wtf("position",position+"");
                        for (int i = 0; i < moduleListFordBeans.size(); i++) {
                            if (moduleListFordBeans.get(i).getModuleName().equals(mCities.get(position).getModuleName())) {
                                moduleListFordBeans.get(i).setIsChecked(((CheckBox) v)
                                        .isChecked());
                                Log.wtf("checkbox",((CheckBox) v)
                                        .isChecked()+"---"+moduleListFordBeans.get(i).getModuleName()+"---"+mCities.get(position).getModuleName());

                            }
                        }
                    }
                });

            return convertView;
        }

        class ViewHolder {

            CheckBox item_checkbox;
            TextView tv_module_name;
        }

    }


}
