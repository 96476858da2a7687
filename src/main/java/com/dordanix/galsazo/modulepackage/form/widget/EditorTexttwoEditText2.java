/*
 * Row with a label and a single EditText, inflated into the base wrapper. The base class sets the
 * label text and hint from Param and runs validation on the EditText.
 */
package com.dordanix.galsazo.modulepackage.form.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.R;

public class EditorTexttwoEditText2 extends EditorBase {

	private static final long serialVersionUID = -3773925210814413470L;

	/**
	 * No initialisers here, because doInit assigns these during super() and an initialiser would
	 * reset them to null afterwards.
	 */
	private TextView test_TV;
	private EditText editText;

	public EditorTexttwoEditText2(Context context, Param param, ViewGroup parent) {
		super(context, param, parent);
	}

	@Override
	public void doInit() {
		// Looks up the EditText by the id editText1 from the inflated layout.
		View root = inflater.inflate(R.layout.editor_edittexttwo_edittext2, mWrapper);
		test_TV = (TextView) root.findViewById(R.id.test_TV);
		editText = (EditText) root.findViewById(R.id.editText1);
	}

	@Override
	public TextView getLabel() {
		return test_TV;
	}

	@Override
	public TextView getInputWidget() {
		return editText;
	}
}
