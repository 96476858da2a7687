/*
 * A labelled text field with an option button whose side comes from Param.button_style. doInit
 * picks one of two layouts, inflates it into the wrapper and then finds the label, text field and
 * button in it. The text field is the styled and validated input, while the button is only reached
 * through getButton.
 */
package com.cyvonia.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dordanix.uilib.R;

/**
 * 带按钮的文本编辑框
 */
public class EditorEditTextButton extends EditorBase {
    private static final long serialVersionUID = -3773925210814413470L;
    private TextView tvLabel;
    private EditText etInput;// 文本内容
    private Button btnOpt;

    public EditorEditTextButton(Context context, Param param, ViewGroup parent) {
        super(context, param, parent);
    }

    @Override
    public void doInit() {
        // LEFT uses the left-button layout; MIDDLE, RIGHT and the default all use the right-button
        // layout, and a null button_style throws NullPointerException from the switch.
        switch (mParam.button_style) {
        case LEFT:
            inflater.inflate(R.layout.editor_edittext_button_left, mWrapper);
            break;
        case MIDDLE:
            inflater.inflate(R.layout.editor_edittext_button_right, mWrapper);
            break;
        case RIGHT:
            inflater.inflate(R.layout.editor_edittext_button_right, mWrapper);
            break;
        default:
            inflater.inflate(R.layout.editor_edittext_button_right, mWrapper);
            break;
        }
        // 中间是文本编辑框,前后是按钮,按钮可在前或在后
        View v = mWrapper;
        // v is the root the layout was inflated into, so these lookups search all of mWrapper.
        this.tvLabel = (TextView) v.findViewById(R.id.tvLabel);
        this.etInput = (EditText) v.findViewById(R.id.etInput);
        this.btnOpt = (Button) v.findViewById(R.id.btnOpt);
    }

    @Override
    public TextView getLabel() {
        return tvLabel;
    }

    @Override
    public TextView getInputWidget() {
        return etInput;
    }

    public Button getButton() {
        return btnOpt;
    }

}
