/*
 * Binds nearby users, one EmcPositionUserBean per row, to list rows showing an avatar, name,
 * address and distance. The constructor used selects how distance is shown. The Boolean one sets
 * flag, so distance is measured on the device from myPoint to the entry's coordinates. The
 * String/long one enables a one-time notice for distant first results, and the int one sets type,
 * which changes what rows without coordinates show. Every constructor loads the two checkbox
 * drawables into static fields and initializes the shared ImageLoader with default settings.
 */
package com.dordanix.galsazo_normal.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.cyvonia.galsazo.emc.bean.EmcPositionUserBean;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo_normal.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;

public class QuerySurroundingListAdapter extends BaseAdapter {

    /**
     * Static, so every construction overwrites them with drawables from the newest context, and
     * all instances share the same two objects.
     */
    public static Drawable IMG_BG_CHECKED;
    public static Drawable IMG_BG;
    private Context mContext;
    private List<EmcPositionUserBean> mList;
    private LayoutInflater inflater;
    private LatLng myPoint;//我的坐标
    /**
     * Collects every holder created by getView; recycled rows add nothing, so it grows to about
     * the number of rows ever inflated.
     */
    private HashSet<ViewHolder> allHolders;
    private HashSet<String> selectedItems;
    private LatLng destinationPoint;//目的地坐标
    private boolean flag;
    private int type = 0;
    private String toastShowDistance;
    private long areaCode;

    DisplayImageOptions options;
    ImageLoader imageLoader = ImageLoader.getInstance();

    public QuerySurroundingListAdapter(Context context,
                                       List<EmcPositionUserBean> list) {
        this.mContext = context;
        this.mList = list;
        this.inflater = LayoutInflater.from(context);
        IMG_BG_CHECKED = context.getResources().getDrawable(
                R.drawable.img_checkbox_checked);
        IMG_BG = context.getResources().getDrawable(R.drawable.img_checkbox);

        selectedItems = new HashSet<String>();
        allHolders = new HashSet<ViewHolder>();
        // ImageLoader.getInstance returns one shared loader, so every adapter built initializes
        // that same instance.
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
    }

    public QuerySurroundingListAdapter(Context context,
                                       List<EmcPositionUserBean> list, int type) {
        this.mContext = context;
        this.mList = list;
        this.inflater = LayoutInflater.from(context);
        IMG_BG_CHECKED = context.getResources().getDrawable(
                R.drawable.img_checkbox_checked);
        IMG_BG = context.getResources().getDrawable(R.drawable.img_checkbox);

        selectedItems = new HashSet<String>();
        allHolders = new HashSet<ViewHolder>();
        this.type = type;
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
    }

    public QuerySurroundingListAdapter(Context context,
                                       List<EmcPositionUserBean> list, Boolean type) {
        this.mContext = context;
        this.mList = list;
        this.inflater = LayoutInflater.from(context);
        IMG_BG_CHECKED = context.getResources().getDrawable(
                R.drawable.img_checkbox_checked);
        IMG_BG = context.getResources().getDrawable(R.drawable.img_checkbox);

        selectedItems = new HashSet<String>();
        allHolders = new HashSet<ViewHolder>();
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
        this.flag = type;
    }

    public QuerySurroundingListAdapter(Context context,
                                       List<EmcPositionUserBean> list, String toastShowDistance, long areaCode) {
        this.mContext = context;
        this.mList = list;
        this.inflater = LayoutInflater.from(context);
        IMG_BG_CHECKED = context.getResources().getDrawable(
                R.drawable.img_checkbox_checked);
        IMG_BG = context.getResources().getDrawable(R.drawable.img_checkbox);

        selectedItems = new HashSet<String>();
        allHolders = new HashSet<ViewHolder>();
        this.toastShowDistance = toastShowDistance;
        this.areaCode = areaCode;
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
    }

    public LatLng getMyPoint() {
        return myPoint;
    }

