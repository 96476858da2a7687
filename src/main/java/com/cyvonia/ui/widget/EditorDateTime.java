/*
 * A row with a label and two text views for date and time, inflated from editor_textview_third;
 * the middle view holds the date and the right view holds the time.
 */
package com.cyvonia.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordanix.uilib.R;

/**
 * 日期时间编辑框
 */
public class EditorDateTime extends EditorBase {
    private static final long serialVersionUID = -3773925210814413470L;
    private TextView label;
    private TextView date;
    private TextView time;

    public EditorDateTime(Context context, Param param, ViewGroup parent) {
        super(context, param, parent);
    }

    @Override
    public void doInit() {
        View v = inflater.inflate(R.layout.editor_textview_third, mWrapper);
        this.label = (TextView) v.findViewById(R.id.tvLabel);
        this.date = (TextView) v.findViewById(R.id.tvMiddle);
        this.time = (TextView) v.findViewById(R.id.tvRight);
    }

    @Override
    public TextView getLabel() {
        return label;
    }

    @Override
    public View getInputWidget() {
        // There is no input widget, so no hint is applied and validate returns false when rules
        // are set; callers use getDate and getTime instead.
        return null;
    }

    public TextView getDate() {
        return date;
    }

    public TextView getTime() {
        return time;
    }

}
