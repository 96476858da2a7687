/*
 * Binds supply-and-demand entries, one EmcSupplyDemandBean per row, to list rows. Each row shows a
 * title, a creation date with an optional day header, a per-unit price, the address and a
 * one-character label chosen by newsType. getView reuses recycled rows through a ViewHolder stored
 * in the view's tag, blanking their texts before refilling them from the entry at the same
 * position. The price text goes through one of three formatting paths, chosen by how many decimal
 * digits the price has.
 */
package com.dordanix.galsazo_normal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSupplyDemandBean;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.DateUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class QuerySupplyAndDemandListAdapter extends BaseAdapter {

    private Context mContext;
    private List<EmcSupplyDemandBean> mList;
    private LayoutInflater inflater;
    private List<Integer> listPosition = new ArrayList<Integer>();

    public QuerySupplyAndDemandListAdapter(Context context,
                                           List<EmcSupplyDemandBean> list) {
        this.mContext = context;
        this.mList = list;
        this.inflater = LayoutInflater.from(context);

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
    public View getView(final int position, View converView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (converView == null) {
            viewHolder = new ViewHolder();
            converView = inflater.inflate(
                    R.layout.supplyanddemand_main_list_item, null);
            viewHolder.tv_title = (TextView) converView.findViewById(R.id.tv_title);
            viewHolder.tv_date = (TextView) converView.findViewById(R.id.tv_date);
            viewHolder.tv_price = (TextView) converView.findViewById(R.id.tv_price);
            viewHolder.tv_address = (TextView) converView.findViewById(R.id.tv_address);
            viewHolder.tv_issupordem = (TextView) converView.findViewById(R.id.tv_issupordem);
            viewHolder.ll_linedate = (LinearLayout) converView.findViewById(R.id.ll_linedate);
            converView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) converView.getTag();
            resetViewHolder(viewHolder);
        }
        EmcSupplyDemandBean mInfo = mList.get(position);

        String t_title = "";
        if (mInfo.getCount() != null) {
            // The count shows only its intValue; a null count is replaced by a fixed placeholder
            // word between the name and the unit.
            t_title = mInfo.getGoodsTypeName() + mInfo.getGoodsName() + mInfo.getCount().intValue() + mInfo.getGoodsUnitName();
        } else {
            t_title = mInfo.getGoodsTypeName() + mInfo.getGoodsName() + "若干" + mInfo.getGoodsUnitName();
        }
        viewHolder.tv_title.setText(t_title);

        // Row 0 always shows the date header; later rows show it only when their creation day
        // differs from the row above, giving one header per day in a date-sorted list.
        if (position > 0) {
            if (!DateUtil.areSameDay(mInfo.getCreateDate(), mList.get(position - 1).getCreateDate())) {
                viewHolder.ll_linedate.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ll_linedate.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ll_linedate.setVisibility(View.VISIBLE);
        }

        viewHolder.tv_date.setText(DateUtil.dateToString(mInfo.getCreateDate(), "MEDIUM"));

        String t_price = "";
        // Whole-number price: shown without decimals, e.g. 12.0 gives "¥12/".
        if (mInfo.getPrice() % 1 == 0) {
            t_price = "\u00A5"
                    + new BigDecimal(mInfo.getPrice()).toPlainString()
                    + "/";
        } else {
            String priceText = BigDecimal.valueOf(mInfo.getPrice()).toPlainString();
            String xiaoshu = priceText.substring(priceText.lastIndexOf("."), priceText.length());
            // More than two decimals: keep three (12.3456 becomes "12.345"), then round half-up to
            // two, giving 12.35 and "¥12.35/". Digits past the third are dropped before rounding,
            // and doubleValue drops a trailing zero, so 1.2049 shows as "¥1.2/".
            if (xiaoshu.length() > 3) {

                String xs = priceText.substring(0, priceText.lastIndexOf(".") + 4);

                // 四舍五入，保留两位小数
                BigDecimal b1 = new BigDecimal(xs);
                t_price = "\u00A5" + (b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()) + "/";
            } else {
                String xiaoshu2 = String.valueOf(mInfo.getPrice());
                // One or two decimals: two places are forced and thousands are grouped, so 3.5
                // gives "3.50" and 1234.5 gives "1,234.50".
                DecimalFormat df = new DecimalFormat("###,###.00");
                // The pattern has no required integer digit, so 0.5 formats as ".50"; the added
                // "0" makes it "0.50".
                if (mInfo.getPrice() < 1) {
                    t_price = "\u00A5" + "0" + df.format(mInfo.getPrice()) + "/";
                } else {
                    t_price = "\u00A5" + df.format(mInfo.getPrice()) + "/";
                }

            }
        }


        // All branches end in "/", so this makes a per-unit price such as "¥12/" followed by the
        // unit name.
        t_price += mInfo.getGoodsUnitName();

        viewHolder.tv_price.setText(t_price);
        viewHolder.tv_price.setSingleLine(false);
        viewHolder.tv_address.setText(mInfo.getAddress());

        if (mInfo.getNewsType() == 1) {
            viewHolder.tv_issupordem.setText("供");
        } else {
            viewHolder.tv_issupordem.setText("需");
        }

        return converView;
    }

    /**
     * Runs only for recycled rows; it blanks the five texts, while the header's visibility is set
     * by getView on every bind.
     */
    protected void resetViewHolder(ViewHolder viewHolder) {
        viewHolder.tv_title.setText(null);
        viewHolder.tv_date.setText(null);
        viewHolder.tv_price.setText(null);
        viewHolder.tv_address.setText(null);
        viewHolder.tv_issupordem.setText(null);
    }

    class ViewHolder {
        LinearLayout ll_linedate;
        TextView tv_title;
        TextView tv_date;
        TextView tv_price;
        TextView tv_address;
        TextView tv_issupordem;

    }


}
