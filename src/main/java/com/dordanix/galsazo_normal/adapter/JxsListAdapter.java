/*
 * Binds EmcDealerBean entries to list rows showing name, business range, contact person, address,
 * phone and logo, with placeholder text for any empty field. Two row actions require MyApp to
 * report a logged-in user; when logged out, either action shows a message and opens LoginActivity.
 * The call action dials the dealer's mobile number through UIUtil. The route action opens the
 * dealer's coordinates in the Baidu map app if it is installed, or in RouteWebviewActivity if not.
 * Logos are loaded through the Universal Image Loader singleton, which the constructor
 * initializes.
 */
package com.dordanix.galsazo_normal.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.cyvonia.galsazo.emc.bean.CompanyBean.EmcDealerBean;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.findFarmWork.bean.LatLngModel;
import com.dordanix.galsazo.modulepackage.util.OpenLocalMapUtil;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.route.RouteWebviewActivity;
import com.dordanix.galsazo_normal.ui.mine.LoginActivity;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

// 经销商
public class JxsListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<EmcDealerBean> list = new ArrayList<EmcDealerBean>();
	private Context context;
	private MyApp app;
	private OptsharepreInterface share;
	/**
	 * Set and read only through its accessors; getView does not use it.
	 */
	private LatLng myPoint;
	ImageLoader imageLoader = ImageLoader.getInstance();// 图片

	DisplayImageOptions options;

	public JxsListAdapter(Context con, List<EmcDealerBean> list) {
		this.context = con;
		this.list = list;
		this.app = (MyApp) context.getApplicationContext();
		this.share = new OptsharepreInterface(context);
		// The singleton must be configured before getView calls displayImage.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		// Receives each ViewHolder as its row is first inflated, one entry per created view.
		allHolders = new HashSet<JxsListAdapter.ViewHolder>();
		inflater = LayoutInflater.from(context);
	}

	public LatLng getMyPoint() {
		return myPoint;
	}

	public void setMyPoint(LatLng myPoint) {
		this.myPoint = myPoint;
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

	@Override
	public View getView(final int position, View converView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (converView == null) {
			viewHolder = new ViewHolder();
			converView = inflater.inflate(R.layout.ajxs_list_item, null);
			viewHolder.img_jxs_picture = (ImageView) converView.findViewById(R.id.img_jxs_picture);
			viewHolder.jxs_name = (TextView) converView.findViewById(R.id.jxs_name);
			viewHolder.tv_jyfw = (TextView) converView.findViewById(R.id.tv_jyfw);
			viewHolder.tv_pername = (TextView) converView.findViewById(R.id.tv_pername);
			viewHolder.tv_peraddress = (TextView) converView.findViewById(R.id.tv_peraddress);
			viewHolder.tv_bt_item = (TextView) converView.findViewById(R.id.tv_bt_item);
			viewHolder.tv_bj_item = (TextView) converView.findViewById(R.id.tv_bj_item);
			viewHolder.tv_call = (TextView) converView.findViewById(R.id.tv_call);
			viewHolder.ll_seedt = (LinearLayout) converView.findViewById(R.id.ll_seedt);
			viewHolder.ll_call = (LinearLayout) converView.findViewById(R.id.ll_call);
			converView.setTag(viewHolder);
			allHolders.add(viewHolder);
		} else {
			viewHolder = (ViewHolder) converView.getTag();
		}
		final EmcDealerBean bean = list.get(position);
		// TextUtils.isEmpty covers both null and "", so either case shows the placeholder text.
		viewHolder.jxs_name.setText(!TextUtils.isEmpty(bean.getName()) ? bean.getName() : "暂无內容");// 经销商名字
		viewHolder.tv_jyfw.setText(!TextUtils.isEmpty(bean.getRange()) ? bean.getRange() : "暂无內容");// 经营范围
		viewHolder.tv_pername.setText(!TextUtils.isEmpty(bean.getLinkman()) ? bean.getLinkman() : "暂无內容");// 业务负责人
		viewHolder.tv_peraddress.setText(!TextUtils.isEmpty(bean.getAddress()) ? bean.getAddress() : "暂无內容");// 地址
		// The price and quote fields get fixed text whatever the bean holds.
		viewHolder.tv_bt_item.setText("￥0");
		viewHolder.tv_bj_item.setText(" 暂无报价");
		viewHolder.tv_call.setText(!TextUtils.isEmpty(bean.getMobileNum()) ? bean.getMobileNum() : "暂无内容");// 电话号码
		// Listeners are replaced on every bind so they capture the bean of the current position.
		viewHolder.ll_call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (app.isLogin()) {
					// The bean was already dereferenced above, so the deciding test is the mobile
					// number. A null number shows an error message instead of dialing.
					if (bean != null && bean.getMobileNum() != null) {
						UIUtil.tryToDialForJm(context,
								bean.getMobileNum().toString().trim(), bean.getMobileNum());
					} else {
						UIUtil.showMsg(context, "手机号不正确", true);
					}
				} else {
					Intent intent = new Intent();
					UIUtil.showMsg(context, "请先登录", true);
					intent.setClass(context, LoginActivity.class);
					context.startActivity(intent);
				}
			}
		});
		viewHolder.ll_seedt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (app.isLogin()) {
					// Lat and Lon are boxed, so the null checks must come before the comparisons
					// with 0.0, which unbox. A zero on either axis counts as having no
					// coordinates.
					if (bean != null && bean.getLat() != null && bean.getLon() != null&&bean.getLat()!=0.0&&bean.getLon()!=0.0) {
				
						if (!OpenLocalMapUtil.isBaiduMapInstalled()) {// 可以外拼参数，决定那个地图
							Intent intent = new Intent(context, RouteWebviewActivity.class);
							intent.putExtra("endpoint", new LatLngModel(bean.getLat(), bean.getLon()));
							context.startActivity(intent);
						} else {// 调用百度地图的坐标uri
							try {
								// The start point comes from the saved preferences nowLat, nowLon
								// and city; the end point is the dealer. A malformed URI from
								// parseUri, or a failure to start the activity, is caught and only
								// printed.
								Intent intent = Intent.parseUri(OpenLocalMapUtil.getBaiduMapUri(share.getPres("nowLat"), share.getPres("nowLon"), share.getPres("city"), String.valueOf(bean.getLat()), String.valueOf(bean.getLon()), "", "", "示例应用"), 0);
								context.startActivity(intent); 
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else {
						UIUtil.showMsg(context, "未获取到坐标信息", true);
					}
					
				} else {
					Intent intent = new Intent();
					UIUtil.showMsg(context, "请先登录", true);
					intent.setClass(context, LoginActivity.class);
					context.startActivity(intent);
				}
			}
		});

		// A non-empty logo path is appended to a fixed base address and loaded. Otherwise any
		// pending load for this recycled view is cancelled first, so a late result cannot
		// overwrite the placeholder. Then the drawable is cleared and the placeholder is set as
		// the background.
		if (!TextUtils.isEmpty(bean.getLogo())) {
			ImageLoader.getInstance().displayImage("http://dealer-api.example/WebService/request"+bean.getLogo(), viewHolder.img_jxs_picture, options);// 缩略图
		} else {
			ImageLoader.getInstance().cancelDisplayTask(viewHolder.img_jxs_picture);
			viewHolder.img_jxs_picture.setImageDrawable(null);
			viewHolder.img_jxs_picture.setBackgroundResource(R.drawable.nj_picture);
		}

		return converView;
	}

	private HashSet<ViewHolder> allHolders;

	class ViewHolder {
		ImageView img_jxs_picture;// 图片
		TextView jxs_name;// 经销商名字
		TextView tv_jyfw;// 经营范围
		TextView tv_pername;// 业务负责人
		TextView tv_peraddress;// 地址
		TextView tv_bt_item;
		TextView tv_bj_item;// 报价
		TextView tv_call;// 电话号码
		LinearLayout ll_seedt;// 查看地图
		LinearLayout ll_call;// 拨打
	}
}
