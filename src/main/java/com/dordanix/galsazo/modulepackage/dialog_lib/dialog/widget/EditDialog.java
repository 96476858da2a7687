/*
 * Builds an edit-text dialog with optional cancel and confirm buttons on top of BaseDialog.
 * onCreateView inflates R.layout.dialog_edit and caches the edit field and both buttons.
 * setUiBeforShow then attaches click handlers that dismiss the dialog and notify whichever
 * listener is stored. The listener setters write to the cached buttons, so onCreateView must have
 * run first. The handlers read the listener fields at click time, so a listener set after
 * setUiBeforShow still takes effect, and callers reach the typed text through getDialogEditv.
 */
package com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.utils.CornerUtils;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.utils.ViewFindUtils;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.base.BaseDialog;

import java.util.List;

public class EditDialog extends BaseDialog<EditDialog> {

    private EditText dialog_editv;
    private TextView tv_cancel;
    private TextView tv_exit;

    /**
     * Null until the matching setter runs; a button whose listener stays null only dismisses the
     * dialog.
     */
    private OnPositiveButtonListener mOnPositiveButtonListener = null;
    private OnNegativeButtonListener mOnNegativeButtonListener = null;

    private Context context;

    public EditDialog(Context context) {
        this(context, false);
    }

    public EditDialog(Context context, boolean isPopupStyle) {
        super(context, isPopupStyle);
        this.context = context;
    }

    /**
     * Sets the label, makes the button visible and stores the callback; tv_exit is null before
     * onCreateView assigns it.
     */
    public void setOnPositiveButtonListener(String txt, OnPositiveButtonListener onPositiveButtonListener) {
        tv_exit.setText(txt);
        tv_exit.setVisibility(View.VISIBLE);
        mOnPositiveButtonListener = onPositiveButtonListener;
    }

    public void setOnNegativeButtonListener(String txt, OnNegativeButtonListener onNegativeButtonListener) {
        tv_cancel.setText(txt);
        tv_cancel.setVisibility(View.VISIBLE);
        mOnNegativeButtonListener = onNegativeButtonListener;
    }

    public EditText getDialogEditv() {
        // Returns null until onCreateView has assigned the field.
        return dialog_editv != null ? dialog_editv : null;
    }

    /**
     * Empty override, so this dialog adds no keyboard shortcut groups.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {

    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.dialog_edit, null);
        dialog_editv = (EditText) ViewFindUtils.find(inflate, R.id.dialog_editv);
        tv_cancel = (TextView) ViewFindUtils.find(inflate, R.id.tv_cancel);
        tv_exit = (TextView) ViewFindUtils.find(inflate, R.id.tv_exit);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5f)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnNegativeButtonListener != null) {
                    mOnNegativeButtonListener.setNegativeButton();
                }
            }
        });

        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnPositiveButtonListener != null) {
                    mOnPositiveButtonListener.setPositiveButton();
                }
            }
        });
    }

    public interface OnPositiveButtonListener {
        void setPositiveButton();
    }

    public interface OnNegativeButtonListener {
        void setNegativeButton();
    }
}
