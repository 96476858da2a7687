/*
 * Feeds a ListView with a mixed list of contact and group objects. getView picks the shown text by
 * the runtime type of each item. Some types show the avatar and tint the title, and others hide
 * the avatar. VERSION_FLAG selects the tint colour. Row clicks are forwarded with the item and its
 * position to a listener, which must be set before any row is tapped.
 */
package com.dordanix.galsazo.modulepackage.contact_lib.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.cyvonia.galsazo.emc.bean.EmcCustomerBean;
import com.cyvonia.galsazo.emc.bean.GroupBean;
import com.cyvonia.galsazo.emc.bean.communeMember.EmcGroupBean;
import com.cyvonia.galsazo.emc.bean.jobber.EmcJobberBean;
import com.cyvonia.galsazo.emc.bean.jobber.EmcJobberDepartBean;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.contact_lib.bean.ContactsBean;
import com.dordanix.galsazo.modulepackage.contact_lib.bean.DepartBean;
import com.dordanix.galsazo.modulepackage.contact_lib.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description:通讯列表的adapter
 */
public class GroupListActivityAdapter extends BaseAdapter {
    /**
     * Defaults to empty, so a null list in the constructor gives zero rows. A non-null list is
     * held by reference, so the caller's later changes appear after notifyDataSetChanged.
     */
    private List<Object> list = new ArrayList<>();
    private Context mContext;
    /**
     * Compared with equals in every getView call, so it must not be null.
     */
    private String VERSION_FLAG = "";
    private LayoutInflater inflater;
    private OnGroupItemClickListener listener;

    public void setListener(OnGroupItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnGroupItemClickListener {
        void onGroupItemClickListener(Object object, int position);
    }

    public GroupListActivityAdapter(Context context, List<Object> list, String VERSION_FLAG) {
        this.mContext = context;
        this.VERSION_FLAG = VERSION_FLAG;
        if (list != null) {
            this.list = list;
        }
        inflater = LayoutInflater.from(context);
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
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    class ViewHolder {
        CircleImageView civ_avatar;
        TextView tv_title;
    }

    @Override
    public View getView(final int position, View converView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Rows are recycled: a new layout is inflated only when no old view is handed in, and the
        // holder kept in its tag avoids repeated findViewById calls.
        if (converView == null) {
            viewHolder = new ViewHolder();
            converView = inflater.inflate(R.layout.group_list_item, parent, false);

            viewHolder.civ_avatar = (CircleImageView) converView.findViewById(R.id.civ_avatar);
            viewHolder.tv_title = (TextView) converView.findViewById(R.id.tv_title_name);
            converView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) converView.getTag();
        }
        final Object obj = list.get(position);
        int color1 = R.color.black; // a flag other than E or M (such as N) shows black text
        if (VERSION_FLAG.equals("E")) {
            color1 = R.color.textThemeGreen;
        } else if (VERSION_FLAG.equals("M")) {
            color1 = R.color.textThemeBlue;
        }
        if (obj instanceof EmcJobberDepartBean) {
            EmcJobberDepartBean bean = (EmcJobberDepartBean) obj;
            viewHolder.civ_avatar.setVisibility(View.GONE);
            viewHolder.tv_title.setText(bean.getGroupName());
        } else if (obj instanceof EmcJobberBean) {
            EmcJobberBean bean = (EmcJobberBean) obj;
            viewHolder.civ_avatar.setVisibility(View.VISIBLE);
            viewHolder.tv_title.setTextColor(mContext.getResources().getColor(color1));
            viewHolder.tv_title.setText(bean.getJobberName());
        } else if (obj instanceof EmcGroupBean) {
            EmcGroupBean bean = (EmcGroupBean) obj;
            viewHolder.civ_avatar.setVisibility(View.GONE);
            viewHolder.tv_title.setText(bean.getName());
        } else if (obj instanceof Map) {
            LinkedTreeMap<String, String> myMap = (LinkedTreeMap<String, String>) obj;
            viewHolder.civ_avatar.setVisibility(View.VISIBLE);
            viewHolder.tv_title.setTextColor(mContext.getResources().getColor(color1));
            viewHolder.tv_title.setText(myMap.get("memberName"));
        } else if (obj instanceof GroupBean) {
            GroupBean groupBean = (GroupBean) obj;
            viewHolder.civ_avatar.setVisibility(View.GONE);
            viewHolder.tv_title.setText(groupBean.getName());
        } else if (obj instanceof EmcCustomerBean) {
            EmcCustomerBean customerBean = (EmcCustomerBean) obj;
            viewHolder.civ_avatar.setVisibility(View.VISIBLE);
            viewHolder.tv_title.setTextColor(mContext.getResources().getColor(color1));
            viewHolder.tv_title.setText(customerBean.getCustomerName());
        } else if (obj instanceof DepartBean) {
            DepartBean departBean = (DepartBean) obj;
            viewHolder.civ_avatar.setVisibility(View.GONE);
            // Department rows are always black, whatever VERSION_FLAG is.
            viewHolder.tv_title.setTextColor(mContext.getResources().getColor(R.color.black));
            viewHolder.tv_title.setText(departBean.getDepartName());
        } else if (obj instanceof ContactsBean) {
            ContactsBean bean = (ContactsBean) obj;
            viewHolder.civ_avatar.setVisibility(View.VISIBLE);
            String imgPath = bean.getImagePath();
            if (!TextUtils.isEmpty(imgPath)) {
                // A non-empty path is loaded asynchronously into the avatar by the shared
                // ImageLoader.
                ImageLoader.getInstance().displayImage(imgPath, viewHolder.civ_avatar);
            } else {
                // cancelDisplayTask needs an initialised loader; the row gets the layout's own icon back.
                if (ImageLoader.getInstance().isInited()) {
                    ImageLoader.getInstance().cancelDisplayTask(viewHolder.civ_avatar);
                }
                viewHolder.civ_avatar.setImageResource(R.drawable.icon_depart_green);
            }
            viewHolder.tv_title.setTextColor(mContext.getResources().getColor(color1));
            viewHolder.tv_title.setText(bean.getName());
        }
        // A fresh listener is set on every bind, so it captures this row's current item and
        // position rather than those of the row's earlier use.
        converView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onGroupItemClickListener(obj, position);
            }
        });
        return converView;
    }
}
