/*
 * Callback and defaults for NjtTitleBar. Subclasses must handle the left-button click and may
 * override the title, right-button text, visibilities and right-button click, which by default is
 * hidden and does nothing.
 */
package com.cyvonia.ui.widget;

import android.view.View;

public abstract class NjtTitleBarParam {

    public abstract void onClickBtnLeft(View view);

    public void onClickBtnRight(View view) {
    }

    public String getTitle() {
        return "";
    }

    public String getBtnLeftText() {
        return "返回";
    }

    public String getBtnRightText() {
        return "";
    }

    public int getBtnRightVisibility() {
        return View.GONE;
    }

    public int getBtnLeftVisibility() {
        return View.VISIBLE;
    }
}
