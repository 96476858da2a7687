package com.dordanix.galsazo_normal.task;

import android.content.Context;
import android.os.AsyncTask;

import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;
import com.dordanix.galsazo_normal.ui.machinehome.BrandFragment;
import com.galsazo.emc.bean.base.DataGridBean;
import com.galsazo.emc.product.bean.EmcProductBean;
import com.galsazo.emc.product.key.EmcProductKey;
import com.galsazo.emc.product.service.EmcProductServiceI;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.List;

/**
 * 找产品
 */
public class FindProductTask extends AsyncTask<Void, Void, List<EmcProductBean>> {

    /**
     * Loads one page of products and reports it through the callback while a loading dialog is
     * shown.
     */
    private Context mContext;
    private BrandFragment.TaskFinished mTaskFinished;
    private List<EmcProductBean> mList = new ArrayList<>();
    DataGridBean<EmcProductBean> dataidBean;
    EmcProductKey key;
    SVProgressHUD pd = null;
    private int list_state = 0;//0有信息  1无信息  2异常信息

    public FindProductTask(Context context,DataGridBean<EmcProductBean> dataidBean,EmcProductKey key, FindProductTask findProductAsyncTask, BrandFragment.TaskFinished finished){
        mContext = context;
        mTaskFinished = finished;
        // Passed with key to findProductByPage.
        this.dataidBean = dataidBean;
        this.key = key;
    }

    @Override
    protected void onPreExecute() {
        pd = new SVProgressHUD(mContext);
        pd.showWithStatus("加载中", true);
        super.onPreExecute();
    }

    @Override
    protected List<EmcProductBean> doInBackground(Void... voids) {
        try {
            EmcProductServiceI serviceI = NaispWsContextEmc.getContext("http://203.0.113.10:9770/WebService.do?request").getManager(EmcProductServiceI.class, 60000);
            DataGridBean<EmcProductBean> lists  = serviceI.findProductByPage(dataidBean,key);
            mList = lists.getResults();
            // A null result becomes an empty list, so the callback never gets null. An empty,
            // non-null page stays in state 0 and shows no message.
            if(mList == null ){
                mList = new ArrayList<>();
                list_state = 1;
            }
        }catch (Exception e){
            // mList keeps its earlier value, but the callback is skipped in this state.
            list_state = 2;
            return  null;
        }
        return mList;
    }

    @Override
    protected void onPostExecute(List<EmcProductBean> lcPositionUserBeen) {
        if(pd != null && mContext != null){
            pd.dismiss();
        }
        if(list_state == 0){
            // Uses the mList field rather than the parameter, which is null after a failure.
            mTaskFinished.executeTaskFinished(mList);
        }else if(list_state == 1){
            mTaskFinished.executeTaskFinished(mList);
            UIUtil.showMsg(mContext, "没有信息");
        }else{
            UIUtil.showMsg(mContext, "获取信息列表失败");
        }
    }

}
