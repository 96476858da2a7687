/*
 * Fetches one dictionary list from a remote service on a background thread, using the given mark
 * and pCode as the query. A non-empty result is turned into JSON with Gson. That JSON is stored in
 * shared preferences under the key "ArgkindsBean" plus the mark, and then a broadcast is sent
 * whose action is that same string. onPreExecute can show a progress dialog, doInBackground builds
 * the query bean and calls the service, and onPostExecute dismisses the dialog and shows a status.
 * Only on success does onPostExecute write the preference and send the broadcast, so a listener
 * must register for the matching action string beforehand.
 */
package com.dordanix.galsazo.modulepackage.dictionary_class_lib;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyvonia.bean.ArgkindsBean;
import com.cyvonia.service.IArgkindsService;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;

import emc.client.NaispWsContextEmc;

import java.util.List;

/**
 * <h1>ArgkindsBean类字典的异步请求</h1>
 * 请求结果存入SP，key为"ArgkindsBean"+mark，<br/>
 * 然后以同样的字符串为action发送广播
 */
public class ArgkindsTypeAsyncTask extends AsyncTask<Void, Void, String> {
    private static final String LOG_TAG = "DictionaryClassAsyncTask";
    private Context context;
    private boolean isDialogShow, isCancelable;
    /**
     * Stays null unless isDialogShow was true and the dialog could be created in onPreExecute;
     * onPostExecute checks both conditions before dismissing it.
     */
    SVProgressHUD svProgressHUD = null;
    /**
     * Used three ways: as the query's kinds mark, as the preference key and as the broadcast
     * action; for example, mark 3 gives "ArgkindsBean3".
     */
    private int mark;
    private String pCode;

    private Gson gson;
    private OptsharepreInterface share;

    /**
     * @param context
     * @param isDialogShow 是否展示dialog
     * @param isCancelable 是否设置dialog可以点击消失
     * @param mark 字典类的标记
     * @param pCode 字典类的关键字
     */
    public ArgkindsTypeAsyncTask(Context context, boolean isDialogShow, boolean isCancelable, int mark, String pCode) {
        this.context = context;
        this.isDialogShow = isDialogShow;
        this.isCancelable = isCancelable;
        this.mark = mark;
        this.pCode = pCode;
        gson = new Gson();
        share = new OptsharepreInterface(context);
    }

    @Override
    protected void onPreExecute() {
        // Any exception while building or showing the dialog is swallowed, so the request still
        // runs, just without a dialog.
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
        // The empty string means "no data": it is returned when the service gives null or an empty
        // list, or throws.
        String result = "";
        try {
            IArgkindsService kindService = NaispWsContextEmc
                    .getContext("http://api-one.example:9759/wsController/req").getManager(
                            IArgkindsService.class, 6000);

            ArgkindsBean kindbean = new ArgkindsBean();
            kindbean.setpCode(pCode);
            kindbean.setKindsMark(mark);

            List<ArgkindsBean> workTypeList = kindService.query(kindbean);
            // Null or zero-size lists leave result empty, so onPostExecute treats them as failure
            // and never replaces a cached value with an empty list.
            if (workTypeList != null && workTypeList.size() > 0) {
                result = gson.toJson(workTypeList);
            }

        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        if (svProgressHUD != null && isDialogShow) {
            svProgressHUD.dismissImmediately();
        }

        // On an empty result, only the error status is shown (when dialogs are on); nothing is
        // stored and no broadcast is sent, so receivers are not notified.
        if (TextUtils.isEmpty(result)) {
            if (isDialogShow) {
                // A new HUD instance shows the error status, separate from the loading one
                // dismissed above.
                com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD svProgressHUD = new SVProgressHUD(context);
                svProgressHUD.showErrorWithStatus("加载出错了", false);
            }

        } else {
            if (isDialogShow) {
                com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD svProgressHUD = new SVProgressHUD(context);
                svProgressHUD.showSuccessWithStatus("加载成功", false);
            }

            //请求到字典类的List，并存入SP
            share.putPres("ArgkindsBean" + mark, result);

            //发送广播，提示执行完毕
            Intent intent = new Intent("ArgkindsBean" + mark);
            // Receivers check that this flag is true before reading the preference.
            intent.putExtra("loadComplete", true);
            context.sendBroadcast(intent);
        }
        super.onPostExecute(result);
    }
}
