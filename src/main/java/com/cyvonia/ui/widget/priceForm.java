/*
 * Form row extending EditorBase that inflates the price_form layout into the wrapper and exposes
 * its priceText view as the label. There is no input widget, so getInputWidget returns null, and
 * doInit does not call the base doInit.
 */
package com.cyvonia.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordanix.uilib.R;

public class priceForm extends EditorBase {

    /**
         * 
         * serial ID
         */
    private static final long serialVersionUID = -3773925210814413470L;

    private TextView tvLabel;

    public priceForm(Context context, Param param, ViewGroup wrapper) {
        super(context, param, wrapper);
    }

    @Override
    public void doInit() {
        View root = inflater.inflate(R.layout.price_form, mWrapper);
        tvLabel = (TextView) root.findViewById(R.id.priceText);
    }

    @Override
    public TextView getLabel() {
        return tvLabel;
    }

    @Override
    public TextView getInputWidget() {
        return null;
    }

}
