/*
 * Multi-line row whose layout, inflated into the base wrapper during construction, holds a label
 * and an EditText. The base class fills in the label and hint from Param and validates the
 * EditText's text.
 */
package com.dordanix.galsazo.modulepackage.form.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.R;

public class EditorMutlilineEditText extends EditorBase {

	private static final long serialVersionUID = -3773925210814413470L;

	/**
	 * Give these fields no initial values. doInit runs inside super(), and an initialiser would
	 * overwrite the views afterwards.
	 */
	private TextView tvLabel;
	private EditText etInput;

	public EditorMutlilineEditText(Context context, Param param, ViewGroup parent) {
		super(context, param, parent);
	}

	@Override
	public void doInit() {
		// Inflating with mWrapper as root attaches the layout and returns the wrapper, so the
		// lookups search the inflated children.
		View root = inflater.inflate(R.layout.editor_mutliline_edittext, mWrapper);
		tvLabel = (TextView) root.findViewById(R.id.tvLabel);
		etInput = (EditText) root.findViewById(R.id.etInput);
	}

	@Override
	public TextView getLabel() {
		return tvLabel;
	}

	@Override
	public TextView getInputWidget() {
		return etInput;
	}
	/**
	 * Replaces the hint taken from Param after construction and also sets the gray hint colour.
	 */
	public void setInputWidgetHint(String hintStr) {
		etInput.setHint(hintStr);
		etInput.setHintTextColor(getResources().getColor(R.color.gray));
	}
}
