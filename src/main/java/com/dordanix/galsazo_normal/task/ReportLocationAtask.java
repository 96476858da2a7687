/*
 * Saves a position record to the location service and returns true on success or false on any
 * exception. With type 1 and a non-null BDLocation, the record is built from that location;
 * otherwise the caller's positionbean is sent. Before saving, it adds the stored area code and
 * removes "中国" from the country and content fields. onPostExecute does nothing with the Boolean
 * result.
 */
package com.dordanix.galsazo_normal.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo_normal.util.UplocationUtil;
import com.galsazo.lc.intf.bean.LcPositionBean;
import com.galsazo.lc.intf.service.LcPositionServiceI;

import emc.client.NaispWsContextEmc;

/**
 * 上报位置异步类
 *
 */
public class ReportLocationAtask extends AsyncTask<Void, Void, Boolean> {

    private BDLocation locationBean;
    private LcPositionBean positionbean;
    private boolean result;
    private int type;
    private OptsharepreInterface share;
    private Context mcontext;
    public ReportLocationAtask(Context context,int type, BDLocation locationBean, LcPositionBean positionbean) {
        mcontext=context;
        this.type=type;
        share=new OptsharepreInterface(mcontext);
        this.locationBean = locationBean;
        this.positionbean = positionbean;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            LcPositionServiceI service = NaispWsContextEmc.getContext("http://api.example/WebService/request").getManager(LcPositionServiceI.class, 10000);
            // If this branch is skipped, positionbean must have been passed in non-null; a null
            // one fails below and returns false.
            if(type==1&&locationBean!=null){
                positionbean=UplocationUtil.prepareData(locationBean);
            }
            if(!TextUtils.isEmpty(share.getPres("userareaid"))){
                // A non-numeric "userareaid" throws NumberFormatException, so nothing is saved and
                // the task returns false.
                positionbean.setRegistAreaCode(Long.parseLong(share.getPres("userareaid")));
            }
            if(!TextUtils.isEmpty(positionbean.getCountry())){
                // A country containing "中国" is blanked entirely, for example "中国" becomes "".
                if(positionbean.getCountry().contains("中国")){
                    positionbean.setCountry("");
                }
            }
            // content must be non-null, otherwise the NullPointerException makes the task return
            // false; for example "中国北京市" becomes "北京市".
            String content=positionbean.getContent().replace("中国","");
            positionbean.setContent(content);
            service.savePosition(positionbean);
            result= true;
        } catch (Exception e) {
            Log.e("ReportLocationAtask", "savePosition failed", e);
            result= false;
        }
        return result;
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        super.onPostExecute(success);
    }
}
