/*
 * Builds an NjtTitleBar for a parent view by handing it an anonymous NjtTitleBarParam whose
 * overrides supply the title, button texts, visibility and click handling. Five overloads cover a
 * title alone, a left button, and left plus right buttons; the two overloads without left text
 * pass Constants.BTN_BACK_TEXT and delegate to the matching full overload. Parameters are final
 * because the anonymous classes capture them.
 */
package com.cyvonia.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cyvonia.ui.widget.NjtTitleBar;
import com.cyvonia.ui.widget.NjtTitleBarParam;

/**
 * 通用标题栏工具
 */
public class TitleBarUtil {
    public static NjtTitleBar createTitleBar(
            final Context context, View parent, final String title) {

        // 创建通用标题栏
        NjtTitleBar titleBar = new NjtTitleBar(context, parent);
        // The left button is hidden and its click handler does nothing; only the title is
        // supplied.
        titleBar.setup(new NjtTitleBarParam() {

            @Override
            public int getBtnLeftVisibility() {
                return View.GONE;// 设置标题栏左按钮不可见
            }

            @Override
            public String getTitle() {
                return title;// 设置标题栏文本
            }

            @Override
            public void onClickBtnLeft(View v) {

            }
        });
        return titleBar;
    }

    public static NjtTitleBar createTitleBar(
            final Context context, View parent, final String title, final View.OnClickListener btnLeftClickListener) {
        // Delegates with the default back text, which is not empty, so the left button is shown.
        return TitleBarUtil.createTitleBar(context,parent,title,Constants.BTN_BACK_TEXT,btnLeftClickListener);
    }

    public static NjtTitleBar createTitleBar(
            final Context context, View parent, final String title, final String btnLeftText, final View.OnClickListener btnLeftClickListener) {

        // 创建通用标题栏
        NjtTitleBar titleBar = new NjtTitleBar(context, parent);
        titleBar.setup(new NjtTitleBarParam() {
            @Override
            public int getBtnLeftVisibility() {
                // 左按钮文本为空时不显示
                return TextUtils.isEmpty(btnLeftText)?View.GONE:View.VISIBLE;
            }

            @Override
            public String getBtnLeftText() {
                return btnLeftText;// 设置标题栏左按钮文本
            }

            @Override
            public String getTitle() {
                return title;// 设置标题栏文本
            }

            @Override
            public void onClickBtnLeft(View v) {
                // The listener is called on each left click without a null check, so a null
                // listener throws NullPointerException when the button is clicked.
                btnLeftClickListener.onClick(v);
            }
        });
        return titleBar;
    }

    public static NjtTitleBar createTitleBar(
            final Context context, View parent, final String title,
            final View.OnClickListener btnLeftClickListener, final String btnRightText,
            final View.OnClickListener btnRightClickListener) {
        // Supplies the default back text and forwards everything else to the full two-button
        // overload.
        return createTitleBar(context,parent,title,Constants.BTN_BACK_TEXT,btnLeftClickListener,btnRightText,btnRightClickListener);
    }

    public static NjtTitleBar createTitleBar(
            final Context context, View parent, final String title,
            final String btnLeftText, final View.OnClickListener btnLeftClickListener,
            final String btnRightText, final View.OnClickListener btnRightClickListener) {
        // 创建通用标题栏
        NjtTitleBar titleBar = new NjtTitleBar(context, parent);
        // The right button is forced visible; left visibility is not overridden here, so it
        // follows the NjtTitleBarParam default and not the text check used in the one-button
        // overload.
        titleBar.setup(new NjtTitleBarParam() {

            @Override
            public int getBtnRightVisibility() {
                return View.VISIBLE;// 设置标题栏右按钮可见
            }

            @Override
            public String getBtnLeftText() {
                return btnLeftText;// 设置标题栏左按钮文本
            }

            @Override
            public String getBtnRightText() {
                return btnRightText;// 设置标题栏右按钮文本
            }

            @Override
            public String getTitle() {
                return title;// 设置标题栏文本
            }

            @Override
            public void onClickBtnLeft(View v) {
                btnLeftClickListener.onClick(v);
            }

            @Override
            public void onClickBtnRight(View v) {
                // Both listeners are called without null checks, so each must be non-null for any
                // button that can be clicked.
                btnRightClickListener.onClick(v);
            }
        });
        return titleBar;
    }

}
