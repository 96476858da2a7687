/*
 * Base for form rows. The three-argument constructor builds a padded horizontal wrapper from a
 * Param and adds it to the given parent. It then calls doInit, so a subclass inflates its layout
 * into mWrapper, fills in the label and hint, and finally calls afterInit. Subclasses expose their
 * views through getLabel and getInputWidget. validate later checks the input's text against a
 * Validator built once from the Param rules.
 */
package com.dordanix.galsazo.modulepackage.form.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.UIUtil;

import java.io.Serializable;

public abstract class EditorBase extends LinearLayout implements Serializable {

    private static final long serialVersionUID = 1217823227000356538L;

    protected Validator validator;
    /**
     * Settings for this row. They must be set before _initParam runs, because createWrapper and
     * the validator both read them. setParam only replaces the field, so a wrapper and validator
     * already built keep the earlier settings.
     */
    protected Param mParam;
    protected LayoutInflater inflater;
    protected LinearLayout mWrapper;

    /**
     * View that receives mWrapper. The one-argument constructor uses this row itself. The
     * three-argument constructor uses the caller's group, so the wrapper is added there instead of
     * inside this view.
     */
    private ViewGroup mParent;

    /**
     * Uses a default Param (ALL style, NORMAL height, empty texts, null rules) and builds the
     * wrapper inside itself. It does not call doInit, _setupWidgets or afterInit.
     */
    public EditorBase(Context context) {
        super(context);
        mParam = new Param();
        mParent = this;
        _initParam(context);
    }

    public EditorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorBase(Context context, Param param, ViewGroup parent) {
        super(context);
        mParam = param;
        mParent = parent;
        _initParam(context);
        // doInit must run before _setupWidgets, because the views returned by getLabel and
        // getInputWidget are only assigned when the subclass inflates its layout there.
        doInit();
        _setupWidgets();
        afterInit();
    }

    /**
     * Order matters: the inflater must exist before doInit uses it, and createWrapper needs mParam
     * to be set already.
     */
    private void _initParam(Context context) {
        inflater = LayoutInflater.from(context);
        validator = new Validator();
        validator.addRules(mParam.rules);
        createWrapper();
    }

    private void createWrapper() {
        mWrapper = new LinearLayout(getContext());
        mWrapper.setOrientation(LinearLayout.HORIZONTAL);
        // The same dimension is used for the outer margins and the inner padding.
        int paddingMore = (int) getResources()
                .getDimension(R.dimen.margin);
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // TOP drops the bottom margin, MIDDLE drops both vertical margins and BOTTOM drops the top
        // one. A TOP, MIDDLE, BOTTOM sequence of rows therefore sits edge to edge, while ALL keeps
        // margins on every side. A null round_style matches no branch, leaving no background and
        // zero margins.
        if (ROUND_STYLE.ALL.equals(mParam.round_style)) {
            mWrapper.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_all));
            param.setMargins(paddingMore, paddingMore, paddingMore, paddingMore);
        } else if (ROUND_STYLE.TOP.equals(mParam.round_style)) {
            mWrapper.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_top2));
            param.setMargins(paddingMore, paddingMore, paddingMore, 0);
        } else if (ROUND_STYLE.MIDDLE.equals(mParam.round_style)) {
            mWrapper.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_middle2));
            param.setMargins(paddingMore, 0, paddingMore, 0);
        } else if (ROUND_STYLE.BOTTOM.equals(mParam.round_style)) {
            mWrapper.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_bottom));
            param.setMargins(paddingMore, 0, paddingMore, paddingMore);
        }

        mWrapper.setPadding(paddingMore, paddingMore, paddingMore,
                paddingMore);

        // HIGH pins content to the top-left for tall rows. Every other value centres it
        // vertically.
        if (LINE_HEIGHT.HIGH.equals(mParam.line_height)) {
            mWrapper.setGravity(Gravity.LEFT|Gravity.TOP);
        } else {
            mWrapper.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
        }
        mParent.addView(mWrapper, param);
    }

    /**
     * 获取屏幕的密度
     */
    private int getScreenDensity() {
        DisplayMetrics dm = new DisplayMetrics();
        int densityDpi = this.getResources().getDisplayMetrics().densityDpi;
        System.out.println("　*******　屏幕密度是：" + densityDpi);
        return densityDpi;
    }

    /**
     * Sets the label to labelText. When the input is a TextView (EditText included), its hint
     * becomes hintText. A subclass that returns null for either view is skipped.
     */
    private void _setupWidgets() {
        if (getLabel() != null) {
            getLabel().setText(mParam.labelText);
        }

        if (getInputWidget() != null) {
            if (getInputWidget() instanceof TextView) {
                ((TextView) getInputWidget()).setHint(mParam.hintText);
            }
        }
    }

    protected void afterInit() {

    }

    protected void doInit() {

    }

    public void setParam(Param param) {
        this.mParam = param;
    }

    public abstract TextView getLabel();

    public abstract View getInputWidget();

    /**
     * With no rules the row is valid. Otherwise only a non-empty TextView input goes to the
     * validator. Empty text, or an input that is not a TextView, returns false.
     */
    public boolean validate() {
        if (mParam.rules == null || mParam.rules.length == 0) {
            return true;
        }
        boolean isSuccess = false;
        if (getInputWidget() instanceof TextView) {
            TextView tv = (TextView) getInputWidget();
            if (!TextUtils.isEmpty(tv.getText())) {
                isSuccess = validator.validate(tv.getText());
            }
        }
        return isSuccess;
    }

    /**
     * Defaults: empty label and hint, null rules, ALL style, NORMAL height, drawableRightId -1 and
     * RIGHT button style.
     */
    public static class Param {
        public String labelText = "";
        public String hintText = "";
        public ValidateRule[] rules;
        public ROUND_STYLE round_style = ROUND_STYLE.ALL;
        public LINE_HEIGHT line_height = LINE_HEIGHT.NORMAL;
        public int drawableRightId = -1;
        public BUTTON_STYLE button_style = BUTTON_STYLE.RIGHT;
    }

    public static enum ROUND_STYLE {
        TOP, MIDDLE, BOTTOM, ALL
    }

    public static enum LINE_HEIGHT {
        NORMAL, HIGH
    }

    /**
     * 从左到右 0,1,2
     */
    public static enum BUTTON_STYLE {
        LEFT, MIDDLE, RIGHT
    }
}
