/*
 * Loads task-work records from a remote service off the UI thread and passes them to a
 * FindFarmWorkListActivity.TaskFinished callback. onPreExecute shows a loading HUD. doInBackground
 * calls findByKey with the key given at construction and records an outcome code in list_state.
 * onPostExecute closes the HUD and uses that code to pick the message and decide whether the
 * callback runs. The callback gets the list for both found and empty results; a failure shows only
 * an error message.
 */
package com.dordanix.galsazo.modulepackage.findFarmWork.task;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcTaskWorkBean;
import com.cyvonia.galsazo.emc.key.TaskWorkSelectKey;
import com.cyvonia.galsazo.emc.service.messagePublish.EmcTaskWorkServiceI;
import com.cyvonia.galsazo.emc.util.Pagination;
import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.JqDialog;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo.modulepackage.findFarmWork.activity.FindFarmWorkListActivity;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.List;

public class FaemWorkAsyncTask extends AsyncTask<Void, Void, List<EmcTaskWorkBean>> {

    private Context mContext;
    private FindFarmWorkListActivity.TaskFinished mTaskFinished;
    private TaskWorkSelectKey mKey;

    public FaemWorkAsyncTask(Context context, TaskWorkSelectKey key, FindFarmWorkListActivity.TaskFinished taskFinished) {
        mContext = context;
        mTaskFinished = taskFinished;
        mKey = key;
    }

    private Dialog pb;
    private List<EmcTaskWorkBean> mList = new ArrayList<>();
    /**
     * Outcome code: 0 means records were found, 1 means the service returned an empty list, and 2
     * means a null list or an exception.
     */
    private int list_state = 0;
    SVProgressHUD pd = null;

    @Override
    protected void onPreExecute() {
        pd = new SVProgressHUD(mContext);
        pd.showWithStatus("加载中", true);
    }

    @Override
    protected List<EmcTaskWorkBean> doInBackground(Void... arg0) {
        try {
            // Clears any list from an earlier call; the service result then replaces the reference
            // anyway.
            mList.clear();
            EmcTaskWorkServiceI serviceI = NaispWsContextEmc.getContext("http://emc.service.example/WebService/request").getManager(EmcTaskWorkServiceI.class, 6000);
            Pagination<EmcTaskWorkBean> lists = serviceI.findByKey(mKey);
            mList = lists.getList();
            if (mList == null) {
                list_state = 2;
            } else if (mList.size() == 0) {
                list_state = 1;
            }
        } catch (Exception e) {
            list_state = 2;
            return null;
        }
        return mList;
    }

    @Override
    protected void onPostExecute(List<EmcTaskWorkBean> result) {
        try {
            // Any exception while closing the HUD is ignored so the outcome below is still
            // handled.
            pd.dismiss();
        } catch (Exception e) {
        }

        if (list_state == 0) {
            mTaskFinished.executeTaskFinished(result);
        } else if (list_state == 1) {
            JqDialog.showMsg(mContext, "没有信息");
            // After the "no information" message the empty list is still passed to the callback.
            mTaskFinished.executeTaskFinished(result);
        } else {
            // On failure the callback is not called; in the exception case result is null.
            JqDialog.showMsg(mContext, "获取信息列表失败");
        }

    }
}
