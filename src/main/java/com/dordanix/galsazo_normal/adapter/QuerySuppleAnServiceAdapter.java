/*
 * Lists service-provider companies, showing each one's name, address and distance from myPoint.
 * The distance is computed with Baidu's DistanceUtil and formatted in metres or kilometres.
 * setMyPoint must be called before rows are drawn, because getView measures from myPoint. Each
 * newly created row holder is recorded in allHolders.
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
import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcCooperBean;
import com.dordanix.galsazo_normal.R;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;

/**
 * 服务商界面adapter
 *
 */
public class QuerySuppleAnServiceAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context mContext;
	private List<EmcCooperBean> mList;// 集合
	/**
	 * Set of string keys created empty in the constructor.
	 */
	private HashSet<String> selectedItems;
	/**
	 * Holds every ViewHolder created, one per inflated row.
	 */
	private HashSet<ViewHolder> allHolders;
	/**
	 * Static checkbox drawables, reloaded by each constructor call.
	 */
	public static Drawable IMG_BG_CHECKED = null;
	public static Drawable IMG_BG = null;
	private LatLng destinationPoint;
	/**
	 * Reference point for every row's distance; set through setMyPoint.
	 */
	private LatLng myPoint;

	public LatLng getMyPoint() {
		return myPoint;
	}

	public void setMyPoint(LatLng myPoint) {
		this.myPoint = myPoint;
	}

	public QuerySuppleAnServiceAdapter(Context context,
			List<EmcCooperBean> list) {
		this.mContext = context;
		this.mList = list;
		this.inflater = LayoutInflater.from(context);
		IMG_BG_CHECKED = context.getResources().getDrawable(R.drawable.img_checkbox_checked);
		IMG_BG = context.getResources().getDrawable(R.drawable.img_checkbox);
		this.selectedItems = new HashSet<String>();
		this.allHolders = new HashSet<ViewHolder>();
	}

	@Override
	public int getCount() {
		return this.mList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView( final int position, View converView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (converView == null) {
			viewHolder = new ViewHolder();
			converView = inflater.inflate(R.layout.findmachinist_main_list_item, null);
			viewHolder.iv_head = (ImageView) converView.findViewById(R.id.iv_head);
			viewHolder.tv_name = (TextView) converView.findViewById(R.id.tv_name);
			viewHolder.tv_address = (TextView) converView.findViewById(R.id.tv_address);
			viewHolder.tv_distance = (TextView) converView.findViewById(R.id.tv_distance);
			// The distance view starts hidden. getView fills its text and then shows it.
			viewHolder.tv_distance.setVisibility(View.GONE);
			viewHolder.tv_unit = (TextView) converView.findViewById(R.id.tv_unit);
			converView.setTag(viewHolder);
			allHolders.add(viewHolder);
		} else {
			viewHolder = (ViewHolder) converView.getTag();
		}

		EmcCooperBean b = mList.get(position);

		viewHolder.tv_name.setText(b.getName());
		//判断是否有地址信息
		if ((b.getAddress() == null) || TextUtils.isEmpty(b.getAddress()) || "无".equals(b.getAddress())) {
			// A null or empty address, or the literal "无", shows the no-address text.
			viewHolder.tv_address.setText("该用户未设置地址信息");
		} else {
			viewHolder.tv_address.setText(b.getAddress());
		}

		// A missing latitude or longitude is taken as 0.0, so the distance is measured to that
		// coordinate.
		destinationPoint = new LatLng((b.getLat()==null) ? 0.0 : b.getLat().doubleValue(), (b.getLon()==null) ? 0.0 : b.getLon().doubleValue());
		//计算距离
		double dis = DistanceUtil.getDistance(myPoint, destinationPoint);
		// tv_unit is hidden by default and shown only in the 1000 km and over case.
		viewHolder.tv_distance.setVisibility(View.VISIBLE);
		viewHolder.tv_unit.setVisibility(View.GONE);
		// Values under 1000 m are rounded half up and shown in metres, e.g. 850.4 gives "850米".
		// From 1000 m the value is converted to kilometres.
		if (dis >= 1000) {
			dis = dis / 1000;
			// 大于1000千米时
			if (dis >= 1000) {
				// 1000 km or more: the number goes in tv_distance and the "千米" unit in tv_unit,
				// e.g. 1,500,000 m shows "1500" with the unit view.
				viewHolder.tv_unit.setVisibility(View.VISIBLE);
				viewHolder.tv_unit.setText("千米");
				viewHolder.tv_distance.setText(new BigDecimal(dis).setScale(0,
						BigDecimal.ROUND_HALF_UP)
						+ "");
			} else {
				// Between 1 and 1000 km the unit is appended inline, rounded half up, e.g. 2,500 m
				// gives 2.5, shown as "3千米".
				viewHolder.tv_distance.setText(""
						+ new BigDecimal(dis).setScale(0,
						BigDecimal.ROUND_HALF_UP) + "千米");
			}
		} else {
			viewHolder.tv_distance.setText(""
					+ new BigDecimal(dis).setScale(0, BigDecimal.ROUND_HALF_UP)
					+ "米");
		}
		return converView;
	}

	class ViewHolder {
		ImageView iv_head;
		TextView tv_name;
		TextView tv_distance,tv_unit;
		TextView tv_address;
	}

}
