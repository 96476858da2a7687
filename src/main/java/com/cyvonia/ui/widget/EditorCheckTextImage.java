/*
 * A row built from check_tv_image that holds a check image, a label, a right-hand text and a
 * trailing image inside a relative layout. The trailing image is reported as the input widget.
 * Because it is not a TextView, the base class applies no hint or padding to it, and validate
 * returns false whenever rules are set.
 */
package com.cyvonia.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordanix.uilib.R;

/**
 * 勾选框、文字及图片组成的一行
 */
public class EditorCheckTextImage extends EditorBase {
    private static final long serialVersionUID = -3773925210814413470L;
    private RelativeLayout mRelativeLayout;
    private TextView test_TV;
    private TextView TextRight;
    private ImageView checkbox;
    private ImageView image;

    public EditorCheckTextImage(Context context, Param param, ViewGroup parent) {
        super(context, param, parent);
    }

    @Override
    public void doInit() {
        View v = inflater.inflate(R.layout.check_tv_image, mWrapper);
        test_TV = (TextView) v.findViewById(R.id.tvLable);
        TextRight = (TextView) v.findViewById(R.id.tvright);
        checkbox = (ImageView) v.findViewById(R.id.Checkbox);
        image = (ImageView) v.findViewById(R.id.toright);
        mRelativeLayout = (RelativeLayout) v
                .findViewById(R.id.cb_tv_image_RelativeLayout);
    }

    @Override
    public View getInputWidget() {
        return image;
    }

    @Override
    public TextView getLabel() {
        return test_TV;
    }

    /**
     * 行的相对布局
     * 
     * @return
     */
    public RelativeLayout getRelativeLayout() {
        return mRelativeLayout;
    }

    /**
     * Returns the check image, not the trailing image that getInputWidget returns.
     */
    public ImageView getImageView() {
        return checkbox;
    }

    /**
     * Right-hand text view, which the base class leaves unstyled.
     */
    public TextView getTextView() {
        return this.TextRight;
    }

}
