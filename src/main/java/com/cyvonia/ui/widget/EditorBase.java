/*
 * Builds one horizontal form row for subclasses. The three-argument constructor reads a Param and
 * creates a row wrapper styled by round_style, line_height and height, then adds that wrapper to
 * the given parent. The subclass then inflates its views into the wrapper through doInit, and only
 * after that are the label and input styled. Subclasses expose their views through getLabel and
 * getInputWidget, and the base class styles them and checks the input text against Param.rules
 * through a Validator built at construction. Visibility of the row is controlled through the
 * wrapper rather than this view.
 */
package com.cyvonia.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvonia.util.ValidateRule;
import com.cyvonia.util.Validator;
import com.dordanix.uilib.R;

import java.io.Serializable;

/**
 * 编辑框基类
 * 
 * @typename EditorBase
 * 
 */
public abstract class EditorBase extends LinearLayout implements Serializable {
    private static final long serialVersionUID = 1217823227000356538L;
    // 参数
    protected Param mParam;
    // 容器
    private ViewGroup mParent;
    /**
     * Row container that every subclass inflates its layout into; setViewVisibity toggles it
     * rather than this view.
     */
    protected LinearLayout mWrapper;
    // 布局加载器
    protected LayoutInflater inflater;
    // 验证器
    protected Validator validator;

    /**
     * May return null, in which case _setupWidgets skips label text, size and padding.
     */
    public abstract TextView getLabel();

    /**
     * Only a TextView result, or a subclass such as EditText or Button, gets hint and padding and
     * is validated; any other view or null is left unstyled and makes validate return false when
     * rules exist.
     */
    public abstract View getInputWidget();

    /**
     * Leaves mParam, inflater, validator and mWrapper unset, and no row is built.
     */
    public EditorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorBase(Context context) {
        super(context);
        // Without a Param or parent, default row settings are used and the row is added to this view.
        this.mParam = new Param();
        this.mParent = this;
        this._initParam(context);
    }

    /**
     * 创建一行
     * 
     * @param context
     * @param param
     *            编辑框参数
     * @param parent
     *            行容器所加入的父容器
     */
    public EditorBase(Context context, Param param, ViewGroup parent) {
        super(context);
        this.mParam = param;
        this.mParent = parent;

        // Must run first because it creates inflater and mWrapper, which doInit inflates into.
        this._initParam(context);

        // Runs inside the super constructor, so fields a subclass assigns in doInit must have no
        // field initializer, since Java runs subclass initializers after this constructor returns
        // and would reset them.
        this.doInit();

        // Needs the views found in doInit, because getLabel and getInputWidget return them.
        this._setupWidgets();
        this.afterInit();
    }

    /**
     * 初始化编辑框({@link EditorBase})参数
     * 
     * @param context
     */
    private void _initParam(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.validator = new Validator();// 文字校验
        // Rules are handed to the validator only here; a later setParam does not reach this
        // validator.
        this.validator.addRules(mParam.rules);
        // Also adds the wrapper to mParent, so the row is in the parent before the subclass fills
        // it.
        createWrapper();
    }

