/*
 * Supplies the rows of a list of feedback reply messages, choosing one of two row layouts per
 * message by comparing the message's user guid with the "guid" value read through
 * OptsharepreInterface. getItemViewType picks the layout type, and getView inflates that layout
 * only when no recycled row is passed in, caching the row's child views in a ViewHolder stored as
 * the row's tag. Each row shows its time of day and message text, and the date only when it
 * differs from the row above. Rows of type 0 also load a photo whose location comes from the
 * "imageServiceURL" preference.
 */
package com.dordanix.galsazo_normal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.feedBack.EmcfeedBackAllDetailBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo_normal.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyReplayAdapter extends BaseAdapter {
    private static int TYPE_RIGHT = 0;
    private static int TYPE_LEFT = 1;
    private static int TYPE_COUNT = 2;
    private Context context;
    private List<EmcfeedBackAllDetailBean> list;
    private LayoutInflater inflater;
    private int width;
    private int currentType;
    private OptsharepreInterface share;
    ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions options;
    /**
     * The inflater, the preference helper and the image loader setup are only done for a non-null
     * context, so with a null context those fields stay null.
     */
    public MyReplayAdapter(Context context, int width,List<EmcfeedBackAllDetailBean>list) {
        this.context = context;
        this.width = width;
        this.list=list;
        if (context != null) {
            inflater = LayoutInflater.from(context);
            share = new OptsharepreInterface(context);
            imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        }
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Two view types let the list keep separate recycle pools for the right and left layouts, so a
     * recycled row always matches the layout of the type it is reused for. The list expects
     * getItemViewType to return values from 0 to TYPE_COUNT - 1.
     */
    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }
    @Override
    public int getItemViewType(int position) {
        int type=0;
        EmcfeedBackAllDetailBean emcfeedBackAllDetailBean=list.get(position);
        if(emcfeedBackAllDetailBean!=null) {
            String faceImg = emcfeedBackAllDetailBean.getUserGuid();
            // A message whose user guid equals the stored "guid" preference gets type 0 and the
            // right-hand layout; every other non-null message gets type 1 and the left-hand
            // layout.
            if (faceImg.equals(share.getPres("guid"))) {
                type = TYPE_RIGHT;
            }else{
                type = TYPE_LEFT;
            }
        }else{
            type = 100;
        }
        return type;
    }
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;
        // currentType is a shared field, overwritten on every call; it is read again further down
        // in this same call to decide whether to load a photo.
        currentType=getItemViewType(position);
        // A row is inflated and its children looked up only once; a recycled row reuses the holder
        // from its tag, so every field set below must be set on each call.
        if (convertView ==null) {
            switch (currentType){
                case 0:
                    convertView = inflater.inflate(R.layout.replay_listview_right_item, null);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.replay_listview_left_item, null);
                    break;
            }
            viewHolder=new ViewHolder();
            //复用控件
            viewHolder.replay_title=(TextView)convertView.findViewById(R.id.replay_title);
            viewHolder.replay_content=(TextView)convertView.findViewById(R.id.replay_content);
            viewHolder.replay_time=(TextView)convertView.findViewById(R.id.replay_time);
            viewHolder.img_photo=(ImageView)convertView.findViewById(R.id.img_photo);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This pattern always yields a 19-character string, so the first 10 characters are the
        // yyyy-MM-dd part and the last 8 are the HH:mm:ss part.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time=sdf.format(list.get(position).getCreateDate());
        // Show the date only on the first message of each day
        if (position == 0 || !time.substring(0,10).equals(
                sdf.format(list.get(position - 1).getCreateDate()).substring(0,10))) {
            // Whether a row shows its date depends only on the row just above it in the list.
            viewHolder.replay_time.setText(time.substring(0,10));
        } else {
            // The date is cleared explicitly because a recycled row may still show a date from the
            // position it was last bound to.
            viewHolder.replay_time.setText("");
        }
        switch (currentType){
            case 0:
                String imagePath  =  share.getPres("imageServiceURL" );
                // A value containing "http" is used as the full image location; any other
                // non-empty value is appended to a fixed host prefix. An empty or missing value
                // loads nothing.
                if(!TextUtils.isEmpty(imagePath)) {
                    if(imagePath.contains("http")){
                        ImageLoader.getInstance().displayImage(imagePath, viewHolder.img_photo, options);
                    }else{
                        ImageLoader.getInstance().displayImage("http://files.example"+imagePath, viewHolder.img_photo, options);
                    }
                }
                break;
            // Left-hand rows load no photo, so their image view keeps whatever it already shows.
            case 1:

                break;
        }
        // For the 19-character time, length - 8 is 11, so this takes characters 11 to 18, the
        // HH:mm:ss part.
        viewHolder.replay_title.setText(time.substring(time.length()-8,time.length()));
        viewHolder.replay_content.setText(list.get(position).getMsg());
        return convertView;
    }
    /**
     * Caches the four child views of a row so a recycled row skips the findViewById lookups.
     */
    class ViewHolder{
        TextView replay_title,replay_content,replay_time;
        ImageView img_photo;
    }
}
