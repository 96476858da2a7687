/*
 * Sends one position record to a remote position service on a background thread. With type 1 and a
 * non-null BDLocation, the record is rebuilt from that location through UplocationUtil. Otherwise
 * the LcPositionBean given at construction is sent unchanged apart from the country and content
 * cleanup. Before saving, a country containing "中国" is blanked and "中国" is removed from the
 * content. The boolean result is returned, but onPostExecute does nothing beyond the superclass.
 */
package com.dordanix.galsazo.modulepackage.findFarmWork.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.dordanix.galsazo.modulepackage.findFarmWork.util.UplocationUtil;
import com.galsazo.lc.intf.bean.LcPositionBean;
import com.galsazo.lc.intf.service.LcPositionServiceI;

import emc.client.NaispWsContextEmc;

public class ReportLocationAtask extends AsyncTask<Void, Void, Boolean> {
    private Context context;
    private BDLocation locationBean;
    private LcPositionBean positionbean;
    private int type;
    private boolean result;
    public ReportLocationAtask(Context context, int type, BDLocation locModule, LcPositionBean positionbean){
        this.context = context;
        this.type = type;
        this.locationBean =  locModule;
        this.positionbean = positionbean;
    }
    @Override
    protected Boolean doInBackground(Void... params) {
        try {
        LcPositionServiceI service  = NaispWsContextEmc.getContext("http://emc.service.example:9702/wsController/req").getManager(LcPositionServiceI.class, 6000);
            if(type==1){
                if(locationBean!=null){
                    // The new instance is discarded; only its side effect on the static preference
                    // helper matters.
                    new UplocationUtil(context);// prepareData reads the preferences this sets
                    positionbean = UplocationUtil.prepareData(locationBean);
                }
            }
            //判断国家是否是中国 如果是中国，保存为空
            if(!TextUtils.isEmpty(positionbean.getCountry())){
                // Any country containing "中国", such as "中国", is saved as "".
                if(positionbean.getCountry().contains("中国")){
                    positionbean.setCountry("");
                }
            }
            //将内容去掉中国处理
            String content = positionbean.getContent().replace("中国","");
            // replace removes every occurrence, so "中国北京市海淀区" becomes "北京市海淀区".
            positionbean.setContent(content);
         service.savePosition(positionbean);
            result = true;
        }catch (Exception e){
            // Any exception, including a null bean or null content when the constructor bean is
            // used, is logged and reported as false.
            Log.e("ReportLocationAtask", "savePosition failed", e);
            result = false;
        }
        return result;
    }



    @Override
    protected void onPostExecute(Boolean result) {
        // The result is not acted on here.
        super.onPostExecute(result);
    }
}
