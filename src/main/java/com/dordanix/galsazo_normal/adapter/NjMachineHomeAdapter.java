/*
 * A list adapter over EmcProductBean rows that shows image, name and price, plus a button that
 * adds the product to a comparison bar stored per user. The bar lives in BrandCompareBeanHelper
 * (one row per product, keyed by the "guid" preference) and BrandCompareValueBeanHelper (one row
 * per parameter). The "brand_name" preference holds the kind id that every product in the bar must
 * share. getView refills the shared list field from the database to pick the button drawable. A
 * button click checks four things in order: the product has parameters, the bar holds fewer than
 * four, the kind matches, and the product is not already present. Only then does ClickItem write
 * the rows and notify mListener.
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
import android.widget.TextView;
import android.widget.Toast;

import com.cyvonia.galsazo.emc.bean.EmcImgBean;
import com.cyvonia.galsazo.emc.bean.EmcProductBean;
import com.cyvonia.galsazo.emc.bean.EmcProductKeyValueBean;
import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSecondHandAgriculturalMachinerySalBean;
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

public class NjMachineHomeAdapter extends BaseAdapter{
	private Context mContext;
	private List<EmcProductBean> mList;
	DisplayImageOptions options;
	private EmcSecondHandAgriculturalMachinerySalBean salBean;
	private List<EmcSecondHandAgriculturalMachinerySalBean> salmList;
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Receives the bar size after each add; when null, no notification is sent.
	 */
	OnArticleSelectedListener mListener;
	/**
	 * Holds only the most recently bound row; the click listeners read mList.get(position)
	 * instead.
	 */
	private EmcProductBean bean;
	private LayoutInflater inflater;
	private BrandCompareBeanHelper dBeanHelper;
	/**
	 * Compare row built in the button click and read by ClickItem, so it must be set before
	 * ClickItem runs.
	 */
	BrandCompareBean beanClick;
	private BrandCompareValueBeanHelper db;
    /**
     * Scratch copy of the stored compare rows (guid, brand, name, model) for the current user,
     * refilled before every isExist check in getView and in the button click.
     */
    List<BrandCompareBean> list= new ArrayList<BrandCompareBean>();
	private OptsharepreInterface share;
    public interface OnArticleSelectedListener {  
        public void onArticleSelected(int size);  
    }  
    /**
     * The list is raw; its elements are read as EmcProductBean, so other element types fail when a
     * row is bound.
     */
    public NjMachineHomeAdapter(final Context mContext,List mList){
    	this.mContext=mContext;
    	share=new OptsharepreInterface(mContext);
    	dBeanHelper=new BrandCompareBeanHelper(mContext);
    	db=new BrandCompareValueBeanHelper(mContext);
    	this.mList=mList;
    	if (mContext != null) {
    		inflater=LayoutInflater.from(mContext);
		}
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
	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder holder;
        if (view == null) {
      		view = inflater.inflate(R.layout.brand_left_lv_item, null);
        	holder=new ViewHolder();
    		holder.iv_brand=(ImageView)view.findViewById(R.id.iv_brand);
    		holder.tv_brand_type=(TextView)view.findViewById(R.id.tv_brand_type);
    		holder.tv_brand_price=(TextView)view.findViewById(R.id.tv_brand_price);
    		holder.img_btn_add=(ImageView)view.findViewById(R.id.btn_add_brand);
    		view.setTag(holder);
        }else{
        	holder=(ViewHolder)view.getTag();
        }
    		bean = mList.get(position);
    		// The stored rows for the user are copied so that isExist can tell whether this row's
    		// product is already in the bar.
    		if(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()>0){
                list.clear();
                for(int i=0;i<dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size();i++){
                	BrandCompareBean getBean =new BrandCompareBean();
                	getBean.setGuid(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getGuid());
                	getBean.setBrandName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getBrandName());
                	getBean.setName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getName());
                	getBean.setModleName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getModleName());
                	list.add(getBean); 
                }
                if(isExist(list,bean.getGuid())){
                	// An already-compared product gets the other drawable, and its button is made
                	// non-clickable and non-focusable.
                	holder.img_btn_add.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.comparenopressed));
                	holder.img_btn_add.setClickable(false);
                	holder.img_btn_add.setFocusable(false);
                }else{
                	holder.img_btn_add.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.compareyespressed));	
                }
    		}else{
           // An empty compare bar shows "compareyespressed".
           holder.img_btn_add.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.compareyespressed));	
    		}
    		// Only the first image is shown, with its relative path appended to a fixed base URL.
    		if((bean.getImgBeans()!= null)&&(bean.getImgBeans().size()>0)){
    			List<EmcImgBean> list = new ArrayList<EmcImgBean>();
    			list.addAll(bean.getImgBeans());
		    	ImageLoader.getInstance().displayImage("http://products.example"+list.get(0).getImgUrl(), holder.iv_brand,options);
            }else{
            	holder.iv_brand.setImageDrawable(mContext.getResources().getDrawable(R.drawable.njzj_nopicture));
            }
    		
            holder.tv_brand_type.setText(bean.getProductName());
    		// A null or zero price shows the fixed placeholder text, e.g. 0.0 gives the
    		// placeholder and 12800.0 gives "12800.0".
    		if((bean.getProductPrice()!=null)&&(bean.getProductPrice().doubleValue()!=0.0)){
               holder.tv_brand_price.setText(String.valueOf(bean.getProductPrice()));
    		}else{
    			holder.tv_brand_price.setText("暂无报价");
    		}
    		view.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				Intent intent = new Intent();
    				// The clicked product is passed as the Serializable extra "secondMachineBean",
    				// so EmcProductBean must implement Serializable or this cast throws.
    				intent.putExtra("secondMachineBean", (Serializable) mList.get(position));
    				intent.setClass(mContext, MachineNewDetailActivity.class);
    				mContext.startActivity(intent);
    			}
    		});
            holder.img_btn_add.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
                    // A product without parameter rows cannot be compared, because ClickItem
                    // copies those rows into the bar.
                    if((mList.get(position).getKeyValueList()!=null)&&(mList.get(position).getKeyValueList().size()!=0)){
                    // The bar holds at most four products: adding is allowed only while fewer than
                    // four rows are stored for the user.
                    if(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()<4){
	                    beanClick =new BrandCompareBean();
	                    beanClick.setGuid(mList.get(position).getGuid());
	                    beanClick.setBrandName(mList.get(position).getBrandName());
	                    beanClick.setName(mList.get(position).getProductName());
	                    beanClick.setModleName(mList.get(position).getModelName());
	                    beanClick.setPrice(""+mList.get(position).getProductPrice());
	                    beanClick.setUserGuid(share.getPres("guid"));
	                    beanClick.setKindId(mList.get(position).getKindsId());
	                    list.clear();
	                    for(int i=0;i<dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size();i++){
                        	BrandCompareBean getBean =new BrandCompareBean();
                        	getBean.setGuid(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getGuid());
                        	getBean.setBrandName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getBrandName());
                        	getBean.setName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getName());
                        	getBean.setModleName(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(i).getModleName());
                        	list.add(getBean); 
                        }
						// && binds tighter than ||, so this branch runs when a kind id is stored
						// or the bar has rows; with an empty bar and no stored kind, the product
						// is added directly.
						if(!share.getPres("brand_name").equals("")&&share.getPres("brand_name")!=null||(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()!=0)){
							// When the bar has rows but the kind preference was cleared, the kind
							// is restored from the first stored row, so the same-kind test below
							// has a value.
							if(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()>0&&share.getPres("brand_name").equals("")){
								share.putPres("brand_name", dBeanHelper.queryAllByUserGuid(share.getPres("guid")).get(0).getKindId());
							}
				           // Same kind: the product is added unless its guid is already in the
				           // bar. Different kind: it is rejected while the bar has rows, and added
				           // when the bar is empty.
				           if(share.getPres("brand_name").equals(mList.get(position).getKindsId())){
                                  if(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()>0){
                                	  if(isExist(list,mList.get(position).getGuid())){
                                		  Toast.makeText(mContext, "产品已存在", 0).show();
                                  }else{
	                                  ClickItem(mList, position);
                                      // Rebinding all rows makes the added product's button switch
                                      // to the already-added drawable.
                                      notifyDataSetChanged();
                                  }
                                  }else{
	                                  ClickItem(mList, position);
                                      notifyDataSetChanged();
                               }
				       	   }else{
				       		if(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size()>0){
						       	  Toast.makeText(mContext, "对不起，您选择的是不同类别的产品无法加入对比，请选择同类产品或清空对比栏数据再操作", 0).show();
				        	}else{
				                  ClickItem(mList, position);
					              notifyDataSetChanged();
				        	}
					   }
						}else{
					           ClickItem(mList, position);
						       notifyDataSetChanged();
						}
	                }else{
	                	Toast.makeText(mContext, "最多只能选择四种产品", 0).show();
	                }
                }else{
                	UIUtil.showMsg(mContext, "暂无参数介绍", true);
                }
				}
			});
            return view;
	}
	
    class ViewHolder{
    	ImageView iv_brand;
    	TextView tv_brand_type;
    	TextView tv_brand_price;
    	ImageView img_btn_add;
    }
    /**
     * Linear scan by guid; every stored row's guid must be non-null because equals is called on
     * it.
     */
    private boolean isExist(List<BrandCompareBean> list,String guid){
    	for(BrandCompareBean bean:list){
    		if(bean.getGuid().equals(guid)){
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * Clears the kind preference, stores beanClick and one value row per parameter, and then
     * writes the product's kind id. Finally it reports the new bar size when mListener is
     * set.
     */
    private void ClickItem(List<EmcProductBean> mList,int position){
        share.putPres("brand_name", "");       	
        dBeanHelper.create(beanClick);
        List<EmcProductKeyValueBean> list=new ArrayList<EmcProductKeyValueBean>();
        list.addAll(mList.get(position).getKeyValueList());
    	for(int i=0;i<list.size();i++){	
    		EmcProductKeyValueBean beanC=new EmcProductKeyValueBean();
    		// The new instance is replaced at once; only the list element is read.
    		beanC=list.get(i);
    	  BrandCompareValueBean  beanV=new BrandCompareValueBean();
    	  // Missing keys and values become "--", while a missing unit or empty group becomes "".
    	  beanV.setParamKeyName(beanC.getParamKeyName()==null?"--":beanC.getParamKeyName());
    	  beanV.setParamValueName(beanC.getParamValueName()==null?"--":beanC.getParamValueName());
    	  beanV.setParamValueUnit(beanC.getParamValueUnit()==null?"":beanC.getParamValueUnit());
    	  beanV.setGroupName(!TextUtils.isEmpty(beanC.getGroupName())?beanC.getGroupName():"");
       	  // Each value row points at the compare row just created, so the parameters stay tied to
       	  // their product.
       	  beanV.setCompareBean(beanClick);
    	  db.create(beanV);
  		}
    	share.putPres("brand_name", mList.get(position).getKindsId());
    	if (mListener != null) {
    		// The count is taken after the insert, e.g. two stored products report 3.
    		mListener.onArticleSelected(dBeanHelper.queryAllByUserGuid(share.getPres("guid")).size());
    	}
    }
}
