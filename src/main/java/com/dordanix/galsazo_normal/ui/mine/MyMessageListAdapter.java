/*
 * Shows push messages as a list, one line per message, in the form "[sender]title". getView
 * inflates query_result_list only when there is no view to recycle, hides four of its text views,
 * and keeps just the top one in a MessageViewHolder tag. Tapping a row starts MsgDetailActivity
 * with the PushMsgBean as "bean". A null entry shows a placeholder and has no click handler.
 */
package com.dordanix.galsazo_normal.ui.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvonia.bean.PushMsgBean;
import com.dordanix.galsazo_normal.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表适配器
 */

class MyMessageListAdapter extends BaseAdapter {

	/**
	 * Kept empty when the constructor gets null, so getCount then gives 0.
	 */
	private List<PushMsgBean> _items = new ArrayList<PushMsgBean>();// 数据集合
	private Activity context;
	private LayoutInflater flater;

	public MyMessageListAdapter(Activity context, List<PushMsgBean> items) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;
		if (convertView == null) {
			holder = new MessageViewHolder();
			convertView = flater.inflate(R.layout.query_result_list, null);
			// 找到主标题控件、日期控件、内容文本控件
			TextView textTop = (TextView) convertView
					.findViewById(R.id.text_top);
			TextView textBottomLeft = (TextView) convertView
					.findViewById(R.id.text_bottom_left);
			TextView textBottomRight = (TextView) convertView
					.findViewById(R.id.text_bottom_right);
			TextView textDate = (TextView) convertView
					.findViewById(R.id.text_bottom);
			TextView textTitle = (TextView) convertView
					.findViewById(R.id.text_title);
			// 将控件设置成隐藏
			textBottomLeft.setVisibility(View.GONE);
			textBottomRight.setVisibility(View.GONE);
			textDate.setVisibility(View.GONE);
			textTitle.setVisibility(View.GONE);

			// Only the top view is kept. The hidden views are never touched again, so they stay
			// hidden on recycled rows.
			holder.setTvTitleTop(textTop);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		final PushMsgBean obj = _items.get(position);
		if (obj != null) {
			String head_title = "";
			//获取标题头
			head_title += "[";
			// An empty or null part becomes "-": no sender and the title "Notice" give
			// "[-]Notice".
			head_title += (!TextUtils.isEmpty(obj.getAddPersonName())) ? obj
					.getAddPersonName() : "-";
			head_title += "]";
			//获取标题
			head_title += (!TextUtils.isEmpty(obj.getTitle())) ? obj
					.getTitle() : "-";
			holder.getTvTitleTop().setText(head_title);

			// 注册事件
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 创建意图对象
					Intent intent = new Intent(context, MsgDetailActivity.class);
					// 传递值
					intent.putExtra("bean", obj);
					// 启动意图
					context.startActivity(intent);

				}
			});

		} else {
			holder.getTvTitleTop().setText("无数据");
			// Clears a listener left from an earlier bind, so a recycled row that now holds no
			// data does not open the previous message.
			convertView.setOnClickListener(null);
		}

		return convertView;
	}

}
