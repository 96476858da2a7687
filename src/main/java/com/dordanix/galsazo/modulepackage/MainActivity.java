/*
 * Demo home screen that sends each button tap to one module's demo screen. Some buttons also pass
 * a serialized InBean under the key "Inbean" for the target module to read. On creation it reads a
 * stored flag and, unless that flag equals "1", runs the City task on a background thread to load
 * administrative-division data. Layout and startup hooks come from BaseActivity, and onClick holds
 * the whole button-to-screen mapping.
 */
package com.dordanix.galsazo.modulepackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.dordanix.galsazo.modulepackage.multiPicSelect.ImageSelectDemoActivity;
import com.dordanix.galsazo.modulepackage.scan_lib.demo.ScanDemoActivity;
import com.dordanix.galsazo.modulepackage.scancode_lib.demo.ScanCodeDemoActivity;
import com.dordanix.galsazo.modulepackage.share_lib.demo.ShareDemoActivity;
import com.dordanix.galsazo.modulepackage.softset.activity.Setting;
import com.dordanix.galsazo.modulepackage.weather.activity.FindWeatherActivity;
import com.dordanix.galsazo.modulepackage.xzqh.activity.XzqhDemoActivity;
import com.dordanix.galsazo.modulepackage.xzqh.task.City;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity {

    //临时数据类
    private OptsharepreInterface sharePre;

    @Override
    public int getLayoutId() {
        // Layout resource for this screen, returned to BaseActivity.
        return R.layout.activity_main_demo;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so BaseActivity's own setup is done before the preference
        // helper is built from this activity.
        super.onCreate(savedInstanceState);
        //初始化临时数据类
        sharePre= new OptsharepreInterface(MainActivity.this);

        //加载行政区划数据
        if(!sharePre.getPres("savecitydata").equals("1")){
            // The load runs off the main thread and no handle to the thread is kept, so nothing
            // here waits for it or stops it. Any stored value other than "1" starts the load
            // again, so it reruns on every creation until the flag reads "1".
            new Thread(new City(MainActivity.this)).start();
        }
    }

    /**
     * Dispatches on the tapped view's id, and an id that matches no branch does nothing. Screens
     * opened with a bundle get an InBean under "Inbean" whose whitchApp is 2, except the weather
     * screen, which gets 3.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn1) {//标题栏
            startActivity(TitleBarActivity.class);
        } else if (id == R.id.btn2) {//通讯录
            startActivity(ContactsDemoActivity.class);
        } else if (id == R.id.btn3) {//定位
            startActivity(LocationMainActivity.class);
        } else if (id == R.id.btn5) {//信息提示框
            startActivity(DialogDemoActivity.class);
        } else if (id == R.id.btn6) {//左滑删除
        } else if (id == R.id.btn7) {//行政区划
            startActivity(XzqhDemoActivity.class);
        } else if (id == R.id.btn8) {//行政区划
            // Opens the same screen as btn7, but with an InBean (whitchApp 2) attached, where btn7
            // sends no extras.
            InBean inBeanc = new InBean();
            inBeanc.setWhitchApp(2);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Inbean", inBeanc);
            startActivity(XzqhDemoActivity.class, bundle);
        } else if (id == R.id.btn9) {//分享
            startActivity(ShareDemoActivity.class);
        } else if (id == R.id.btn10) {//扫一扫
            startActivity(ScanDemoActivity.class);
        } else if (id == R.id.btn11) {//二维码扫一扫
            startActivity(ScanCodeDemoActivity.class);
        } else if (id == R.id.btn12) {//系统诊断
            startActivity(SysCheckDemoActivity.class);
        } else if (id == R.id.btn16) {//找农活
            InBean inBean1 = new InBean();
            inBean1.setWhitchApp(2);
            // Fixed coordinates are passed in as the current latitude and longitude instead of a
            // live location fix.
            inBean1.setNowLat(34.7568711);
            inBean1.setNowLon(113.663221);
            Bundle bundlez = new Bundle();
            bundlez.putSerializable("Inbean", inBean1);
            startActivity(FindFarmWorkListActivity.class,bundlez);
        } else if (id == R.id.btn14) {//软件设置
            InBean bean = new InBean();
            bean.setWhitchApp(2);
            Bundle settbundle = new Bundle();
            settbundle.putSerializable("Inbean", bean);
            startActivity(Setting.class, settbundle);
        } else if (id == R.id.btn15) {//天气预报
            InBean wbean = new InBean();
            // The weather screen is the only target given whitchApp 3.
            wbean.setWhitchApp(3);
            Bundle wbundle = new Bundle();
            wbundle.putSerializable("Inbean", wbean);
            startActivity(FindWeatherActivity.class, wbundle);
        } else if (id == R.id.btn13) {//自定义表单
            startActivity(FormTestActivity.class);
        } else if (id == R.id.btn17) {//意见反馈
            // These last three open their screens with a plain Intent instead of the BaseActivity
            // helper, and attach no extras.
            Intent it = new Intent(this, FeedBackDemoActivity.class);
            startActivity(it);
        } else if (id == R.id.btn18) {//字典类
            Intent itout=new Intent(this, DictionaryClassDemo.class);
            startActivity(itout);
        } else if (id == R.id.btn19) {//图片选择
            Intent itoutImage=new Intent(this, ImageSelectDemoActivity.class);
            startActivity(itoutImage);
        }

    }
}
