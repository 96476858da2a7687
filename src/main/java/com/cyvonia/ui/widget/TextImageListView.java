/*
 * Form row extending EditorBase that inflates a text, an image button and a list into the wrapper.
 * doInit runs the base initialisation before inflating. The text view serves as the input widget,
 * while getLabel returns null.
 */
package com.cyvonia.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dordanix.uilib.R;

public class TextImageListView extends EditorBase {

	/**
	 * 
	 * serial ID
	 */
	private static final long serialVersionUID = -3773925210814413470L;

	private View root;
	private TextView tvLabel;
	private ListView listview;
	private ImageView btnOpt;

	public TextImageListView(Context context, Param param, ViewGroup wrapper) {
		super(context, param, wrapper);
	}

	@Override
	protected void doInit() {
		super.doInit();
		// inflate with the wrapper as root returns the wrapper, so the lookups below search the
		// whole wrapper.
		root = inflater.inflate(R.layout.textimglistview, mWrapper);
		tvLabel =  (TextView) root.findViewById(R.id.tv_img_list_text);
		btnOpt = (ImageView) root.findViewById(R.id.tv_img_list_img);
		listview = (ListView) root.findViewById(R.id.tv_img_list_list);
	}

	@Override
	public View getInputWidget() {
		return tvLabel;
	}

	@Override
	public TextView getLabel() {
		return null;
	}
	
	/**
	 * 显示图片的ListView
	 */
	public ListView getPhotoDisplayLayout() {
		return listview;
	}
	
	/**
	 * 选择图片的按钮（图片）
	 */
	public ImageView getImageLayout() {
		return btnOpt;
	}
	

}
