/*
 * Grid version of the demo home screen. Two parallel arrays give each cell a label and a target
 * screen, and a tap at a position opens classes[position]. Positions 11, 12 and 13 attach an
 * InBean under "Inbean", just as the button version does for farm work, settings and weather.
 * Every other position opens its screen with no extras. Like the button version, onCreate starts
 * the City loader on a background thread unless the "savecitydata" flag reads "1".
 */
package com.dordanix.galsazo.modulepackage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dordanix.galsazo.modulepackage.SysCheck_lib.demo.SysCheckDemoActivity;
import com.dordanix.galsazo.modulepackage.base.BaseActivity;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.contact_lib.demo.ContactsDemoActivity;
import com.dordanix.galsazo.modulepackage.dialog_lib.demo.DialogDemoActivity;
import com.dordanix.galsazo.modulepackage.dictionary_class_lib.DictionaryClassDemo;
import com.dordanix.galsazo.modulepackage.feedBackAbout.FeedBackDemoActivity;
import com.dordanix.galsazo.modulepackage.findFarmWork.activity.FindFarmWorkListActivity;
import com.dordanix.galsazo.modulepackage.findFarmWork.bean.InBean;
import com.dordanix.galsazo.modulepackage.form.FormTestActivity;
import com.dordanix.galsazo.modulepackage.location.demo.LocationMainActivity;
import com.dordanix.galsazo.modulepackage.module_customization_lib.CustomizationDemoActivity;
import com.dordanix.galsazo.modulepackage.multiPicSelect.ImageSelectDemoActivity;
import com.dordanix.galsazo.modulepackage.scan_lib.demo.ScanDemoActivity;
import com.dordanix.galsazo.modulepackage.scancode_lib.demo.ScanCodeDemoActivity;
import com.dordanix.galsazo.modulepackage.share_lib.demo.ShareDemoActivity;
import com.dordanix.galsazo.modulepackage.softset.activity.Setting;
import com.dordanix.galsazo.modulepackage.weather.activity.FindWeatherActivity;
import com.dordanix.galsazo.modulepackage.xzqh.activity.XzqhDemoActivity;
import com.dordanix.galsazo.modulepackage.xzqh.task.City;

/**
 * 主页面(封装为GridView)
 */
public class MainActivity2 extends BaseActivity {

    //临时数据类
    private OptsharepreInterface sharePre;
    private GridView gridview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_demo2;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView() {
        // texts is already filled here, even though the arrays are declared further down. Field
        // initializers run when the activity object is constructed, before any lifecycle method is
        // called.
        gridview = (GridView) $(R.id.gridview);
        gridview.setAdapter(new BaseInfoAdapter(MainActivity2.this, texts));
        // 点击事件
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                // position is used directly as an index into classes. So texts and classes must
                // keep the same order and the same length (20 each), or a cell would open the
                // wrong screen or have no screen at all.
                switch (position) {
                    // Position 11 is the farm-work list. It gets fixed latitude and longitude
                    // values along with whitchApp 2.
                    case 11:
                        InBean inBean = new InBean();
                        inBean.setWhitchApp(2);
                        inBean.setNowLat(34.7568711);
                        inBean.setNowLon(113.663221);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Inbean", inBean);
                        startActivity(classes[position], bundle);
                        break;
                    // Position 12 is Setting, given whitchApp 2.
                    case 12:
                        InBean bean = new InBean();
                        bean.setWhitchApp(2);
                        Bundle settbundle = new Bundle();
                        settbundle.putSerializable("Inbean", bean);
                        startActivity(classes[position], settbundle);
                        break;
                    // Position 13 is the weather screen, the only cell given whitchApp 3.
                    case 13:
                        InBean wbean = new InBean();
                        wbean.setWhitchApp(3);
                        Bundle wbundle = new Bundle();
                        wbundle.putSerializable("Inbean", wbean);
                        startActivity(classes[position], wbundle);
                        break;
                    default:
                        startActivity(classes[position]);
                        break;
                }

            }
        });
    }

    /**
     * Cell labels, where the label at index i names the screen at classes[i].
     */
    private String texts[] = {"标题栏", "通讯录", "位置", "提示框", "分页列表", "行政区划", "版本检测",
            "分享", "扫一扫", "我的二维码", "系统诊断", "找农活", "软件设置", "天气", "表单", "对话框", "意见反馈", "字典类","拍照,图片处理","模块定制"};

    /**
     * Some screens appear at several indices, so different cells can open the same screen. For
     * example, DialogDemoActivity sits at 3, 4 and 15, and XzqhDemoActivity at 5 and 6.
     */
    private Class classes[] = {TitleBarActivity.class, ContactsDemoActivity.class,
            LocationMainActivity.class, DialogDemoActivity.class, DialogDemoActivity.class,
            XzqhDemoActivity.class, XzqhDemoActivity.class, ShareDemoActivity.class, ScanDemoActivity.class,
            ScanCodeDemoActivity.class, SysCheckDemoActivity.class,
            FindFarmWorkListActivity.class, Setting.class, FindWeatherActivity.class,
            FormTestActivity.class, DialogDemoActivity.class,FeedBackDemoActivity.class,
            DictionaryClassDemo.class,ImageSelectDemoActivity.class,CustomizationDemoActivity.class};

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化临时数据类
        sharePre = new OptsharepreInterface(MainActivity2.this);

        //加载行政区划数据
        if (!sharePre.getPres("savecitydata").equals("1")) {
            // The same background load as the button home screen, repeated on each creation until
            // the flag reads "1".
            new Thread(new City(MainActivity2.this)).start();
        }
    }
}
