/*
 * Backs a product search list in which each row shows a product's first image, name and price, and
 * has a compare button. Tapping a row opens MachineNewDetailActivity with the product and
 * whichOne. Tapping the compare button saves the product and its parameter list into two local
 * tables, keyed by the "guid" preference. Rules: at most four stored products, all sharing one
 * kind id, which is tracked in the "brand_name" preference. After each save, rows are redrawn and
 * a what=1 message carrying the new stored count goes to the handler from setHandler.
 */
package com.dordanix.galsazo_normal.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvonia.galsazo.emc.bean.EmcImgBean;
import com.cyvonia.galsazo.emc.bean.EmcProductBean;
import com.cyvonia.galsazo.emc.bean.EmcProductKeyValueBean;
import com.dordanix.galsazo.bean.BrandCompareBean;
import com.dordanix.galsazo.bean.BrandCompareValueBean;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.db.BrandCompareBeanHelper;
import com.dordanix.galsazo_normal.db.BrandCompareValueBeanHelper;
import com.dordanix.galsazo_normal.ui.machinehome.MachineNewDetailActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备首页列表页面
 */
public class NjMachineHomeForSearchAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context mContext;
	ImageLoader imageLoader = ImageLoader.getInstance();
	private Handler handler;
	DisplayImageOptions options;
	/**
	 * Stores one compare row per product for the current user; db stores that row's parameter
	 * rows.
	 */
	private BrandCompareBeanHelper dBeanHelper;
	private BrandCompareValueBeanHelper db;
	/**
	 * Built by the compare-button click and then read by ClickItem, so it must be filled before
	 * ClickItem runs.
	 */
	BrandCompareBean beanClick;
	// 设备集合
	private List<EmcProductBean> mList;
	/**
	 * Overwritten on every getView call; only the current call's row uses it.
	 */
	private EmcProductBean bean;
	private OptsharepreInterface share;
	/**
	 * Scratch copy of the user's stored compare rows, rebuilt before each isExist check.
	 */
	List<BrandCompareBean> list = new ArrayList<BrandCompareBean>();
	/**
	 * Passed to the detail screen as the "kinds" extra in string form, e.g. 3 becomes "3".
	 */
	int whichOne = 0;

	public NjMachineHomeForSearchAdapter(Context context,
										 List list, int whichOne) {
		mContext = context;
		share = new OptsharepreInterface(mContext);
		dBeanHelper = new BrandCompareBeanHelper(mContext);
		db = new BrandCompareValueBeanHelper(mContext);
		mList = list;
		this.whichOne = whichOne;
		if (mContext != null) {
			this.inflater = LayoutInflater.from(mContext);
		}
	}

	@Override
	public int getCount() {
		return this.mList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mList.get(position);
	}

	/**
	 * 设置比价的handler
	 *
	 * @param handler
	 */
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.brand_left_lv_item, null);
			viewHolder = new ViewHolder();
			viewHolder.iv_brand = (ImageView) convertView
					.findViewById(R.id.iv_brand);
			viewHolder.tv_brand_type = (TextView) convertView
					.findViewById(R.id.tv_brand_type);
			viewHolder.tv_brand_price = (TextView) convertView
					.findViewById(R.id.tv_brand_price);
			viewHolder.img_btn_add = (ImageView) convertView
					.findViewById(R.id.btn_add_brand);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bean = mList.get(position);
		// 判断分类是否选中
		if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() > 0) {
			list.clear();
			// Copies guid, brand name, name and model of each stored row into list; isExist reads
			// only the guid.
			for (int i = 0; i < dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size(); i++) {
				BrandCompareBean getBean = new BrandCompareBean();
				getBean.setGuid(dBeanHelper.queryAllByUserGuid(share.getPres("guid"))
						.get(i).getGuid());
				getBean.setBrandName(dBeanHelper.queryAllByUserGuid(share.getPres("guid"))
						.get(i).getBrandName());
				getBean.setName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i)
						.getName());
				getBean.setModleName(dBeanHelper.queryAllByUserGuid(share.getPres("guid"))
						.get(i).getModleName());
				list.add(getBean);
			}
			if (isExist(list, bean.getGuid())) {
				viewHolder.img_btn_add.setBackgroundDrawable(mContext.getResources()
						.getDrawable(R.drawable.comparenopressed));
				viewHolder.img_btn_add.setClickable(false);
				viewHolder.img_btn_add.setFocusable(false);
			} else {
				viewHolder.img_btn_add.setBackgroundDrawable(mContext.getResources()
						.getDrawable(R.drawable.compareyespressed));
			}
		} else {
			viewHolder.img_btn_add.setBackgroundDrawable(mContext.getResources()
					.getDrawable(R.drawable.compareyespressed));
		}

		//判断对象数组是否为null，不为null为，是否大于0
		if (bean.getImgBeans() != null && bean.getImgBeans().size() > 0) {
			// Only the first image is shown, its URL being the fixed upload path plus that image's
			// imgUrl.
			List<EmcImgBean> list = new ArrayList<EmcImgBean>();
			list.addAll(bean.getImgBeans());
			//加载图片显示
			ImageLoader.getInstance().displayImage(
					"http://files.example/upload/emc/product/"
							+ list.get(0).getImgUrl(), viewHolder.iv_brand,
					options);
		} else {
			//加载默认图片
			viewHolder.iv_brand.setImageDrawable(mContext.getResources().getDrawable(R.drawable.njzj_nopicture));
		}
		viewHolder.tv_brand_type.setText(bean.getProductName());
		// A null price or a price of exactly 0 shows the no-quote text instead of a number.
		if (bean.getProductPrice() != null
				&& bean.getProductPrice().doubleValue() != 0.0) {
			viewHolder.tv_brand_price
					.setText(String.valueOf(bean.getProductPrice()));
		} else {
			viewHolder.tv_brand_price.setText("暂无报价");
		}
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {// 跳转详情
				Intent intent = new Intent();
				// The product is passed as a Serializable extra, so EmcProductBean must be
				// serializable for this cast to succeed.
				intent.putExtra("secondMachineBean", (Serializable) mList.get(position));
				intent.putExtra("kinds", "" + whichOne);
				intent.setClass(mContext, MachineNewDetailActivity.class);
				mContext.startActivity(intent);
			}
		});
		viewHolder.img_btn_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {// 添加到本地数据库
				// A product with no parameter list cannot be compared, and only fewer than four
				// stored rows allows adding; 4 stored rows shows the limit toast.
				if (mList.get(position).getKeyValueList() != null
						&& mList.get(position).getKeyValueList().size() != 0) {
					// 大于四种品牌不让继续添加
					if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() < 4) {
						// 插入基本属性表
						beanClick = new BrandCompareBean();
						// 设置guid
						beanClick.setGuid(mList.get(position).getGuid());
						// 设置品牌type
						beanClick.setBrandName(mList.get(position).getBrandName());
						// 设置品名
						beanClick.setName(mList.get(position).getProductName());
						// 设置型号
						beanClick.setModleName(mList.get(position).getModelName());
						// 设置报价
						beanClick.setPrice(mList.get(position).getProductPrice() + "");
						// 当前登录用户
						beanClick.setUserGuid(share.getPres("guid"));
						// 类别ID
						beanClick.setKindId(mList.get(position).getKindsId());
						// Refreshes the stored snapshot before deciding. If brand_name is empty
						// and nothing is stored, the product is saved directly.
						list.clear();
						for (int i = 0; i < dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size(); i++) {
							BrandCompareBean getBean = new BrandCompareBean();
							getBean.setGuid(dBeanHelper.queryAllByUserGuid(share.getPres("guid"))
									.get(i).getGuid());
							getBean.setBrandName(dBeanHelper.queryAllByUserGuid(share.getPres("guid"))
									.get(i).getBrandName());
							getBean.setName(dBeanHelper.queryAllByUserGuid(share.getPres("guid"))
									.get(i).getName());
							getBean.setModleName(dBeanHelper.queryAllByUserGuid(share.getPres("guid"))
									.get(i).getModleName());
							list.add(getBean);
						}
						// 当brand为空且对比栏无数据时，直接存储
						if ((share.getPres("brand_name").equals("") ||
								share.getPres("brand_name") == null) && dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() == 0) {
							// 根据大类分开管理
							ClickItem(mList, position);
							notifyDataSetChanged();
						} else {
							// Stored rows but an empty brand_name: brand_name is restored from the
							// first stored row's kind id, so the category check below compares
							// against the current bar.
							if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() > 0
									&& share.getPres("brand_name").equals("")) {
								// 根据大类分开管理
								share.putPres("brand_name",
										dBeanHelper.queryAllByUserGuid(share.getPres("guid"))
												.get(0).getKindId());
							}
							// Same kind id as the bar: saved unless its guid is already stored,
							// which shows a "product exists" toast.
							if (share.getPres("brand_name").equals(
									mList.get(position).getKindsId())) {
								// 判读是否有相同品牌
								if (dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size() > 0) {
									if (!isExist(list, mList.get(position).getGuid())) {
										// 根据大类分开管理
										ClickItem(mList, position);
										notifyDataSetChanged();
									} else {
										Toast.makeText(mContext, "产品已存在",
												Toast.LENGTH_SHORT).show();
									}
								} else {
									// 根据大类分开管理
									ClickItem(mList, position);
									notifyDataSetChanged();
								}
							} else {
								// Different kind id: refused with a toast while rows are stored;
								// with an empty bar the product is saved and its kind becomes the
								// bar's kind.
								if (dBeanHelper.queryAllByUserGuid(share.getPres("guid"))
										.size() > 0) {
									Toast.makeText(
											mContext,
											"对不起，您选择的是不同类别的产品无法加入对比，请选择同类产品或清空对比栏数据再操作",
											Toast.LENGTH_SHORT).show();
								} else {
									// 根据大类分开管理
									ClickItem(mList, position);
									notifyDataSetChanged();
								}
							}
						}
					} else {
						Toast.makeText(mContext, "最多只能选择四种产品",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					UIUtil.showMsg(mContext, "暂无参数介绍", true);
				}
			}
		});
		return convertView;
	}

	/**
	 * 点击后存储到本地数据库
	 *
	 * @param mList
	 */
	private void ClickItem(List<EmcProductBean> mList, int position) {
		// Saves beanClick, then one parameter row per key/value entry, each linked to beanClick.
		share.putPres("brand_name", "");
		dBeanHelper.create(beanClick);
		List<EmcProductKeyValueBean> list = new ArrayList<EmcProductKeyValueBean>();
		list.addAll(mList.get(position).getKeyValueList());
		for (int i = 0; i < list.size(); i++) {
			EmcProductKeyValueBean beanC = new EmcProductKeyValueBean();
			beanC = list.get(i);
			BrandCompareValueBean beanV = new BrandCompareValueBean();
			// Null key or value names are stored as "--"; a null unit or an empty group becomes
			// "", so compare screens never get nulls.
			beanV.setParamKeyName(beanC.getParamKeyName() == null ? "--" : beanC
					.getParamKeyName());
			beanV.setParamValueName(beanC.getParamValueName() == null ? "--" : beanC
					.getParamValueName());
			beanV.setParamValueUnit(beanC.getParamValueUnit() == null ? ""
					: beanC.getParamValueUnit());
			beanV.setGroupName(TextUtils.isEmpty(beanC
					.getGroupName()) ? "" : beanC.getGroupName());
			beanV.setCompareBean(beanClick);
			db.create(beanV);
		}
		// Records this product's kind id as the bar's category for later adds.
		share.putPres("brand_name", mList.get(position).getKindsId());
		notifyDataSetChanged();
		Message msg = new Message();
		// Count after insertion, e.g. 2 stored before this save gives arg1 = 3.
		msg.arg1 = dBeanHelper.queryAllByUserGuid(share.getPres("guid"))
				.size();
		msg.what = 1;
		// setHandler must have been called before any save, because the message is sent through
		// handler.
		handler.sendMessage(msg);
	}

	/**
	 * 判断该项是否已存在
	 *
	 * @param list
	 * @param guid
	 * @return
	 */
	private boolean isExist(List<BrandCompareBean> list,
							String guid) {
		// Linear scan; returns true on the first stored row whose guid equals guid, false for an
		// empty list.
		boolean flag = false;
		for (BrandCompareBean beans : list) {
			if (beans.getGuid().equals(guid)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	public interface OnArticleSelectedListener {
		public void onArticleSelected(int which);
	}

	/**
	 * Cached row views stored in each row's tag, so reused rows skip findViewById.
	 */
	class ViewHolder {
		ImageView img_btn_add, iv_brand;
		TextView tv_brand_type, tv_brand_price;
	}
}
