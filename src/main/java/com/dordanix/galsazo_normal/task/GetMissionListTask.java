/*
 * Fetches the dictionary entries for the mark given in the constructor and hands them to a TaskInf
 * listener. The listener is called before the request and again with the list afterwards.
 * setListener must be called before execute, because both callbacks use the listener without a
 * null check.
 */
package com.dordanix.galsazo_normal.task;

import android.content.Context;
import android.os.AsyncTask;

import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.service.EmcDictionaryServiceI;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.check_version.widget.TaskInf;

import emc.client.NaispWsContextEmc;

import java.util.ArrayList;
import java.util.List;

/**
 *  任务列表
 */
public class GetMissionListTask extends AsyncTask<Void, Void, List<EmcDictionaryBean>> {
    private Context mContext;
    private MyApp app;
    private TaskInf task;
    private int param;

    public GetMissionListTask( int param) {
        this.param = param;
    }

    public void setListener(TaskInf task){
        this.task=task;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        task.onPreExecute();
    }

    @Override
    protected List<EmcDictionaryBean> doInBackground(Void... params) {
        // Starts as an empty list, so a failed request still delivers an empty list to the
        // listener instead of null.
        List<EmcDictionaryBean> retuList = new ArrayList<EmcDictionaryBean>();
        try {
            //获取任务列表
            EmcDictionaryServiceI goodServiceI = NaispWsContextEmc.getContext("http://api.example/WebService/request").getManager(EmcDictionaryServiceI.class, 60000);
            // Whatever the service returns is passed through unchecked, including null.
            retuList = goodServiceI.findByMark(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retuList;
    }

    @Override
    protected void onPostExecute(List<EmcDictionaryBean> retuList) {
        super.onPostExecute(retuList);
        task.isSuccess(retuList);
    }
}
