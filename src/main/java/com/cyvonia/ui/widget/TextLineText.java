/*
 * Form row extending EditorBase built from the tv_text_excel layout. The view returned by getLabel
 * shows centred text, and the description view is returned as the input widget. doInit here does
 * not call the base doInit.
 */
package com.cyvonia.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordanix.uilib.R;

public class TextLineText extends EditorBase {

	/**
	 * serial ID
	 */
	private static final long serialVersionUID = 8796293632310476353L;

	private TextView contents;
	private TextView tv_description_in_words;
	
	public TextLineText(Context context, Param param, ViewGroup wrapper) {
		super(context, param, wrapper);
	}

	@Override
	protected void doInit() {
		View root = inflater.inflate(R.layout.tv_text_excel, mWrapper);
		tv_description_in_words =  (TextView) root.findViewById(R.id.tv_description_in_words);
		contents =  (TextView) root.findViewById(R.id.contents);
		contents.setGravity(Gravity.CENTER);
	}

	@Override
	public TextView getInputWidget() {
		return tv_description_in_words;
	}

	@Override
	public TextView getLabel() {
		return contents;
	}



}
