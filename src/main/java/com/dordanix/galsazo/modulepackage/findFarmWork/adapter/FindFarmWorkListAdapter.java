/*
 * Binds a list of EmcTaskWorkBean records to list rows, one row per element, reusing recycled row
 * views through a ViewHolder stored as each view's tag. getCount, getItem and getItemId read
 * straight from the held list. getView fills the title, date range, price, contact and address for
 * the element at the given position. The title joins the service-type name, an optional work-type
 * name and the area, followed by "亩". The list passed to the constructor is held by reference, so
 * changes to it show up as row changes.
 */
package com.dordanix.galsazo.modulepackage.findFarmWork.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcTaskWorkBean;
import com.dordanix.galsazo.modulepackage.R;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FindFarmWorkListAdapter extends BaseAdapter{

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Starts empty so that a null constructor argument gives zero rows instead of failing in
     * getCount.
     */
    private List<EmcTaskWorkBean> mList = new ArrayList<>();

    public FindFarmWorkListAdapter(Context context,List<EmcTaskWorkBean> list){
        mContext = context;
        if(list !=null){
            mList = list;
        }
        inflater = LayoutInflater.from(context);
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
        // The id is just the position, so ids shift whenever the list changes.
        return position;
    }
/**
 * Shared field that each getView call overwrites with the element being bound; it holds only the
 * most recently bound row.
 */
EmcTaskWorkBean bean ;
    @Override
    public View getView(final int position, View converView, ViewGroup parent) {
        bean = new EmcTaskWorkBean();
        bean = mList.get(position);
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered, and the five TextView lookups
        // are cached in the holder so reused rows skip findViewById.
        if(converView == null){
            viewHolder = new ViewHolder();
            converView = inflater.inflate(R.layout.findfarmwork_main_list_item, null);
            viewHolder.tv_title = (TextView)converView.findViewById(R.id.tv_title);
            viewHolder.tv_time = (TextView)converView.findViewById(R.id.tv_time);
            viewHolder.tv_price = (TextView)converView.findViewById(R.id.tv_price);
            viewHolder.tv_name = (TextView)converView.findViewById(R.id.tv_name);
            viewHolder.tv_address = (TextView)converView.findViewById(R.id.tv_address);
            converView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)converView.getTag();
        }

        if(bean.getNewsTypeBean()==null){  //判断服务类别为空的时候 后面拼上亩
            viewHolder.tv_title.setText(bean.getMus()+"亩");
        }
        else{
            if(bean.getNewsTypeBean().getName() != null){

                // For these three service names the work-type name is left out, so "深松" with 20
                // mus gives "深松20亩". Any other name inserts the work-type name, or "" when that
                // bean is null.
                if(bean.getNewsTypeBean().getName().equals("深松") ||bean.getNewsTypeBean().getName().equals("机耕")||bean.getNewsTypeBean().getName().equals("灌溉")){
                    viewHolder.tv_title.setText(bean.getNewsTypeBean().getName()+bean.getMus()+"亩");
                }else {
                    String workTypeName ="";
                    if(bean.getWorkTypeBean() != null){
                        workTypeName = bean.getWorkTypeBean().getName();
                    }else{
                        workTypeName = "";
                    }
                    viewHolder.tv_title.setText(bean.getNewsTypeBean().getName()+workTypeName+bean.getMus()+"亩");
                }
            }
            else{  //判断服务类别为空的时候 后面拼上亩
                viewHolder.tv_title.setText(bean.getMus()+"亩");
            }
        }
        viewHolder.tv_time.setText(ConverToString(bean.getStartDate())+"~"+ConverToString(bean.getEndDate()));
        // Rounding mode 4 is half-up at scale 0, so a price of 12.5 shows as "13元".
        viewHolder.tv_price.setText(new BigDecimal(bean.getPrice()).setScale(0,4) + "元");
        // Without a unit only the contactor is shown; otherwise the unit and contactor are joined
        // by one space.
        if(bean.getUnit()==null){
            viewHolder.tv_name.setText(bean.getContactor());
        }else{
            String people = bean.getUnit()+" "+ bean.getContactor();
            viewHolder.tv_name.setText(people);
        }
        viewHolder.tv_address.setText(bean.getAddress());
        return converView;
    }

    /**
     * 时间格式转换
     */
    public String ConverToString(Date date) {
        // A new SimpleDateFormat is made on each call, giving dates such as "2019-05-01".
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(date);
    }

    /**
     * Caches the row's TextViews so they are looked up once per inflated view.
     */
    class ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_price;
        TextView tv_name;
        TextView tv_address;
    }
}
