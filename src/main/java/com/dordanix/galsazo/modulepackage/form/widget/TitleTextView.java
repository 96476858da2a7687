/*
 * Label-only row that inflates a title layout into the base wrapper and has no input widget. The
 * base sets only the label text, sets no hint, and validate returns false whenever Param has
 * rules.
 */
package com.dordanix.galsazo.modulepackage.form.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.R;

public class TitleTextView extends EditorBase {

	private static final long serialVersionUID = -3773925210814413470L;

	private TextView tvLabel;

	public TitleTextView(Context context, Param param, ViewGroup parent) {
		super(context, param, parent);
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
		// A null return makes the base skip the hint and fail validation whenever rules exist.
		return null;
	}

}
