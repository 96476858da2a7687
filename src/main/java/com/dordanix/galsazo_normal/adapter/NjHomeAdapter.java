/*
 * A list adapter over NjBrandBean rows with two layouts. With positionGet null or any value other
 * than "2" or "3", it shows an alphabetic brand index, where a letter header appears only on the
 * first row of each sort-letter group. With "2" or "3", it shows a sale row: price, purchase date
 * and title come from the brand bean, and the image name comes from the parallel salList at the
 * same index. getView relies on the SectionIndexer methods to decide where headers go.
 * updateListView swaps the backing list and redraws.
 */
package com.dordanix.galsazo_normal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyvonia.galsazo.emc.bean.messagePublish.EmcSecondHandAgriculturalMachinerySalBean;
import com.dordanix.galsazo.bean.NjBrandBean;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.UIUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class NjHomeAdapter extends BaseAdapter implements SectionIndexer {

	private List<NjBrandBean> list = null;  
    DisplayImageOptions options;
    /**
     * Process-wide ImageLoader singleton; each constructor that has a context calls init on it
     * before any row is drawn.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Screen width in pixels used to scale padding; only the first constructor sets it, so with
     * the other two it stays 0 and the padding is 0.
     */
    private int width;
    private Context mContext;
    private String positionGet;
    /**
     * Read by row index in sale mode, so in that mode it needs at least as many entries as list;
     * the first two constructors leave it empty.
     */
    List<EmcSecondHandAgriculturalMachinerySalBean> salList = new ArrayList<EmcSecondHandAgriculturalMachinerySalBean>();

    public NjHomeAdapter(Context mContext,List<NjBrandBean> list,int width) {
       this.mContext = mContext;
       this.list = list;
       this.width = width;
       imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
    }
    public NjHomeAdapter(Context mContext,List<NjBrandBean> list,String position) {
        this.mContext = mContext;
        this.list = list;
        this.positionGet = position;
        // Any exception from init is caught and discarded here, unlike the other constructors.
        try {
				if(mContext != null ){
				    imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
				}
		} catch (Exception e) {

		}
     }
    public NjHomeAdapter(Context mContext,List<NjBrandBean> list,String position,List<EmcSecondHandAgriculturalMachinerySalBean> Scendlist) {
        this.mContext = mContext;
        this.list = list;
        this.salList = Scendlist;
        this.positionGet = position;
        if(mContext != null ){
			    imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
        }
     } 
    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     * @param list
     */
    public void updateListView(List<NjBrandBean> list){
        this.list = list;
        notifyDataSetChanged();
    }
    
	@Override
	public int getCount() { 
		// The row count comes from list alone, which must be non-null; salList does not affect it.
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@SuppressLint("NewApi") 
	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		final NjBrandBean mContent = list.get(position); 
		final ViewHolder viewHolder;
        // Views are inflated and looked up only when no recycled row is offered; a recycled row
        // reuses the holder stored in its tag.
        if (view == null) {  
            viewHolder = new ViewHolder();  
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_group_member_item, null);  
            viewHolder.photo = (ImageView) view.findViewById(R.id.photo_dyh);
            viewHolder.photo_other = (ImageView) view.findViewById(R.id.photo_other);
            viewHolder.sal_price = (TextView) view.findViewById(R.id.sal_price);
            viewHolder.sal_date = (TextView) view.findViewById(R.id.sal_date);
            viewHolder.sal_title = (TextView) view.findViewById(R.id.sal_title);
            viewHolder.sal_relative = (RelativeLayout) view.findViewById(R.id.sal_relative);
            
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);  
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            viewHolder.ll_catalog = (LinearLayout)view.findViewById(R.id.ll_catalog); 
            viewHolder.btn_add_compare=(ImageView)view.findViewById(R.id.add_compare);
            //按屏幕宽度比例设置标题和分类字母的padding
            viewHolder.tvTitle.setPadding(width/50, width/50, 0, width/50);
            viewHolder.tvLetter.setPadding(width/20, width/50, 0, width/50);
            view.setTag(viewHolder);
        } else { 
            viewHolder = (ViewHolder) view.getTag();  
        }  
		 // positionGet may be null, which selects the brand layout. "2" and "3" select the sale
		 // layout.
		 if("2".equals(positionGet)||"3".equals(positionGet)){
            viewHolder.tvLetter.setVisibility(View.GONE);
            viewHolder.ll_catalog.setVisibility(View.GONE);
	        viewHolder.sal_relative.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setVisibility(View.GONE);
            viewHolder.photo.setVisibility(View.GONE);
            viewHolder.photo_other.setVisibility(View.VISIBLE);
                // The price is held in getBrandNameJp; the "元" suffix is stripped before parsing,
                // so any other non-numeric text makes Double.parseDouble throw.
                if(!TextUtils.isEmpty(list.get(position).getBrandNameJp())){
                    String newPrice=(String) UIUtil.conversion(Double.parseDouble(list.get(position).getBrandNameJp().replace("元","")), 2);
                    viewHolder.sal_price.setText(newPrice);
                }
            // getAddPerson supplies the purchase date; "-" is shown when it is empty.
            viewHolder.sal_date.setText("购买时间："+(!TextUtils.isEmpty(list.get(position).getAddPerson())?list.get(position).getAddPerson():"-"));
            // Literal "null" text inside the title is removed, e.g. "null 504" becomes " 504".
            viewHolder.sal_title.setText(list.get(position).getBrandName().replace("null", ""));
            // Only mode "2" loads a remote image, and only when the sale bean has an image name;
            // otherwise the default drawable is set.
            if(salList.get(position).getImagestr()!= null&&positionGet.equals("2")){
	    	    	ImageLoader.getInstance().displayImage("http://images.example/upload/emc/second/"+salList.get(position).getImagestr(), viewHolder.photo_other,options);
            }else{
            	viewHolder.photo_other.setImageDrawable(mContext.getResources().getDrawable(R.drawable.enterprise_normal_back));
            }
            if(positionGet.equals("3")){
               viewHolder.btn_add_compare.setVisibility(View.VISIBLE);
            }else{
                viewHolder.btn_add_compare.setVisibility(View.GONE);
            }
		 }else{
        viewHolder.photo.setScaleType(ImageView.ScaleType.FIT_CENTER); 
        viewHolder.photo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.enterprise_normal_back));
        viewHolder.btn_add_compare.setVisibility(View.GONE);
        viewHolder.tvTitle.setText(this.list.get(position).getBrandName());  
        // The section is the char code of the first sort letter, e.g. 'B' gives 66.
        int section = getSectionForPosition(position);  
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现  
        if(position == getPositionForSection(section)){ 
            viewHolder.ll_catalog.setVisibility(View.VISIBLE);  
            viewHolder.tvLetter.setText(mContent.getSortLetters());  
        }else{  
            viewHolder.ll_catalog.setVisibility(View.GONE);  
        }  
	}
		return view;
   }   
    /**
     * Static so holders keep no reference to the adapter.
     */
    final static class ViewHolder {  
        ImageView photo,photo_other,btn_add_compare;  
        TextView tvLetter,sal_price,sal_date,sal_title;  
        TextView tvTitle;  
        LinearLayout ll_catalog;
        RelativeLayout sal_relative;
    }  
    /** 
     * 根据ListView的当前位置获取分类的首字母的Char ascii值 
     */  
	@Override
	public int getSectionForPosition(int position) {
		 // Not uppercased here, and an empty sort letter makes charAt(0) throw.
		 return list.get(position).getSortLetters().charAt(0);  
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan from the top, comparing the uppercased first char, so the first match wins
		// and -1 means no row has that letter.
		for (int i = 0; i < getCount(); i++) {  
            String sortStr = list.get(i).getSortLetters();  
            char firstChar = sortStr.toUpperCase().charAt(0);  
            if (firstChar == section) {  
                return i;  
            } 
        }  
        return -1;  
	}
	/** 
     * 提取英文的首字母，非英文字母用#代替。 
     */ 
    @SuppressWarnings("unused")
	private String getAlpha(String str) {  
        // Only the first non-blank character counts, e.g. " apple" gives "A" and "3d" gives "#";
        // blank input makes substring throw.
        String  sortStr = str.trim().substring(0, 1).toUpperCase();  
        // 正则表达式，判断首字母是否是英文字母  
        if (sortStr.matches("[A-Z]")) {  
            return sortStr;  
        } else {  
            return "#";  
        }     
    }

}
