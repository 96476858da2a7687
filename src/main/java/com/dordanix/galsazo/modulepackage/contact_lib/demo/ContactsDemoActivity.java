/*
 * Demo screen that builds sample contacts and departments in onCreate, then on a button click
 * hands data to AddressActivity through its static init methods before starting it. Button btn_m
 * selects mode M and passes both in-memory lists at once. Button btn_e selects mode E, loads
 * contacts asynchronously through QueryContacts and starts AddressActivity only from the
 * completion callback. The mode and the contact list must be set before startActivity, and
 * companyGuid, filled in onCreate, goes along as an intent extra in both paths.
 */
package com.dordanix.galsazo.modulepackage.contact_lib.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.contact_lib.bean.ContactsBean;
import com.dordanix.galsazo.modulepackage.contact_lib.bean.DepartBean;
import com.dordanix.galsazo.modulepackage.contact_lib.bean.VersionFlag;
import com.dordanix.galsazo.modulepackage.contact_lib.listener.OnLoadContactsFinishListener;
import com.dordanix.galsazo.modulepackage.contact_lib.ui.AddressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录DEMO
 * 调用方法参见 onClick（）中的具体实现
 */
public class ContactsDemoActivity extends Activity {

    //安全中心预定任务界面，获取主管人员id所需要的companyGUID
    private String companyGuid;
    //联系人集
    private List<ContactsBean> list;
    //科室集合
    private List<DepartBean> deplist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_demo);
        //假设公司GUID经由SERVICE 被返回
        companyGuid = "04da7dff-f4ea-4655-896f-5026919c023a";
        // Runs before any click can arrive, so the M branch never passes null lists.
        initData();
    }

    /**
     * 初始化
     * 使用本地模式，需要做此客户化模拟数据
     *
     */
    private void initData() {
        //人员初始化方法
        list=new ArrayList<>();
        list.add(new ContactsBean("马斯一","12345678900","0","河南省","职务B",1));
        list.add(new ContactsBean("马斯而","12345678900","9","河南省","职务B",1));
        list.add(new ContactsBean("马斯伞","12345678900","8","河南省","职务B",1));
        list.add(new ContactsBean("马斯思","12345678900","7","河南省","职务B",1));
        list.add(new ContactsBean("马斯舞","12345678900","6","河南省","职务B",1));
        list.add(new ContactsBean("张令d","12345678900","5","河南省","职务B",2));
        list.add(new ContactsBean("张一d","12345678900","3","河南省","职务B",0));
        list.add(new ContactsBean("张而d","12345678900","6","河南省","职务B",1));
        list.add(new ContactsBean("张散d","12345678900","9","河南省","职务B",2));
        list.add(new ContactsBean("张斯d","12345678900","8","河南省","职务B",0));
        list.add(new ContactsBean("张五d","12345678900","7","河南省","职务B",2));
        //科室初始化方法
        deplist=new ArrayList<>();
        // A parent id of "0" marks a root: 部门A (9) has children 8 and 7, and 部门D (6), also a root,
        // has children 5, 4 and 3.
        deplist.add(new DepartBean("部门A", "9", "0"));//根科室
        deplist.add(new DepartBean("部门B", "8", "9"));
        deplist.add(new DepartBean("部门C", "7", "9"));
        deplist.add(new DepartBean("部门D", "6", "0"));
        deplist.add(new DepartBean("部门E", "5", "6"));
        deplist.add(new DepartBean("部门F", "4", "6"));
        deplist.add(new DepartBean("部门G", "3", "6"));
    }

    public void onClick(View v) {
        // Views whose id matches neither button are ignored.
        int id = v.getId();
        if (id == R.id.btn_m) {
                //初始化显示模式
                AddressActivity.initContactsVersion(VersionFlag.VERSION_M);
                //加载联系人数据
                AddressActivity.initContactsList(list);
                //加载部门数据
                AddressActivity.initDepartmentList(deplist);
                //启动通讯录主页面
                Intent intent = new Intent(this,
                        AddressActivity.class);
                // This branch sends only companyGuid; the E branch also sends the two Class
                // extras.
                intent.putExtra("companyGuid", companyGuid);//主管人员查询公司ID
                startActivity(intent);
        } else if (id == R.id.btn_e) {
                //数据初始化
                AddressActivity.initContactsVersion(VersionFlag.VERSION_E);
                //调用人员信息查询的同时，会调用部门信息查询
                new QueryContacts().queryContactsAsyncTask(this, companyGuid,
                        new OnLoadContactsFinishListener() {
                            @Override
                            public void onLoadContactsFinish(
                                    List<ContactsBean> result) {
                                //只有使用联系人集合初始化后，才能跳转到主页
                                AddressActivity.initContactsList(result);
                                // Inside the anonymous listener, this would be the listener, so
                                // the outer activity is named explicitly as the Context.
                                Intent intent = new Intent(
                                        ContactsDemoActivity.this,
                                        AddressActivity.class);
                                intent.putExtra("companyGuid", companyGuid);
                                // Class objects are Serializable, so they can travel as intent
                                // extras.
                                intent.putExtra("clz_WorkSheet", AddWorkSheetActivity.class);
                                intent.putExtra("clz_Reserve", AddWorkSheetReserveActivity.class);
                                startActivity(intent);
                            }
                        });
        }

    }
}
