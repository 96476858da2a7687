/*
 * Fetches the dictionary entries for one numeric mark from a remote service on a background thread
 * and serialises a non-empty list to JSON. It stores the JSON in shared preferences under the mark
 * written as a decimal string, then broadcasts an intent with that same string as the action; for
 * example, mark 1002 gives the key and action "1002". The optional loading dialog is shown in
 * onPreExecute and dismissed in onPostExecute. Unlike ArgkindsTypeAsyncTask, no success or error
 * status is shown, and a failed or empty fetch simply ends with no broadcast.
 */
package com.dordanix.galsazo.modulepackage.dictionary_class_lib;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.service.EmcDictionaryServiceI;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;

import emc.client.NaispWsContextEmc;

import java.util.List;

/**
 * <h1>字典类的异步请求</h1>
 * 请求结果存入SP，key为mark，<br/>
 * 然后以mark为action发送广播
 */
public class DictionaryClassAsyncTask extends AsyncTask<Void, Void, String> {
    private static final String LOG_TAG = "DictionaryClassAsyncTask";
    private Context context;
    private int mark;
    private boolean isDialogShow, isCancelable;
    /**
     * Created only when isDialogShow is true; it stays null if creation failed in onPreExecute,
     * which is why onPostExecute checks for null.
     */
    SVProgressHUD svProgressHUD = null;

    private Gson gson;
    private OptsharepreInterface share;

    /**
     * @param context
     * @param mark       字典类的关键字
     * @param isDialogShow 是否展示dialog
     * @param isCancelable 是否设置dialog可以点击消失
     */
    public DictionaryClassAsyncTask(Context context, int mark, boolean isDialogShow, boolean isCancelable) {
        this.context = context;
        this.mark = mark;
        this.isDialogShow = isDialogShow;
        this.isCancelable = isCancelable;
        gson = new Gson();
        share = new OptsharepreInterface(context);
    }

    @Override
    protected void onPreExecute() {
        // Exceptions from creating the dialog are ignored, so the fetch still proceeds.
        try {
            if (isDialogShow) {
                svProgressHUD = new SVProgressHUD(context);
                svProgressHUD.showWithStatus("加载中", isCancelable);
            }
        } catch (Exception e) {
        }
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        // Stays empty on a null list, an empty list or any exception, and that signals failure to
        // onPostExecute.
        String result = "";
        try {
            EmcDictionaryServiceI serviceI = NaispWsContextEmc
                    .getContext("http://api-two.example/WebService/request").getManager(
                            EmcDictionaryServiceI.class, 6000);
            List<EmcDictionaryBean> emcDictionaryBeans = serviceI.findByMark(mark);
            // Empty lists are not serialised, so an earlier cached value under the same key is
            // kept.
            if (emcDictionaryBeans != null && emcDictionaryBeans.size() > 0) {
                result = gson.toJson(emcDictionaryBeans);
            }
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        if (svProgressHUD != null && isDialogShow) {
            svProgressHUD.dismissImmediately();
        }

        // An empty result ends the task silently: the dialog is gone, but nothing is stored or
        // broadcast.
        if (!TextUtils.isEmpty(result)) {
            //请求到字典类的List，并存入SP
            share.putPres("" + mark, result);

            //发送广播，提示执行完毕
            Intent intent = new Intent(mark + "");
            // The action matches the preference key, which lets a receiver read the value straight
            // from preferences.
            intent.putExtra("loadComplete", true);
            context.sendBroadcast(intent);
        }
    }
}
