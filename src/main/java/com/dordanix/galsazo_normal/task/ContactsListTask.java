package com.dordanix.galsazo_normal.task;

import android.content.Context;
import android.os.AsyncTask;

import com.dordanix.galsazo_normal.ui.mine.ContactsListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Waits two seconds in the background, then hands a fixed list of four entries to the callback.
 */
public class ContactsListTask extends AsyncTask<Void,Void,List<Map<String,String>>> {

    private Context mContext;
    private ContactsListActivity.TaskFinished mTaskFinished;
    private List<Map<String,String>> mList ;

    public ContactsListTask(Context context, ContactsListActivity.TaskFinished finished){
        mContext = context;
        mTaskFinished = finished;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(List<Map<String, String>> maps) {
        // The list is built here from fixed values, whatever the maps argument holds.
        mList = new ArrayList<>();
        Map<String,String> map = new HashMap<>();
        map.put("name","用户一");
        map.put("address","示例省示例市示例路一号");
        mList.add(map);
        Map<String,String> map1 = new HashMap<>();
        map1.put("name","用户二");
        map1.put("address","示例省示例市示例路一号");
        mList.add(map1);
        Map<String,String> map2 = new HashMap<>();
        map2.put("name","用户三");
        map2.put("address","示例省示例市示例路一号");
        mList.add(map2);
        Map<String,String> map3 = new HashMap<>();
        map3.put("name","用户四");
        map3.put("address","示例省示例市示例路一号");
        mList.add(map3);
        // The callback is called without a null check, so the constructor needs a non-null one.
        mTaskFinished.executeTaskFinished(mList);
    }

    @Override
    protected List<Map<String, String>> doInBackground(Void... voids) {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

}
