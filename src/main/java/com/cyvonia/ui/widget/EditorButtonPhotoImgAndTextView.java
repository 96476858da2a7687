/*
 * A row that pairs an editable text field with an image and a text view, plus several layouts
 * handed to callers, all found in the imgandtextview layout during doInit. The text view found as
 * imgTv acts as the label and receives labelText, and the EditText is the input that gets hint,
 * padding and validation. The image view and the xxfkPhotoLin, addlin and contentlin layouts are
 * only returned by getters for callers to fill or change.
 */
package com.cyvonia.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordanix.uilib.R;

/**
 * 相片编辑框(带文本编辑框)
 */
public class EditorButtonPhotoImgAndTextView extends EditorBase {
    private static final long serialVersionUID = -3773925210814413470L;
    private EditText et;
    private ImageView iv;
    private TextView tv;
    private LinearLayout linearlayout;
    private LinearLayout addlin;
    private LinearLayout contentlin;

    public LinearLayout getcontentLin() {
        return contentlin;
    }

    public LinearLayout getaddLin() {
        return addlin;
    }

    public EditorButtonPhotoImgAndTextView(Context context, Param param,
            ViewGroup parent) {
        super(context, param, parent);
    }

    @Override
    public void doInit() {
        View v = inflater.inflate(R.layout.imgandtextview, mWrapper);
        this.et = (EditText) v.findViewById(R.id.edText);
        this.iv = (ImageView) v.findViewById(R.id.imgview);
        this.tv = (TextView) v.findViewById(R.id.imgTv);
        this.linearlayout = (LinearLayout) v.findViewById(R.id.xxfkPhotoLin);
        this.addlin = (LinearLayout) v.findViewById(R.id.addlin);
        this.contentlin = (LinearLayout) v.findViewById(R.id.contentlin);
    }

    @Override
    public TextView getLabel() {
        return tv;
    }

    @Override
    public EditText getInputWidget() {
        return et;
    }

    public ImageView getImgView() {
        return iv;
    }

    /**
     * 相片显示的线性布局
     * 
     * @return
     */
    public LinearLayout getLinearLayout() {
        return linearlayout;
    }

}
