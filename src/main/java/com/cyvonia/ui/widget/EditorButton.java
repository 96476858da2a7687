package com.cyvonia.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dordanix.uilib.R;

/**
 * A row whose only input is a button inflated from editor_button, with a right-side icon and no
 * label, so the base styling applies only hint, text size and padding to the button.
 */
public class EditorButton extends EditorBase {
    private static final long serialVersionUID = 3132777025882813053L;
    private Button btnInput;

    public EditorButton(Context context, Param param, ViewGroup parent) {
        super(context, param, parent);
    }

    @Override
    public void doInit() {
        View v = inflater.inflate(R.layout.editor_button, mWrapper);
        btnInput = (Button) v.findViewById(R.id.btnInput);
        // -1, the Param default, selects the drop-down icon; any other value is used as the
        // drawable resource id.
        if (-1 == mParam.drawableRightId) {
            btnInput.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.drop_down, 0);
        } else {
            btnInput.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    mParam.drawableRightId, 0);
        }
    }

    @Override
    public TextView getLabel() {
        return null;
    }

    @Override
    public TextView getInputWidget() {
        return btnInput;
    }
}
