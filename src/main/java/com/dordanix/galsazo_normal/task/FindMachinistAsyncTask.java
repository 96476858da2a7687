package com.dordanix.galsazo_normal.task;

import android.content.Context;
import android.os.AsyncTask;

import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo_normal.ui.findmachinist.FindMachinist;
import com.galsazo.lc.intf.bean.LcPositionUserBean;
import com.galsazo.lc.intf.bean.Pagination;
import com.galsazo.lc.intf.key.LcPositionUserKey;
import com.galsazo.lc.intf.pos.client.NaispWsContextEmcSms;
import com.galsazo.lc.intf.service.LcPositionServiceI;

import java.util.List;

/**
 * Loads nearby users with the given key and reports the list through the callback while a loading
 * dialog is shown.
 */
public class FindMachinistAsyncTask extends AsyncTask<Void,Void,List<LcPositionUserBean>> {

    private Context mContext;
    private FindMachinist.TaskFinished mTaskFinished;
    private List<LcPositionUserBean> mList;
    SVProgressHUD pd = null;
    private int list_state = 0;//0有信息  1无信息  2异常信息
    private LcPositionUserKey mKey = new LcPositionUserKey();

    public FindMachinistAsyncTask(Context context,LcPositionUserKey key,FindMachinist.TaskFinished finished){
        mContext = context;
        mTaskFinished = finished;
        // Replaces the default key, so a null argument reaches findNear as null.
        mKey = key;
    }

    @Override
    protected void onPreExecute() {
        pd = new SVProgressHUD(mContext);
        pd.showWithStatus("加载中", true);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(List<LcPositionUserBean> lcPositionUserBeen) {
        // Dismissed only when both the dialog and the context exist.
        if(pd != null && mContext != null){
            pd.dismiss();
        }
        // Reads state set in doInBackground. AsyncTask makes those writes visible here.
        if(list_state == 0){
            mTaskFinished.executeTaskFinished(mList);
        }else if(list_state == 1){
            // The callback still runs when nothing was found, and the list it gets may be null.
            mTaskFinished.executeTaskFinished(mList);
            UIUtil.showMsg(mContext, "没有信息");
        }else{
            // On failure the callback is not called, and only a message is shown.
            UIUtil.showMsg(mContext, "获取信息列表失败");
        }
    }

    @Override
    protected List<LcPositionUserBean> doInBackground(Void... voids) {
        try {
            LcPositionServiceI serviceI = NaispWsContextEmcSms.getContext("http://emc.service.example:9702/wsController/req").getManager(LcPositionServiceI.class, 10000);
            Pagination<LcPositionUserBean> lists  = serviceI.findNear(mKey);
            // A null Pagination throws here and ends in state 2.
            mList = lists.getList();
            if(mList == null || mList.size() == 0){
                list_state = 1;
            }
        }catch (Exception e){
            list_state = 2;
            return  null;
        }
        return mList;
    }
}