    /**
     * Must be set before rows bind in flag mode, because each such row measures its distance from
     * this point.
     */
    public void setMyPoint(LatLng myPoint) {
        this.myPoint = myPoint;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (converView == null) {
            viewHolder = new ViewHolder();
            converView = inflater.inflate(
                    R.layout.findmachinist_main_list_item, null);
            viewHolder.iv_head = (ImageView) converView
                    .findViewById(R.id.iv_head);
            viewHolder.tv_name = (TextView) converView
                    .findViewById(R.id.tv_name);
            viewHolder.tv_address = (TextView) converView
                    .findViewById(R.id.tv_address);
            viewHolder.tv_distance = (TextView) converView
                    .findViewById(R.id.tv_distance);
            viewHolder.tv_unit = (TextView) converView
                    .findViewById(R.id.tv_unit);
            converView.setTag(viewHolder);

            allHolders.add(viewHolder);
        } else {
            viewHolder = (ViewHolder) converView.getTag();
        }
        String pathUri = "http://files.example/upload/emc/dcr/";
        // An entry with a logo has its image loaded asynchronously from a fixed base path plus the
        // logo name. One without gets the bundled default head image, which also replaces any
        // image left on a recycled row.
        if (mList.get(position).getLogo() != null) {
            String path = pathUri + mList.get(position).getLogo();

            ImageLoader.getInstance().displayImage(path, viewHolder.iv_head,options);

        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.head_photo);
            viewHolder.iv_head.setImageDrawable(drawable);
        }
        EmcPositionUserBean mInfo = mList.get(position);
        viewHolder.tv_name.setText(mInfo.getName());
        // Empty, null or the placeholder "无" shows the not-set text; otherwise the address is
        // shown with any literal "null" substring replaced by that same text.
        if (mInfo.getAddress() != null && !TextUtils.isEmpty(mInfo.getAddress()) && !"无".equals(mInfo.getAddress())) {
            viewHolder.tv_address.setText(!TextUtils.isEmpty(mInfo.getAddress()) ? ((mInfo.getAddress().replace("null", "该用户未设置地址信息"))) : "");
        } else {
            viewHolder.tv_address.setText("该用户未设置地址信息");
        }

        // Hidden on every bind; only the flag branch for distances of 1000 km or more shows it
        // again, so a recycled row never keeps a stale unit label.
        viewHolder.tv_unit.setVisibility(View.GONE);
        // A null or zero latitude or longitude means no distance is computed. Only type 1 shows
        // a value in the distance field in this case; otherwise the field is cleared.
        if (mInfo.getLat() == null || mInfo.getLon() == null || mInfo.getLat() == 0 || mInfo.getLon() == 0) {
            if (type == 1) {
                viewHolder.tv_distance.setText("￥" + mInfo.getLon() + "元");
            } else {
                viewHolder.tv_distance.setText("");
            }
        } else if (flag) {//百度地图
            destinationPoint = new LatLng(mInfo.getLat(), mInfo.getLon());
            // DistanceUtil returns metres. Under 1000 the value is rounded half-up and shown with
            // the metre label, e.g. 850.4 gives "850米". From 1000 up it is converted to
            // kilometres: 2345 m gives 2.345, shown as "2千米".
            double distance = DistanceUtil.getDistance(myPoint, destinationPoint);
            if (distance >= 1000) {
                distance = distance / 1000;
                // At 1,000,000 m or more, the rounded kilometre count goes into tv_distance and
                // the kilometre label into the separate tv_unit view, e.g. 1,234,567 m shows
                // "1235" with the unit beside it.
                if (distance >= 1000) {
                    viewHolder.tv_unit.setVisibility(View.VISIBLE);
                    viewHolder.tv_unit.setText("千米");
                    viewHolder.tv_distance.setText("" + new BigDecimal(distance).setScale(0, BigDecimal.ROUND_HALF_UP));
                } else {
                    viewHolder.tv_distance.setText(new BigDecimal(distance).setScale(0, BigDecimal.ROUND_HALF_UP) + "千米");
                }

            } else {
                viewHolder.tv_distance.setText(new BigDecimal(distance).setScale(0, BigDecimal.ROUND_HALF_UP) + "米");
            }
        } else {
            // Without flag, the entry's own distance is read as kilometres. At 1 or more it shows
            // one decimal rounded half-up, 3.26 giving "3.3千米"; below 1 it is converted to whole
            // metres, 0.4567 giving "457米".
            if (mInfo.getDistance() >= 1) {
                // The notice appears only for row 0, when that entry is over 50 km away, the mode
                // is "first" and areaCode is 0. It fires once per adapter.
                if (position == 0 && mList.get(position).getDistance() > 50
                        && "first".equals(toastShowDistance) && areaCode == 0) {//50公里外提示
                    UIUtil.showMsg(mContext, "50公里内暂无数据，以下为50公里外数据", true);
                    toastShowDistance = "";
                }
                BigDecimal bd = new BigDecimal(mInfo.getDistance()).setScale(1,
                        BigDecimal.ROUND_HALF_UP);
                viewHolder.tv_distance.setText(bd + "千米");
            } else {
                long distan = Math.round(mInfo.getDistance() * 1000);
                viewHolder.tv_distance.setText(distan + "米");
            }
        }
        return converView;
    }

    class ViewHolder {
        ImageView iv_head;
        TextView tv_name;
        TextView tv_address;
        TextView tv_distance;
        TextView tv_unit;
    }

}
