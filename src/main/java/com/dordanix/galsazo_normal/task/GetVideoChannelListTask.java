/*
 * Downloads the video channel list, which arrives as a JSON string inside an EmcResult, and parses
 * it with Gson. On success it writes the list back out as JSON into shared preferences under
 * "channellist". No caller callback exists, so the preference entry is the only output.
 */
package com.dordanix.galsazo_normal.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.galsazo.emc.bean.base.EmcResult;
import com.galsazo.emc.bean.pmc.channelext.IChannelExtBean;
import com.galsazo.emc.service.pmc.ChannelExtService;

import emc.client.NaispWsContextEmc;

import java.util.List;

public class GetVideoChannelListTask extends AsyncTask<Void, Void, List<IChannelExtBean>> {
    private Context mContext;

    public GetVideoChannelListTask(Context context){
        super();
        mContext=context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<IChannelExtBean> doInBackground(Void... arg0) {
        List<IChannelExtBean> list=null;
        try {
            ChannelExtService serviceI = NaispWsContextEmc.getContext("http://media.example:9763/WebService.do?request").getManager(ChannelExtService.class, 10000);
            @SuppressWarnings({ "static-access", "deprecation" })
            EmcResult result=serviceI.findChannelExt();
            // The result object must be a String holding a JSON array; anything else throws
            // ClassCastException, which leaves list null.
            String str=(String)result.getObj();
            Gson gson=new Gson();
            // The anonymous TypeToken keeps the element type, so Gson builds IChannelExtBean items
            // rather than generic maps.
            list=gson.fromJson(str,new TypeToken<List<IChannelExtBean>>() {}.getType());
        }catch(Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<IChannelExtBean> result) {
        super.onPostExecute(result);
        // A null list means the request or parsing failed, and then the previously cached
        // "channellist" is left untouched.
        if(result!=null) {
            OptsharepreInterface share=new OptsharepreInterface(mContext);
            share.putPres("channellist",new Gson().toJson(result));
        }
    }
}
