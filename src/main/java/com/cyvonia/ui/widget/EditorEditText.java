/*
 * A labelled single text field row from editor_edittext. The EditText is the input that the base
 * class gives hint, padding and validation, and its enclosing layout is handed to callers. recid
 * is carried for callers only.
 */
package com.cyvonia.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordanix.uilib.R;

/**
 * 文本编辑框
 */
public class EditorEditText extends EditorBase {
    private static final long serialVersionUID = -3773925210814413470L;
    private TextView tvLabel;
    private EditText etInput;
    private LinearLayout evLayout;
    private String recid;
    private Context context;

    public EditorEditText(Context context, Param param, ViewGroup parent) {
        super(context, param, parent);
        // Set only after the super constructor has already run doInit and styling, so it is null
        // during those steps.
        this.context = context;
    }

    @Override
    public void doInit() {
        View v = inflater.inflate(R.layout.editor_edittext, mWrapper);
        this.tvLabel = (TextView) v.findViewById(R.id.tvLabel);
        this.etInput = (EditText) v.findViewById(R.id.etInput);
        // The etlayout container wraps the input and is returned by getLinearLayout.
        this.evLayout = (LinearLayout) v.findViewById(R.id.etlayout);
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
     * 编辑框所在的线性布局
     * 
     * @return
     */
    public LinearLayout getLinearLayout() {
        return evLayout;
    }

    public String getRecid() {
        return recid;
    }

    public void setRecid(String recid) {
        this.recid = recid;
    }

}
