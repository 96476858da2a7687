/*
 * Form row extending EditorBase that shows only a title label from editor_textview_title. It has
 * no input widget, so getInputWidget returns null, and doInit does not call the base doInit.
 */
package com.cyvonia.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordanix.uilib.R;

public class TitleTextView extends EditorBase {

	/**
	 * 
	 * serial ID
	 */
	private static final long serialVersionUID = -3773925210814413470L;

	private TextView tvLabel;

	public TitleTextView(Context context, Param param, ViewGroup wrapper) {
		super(context, param, wrapper);
	}

	@Override
	public void doInit() {
		View root = inflater.inflate(R.layout.editor_textview_title, mWrapper);
		tvLabel = (TextView) root.findViewById(R.id.tvLabel);
	}

	@Override
	public TextView getLabel() {
		return tvLabel;
	}

	@Override
	public View getInputWidget() {
		return null;
	}
	
}
