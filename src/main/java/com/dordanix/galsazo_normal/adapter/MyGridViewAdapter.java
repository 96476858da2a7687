/*
 * Shows one page of a module grid, at most eight modules per page, each as an icon and label that
 * act when tapped. The constructor copies that page's slice out of the full module list. Both
 * getView and clickItem turn a position back into a global index, page times 8 plus position,
 * which picks the label and the action. The icon comes from each module map's resId entry, while
 * labels and actions are fixed per index.
 */
package com.dordanix.galsazo_normal.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.findFarmWork.activity.FindFarmWorkListActivity;
import com.dordanix.galsazo.modulepackage.findFarmWork.bean.InBean;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.VideoActivity;
import com.dordanix.galsazo_normal.ui.findmachinist.FindMachinist;
import com.dordanix.galsazo_normal.ui.machinehome.MachineHome;
import com.dordanix.galsazo_normal.ui.operationguid.OperationGuidNewActivity;
import com.dordanix.galsazo_normal.ui.querysupplyanddemand.QuerySupplyAndDemand;
import com.dordanix.galsazo_normal.ui.querysurrounding.QuerySurrounding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyGridViewAdapter extends BaseAdapter {
	private List<Map<String, Integer>> mModuleLists;
	private int page;
	private LayoutInflater inflater;

	private Context context;

	private boolean isLogin;

	/**
	 * Cell width, applied only when a cell is first inflated. It must be set through setmWidth
	 * before the grid lays out its cells, because recycled cells keep the width they were made
	 * with.
	 */
	private int mWidth;

	private int mHeight;

	private int marginLeft;


	private double lon;

	private double lan;
	
	public int getMarginLeft() {
		return marginLeft;
	}

	public void setMarginLeft(int marginLeft) {
		this.marginLeft = marginLeft;
	}

	public int getmWidth() {
		return mWidth;
	}

	public void setmWidth(int mWidth) {
		this.mWidth = mWidth;
	}

	public int getmHeight() {
		return mHeight;
	}

	public void setmHeight(int mHeight) {
		this.mHeight = mHeight;
	}

	public int getPage() {
		return page;
	}

	/**
	 * Changing page after construction shifts the index used for labels and clicks, but not the
	 * slice already copied in the constructor.
	 */
	public void setPage(int page) {
		this.page = page;
	}

	public MyGridViewAdapter(Context context, List<Map<String, Integer>> mModuleLists2, int page, boolean isLogin, double lan, double lon) {
		super();
		this.page = page;
		this.context = context;
		this.isLogin = isLogin;
		this.lon = lon;
		this.lan = lan;
		mModuleLists = new ArrayList<Map<String, Integer>>();
		inflater = LayoutInflater.from(context);
		// each page shows up to 8 modules
		for (int i = page * 8; i < mModuleLists2.size() && i < (page + 1) * 8; i++) {
			mModuleLists.add(mModuleLists2.get(i));
		}
	}

	@Override
	public int getCount() {
		return mModuleLists.size();
	}

	@Override
	public Object getItem(int position) {
		return mModuleLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_gridview_item, null);
			 viewHolder = new ViewHolder();

			viewHolder.tv_moudle = (TextView) convertView.findViewById(R.id.tv_moudle);
			viewHolder.iv_moudle = (ImageView) convertView.findViewById(R.id.iv_moudle);
			LinearLayout llLayout = (LinearLayout)convertView.findViewById(R.id.ll_gridview_item);

			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(mWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

			llLayout.setLayoutParams(lp);

			llLayout.setGravity(Gravity.CENTER);

			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Only indexes 0 through 7 get a label and icon below, and those indexes fall only on page
		// 0. The icon lookup unboxes resId, so each module map must hold that entry.
		int index = page * 8 + position;

		switch (index) {
		case 0:
			viewHolder.tv_moudle.setText("找农活");
			viewHolder.iv_moudle.setImageResource(mModuleLists.get(position).get("resId"));
			break;
		case 1:
			viewHolder.tv_moudle.setText("找机手");
			viewHolder.iv_moudle.setImageResource(mModuleLists.get(position).get("resId"));
			break;
		case 2:
			viewHolder.tv_moudle.setText("查周边");
			viewHolder.iv_moudle.setImageResource(mModuleLists.get(position).get("resId"));
			break;
		case 3:
			viewHolder.tv_moudle.setText("查供需");
			viewHolder.iv_moudle.setImageResource(mModuleLists.get(position).get("resId"));
			break;
		case 4:
			viewHolder.tv_moudle.setText("农机之家");
			viewHolder.iv_moudle.setImageResource(mModuleLists.get(position).get("resId"));
			break;
		case 5:
			viewHolder.tv_moudle.setText("黄豆视频");
			viewHolder.iv_moudle.setImageResource(mModuleLists.get(position).get("resId"));
			break;
		case 6:
			viewHolder.tv_moudle.setText("作业指南");
			viewHolder.iv_moudle.setImageResource(mModuleLists.get(position).get("resId"));
			break;
		case 7:
			viewHolder.tv_moudle.setText("服务热线");
			viewHolder.iv_moudle.setImageResource(mModuleLists.get(position).get("resId"));
			break;
		}

		// Icon and label share one handler. It is set on every bind so a recycled cell acts for
		// its current position.
		viewHolder.iv_moudle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickItem(position);
			}
		});

		viewHolder.tv_moudle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickItem(position);
			}
		});
		return convertView;
	}

	/**
	 * Recomputes the global index the same way getView does and starts the matching screen through
	 * the adapter's context.
	 */
	private void clickItem(int position) {
		int index = page * 8 + position;
		Intent intent = new Intent();
		switch (index) {
			case 0:
				intent.setClass(context, FindFarmWorkListActivity.class);
				InBean inBean = new InBean();
				inBean.setWhitchApp(1);
				OptsharepreInterface sharePre = new OptsharepreInterface(context);
				// Both coordinates are read from stored preferences as decimal strings. They must
				// be present and numeric, or parsing throws.
				inBean.setNowLat(Double.parseDouble(sharePre.getPres("nowLat")));
				inBean.setNowLon(Double.parseDouble(sharePre.getPres("nowLon")));
				Bundle bundle = new Bundle();
				// The bean travels serialized in the intent extras under the key Inbean, with
				// setWhitchApp given 1.
				bundle.putSerializable("Inbean", inBean);
				intent.putExtras(bundle);
				context.startActivity(intent);
				break;
			case 1:
				intent.setClass(context, FindMachinist.class);
				context.startActivity(intent);
				break;
			case 2:
				intent.setClass(context, QuerySurrounding.class);
				context.startActivity(intent);
				break;
			case 3:
				intent.setClass(context, QuerySupplyAndDemand.class);
				context.startActivity(intent);
				break;
			case 4:
				intent.setClass(context, MachineHome.class);
				context.startActivity(intent);
				break;
			case 5:
				intent.setClass(context, VideoActivity.class);
				context.startActivity(intent);
				break;
			case 6:
				intent.setClass(context, OperationGuidNewActivity.class);
				context.startActivity(intent);
				break;
			case 7:
				// No screen is started here; the utility is called instead, and the cast requires
				// the context to be an Activity.
				UIUtil.requestXzqh((Activity) context, null, 3, true, 1, 1);
				break;
		}
	}

	/**
	 * Holds the label and icon views, found once for each inflated cell.
	 */
	public class ViewHolder {
		TextView tv_moudle;
		ImageView iv_moudle;
	}

}
