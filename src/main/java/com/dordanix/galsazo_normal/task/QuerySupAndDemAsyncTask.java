/*
 * Queries one page of supply/demand records that match the given key. The loading dialog appears
 * before the request and is dismissed afterwards. The background step records the outcome in
 * list_state, and onPostExecute uses it to choose a message and what to pass to the TaskFinished
 * callback. The callback is called in every case, with the record list, or with null after a
 * failure.
 */
package com.dordanix.galsazo_normal.task;

import android.content.Context;
import android.os.AsyncTask;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSupplyDemandBean;
import com.cyvonia.galsazo.emc.key.SupplyDemandSelectKey;
import com.cyvonia.galsazo.emc.service.messagePublish.EmcSupplyDemandServiceI;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo_normal.ui.querysupplyanddemand.QuerySupplyAndDemand;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询供需
 *
 */
public class QuerySupAndDemAsyncTask extends AsyncTask<Void, Void, List<EmcSupplyDemandBean>> {
    private Context mContext;
    private List<EmcSupplyDemandBean> lists = new ArrayList<EmcSupplyDemandBean>();
    private QuerySupplyAndDemand.TaskFinished mTaskFinished;
    private SupplyDemandSelectKey mKey=new SupplyDemandSelectKey();
    /**
     * Outcome flag written in doInBackground and read in onPostExecute: 0 records found, 1 empty
     * or null page list, 2 exception.
     */
    private int list_state=0 ;
    SVProgressHUD pd = null;

    public QuerySupAndDemAsyncTask(Context context,SupplyDemandSelectKey key,QuerySupplyAndDemand.TaskFinished taskFinished) {
        mContext=context;
        mTaskFinished=taskFinished;
        mKey=key;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        pd = new SVProgressHUD(mContext);
        pd.showWithStatus("加载中", true);
    }

    @Override
    protected void onPostExecute(List<EmcSupplyDemandBean> result) {
        if (pd != null) {
            pd.dismiss();
        }
        if (list_state == 0) {
            mTaskFinished.executeTaskFinished(result);
        } else if (list_state == 1) {
            UIUtil.showMsg(mContext,"没有信息");
            // result here is either null or an empty list, because the service returned no
            // records.
            mTaskFinished.executeTaskFinished(result);
        } else {
            UIUtil.showMsg(mContext,"获取信息列表失败");
            // null tells the screen that the request failed
            mTaskFinished.executeTaskFinished(null);
        }

    }

    @Override
    protected List<EmcSupplyDemandBean> doInBackground(Void... arg0) {
        try {

            lists.clear();
            EmcSupplyDemandServiceI serviceI = NaispWsContextEmc.getContext("http://api.example/WebService/request").getManager(EmcSupplyDemandServiceI.class, 60000);
            // A null page from getPage throws NullPointerException, which is reported as a failure
            // (state 2).
            List<EmcSupplyDemandBean> listfirst = serviceI.getPage(mKey).getList();
            lists = listfirst;
            if (lists == null || lists.size()==0) {
                list_state=1;
            }
        }catch(Exception e) {
            list_state=2;
            return null;
        }
        return lists;
    }
}
