/*
 * A text field row whose label is an image, inflated from editor_imgedit; the EditText gets hint,
 * padding and validation, while the image is only returned by getImgLabel.
 */
package com.cyvonia.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordanix.uilib.R;

/**
 * 以图片为标签的文本编辑框
 */
public class EditorImgEdit extends EditorBase {
    private static final long serialVersionUID = -3773925210814413470L;
    private ImageView tvLabel;
    private EditText etInput;// 文本内容

    public EditorImgEdit(Context context, Param param, ViewGroup parent) {
        super(context, param, parent);
    }

    @Override
    public void doInit() {
        View v = inflater.inflate(R.layout.editor_imgedit, mWrapper);
        this.tvLabel = (ImageView) v.findViewById(R.id.tvLabel);
        this.etInput = (EditText) v.findViewById(R.id.etInput);
    }

    public ImageView getImgLabel() {
        return tvLabel;
    }

    @Override
    public TextView getInputWidget() {
        return etInput;
    }

    @Override
    public TextView getLabel() {
        // A null label means labelText and label padding from Param are not applied to this row.
        return null;
    }

}
