/*
 * Builds a header bar from the shared title layout and wires it to a NjtTitleBarParam that
 * supplies its texts, visibilities and click handling. The constructor only inflates the layout
 * into the given stub or container. setup must come afterwards: it looks up the back button, right
 * button and title inside the inflated view and stores them. Until setup has run with a non-null
 * param, the getters return null.
 */
package com.cyvonia.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordanix.uilib.R;

import java.io.Serializable;

/**
 *头部标题栏
 */
public class NjtTitleBar implements Serializable {

    private static final long serialVersionUID = -8775227268630995589L;

    /**
     * Root used for the lookups in setup. It is the inflated layout when built from a ViewStub, or
     * the passed container itself when built from a ViewGroup, because inflate with a non-null
     * root attaches the layout and returns that root.
     */
    private View titleBar;

    private ImageView btnLeft;

    private TextView tvTitle;

    private Button btnRight;

    public ImageView getBtnLeft() {
        return btnLeft;
    }

    public Button getBtnRight() {
        return btnRight;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public NjtTitleBar(Context context, View titleBarView) {
        if (titleBarView instanceof ViewStub) {
            ViewStub vs = (ViewStub) titleBarView;
            vs.setLayoutResource(R.layout.title);
            titleBar = vs.inflate();
        } else if (titleBarView instanceof ViewGroup) {
            LayoutInflater inflater = LayoutInflater.from(context);
            ViewGroup vp = (ViewGroup) titleBarView;
            titleBar = inflater.inflate(R.layout.title, vp);
        }
    }

    public void setup(final NjtTitleBarParam param) {
        // A null param leaves every view untouched and all three widget fields null.
        if (param != null) {
            btnLeft = (ImageView) titleBar.findViewById(R.id.back);
            btnLeft.setVisibility(param.getBtnLeftVisibility());

            btnRight = (Button) titleBar.findViewById(R.id.alterBt);
            btnRight.setVisibility(param.getBtnRightVisibility());
            if (TextUtils.isEmpty(param.getBtnRightText())) {
                btnRight.setText("");
            } else {
                btnRight.setText(param.getBtnRightText());
            }

            tvTitle = (TextView) titleBar.findViewById(R.id.titleTv);
            if (TextUtils.isEmpty(param.getTitle())) {
                tvTitle.setText("");
            } else {
                tvTitle.setText(param.getTitle().trim());
            }

            // Each click is forwarded to the param captured here; calling setup again replaces
            // both listeners with ones bound to the new param.
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    param.onClickBtnLeft(v);
                }
            });
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    param.onClickBtnRight(v);
                }
            });
        }
    }

}
