/*
 * Binds a list of News items to list rows and opens a detail screen when a row is tapped. The
 * adapter has two modes chosen by kinds: 0 shows each item's title, part, reply and time, and any
 * other value shows the item's contents with a tip icon. A row's views are inflated once, sized
 * from the given width, and cached in a ViewHolder stored as the row's tag, so recycled rows skip
 * the lookups. The title set through the constructor or setTitle is read at click time and passed
 * to the news detail screen.
 */
package com.dordanix.galsazo_normal.adapter;

import android.annotation.SuppressLint;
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

import com.dordanix.galsazo.bean.News;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.find.FindNjqTrendASummaryActivity;
import com.dordanix.galsazo_normal.ui.news.NewsDetailActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Map;

public class MyListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Pixel width that every row dimension is scaled from; for example 720 gives a row height of
	 * 115 (720 * 0.16 = 115.2, cut to int), a text area of 504 and a cover of 180.
	 */
	private int width;
	private int heigt;
	/**
	 * Starts as an empty list so getCount returns 0 when a constructor is given null; a non-null
	 * list is kept by reference, so the caller's later changes to it are what the adapter reads.
	 */
	private ArrayList<News> _items = new ArrayList<News>();
	private LayoutInflater flater;
	private String repairType = "";
	private String title = "";
	/**
	 * 0 selects news mode and any other value selects the contents-and-tip mode; getView checks it
	 * both when inflating and when binding.
	 */
	private int kinds;
	private Map<String, News> newsMap;
	DisplayImageOptions options;
	ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Each construction calls init on the shared ImageLoader with a default configuration built
	 * from this context.
	 */
	public MyListAdapter(Context context, ArrayList<News> infos, int widch,
			int height, int kinds, Map<String, News> map) {
		this.context = context;
		this.width = widch;
		this.heigt = height;
		if (infos != null) {
			this._items = infos;
		}
		this.kinds = kinds;
		flater = LayoutInflater.from(context);
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		this.newsMap = map;
	}

	/**
	 * This form leaves heigt at 0 and newsMap null, and stores the title that clicks in news mode
	 * send on.
	 */
	public MyListAdapter(Context context, ArrayList<News> infos, int widch,
			int kinds, String title) {
		this.context = context;
		this.width = widch;

		if (infos != null) {
			this._items = infos;
		}
		this.title = title;
		this.kinds = kinds;
		flater = LayoutInflater.from(context);
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	}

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
		// A row's id is its position, so ids change whenever items are inserted or removed.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// Only a newly inflated row is sized and looked up; a recycled row reuses the holder from
		// its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = flater.inflate(R.layout.news_list_item, null);
			LinearLayout OneLinear = (LinearLayout) convertView
					.findViewById(R.id.OneLinear);
			LinearLayout newsLinear = (LinearLayout) convertView
					.findViewById(R.id.newsLinear);

			LinearLayout linear = (LinearLayout) convertView
					.findViewById(R.id.Linear);
			LinearLayout linearTwo = (LinearLayout) convertView
					.findViewById(R.id.linearTwo);
			// The row height is 16% of the width, and the text column takes 70% of it.
			linear.setLayoutParams(new LinearLayout.LayoutParams(width,
					(int) (width * 0.16)));
			linearTwo.setLayoutParams(new LinearLayout.LayoutParams((int) (width * 0.7),
					LinearLayout.LayoutParams.MATCH_PARENT));
			linearTwo.setPadding(0, 0, (int) (width * 0.02), 0);

			TextView textTop = (TextView) convertView
					.findViewById(R.id.text_top);
			TextView news_part = (TextView) convertView
					.findViewById(R.id.news_part);
			TextView news_replay = (TextView) convertView
					.findViewById(R.id.news_replay);
			TextView news_date = (TextView) convertView
					.findViewById(R.id.news_date);
			TextView person_name = (TextView) convertView
					.findViewById(R.id.personName);
			ImageView tip = (ImageView) convertView.findViewById(R.id.tip);
			ImageView cover = (ImageView) convertView.findViewById(R.id.phot);
			ImageView deleteView = (ImageView) convertView
					.findViewById(R.id.BtnDelete);
			cover.setLayoutParams(new LinearLayout.LayoutParams((int) (width * 0.25),
					LinearLayout.LayoutParams.MATCH_PARENT));

			cover.setPadding(0, (int) (width * 0.01),
					(int) (width * 0.02), (int) (width * 0.01));
			cover.setScaleType(ImageView.ScaleType.FIT_XY);
			textTop.setPadding(0, 0, (int) (width * 0.02), 0);
			holder.setTvTitleTop(textTop);
			holder.setTvTitleBootomLeft(news_part);
			holder.setTvTitleBootomRight(news_replay);
			holder.setTvTitleBootomTime(news_date);
			holder.setLinearLayout(OneLinear);
			holder.setPersonName(person_name);
			holder.setTip(tip);
			holder.setCover(cover);
			// Visibility is set only at inflate time. This holds because kinds is fixed for the
			// adapter's lifetime, so every recycled row was set up for the same mode.
			if (kinds == 0) {	//kinds==0表示新闻
				newsLinear.setVisibility(View.VISIBLE);
				deleteView.setBackgroundDrawable(context.getResources()
						.getDrawable(R.drawable.btn_delete));
			} else {
				person_name.setVisibility(View.VISIBLE);
			}
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// The list may hold null entries, which get placeholder text instead of item data.
		News obj = _items.get(position);
		if (obj != null) {
			if (kinds == 0) {	//kind==0表示新闻
				holder.getTvTitleTop().setText(getTitile(obj));
				holder.getTvTitleBootomLeft().setText(obj.getPart());
				holder.getTvTitleBootomRight().setText(obj.getReplay());
				holder.getTvTitleBootomTime().setText(obj.getTime());
			} else {	
				holder.getPersonName().setText(obj.getContents());
				// Here the time field is used as a flag: exactly "1" shows the tip and any other
				// value hides it. Time must be non-null for this call.
				if (obj.getTime().equals("1")) {
					holder.getTip().setVisibility(View.VISIBLE);
				} else {
					holder.getTip().setVisibility(View.GONE);
				}

			}
			
			TextView v = holder.getTvTitleTop();
			// A new listener is attached on every bind and replaces the one left on a recycled
			// row. Because it reads kinds and title from the adapter when clicked, a later
			// setTitle call takes effect without rebinding.
			holder.getLinearLayout().setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View clickedView) {
							Intent i = new Intent();
							if (kinds == 0) {
								// Only news mode passes the title extra; the other mode starts its
								// screen with no extras.
								i.putExtra("title", title);
								i.setClass(context,
										NewsDetailActivity.class);
							} else {
								i.setClass(context, 
										FindNjqTrendASummaryActivity.class);
							}
							context.startActivity(i);

						}
					});
		} else {
			holder.getTvTitleTop().setText("无数据");
		}
		return convertView;
	}

	/**
	 * Changes the title sent by clicks made after this call; visible rows need no refresh.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the item's contents, with null turned into an empty string, so setText never
	 * receives null.
	 */
	private String getTitile(News bean) {

		String titleString;
		if (!TextUtils.isEmpty(repairType)) {
			titleString = setNullToStr(bean.getContents());
		} else {
			titleString = setNullToStr(bean.getContents());
		}
		return titleString;
	}

	/**
	 * Holds the views found in one inflated row, so binding a recycled row needs no findViewById
	 * calls.
	 */
	class ViewHolder {
		private TextView tvTitleTop;
		private TextView tvTitleBootomLeft;
		private TextView tvTitleBootomReplay;
		private TextView tvTitleBootomRight;
		private TextView personName;
		private TextView tvTitleBootomTime;
		private LinearLayout OneLinear;
		private ImageView cover;
		private ImageView tip;

		public TextView getTvTitleTop() {
			return tvTitleTop;
		}

		public void setTvTitleTop(TextView tvTitleTop) {
			this.tvTitleTop = tvTitleTop;
		}

		public TextView getPersonName() {
			return personName;
		}

		public void setPersonName(TextView personName) {
			this.personName = personName;
		}

		public TextView getTvTitleBootomLeft() {
			return tvTitleBootomLeft;
		}

		public void setTvTitleBootomLeft(TextView tvTitleBootomLeft) {
			this.tvTitleBootomLeft = tvTitleBootomLeft;
		}

		public TextView getTvTitleBootomRight() {
			return tvTitleBootomRight;
		}

		public void setTvTitleBootomRight(TextView tvTitleBootomRight) {
			this.tvTitleBootomRight = tvTitleBootomRight;
		}

		public TextView getTvTitleBootomTime() {
			return tvTitleBootomTime;
		}

		public void setTvTitleBootomTime(TextView tvTitleBootomTime) {
			this.tvTitleBootomTime = tvTitleBootomTime;
		}

		public LinearLayout getLinearLayout() {
			return OneLinear;
		}

		public void setLinearLayout(LinearLayout OneLinear) {
			this.OneLinear = OneLinear;
		}

		public ImageView getCover() {
			return cover;
		}

		public void setCover(ImageView cover) {
			this.cover = cover;
		}

		public ImageView getTip() {
			return tip;
		}

		public void setTip(ImageView tip) {
			this.tip = tip;
		}

	}

	/**
	 * 若字符串为null，则返回一个""，不为null，返回字符串本身
	 */
	public String setNullToStr(String str) {
		return str == null ? "" : str;
	}
}
