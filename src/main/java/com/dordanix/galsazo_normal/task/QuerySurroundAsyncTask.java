/*
 * Fetches the users near the position given in the key, with a loading dialog shown during the
 * request. The background step stores the page's list in mList and sets list_state to 0 for
 * records, 1 for none and 2 for an exception. onPostExecute dismisses the dialog and passes mList
 * rather than its result argument to the callback. On failure it only shows a message and the
 * TaskFinished callback is never invoked.
 */
package com.dordanix.galsazo_normal.task;

import android.content.Context;
import android.os.AsyncTask;

import com.cyvonia.galsazo.emc.bean.EmcPositionUserBean;
import com.cyvonia.galsazo.emc.key.EmcPositionUserKey;
import com.cyvonia.galsazo.emc.service.synergy.EmcPositionServiceI;
import com.cyvonia.galsazo.emc.util.Pagination;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo_normal.ui.querysurrounding.QuerySurrounding;

import emc.client.NaispWsContextEmc;

import java.util.List;

/**
 * 查询周边信息
 *
 */
public class QuerySurroundAsyncTask extends AsyncTask<Void, Void, List<EmcPositionUserBean>> {
    private Context mContext;
    /**
     * Written on the background thread and read in onPostExecute; AsyncTask orders these so the
     * write is visible.
     */
    private List<EmcPositionUserBean> mList;
    private QuerySurrounding.TaskFinished mTaskFinished;
    private EmcPositionUserKey mKey=new EmcPositionUserKey();
    private int list_state=0 ;
    SVProgressHUD pd = null;

    public QuerySurroundAsyncTask(Context context,EmcPositionUserKey key,QuerySurrounding.TaskFinished taskFinished) {
        mContext=context;
        mTaskFinished=taskFinished;
        mKey=key;
    }


    @Override
    protected void onPreExecute() {
        pd = new SVProgressHUD(mContext);
        pd.showWithStatus("加载中", true);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(List<EmcPositionUserBean> result) {
        if (pd != null) {
            pd.dismiss();
        }
        if (list_state == 0) {
            mTaskFinished.executeTaskFinished(mList);
        } else if (list_state == 1) {
            UIUtil.showMsg(mContext,"没有信息");
            mTaskFinished.executeTaskFinished(mList);
        } else {
            // Unlike states 0 and 1, this branch does not call mTaskFinished, so the caller gets
            // no result after a failure.
            UIUtil.showMsg(mContext,"获取信息列表失败");
        }

    }

    @Override
    protected List<EmcPositionUserBean> doInBackground(Void... arg0) {
        try {

            EmcPositionServiceI serviceI = NaispWsContextEmc.getContext("http://api.example/WebService/request").getManager(EmcPositionServiceI.class, 60000);
            // A null Pagination throws NullPointerException here, which sets state 2.
            Pagination<EmcPositionUserBean> lists = serviceI.findNear(mKey);
            mList = lists.getList();
            if (mList == null || mList.size()==0) {
                list_state=1;
            }
        }catch(Exception e){
            list_state=2;
            return null;
        }
        return mList;
    }
}
