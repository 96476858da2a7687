/*
 * Fills a GridView with image-and-text cells, loading each image through AsyncImageLoader. The
 * image view is sized by whether a cached drawable came back at once. On each bind the ImageView
 * is tagged with its URL plus a static counter. The load callback finds the view by that tag, so
 * only a view still carrying it is updated. notifyDataSetChanged(int) records a clicked position,
 * which getView draws with CENTER_CROP.
 */
package com.dordanix.galsazo_normal.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.util.AsyncImageLoader;
import com.dordanix.galsazo_normal.util.ImageAndText;
import com.dordanix.galsazo_normal.util.ViewCache;

import java.util.ArrayList;
import java.util.List;

public class ImageAndTextListAdapter extends ArrayAdapter<ImageAndText> {
	private AsyncImageLoader asyncImageLoader;
	private GridView gridView;
	private int clickPosition = -1;// ==点击,默认为-1,表示不是点击
	private List<ImageAndText> imageAndTexts = new ArrayList<ImageAndText>();
	/**
	 * Screen size is read once, in the constructor, and used for every cell.
	 */
	private int mScreenHeight;
	private int mScreenWidth;

	public ImageAndTextListAdapter(Activity activity, List<ImageAndText> imageAndTexts, GridView gridView) {
		super(activity, 0, imageAndTexts);
		this.gridView = gridView;
		this.imageAndTexts = imageAndTexts;
		asyncImageLoader = new AsyncImageLoader();
		Display display = activity.getWindowManager().getDefaultDisplay();
		mScreenHeight = display.getHeight();
		mScreenWidth = display.getWidth();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Activity activity = (Activity) getContext();
		View rowView = convertView;
		ViewCache viewCache;
		if (rowView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			rowView = inflater.inflate(R.layout.brand_gridview_picture_item, null);
			// Configure view holder
			viewCache = new ViewCache(rowView);
			rowView.setTag(viewCache);
		} else {
			viewCache = (ViewCache) rowView.getTag();
		}
		ImageAndText imageAndText = getItem(position);

		String imageUrl = imageAndText.getImageUrl();
		ImageView imageView = viewCache.getImageView();
		// ====增加代码,解决同一图片的问题
		// 用URL加上计数作为图片标签
		String Tag = imageUrl + URLCOUNT;
		Log.i(TAG, "资源相同,用标签区分开");
		imageView.setTag(Tag);
		URLCOUNT++;
		// 静态计数在每次调用getView()时+1，所以每次进入该方法时标签都不一样
		Drawable cachedImage = asyncImageLoader.loadDrawable(imageUrl, Tag, new AsyncImageLoader.ImageCallback() {
			public void imageLoaded(Drawable imageDrawable, String imageUrl, String Tag) {
				// If the view was rebound and retagged, or has left the grid, findViewWithTag
				// returns null and the loaded drawable is not shown.
				ImageView imageViewByTag = (ImageView) gridView.findViewWithTag(Tag);
				if (imageViewByTag != null) {
					imageViewByTag.setImageDrawable(imageDrawable);
				}
			}
		});
		// 图片为空的跟不为空的处理方式不一样，否则会显得不好看
		if (cachedImage == null) {
			ViewGroup.LayoutParams para = imageView.getLayoutParams();
			para.height = mScreenHeight / 5;
			para.width = (mScreenWidth - 20) / 2;
			imageView.setLayoutParams(para);
			imageView.setImageResource(R.drawable.nj_no_pic);
		} else {
			ViewGroup.LayoutParams para = imageView.getLayoutParams();
			para.height = mScreenHeight / 3;
			para.width = (mScreenWidth - 20) / 2;
			imageView.setLayoutParams(para);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageDrawable(cachedImage);
		}
		TextView textView = viewCache.getTextView();
		textView.setText(imageAndText.getText());
		// ====让点击的Item的显示方式为CENTER_CROP，其他的为FIT_XY
		if (clickPosition == position) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		return rowView;
	}

	private static String TAG = "diaoliang";
	private static int URLCOUNT = 0;

	// ====扩展adapter,记录点击的位置后刷新
	public void notifyDataSetChanged(int id) {
		// The position is stored before the redraw so getView can compare it. Any value outside
		// the valid positions, such as -1, marks no cell.
		clickPosition = id;
		super.notifyDataSetChanged();
	}
}
