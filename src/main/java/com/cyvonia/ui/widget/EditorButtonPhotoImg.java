/*
 * A row with a label and an option button, plus two linear layouts that callers fill with photo
 * views; all four are looked up from editor_button_photo_img inside doInit. The button is the
 * input widget, so it gets the hint and padding and is what validate reads. recid is a value
 * carried for callers and is not used by the row itself.
 */
package com.cyvonia.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordanix.uilib.R;

/**
 * 相片编辑框(无编辑框)
 */
public class EditorButtonPhotoImg extends EditorBase {
    private static final long serialVersionUID = -3773925210814413470L;
    private TextView tvLabel;
    private Button btnOpt;
    private LinearLayout photoDisplayLayout;
    private LinearLayout addView;
    private String recid;

    public EditorButtonPhotoImg(Context context, Param param, ViewGroup parent) {
        super(context, param, parent);
    }

    @Override
    public void doInit() {
        View v = inflater.inflate(R.layout.editor_button_photo_img, mWrapper);
        this.tvLabel = (TextView) v.findViewById(R.id.tvLabel);
        this.btnOpt = (Button) v.findViewById(R.id.btnOpt);
        this.photoDisplayLayout = (LinearLayout) v
                .findViewById(R.id.PhotoDisplayLayout);
        // The addview container is returned by getAddView so callers can add views to it.
        this.addView = (LinearLayout) v.findViewById(R.id.addview);
    }

    @Override
    public TextView getLabel() {
        return tvLabel;
    }

    @Override
    public TextView getInputWidget() {
        return btnOpt;
    }

    /**
     * 相片显示的线性布局
     * 
     * @return
     */
    public LinearLayout getPhotoDisplayLayout() {
        return photoDisplayLayout;
    }

    public LinearLayout getAddView() {
        return addView;
    }

    public String getRecid() {
        return recid;
    }

    public void setRecid(String recid) {
        this.recid = recid;
    }

}
