/*
 * A labelled text field with a button and a separate layout for speech controls, all inflated from
 * editor_edittext_withbutton inside doInit. The text field is the input that gets hint, padding
 * and validation. The button, the relative layout around the field and the speech layout are
 * handed to callers through getters. recid is a value carried for callers only.
 */
package com.cyvonia.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordanix.uilib.R;

/**
 * 带按钮的文本编辑框
 */
public class EditorEditTextWithButton extends EditorBase {
    private static final long serialVersionUID = -3773925210814413470L;
    private TextView tvLabel;
    private EditText etInput;
    private LinearLayout speechLayout;
    private RelativeLayout evLayout;
    private String recid;
    private Button etButton;
    private Context context;

    public EditorEditTextWithButton(Context context, Param param,
            ViewGroup parent) {
        super(context, param, parent);
        // Assigned after the super constructor has run doInit and styling, so it is null during
        // those steps.
        this.context = context;
    }

    @Override
    public void doInit() {
        View v = inflater.inflate(R.layout.editor_edittext_withbutton,
                mWrapper);
        this.tvLabel = (TextView) v.findViewById(R.id.tvLabel);
        this.etInput = (EditText) v.findViewById(R.id.etInput);
        this.etButton = (Button) v.findViewById(R.id.etButton);
        // Found as etRelativelayout and returned by getRelativeLayout.
        this.evLayout = (RelativeLayout) v.findViewById(R.id.etRelativelayout);
        this.speechLayout = (LinearLayout) v.findViewById(R.id.speechLayout);
    }

    @Override
    public TextView getLabel() {
        return tvLabel;
    }

    public Button getEtButton() {
        return etButton;
    }

    /**
     * Only replaces the stored reference; the inflated button stays in the layout.
     */
    public void setEtButton(Button etButton) {
        this.etButton = etButton;
    }

    @Override
    public TextView getInputWidget() {
        return etInput;
    }

    /**
     * 编辑框所在的相对布局
     * 
     * @return
     */
    public RelativeLayout getRelativeLayout() {
        return evLayout;
    }

    /**
     * 获取语音按钮布局
     * 
     * @return
     */
    public LinearLayout getLinearLayout() {
        return speechLayout;
    }

    public String getRecid() {
        return recid;
    }

    public void setRecid(String recid) {
        this.recid = recid;
    }
}
