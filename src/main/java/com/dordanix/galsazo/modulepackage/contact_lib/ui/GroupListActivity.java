/*
 * Shows one level of a contact hierarchy (organization departments and staff, member groups and
 * members, or customer groups and customers) and lets the user drill down level by level. In "M"
 * mode the whole tree arrives in the Intent and is filtered locally. Otherwise a
 * QueryGroupAsyncTask fetches the children of groupGuid from web services, and a flag-specific
 * callback copies them into mList and rebuilds the adapter. Clicks on a group set groupGuid or
 * filter the local tree to reload; clicks on a person open ContactsInfoActivity with a
 * ContactsBean.
 */
package com.dordanix.galsazo.modulepackage.contact_lib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.google.gson.internal.LinkedTreeMap;
import com.cyvonia.galsazo.emc.bean.EmcCustomerBean;
import com.cyvonia.galsazo.emc.bean.GroupBean;
import com.cyvonia.galsazo.emc.bean.communeMember.EmcCommuneMemberBean;
import com.cyvonia.galsazo.emc.bean.communeMember.EmcGroupBean;
import com.cyvonia.galsazo.emc.bean.jobber.EmcJobberBean;
import com.cyvonia.galsazo.emc.bean.jobber.EmcJobberDepartBean;
import com.cyvonia.galsazo.emc.service.EmcCustomerServiceI;
import com.cyvonia.galsazo.emc.service.GroupServiceI;
import com.cyvonia.galsazo.emc.service.communeMember.EmcGroupServiceI;
import com.cyvonia.galsazo.emc.service.communeMember.EmcImpowerServiceI;
import com.cyvonia.galsazo.emc.service.jobber.EmcJobberDepartServiceI;
import com.cyvonia.galsazo.emc.service.jobber.EmcJobberServiceI;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.contact_lib.adapter.GroupListActivityAdapter;
import com.dordanix.galsazo.modulepackage.contact_lib.bean.ContactsBean;
import com.dordanix.galsazo.modulepackage.contact_lib.bean.DepartBean;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分组列表Activity
 */
public class GroupListActivity extends Activity implements GroupListActivityAdapter.OnGroupItemClickListener {

