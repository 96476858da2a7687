/*
 * Shows one enterprise's trend feed with a follow button under it, and checks or adds the current
 * user's subscription to that enterprise. onCreate embeds a FindNjqTrendActivity fragment, reads
 * the target from the "title" extra and starts ConcernedAsyncTask in check mode (kinds 0). A click
 * switches kinds to 1 and runs the task again to add the subscription. The kinds field is shared
 * by the click handler, doInBackground and onPostExecute, and it decides both the server call and
 * how the result is shown.
 */
package com.dordanix.galsazo_normal.ui.find;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cyvonia.galsazo.emc.bean.EmcSubscriptionBean;
import com.cyvonia.galsazo.emc.bean.EmcSubscriptionInfoBean;
import com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo_normal.R;

import emc.client.NaispWsContextEmc;

import java.util.Date;
import java.util.UUID;

public class FindEnterpriseInfo extends FragmentActivity {

    private Button btnFollow;
    private OptsharepreInterface share;
    private EmcSubscriptionInfoBean bean;
    /**
     * Task mode: 0 looks up an existing subscription, 1 adds one. Only the click handler changes
     * it, and nothing here sets it back to 0.
     */
    private int kinds = 0;

    LinearLayout layout;
    // 有视图的fargment
    Fragment trendFragment;

    // 更改、添加或移除显示的Fragment
    FragmentManager manager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.njq_enterprise_info);
        layout = (LinearLayout) findViewById(R.id.layout_bottom);
        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        trendFragment = new FindNjqTrendActivity();
        // The task reads getDesGuid() from this bean, so the launching intent should supply it
        // under "title". If it is absent, the task's exception handler turns the failure into
        // false.
        bean = (EmcSubscriptionInfoBean) this.getIntent().getSerializableExtra("title");

        share = new OptsharepreInterface(this);
        btnFollow = (Button) findViewById(R.id.btnFollow);

        Bundle args = new Bundle();
        args.putString("type", "2");
        args.putBoolean("closeTitleBtn", true);
        // Arguments are attached before the transaction is committed, so the fragment can read
        // them when it is created.
        trendFragment.setArguments(args);
        transaction.add(R.id.fragment_container, trendFragment);
        transaction.commit();
        // First run with kinds still 0: it only checks whether the user already follows, and
        // updates the button if so.
        new ConcernedAsyncTask().execute();


        btnFollow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // This must be set before execute(), because both doInBackground and onPostExecute
                // read the field to pick their branch.
                kinds = 1;
                new ConcernedAsyncTask().execute();

            }
        });


    }

    /**
     * @Description: 查找或添加关注
     */
    private class ConcernedAsyncTask extends AsyncTask<Void, Void, Boolean> {
        SVProgressHUD pd = null;
        boolean out = false;

        protected void onPreExecute() {
            pd = new SVProgressHUD(FindEnterpriseInfo.this);
            pd.showWithStatus("操作中...，请稍后", true);
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            try {

                EmcSubscriptionServiceI subscriptionInfoService = NaispWsContextEmc.getContext("http://emc.service.example/WebService/request").getManager(EmcSubscriptionServiceI.class, 1000 * 10);
                // The subscription bean is built in both modes but is sent only when kinds is 1.
                // It has a fresh random GUID, the current time, and the user's "guid" preference
                // as the adding person.
                EmcSubscriptionBean sEmcSubscriptionBean = new EmcSubscriptionBean();
                sEmcSubscriptionBean.setDesGuid(bean.getDesGuid());
                sEmcSubscriptionBean.setGuid(UUID.randomUUID().toString());
                sEmcSubscriptionBean.setCreateDate(new Date());
                sEmcSubscriptionBean.setAddPersonGuid(share.getPres("guid").toString());
                if (kinds == 0) {
                    EmcSubscriptionInfoBean b = new EmcSubscriptionInfoBean();
                    b = subscriptionInfoService.findBydesGuidAndaddPersonGuid(bean.getDesGuid(), share.getPres("guid").toString());
                    // A non-null lookup result means a subscription already exists for this
                    // enterprise and this user.
                    if (b == null) {
                        out = false;

                    } else {
                        out = true;
                    }

                } else {
                    out = subscriptionInfoService.addSubscription(sEmcSubscriptionBean);
                }
                return out;

            } catch (Exception e) {
                // Any exception, such as a network error, a missing intent bean or a missing
                // "guid" preference, returns false. In check mode that leaves the button as it is;
                // in add mode it shows the failure message.
                return false;
            }
        }

        protected void onPostExecute(Boolean result) {
            if (pd != null) {
                pd.dismiss();
            }
            // After a successful add, the screen reports success, opens the list activity and
            // finishes itself. After a positive check it only marks the button as followed and
            // makes it unclickable.
            if (kinds == 1) {
                if (result) {
                    UIUtil.showMsg(FindEnterpriseInfo.this, "已关注");
                    Intent intent = new Intent();
                    intent.setClass(FindEnterpriseInfo.this, FindNjqListNewActivity.class);
                    FindEnterpriseInfo.this.startActivity(intent);
                    finish();
                } else {
                    UIUtil.showMsg(FindEnterpriseInfo.this, "操作失败");
                }
            } else {
                if (result) {
                    btnFollow.setText("已关注");
                    btnFollow.setFocusable(false);
                    btnFollow.setClickable(false);
                }
            }

        }

    }



}
