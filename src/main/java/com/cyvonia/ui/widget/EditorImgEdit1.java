/*
 * A text field row whose label is an image, inflated from editor_imgedit1. The image is returned
 * by getImgLabel, and only the EditText gets the base styling and validation.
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
public class EditorImgEdit1 extends EditorBase {
    private ImageView tvLabel;
    private EditText etInput;// 文本内容

    public EditorImgEdit1(Context context, Param param, ViewGroup parent) {
        super(context, param, parent);
    }

    @Override
    protected void doInit() {
        // Runs the base hook, which is empty, before inflating into mWrapper.
        super.doInit();
        View v = inflater.inflate(R.layout.editor_imgedit1, mWrapper);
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
        return null;
    }

}