    /**
     * Selects the data source: 0 organization, 1 member groups, 2 customer groups; read by both
     * the background query and the result switch.
     */
    private int flag;
    /**
     * Static, so the value is shared by every instance of this activity and is overwritten each
     * time one is created; it may be null when the extra is absent.
     */
    private static String VERSION_FLAG = "";
    private TitleBar titleBar;
    private GroupListActivityAdapter adapter;
    private ListView listView;
    /**
     * Guid of the level currently being loaded; empty until the first click, in which case the
     * query falls back to companyGuid.
     */
    private String groupGuid;
    private String companyGuid;
    /**
     * Mixed rows of group beans and person beans for the current level, handed to the adapter.
     */
    private List<Object> mList;
    /**
     * Static copy of the full department list from the Intent, kept so later DepartBean clicks can
     * filter children without reloading.
     */
    private static List<DepartBean> mDepartlist;
    private List<ContactsBean> mContactslist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_list_activity);
        init();
    }

    /**
     * Order matters: initParam must set VERSION_FLAG before initTitle reads it, and initWidget
     * must create mList before initData fills it.
     */
    private void init() {
        initParam();
        initTitle();
        initWidget();
        initData();
    }

    private void initParam() {
        // A missing extra gives 0, so the organization query is the default.
        flag = getIntent().getIntExtra("flag", 0);
        VERSION_FLAG = getIntent().getStringExtra("versionFlag");
        companyGuid = getIntent().getStringExtra("companyGuid");
    }

    private void initData() {
        // In "M" mode no network call is made; both lists come fully built from the Intent.
        if ("M".equals(VERSION_FLAG)) {//组织架构来自Intent
            mContactslist = (List<ContactsBean>) getIntent().getSerializableExtra("contactlist");
            mDepartlist = (List<DepartBean>) getIntent().getSerializableExtra("departlist");
            if (mList != null) {
                mList.clear();
            }
            for (int i = 0; i < mDepartlist.size(); i++) {
                DepartBean departBean = mDepartlist.get(i);
                // A departDepartid of "0" marks top-level departments, so the first screen lists
                // those first.
                if (departBean.getDepartDepartid().equals("0")) {//先找到公司
                    mList.add(departBean);
                }
            }
            for (ContactsBean bean : mContactslist) {
                // People whose depart is "0" sit directly under the top level and are appended
                // after the departments.
                if (bean.getDepart().equals("0")) {//找到公司的下属人员
                    mList.add(bean);
                }
            }
            initListView();
        } else {
            // A new task is built on every call because an AsyncTask instance can execute only
            // once; only the callback matching flag is attached.
            QueryGroupAsyncTask task = new QueryGroupAsyncTask(this);
            switch (flag) {
                case 0:
                    task.setmTaskFinished(new GetData());
                    break;
                case 1:
                    task.setmTaskMemberFinished(new GetMemberData());
                    break;
                case 2:
                    task.setmTaskCustomerFinished(new GetCustomerData());
                    break;
            }
            task.execute();
        }
    }

    /*titlebar*/
    private void initTitle() {
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("分组");
        // The blue back image is only used in "M" mode; the click handler below is set in every
        // mode.
        if ("M".equals(VERSION_FLAG)) {
            titleBar.setLeftImage(R.drawable.title_back_blue);
        }
        titleBar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole activity rather than returning to the parent level, since
                // previous levels are not kept on a stack.
                finish();
            }
        });
    }

    private void initWidget() {
        mList = new ArrayList<>();
        listView = (ListView) findViewById(R.id.listView);
    }

    private void initListView() {
        // A new adapter is built on each level change instead of notifying the existing one.
        adapter = new GroupListActivityAdapter(this, mList, VERSION_FLAG);
        adapter.setListener(this);
        listView.setAdapter(adapter);
    }

    /**
     * Dispatches on the runtime type of the clicked row: group types reload with a new groupGuid,
     * person types open ContactsInfoActivity, and DepartBean filters the local tree.
     */
    @Override
    public void onGroupItemClickListener(Object obj, int type) {
        if (obj instanceof EmcJobberDepartBean) {
            EmcJobberDepartBean bean = (EmcJobberDepartBean) obj;
            // Setting groupGuid before initData makes the next background query fetch this
            // department's children.
            groupGuid = bean.getGroupGuid();
            initData();
        } else if (obj instanceof EmcJobberBean) {
            EmcJobberBean bean = (EmcJobberBean) obj;
            Intent intent = new Intent(this, ContactsInfoActivity.class);
            ContactsBean b = new ContactsBean();
            // Type 0 marks a staff contact for ContactsInfoActivity; 1 is used for members and 2
            // for customers below.
            b.setType(0);
            b.setJobberBean(bean);
            intent.putExtra("bean", b);
            intent.putExtra("versionFlag", VERSION_FLAG);
            startActivity(intent);
        } else if (obj instanceof EmcGroupBean) {
            EmcGroupBean bean = (EmcGroupBean) obj;
            groupGuid = bean.getGuid();
            initData();
        } else if (obj instanceof java.util.Map) {
            // Members come back from the service as Gson maps, so the name and number are read by
            // the keys "memberName" and "mobileNum" and copied into a new member bean.
            LinkedTreeMap<String, String> myMap = (LinkedTreeMap<String, String>) obj;
            ContactsBean b = new ContactsBean();
            EmcCommuneMemberBean bean = new EmcCommuneMemberBean();
            bean.setMemberName(myMap.get("memberName"));
            bean.setSim(myMap.get("mobileNum"));
            b.setType(1);
            b.setMemberBean(bean);
            Intent intent = new Intent(this, ContactsInfoActivity.class);
            intent.putExtra("bean", b);
            intent.putExtra("versionFlag", VERSION_FLAG);
            startActivity(intent);
        } else if (obj instanceof EmcCustomerBean) {
            EmcCustomerBean customerBean = (EmcCustomerBean) obj;
            Intent intent = new Intent(this, ContactsInfoActivity.class);
            ContactsBean b = new ContactsBean();
            b.setType(2);
            b.setCustomerBean(customerBean);
            intent.putExtra("bean", b);
            intent.putExtra("versionFlag", VERSION_FLAG);
            startActivity(intent);
        } else if (obj instanceof GroupBean) {
            GroupBean customerBean = (GroupBean) obj;
            // The numeric id becomes a string, e.g. 42 becomes "42", and the customer query parses
            // it back with Integer.valueOf.
            groupGuid = customerBean.getId() + "";
            initData();
        } else if (obj instanceof DepartBean) {
            // The current rows are copied before clearing so they can be restored if the clicked
            // department turns out to be empty.
            List<Object> previous = new ArrayList<>(mList);
            if (mList != null) {
                mList.clear();
            }
            DepartBean departBean = (DepartBean) obj;
            for (int i = 0; i < mDepartlist.size(); i++) {
                DepartBean bean = mDepartlist.get(i);
                // Children are matched by parent id: clicking a department with id "5" keeps
                // departments whose departDepartid is "5", then contacts whose depart is "5".
                if (bean.getDepartDepartid().equals(departBean.getId())) {
                    mList.add(bean);
                }
            }
            for (ContactsBean bean : mContactslist) {
                if (bean.getDepart().equals(departBean.getId())) {
                    mList.add(bean);
                }
            }
            if (mList == null || mList.size() == 0) {
                // With no children, the previous rows go back into mList and an error is shown, so
                // the current level stays as it was.
                mList.addAll(previous);
                new SVProgressHUD(this).showErrorWithStatus("该部门没有下属部门或职员", false);

            } else {
                initListView();
            }
        } else if (obj instanceof ContactsBean) {
            ContactsBean bean = (ContactsBean) obj;
            Intent intent = new Intent(this, ContactsInfoActivity.class);
            intent.putExtra("bean", bean);
            intent.putExtra("versionFlag", VERSION_FLAG);
            startActivity(intent);
        }
    }

    /**
     * Loads the children of groupGuid off the main thread according to flag and passes them to the
     * callback matching that flag.
     */
    class QueryGroupAsyncTask extends AsyncTask<Void, Void, String> {

        private Context mContext;
        //分组
        private List<EmcJobberDepartBean> list;
        private List<EmcJobberBean> jobberList;
        //成员分组
        private List<EmcGroupBean> memberGroupBeans;
        /**
         * Raw maps, which the click handler later reads as LinkedTreeMap.
         */
        private List<Map> memberList;
        //客户分组
        private List<GroupBean> groupBeanList;
        private List<EmcCustomerBean> customerBeanList;

        private SVProgressHUD pd;

        private TaskFinished mTaskFinished;

        private TaskMemberFinished mTaskMemberFinished;
        private TaskCustomerFinished mTaskCustomerFinished;

        public void setmTaskFinished(TaskFinished mTaskFinished) {
            this.mTaskFinished = mTaskFinished;
        }

        public TaskMemberFinished getmTaskMemberFinished() {
            return mTaskMemberFinished;
        }

        public void setmTaskMemberFinished(TaskMemberFinished mTaskMemberFinished) {
            this.mTaskMemberFinished = mTaskMemberFinished;
        }

        public void setmTaskCustomerFinished(TaskCustomerFinished mTaskCustomerFinished) {
            this.mTaskCustomerFinished = mTaskCustomerFinished;
        }

        public QueryGroupAsyncTask(Context context) {
            this.mContext = context;
        }

        @Override
        protected void onPreExecute() {
            pd = new SVProgressHUD(mContext);
            // Shown from onPreExecute on the UI thread and dismissed in onPostExecute.
            pd.showWithStatus("请求中...", true);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            if (pd != null) {
                pd.dismiss();
            }
            //如果数据正常，代表异常status为空
            if (TextUtils.isEmpty(result)) {
                // Each case calls its own callback, which initData set only for the same flag; a
                // flag outside 0–2 runs no query and shows nothing.
                switch (flag) {
                    case 0:
                        mTaskFinished.executeTaskFinished(list, jobberList);
                        // When both lists are empty the callback leaves mList and the adapter
                        // untouched, so the previous level stays visible beside the message.
                        if ((list == null || list.size() == 0)
                                && (jobberList == null || jobberList.size() == 0)) {
                            UIUtil.showMsg(GroupListActivity.this, "没有数据");
                        }
                        break;
                    case 1:
                        mTaskMemberFinished.executeTaskFinished(memberGroupBeans, memberList);
                        if ((memberGroupBeans == null || memberGroupBeans.size() == 0)
                                && (memberList == null || memberList.size() == 0)) {
                            UIUtil.showMsg(GroupListActivity.this, "没有数据");
                        }
                        break;
                    case 2:
                        mTaskCustomerFinished.executeTaskFinished(groupBeanList, customerBeanList);
                        if ((groupBeanList == null || groupBeanList.size() == 0)
                                && (customerBeanList == null || customerBeanList.size() == 0)) {
                            UIUtil.showMsg(GroupListActivity.this, "没有数据");
                        }
                        break;
                }
            } else {
                // Shown whenever the query threw, including timeouts or parse errors.
                UIUtil.showMsg(mContext, "获取分组失败");
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Starts as an error message and is cleared only after the switch finishes without an
            // exception.
            String status = "请求服务器异常";
            try {
                // The first load has no groupGuid yet, so the company guid acts as the root;
                // groupGuid keeps that value afterwards.
                if (TextUtils.isEmpty(groupGuid)) {
                    groupGuid = companyGuid;
                }
                switch (flag) {
                    case 0:
                        //组织架构
                        EmcJobberDepartServiceI departService = NaispWsContextEmc.getContext("http://service.example/WebService/request").getManager(EmcJobberDepartServiceI.class, 6000);
                        // Subgroups are fetched first; people are fetched only when the group has
                        // no subgroups, so a level shows one kind of row, never both.
                        list = departService.selectGroupByPguid(groupGuid);
                        if (list == null || list.size() < 1) {
                            EmcJobberServiceI jobberService = NaispWsContextEmc.getContext("http://service.example/WebService/request").getManager(EmcJobberServiceI.class, 6000);
                            jobberList = jobberService.getJobbersByGroupGuid(groupGuid, companyGuid);
                        }
                        break;
                    case 1:
                        //成员分组
                        EmcGroupServiceI groupService = NaispWsContextEmc.getContext("http://service.example/WebService/request").getManager(EmcGroupServiceI.class, 6000);
                        memberGroupBeans = groupService.findGroupBeansByPguid(groupGuid, 1);
                        if (memberGroupBeans == null || memberGroupBeans.size() < 1) {
                            EmcImpowerServiceI impowerService = NaispWsContextEmc.getContext("http://service.example/WebService/request").getManager(EmcImpowerServiceI.class, 6000);
                            memberList = impowerService.findCommuneMemberView(groupGuid);
                        }
                        break;
                    case 2:
                        //客户分组
                        GroupServiceI cusGroupService = NaispWsContextEmc.getContext("http://service.example/WebService/request").getManager(GroupServiceI.class, 6000);
                        groupBeanList = cusGroupService.findGroupByOwnerAndType(groupGuid, 8);
                        if (groupBeanList == null || groupBeanList.size() < 1) {
                            EmcCustomerServiceI service = NaispWsContextEmc.getContext("http://service.example/WebService/request").getManager(EmcCustomerServiceI.class, 6000);
                            // A groupGuid that is not numeric makes Integer.valueOf throw, which
                            // is caught below and reported as a failure.
                            customerBeanList = service.getCustomerByGroupId(Integer.valueOf(groupGuid));
                        }
                        break;
                }
                status = "";
            } catch (Exception e) {
                // The exception is only logged; status keeps its error text so onPostExecute shows
                // the failure message.
                Log.e("GroupListActivity", "query failed", e);
            }
            return status;
        }
    }

    /**
     * One callback type per flag lets the task hand back typed lists without knowing how the
     * activity displays them.
     */
    public interface TaskFinished {
        void executeTaskFinished(List<EmcJobberDepartBean> departBeans, List<EmcJobberBean> jobberBeans);
    }

    public interface TaskMemberFinished {
        void executeTaskFinished(List<EmcGroupBean> groupBeans, List<Map> memberBeans);
    }

    public interface TaskCustomerFinished {
        void executeTaskFinished(List<GroupBean> groupBeans, List<EmcCustomerBean> customerBeans);
    }

    //组织架构回调结束
    private class GetData implements TaskFinished {
        /**
         * Prefers departments over staff; if both lists are empty nothing changes.
         */
        @Override
        public void executeTaskFinished(List<EmcJobberDepartBean> departBeans, List<EmcJobberBean> jobberBeans) {
            if (departBeans != null && departBeans.size() > 0) {
                mList.clear();
                mList.addAll(departBeans);
                initListView();
            } else if (jobberBeans != null && jobberBeans.size() > 0) {
                mList.clear();
                mList.addAll(jobberBeans);
                initListView();
            }
        }
    }

    //成员任务
    private class GetMemberData implements TaskMemberFinished {
        /**
         * Same rule for member groups: groups win over members, and empty results leave the list
         * as it was.
         */
        @Override
        public void executeTaskFinished(List<EmcGroupBean> groupBeans, List<Map> memberBeans) {
            if (groupBeans != null && groupBeans.size() > 0) {
                mList.clear();
                mList.addAll(groupBeans);
                initListView();
            } else if (memberBeans != null && memberBeans.size() > 0) {
                mList.clear();
                mList.addAll(memberBeans);
                initListView();
            }
        }
    }

    //客户任务
    private class GetCustomerData implements TaskCustomerFinished {

        /**
         * Same rule for customer groups: groups win over customers, and empty results leave the
         * list as it was.
         */
        @Override
        public void executeTaskFinished(List<GroupBean> groupBeans, List<EmcCustomerBean> customerBeans) {
            if (groupBeans != null && groupBeans.size() > 0) {
                mList.clear();
                mList.addAll(groupBeans);
                initListView();
            } else if (customerBeans != null && customerBeans.size() > 0) {
                mList.clear();
                mList.addAll(customerBeans);
                initListView();
            }
        }
    }

}
