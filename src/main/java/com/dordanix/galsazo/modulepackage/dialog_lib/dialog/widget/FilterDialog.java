/*
 * Builds a filter dialog on top of BaseDialog with a title field, a type control, start and end
 * date buttons and three action buttons. onCreateView inflates R.layout.filter_view and caches
 * every view. setUiBeforShow attaches handlers to the cancel, confirm and cancel-filter buttons;
 * each dismisses the dialog and then calls its stored listener if one is set. The listener setters
 * write to the cached buttons, so they require onCreateView to have run. The getters hand the
 * input views to callers, since this class sets no handlers on them.
 */
package com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.utils.CornerUtils;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.utils.ViewFindUtils;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.base.BaseDialog;

import java.util.List;

/**
 * 过滤条件弹出层
 */
public class FilterDialog extends BaseDialog<FilterDialog> {

    /**
     * Exposed through getEtNoticeTitle; this class itself never reads its text.
     */
    private EditText etNoticeTitle;

    private TextView btnNoticeType;

    private Button btnStartDate;

    private Button btnEndDate;

    private TextView tv_cancel;
    private TextView tv_exit;
    private TextView cancel_fliter;

    private OnPositiveButtonListener mOnPositiveButtonListener = null;
    private OnNegativeButtonListener mOnNegativeButtonListener = null;
    /**
     * All three listeners start null; a button whose listener stays null only dismisses the
     * dialog.
     */
    private OnCancelFilterButtonListerner mOnCancelFilterButtonListerner = null;

    private Context context;

    public FilterDialog(Context context) {
        this(context, false);
    }

    public FilterDialog(Context context, boolean isPopupStyle) {
        super(context, isPopupStyle);
        this.context = context;
    }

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

    /**
     * Third action beside cancel and confirm; like the other setters it dereferences a view
     * assigned only in onCreateView, so it must follow that call.
     */
    public void setOnCancelFilterButtonListerner(String txt, OnCancelFilterButtonListerner oCancelFilterButtonListerner) {
        cancel_fliter.setText(txt);
        cancel_fliter.setVisibility(View.VISIBLE);
        mOnCancelFilterButtonListerner = oCancelFilterButtonListerner;
    }

    /**
     * Empty override, so the dialog contributes no keyboard shortcut groups.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {

    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(context, R.layout.filter_view, null);
        // These casts throw ClassCastException if the view behind an id is not of the declared
        // type.
        etNoticeTitle = (EditText) ViewFindUtils.find(inflate, R.id.etNoticeTitle);
        tv_cancel = (TextView) ViewFindUtils.find(inflate, R.id.tv_cancel);
        tv_exit = (TextView) ViewFindUtils.find(inflate, R.id.tv_exit);
        btnNoticeType = (TextView) ViewFindUtils.find(inflate, R.id.btnNoticeType);
        btnStartDate = (Button) ViewFindUtils.find(inflate, R.id.btnStartDate);
        btnEndDate = (Button) ViewFindUtils.find(inflate, R.id.btnEndDate);
        cancel_fliter = (TextView) ViewFindUtils.find(inflate, R.id.cancel_fliter);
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

        // Same dismiss-then-notify order as the two handlers above; the listener field is read at
        // click time, so a later setter call still counts.
        cancel_fliter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mOnCancelFilterButtonListerner != null) {
                    mOnCancelFilterButtonListerner.setCannelFilterButton();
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

    public interface OnCancelFilterButtonListerner {
        void setCannelFilterButton();
    }

    /**
     * These view getters return null until onCreateView has run.
     */
    public EditText getEtNoticeTitle() {
        return etNoticeTitle;
    }

    public TextView getBtnNoticeType() {
        return btnNoticeType;
    }

    public Button getBtnStartDate() {
        return btnStartDate;
    }

    public Button getBtnEndDate() {
        return btnEndDate;
    }


}