    /**
     * 构造编辑框({@link EditorBase})每行的容器的布局参数
     * 
     */
    private void createWrapper() {
        mWrapper = new LinearLayout(getContext());
        mWrapper.setOrientation(LinearLayout.HORIZONTAL);

        // -------------设置布局-----------------------------------
        LayoutParams param;
        // A height of 0, the Param default, means wrap content; any other value is a fixed height
        // in pixels, so 80 gives an 80-pixel row.
        if (mParam.height == 0) {
            param = new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);
        } else {
            param = new LayoutParams(LayoutParams.FILL_PARENT, mParam.height);
        }
        // -------------设置行容器样式-----------------------------------
        if (ROUND_STYLE.ALL.equals(mParam.round_style)) {
            // 圆角
            mWrapper.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.round_all));
        } else if (ROUND_STYLE.TOP.equals(mParam.round_style)) {
            mWrapper.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.round_top2));
        } else if (ROUND_STYLE.MIDDLE.equals(mParam.round_style)) {
            mWrapper.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.round_middle2));
        } else if (ROUND_STYLE.BOTTOM.equals(mParam.round_style)) {
            mWrapper.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.round_bottom));
        } else if (ROUND_STYLE.NO.equals(mParam.round_style)) {
            // NO clears the background; a null round_style matches no branch and keeps the default
            // background.
            mWrapper.setBackgroundDrawable(null);
        }
        // HIGH rows pin children to the top so multi-line input grows downward; all other rows
        // center vertically.
        if (LINE_HEIGHT.HIGH.equals(mParam.line_height)) {
            mWrapper.setGravity(Gravity.TOP | Gravity.LEFT);
        } else {
            mWrapper.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        }
        // -------------将布局添加入容器-----------------------------------
        mParent.addView(mWrapper, param);
    }

    /**
     * 设置文字及文字样式
     */
    private void _setupWidgets() {

        if (this.getLabel() != null) {
            // 18 is in scaled pixels, the default unit of setTextSize(float).
            this.getLabel().setTextSize(18.0F);
            this.getLabel().setText(mParam.labelText);
            // Only horizontal padding goes on the label; the input also gets paddingSX above and
            // below.
            this.getLabel().setPadding(mParam.paddingZY, 0, mParam.paddingZY,
                    0);
        }
        if (this.getInputWidget() != null) {
            if (this.getInputWidget() instanceof TextView) {
                // HIGH lets the input wrap over several lines; NORMAL keeps whatever single-line
                // setting the layout gave it.
                if (LINE_HEIGHT.HIGH.equals(mParam.line_height)) {
                    ((TextView) this.getInputWidget()).setSingleLine(false);
                }
                ((TextView) this.getInputWidget())
                        .setTextSize(18.0F);
                ((TextView) this.getInputWidget()).setHint(mParam.hintText);
                ((TextView) this.getInputWidget()).setPadding(mParam.paddingZY,
                        mParam.paddingSX, mParam.paddingZY, mParam.paddingSX);
            }
        }
    }

    /**
     * Hook for subclasses to inflate their layout into mWrapper and look up their views; it is
     * called before styling.
     */
    protected void doInit() {

    };

    /**
     * Hook called last, after styling, for subclass work that needs the styled views.
     */
    protected void afterInit() {

    }

    /**
     * 设置参数
     * 
     * @param param
     */
    public void setParam(Param param) {
        // Only swaps the reference; the wrapper, styling and validator built from the old Param
        // stay as they were.
        this.mParam = param;
    }

    /**
     * 有效性验证
     */
    public boolean validate() {
        boolean result = false;
        // 若没有验证规则,直接返回true,不验证
        if (mParam.rules == null || mParam.rules.length == 0) {
            // With no rules any input passes, including empty text.
            return true;
        }
        if (this.getInputWidget() instanceof TextView) {
            TextView tv = (TextView) this.getInputWidget();
            // Empty text skips the validator and leaves result false, so a row with rules treats
            // empty input as invalid.
            if (!TextUtils.isEmpty(tv.getText())) {
                result = this.validator.validate(tv.getText());
            }
        }
        return result;
    }

    /**
     * 设置是否可视
     */
    public void setViewVisibity(int v) {
        mWrapper.setVisibility(v);
    }

    /**
     * 参数
     * 
     */
    public static class Param {
        /**
         * 控件Label显示的内容
         */
        public String labelText = "";
        /**
         * 控件Edit的hint内容
         */
        public String hintText = "";
        /**
         * 控件边缘圆角样式
         */
        public ROUND_STYLE round_style = ROUND_STYLE.ALL;
        /**
         * 是否高度自适应
         */
        public LINE_HEIGHT line_height = LINE_HEIGHT.NORMAL;
        /**
         * 垂直间距
         */
        public int paddingSX = 2;
        /**
         * 水平间距
         */
        public int paddingZY = 2;
        /**
         * 行容器高度
         */
        public int height;
        /**
         * 编辑框验证规则
         */
        public ValidateRule[] rules;
        /**
         * 控件右侧图标id
         */
        public int drawableRightId = -1;
        /**
         * 按钮在左或者在右
         */
        public BUTTON_STYLE button_style = BUTTON_STYLE.RIGHT;
    }

    /**
     * 行样式 ==> 圆角样式
     * 
     */
    public enum ROUND_STYLE {
        /**
         * Chooses the wrapper background drawable in createWrapper; NO removes it.
         */
        TOP, MIDDLE, BOTTOM, ALL, NO
    };

    /**
     * 行样式 ==> 是否自适应高度
     * 
     */
    public enum LINE_HEIGHT {
        /**
         * HIGH makes the row top-aligned and its input multi-line.
         */
        NORMAL, HIGH
    };

    /**
     * 按钮左右
     * 
     */
    public enum BUTTON_STYLE {
        /**
         * Read by EditorEditTextButton, which gives MIDDLE the same right-hand layout as RIGHT.
         */
        LEFT, MIDDLE, RIGHT
    };
}
