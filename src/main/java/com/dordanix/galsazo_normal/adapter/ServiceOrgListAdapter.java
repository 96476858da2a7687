/*
 * Binds service organisations, one EmcServiceOrgBean per row, to list rows showing name, phone
 * number, contact person and address, and makes each row dial that organisation's number when
 * tapped. getView reuses recycled rows through a ViewHolder kept in the view's tag, fills the four
 * texts, then attaches a fresh click listener bound to the row's current entry. A null item list
 * leaves the adapter with its own empty list, so it reports zero rows.
 */
package com.dordanix.galsazo_normal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.EmcServiceOrgBean;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo_normal.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class ServiceOrgListAdapter extends BaseAdapter {

    DisplayImageOptions options;
    private ArrayList<EmcServiceOrgBean> _items = new ArrayList<EmcServiceOrgBean>();
    private LayoutInflater flater;

    private Context context;

    /**
     * The given list is kept by reference, so later changes to it appear after
     * notifyDataSetChanged.
     */
    public ServiceOrgListAdapter(Context context, ArrayList<EmcServiceOrgBean> items) {
        this.context = context;
        if (items != null) {
            _items = items;
        }
        this.flater = LayoutInflater.from(context);

    }

    public ServiceOrgListAdapter(Context context, ArrayList<EmcServiceOrgBean> items, int width, int kinds, String title) {
        this.context = context;
        if (items != null) {
            _items = items;
        }
        this.flater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public Object getItem(int position) {
        return _items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = flater.inflate(R.layout.service_org_list_item, null);
            TextView service_name = (TextView) convertView.findViewById(R.id.service_name);
            TextView service_tel = (TextView) convertView.findViewById(R.id.service_tel);
            TextView service_contact = (TextView) convertView.findViewById(R.id.service_contact);
            TextView service_address = (TextView) convertView.findViewById(R.id.service_address);
            holder.setService_address(service_address);
            holder.setService_contact(service_contact);
            holder.setService_name(service_name);
            holder.setService_tel(service_tel);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final EmcServiceOrgBean obj = _items.get(position);

        // A null entry leaves the row's four texts as they were, and through the listener's own
        // check, makes a tap do nothing.
        if (obj != null) {
            // The name goes through getTitile, so a missing name shows as empty text; the other
            // three fields are passed as they are.
            holder.getService_name().setText(getTitile(obj));
            holder.getService_tel().setText(obj.getServiceOrgMobile());
            holder.getService_address().setText(obj.getAddress());
            holder.getService_contact().setText(obj.getContactPerson());
        }

        // A new listener is set on every bind, replacing the old one, so a recycled row dials the
        // number of the entry it now shows rather than the one it was inflated for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (obj == null) {
                    return;
                }
                // Only a null number is turned away with a message; any other value, empty text
                // included, is passed to tryToDial.
                if (obj.getServiceOrgMobile() == null) {
                    UIUtil.showMsg(context, "电话号码内容为空");
                } else {
                    UIUtil.tryToDial(context, obj.getServiceOrgMobile());
                }
            }
        });
        return convertView;
    }

    private String getTitile(EmcServiceOrgBean bean) {
        return setNullToStr(bean.getServiceOrgName());
    }

    /**
     * Maps null to the empty string and returns every other value unchanged.
     */
    public String setNullToStr(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }

    /**
     * Holds the four text views found once at inflation, so rebinding a recycled row needs no
     * findViewById calls.
     */
    class ViewHolder {
        public TextView getService_name() {
            return service_name;
        }

        public void setService_name(TextView service_name) {
            this.service_name = service_name;
        }

        public TextView getService_tel() {
            return service_tel;
        }

        public void setService_tel(TextView service_tel) {
            this.service_tel = service_tel;
        }

        public TextView getService_contact() {
            return service_contact;
        }

        public void setService_contact(TextView service_contact) {
            this.service_contact = service_contact;
        }

        public TextView getService_address() {
            return service_address;
        }

        public void setService_address(TextView service_address) {
            this.service_address = service_address;
        }

        private TextView service_name;
        private TextView service_tel;
        private TextView service_contact;
        private TextView service_address;
    }


}
