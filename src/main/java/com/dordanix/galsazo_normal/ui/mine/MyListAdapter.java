/*
 * Lists the user's posts. Each EmcNewsInfoBean wraps one of three post kinds, and a date header is
 * shown only when the day changes. getView picks the nested bean by news type (1 machinery work, 2
 * supply/demand, 3 machinery transfer). It writes title, date, address, price and a one-character
 * tag into one shared set of row views. Tapping a row opens MyPostSearchDetailActivity with the
 * whole bean as "bean". dateFormatString reduces dates to yyyy-MM-dd, both for display and for the
 * header comparison.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcNewsInfoBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSecondHandAgriculturalMachinerySalBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSupplyDemandBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcTaskWorkBean;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.UIUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class MyListAdapter extends BaseAdapter {

	/**
	 * Stays an empty list when the constructor gets null, so getCount returns 0 rather than
	 * failing.
	 */
	private List<EmcNewsInfoBean> _items = new ArrayList<EmcNewsInfoBean>();// 数据集合
	private Context context;
	private LayoutInflater flater;

	public MyListAdapter(Context context, List<EmcNewsInfoBean> items) {
		this.context = context;

		if (items != null) {
			_items = items;
		}
		flater = LayoutInflater.from(context);
	}

	@SuppressLint("NewApi")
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only the date header and the four cgx text views are looked up. All three post kinds are
		// written into these same views.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = flater.inflate(R.layout.my_post_listview_item, null);
			
			holder.ll_linedate = (LinearLayout) convertView
					.findViewById(R.id.ll_linedate);
			holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);

			// 采供需
			holder.tv_cgx_title = (TextView) convertView
					.findViewById(R.id.tv_cgx_title);
			holder.tv_cgx_price = (TextView) convertView
					.findViewById(R.id.tv_cgx_price);
			holder.tv_cgx_address = (TextView) convertView
					.findViewById(R.id.tv_cgx_address);
			holder.tv_cgx_issupordem = (TextView) convertView
					.findViewById(R.id.tv_cgx_issupordem);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A null entry clears the row's texts, so a recycled view shows none of its old ones.
		final EmcNewsInfoBean obj = _items.get(position);
		//设置内容
		if (obj != null) {
			// Any other type falls to default and writes nothing, so a recycled row keeps the
			// previous item's texts.
			switch (obj.getNewsType()) {
			case 2:// 采供需
				
				EmcSupplyDemandBean gxBean = obj.getSupplyDemandBean();
				String title;
			
				// A null count is shown as "若干" in place of a number, and a non-null count is cut
				// to its integer part.
				if(gxBean.getCount()!=null){
					title = gxBean.getGoodsTypeName() + gxBean.getGoodsName()
					+ gxBean.getCount().intValue() +gxBean.getGoodsUnitName();
				}else{
					title = gxBean.getGoodsTypeName() + gxBean.getGoodsName()
					+ "若干"+gxBean.getGoodsUnitName();
				}
				// Titles over 12 characters are cut: a 15-character title shows its first 12
				// characters plus "...".
				if(title.length()>12){
					title= title.substring(0, 12)+"...";
				}
				holder.tv_cgx_title.setText(title );
				holder.tv_date.setText(dateFormatString(gxBean.getCreateDate()));

				// 地址
				holder.tv_cgx_address.setText(gxBean.getAddress());
				// 价格
				holder.tv_cgx_price.setText("￥"+ UIUtil.daoTwo(gxBean.getPrice())+"元");
				// The supply/demand bean's own type decides the tag: 1 gives 供, any other value
				// gives 需.
				if(gxBean.getNewsType() == 1){
					holder.tv_cgx_issupordem.setText("供");
				}else{
					holder.tv_cgx_issupordem.setText("需");
				}
				
				break;
			case 1:// 农机作业

				EmcTaskWorkBean njzyBean = obj.getTaskWorkBean();

				holder.tv_date.setText(dateFormatString(njzyBean
						.getCreateDate()));
				// For these two type names the work type name is left out of the title, and
				// getWorkTypeBean is not called.
				if (njzyBean.getNewsTypeBean().getName().equals("深松")||njzyBean.getNewsTypeBean().getName().equals("机耕")) {
					holder.tv_cgx_title.setText(njzyBean.getNewsTypeBean()
							.getName()
							+ njzyBean.getMus()+"亩");
				}else{
					holder.tv_cgx_title.setText(njzyBean.getNewsTypeBean()
							.getName()
							+ njzyBean.getWorkTypeBean().getName()
							+ njzyBean.getMus()+"亩");
				}
				// 地址
				holder.tv_cgx_address.setText(njzyBean.getAddress());
				// 价格
				holder.tv_cgx_price.setText("￥"+ UIUtil.daoTwo(njzyBean.getPrice())+"元");
				String njzyTypeName = njzyBean.getNewsTypeBean().getName();
				// The tag is the last character of the type name, taken from the range [length -
				// 1, length).
				String s = njzyTypeName.substring(njzyTypeName.length() - 1,njzyTypeName.length());
				holder.tv_cgx_issupordem.setText(s);
				
				break;
			case 3:// 农机转让
				EmcSecondHandAgriculturalMachinerySalBean njzrBean = obj
						.getSecondHandAgriculturalMachinerySalBean();

				holder.tv_date.setText(dateFormatString(njzrBean
						.getCreateDate()));
				// If building this title throws, the exception is swallowed and the title keeps
				// whatever the view showed before.
				try {
					holder.tv_cgx_title.setText(njzrBean.getKindbean().getKindsName()+njzrBean.getBrandbean().getBrandName());
				} catch (Exception e) {
				}
				// 地址
				holder.tv_cgx_address.setText(njzrBean.getAddress());
				// 价格
				holder.tv_cgx_price.setText("￥"+ UIUtil.daoTwo(njzrBean.getPrice().doubleValue())+"元");
				holder.tv_cgx_issupordem.setText("转");
				break;
			default:
				break;
			}

		} else {
			holder.tv_date.setText("");
			holder.tv_cgx_title.setText("");
			holder.tv_cgx_address.setText("");
			holder.tv_cgx_price.setText("");
			holder.tv_cgx_issupordem.setText("");
		}
		//设置是否隐藏时间 如果当前的时间和上一条时间一样就隐藏
		if(position>0){
			// The header is hidden only when both this item and the previous one are non-null and
			// fall on the same calendar day. For example, two posts made on the same day hide the
			// second one's header, while a null neighbour keeps it shown.
			if (obj != null && _items.get(position - 1) != null && dateFormatString(
					_items.get(position).getCreateDate()).equals(
							dateFormatString(_items.get(position - 1).getCreateDate()))) {
				holder.ll_linedate.setVisibility(View.GONE);
			}
			else {
				holder.ll_linedate.setVisibility(View.VISIBLE);
			}
		}else {
			holder.ll_linedate.setVisibility(View.VISIBLE);
		}

		
		//item点击时事件
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				// obj is final, so the listener sends the bean bound during this call, not
				// whatever the row shows later.
				intent.setClass(context, MyPostSearchDetailActivity.class);
				intent.putExtra("bean", obj);
				context.startActivity(intent);
			}
		});
		
		return convertView;
	}

	/**
	 * 格式化时间 得到年月日
	 * 例如：2016-06-16 15:26:15 -> 2016-06-16
	 */
	private String dateFormatString(Date date) {
		String s = "";
		// A new formatter is built on each call, using the default locale and time zone. The time
		// part is dropped, so two timestamps on the same day give equal strings.
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		s = sd.format(date);
		return s;
	}

	class ViewHolder {
		/** 时间 */
		private LinearLayout ll_linedate;
		private TextView tv_date; 
		
		/** 农机作业 */
		private LinearLayout ll_njzy;
		private TextView tv_njzy_title;   //标题
		private TextView tv_njzy_price;   //价格
		private TextView tv_njzy_address; //省 市 县
		private TextView tv_njzy_name_phone; //姓名 电话
		/** 农机转让 */
		private LinearLayout ll_njzr;
		private TextView tv_njzr_brand;   //品牌
		private TextView tv_njzr_price;   //价格
		private TextView tv_njzr_address; //省 市 县
		private LinearLayout ll_njqg;
		private TextView tv_njqg_brand;   //品牌
		private TextView tv_njqg_price;   //价格
		private TextView tv_njqg_address; //省 市 县
		/** 采供需 */
		private LinearLayout ll_cgx;
		private TextView tv_cgx_title;   //标题
		private TextView tv_cgx_price;   //价格
		private TextView tv_cgx_address; //省 市 县
		private TextView tv_cgx_issupordem; //是不是供应
		
		/**
		 * Returns "" for null and the string unchanged otherwise.
		 */
		public String setNullToStr(String str) {
			if (null == str)
				return "";
			return str;
		}
	}
}
