/*
 * Callback interface fired when its corresponding control is clicked.
 */
package com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener;

public interface OnBtnClickL {

    /**
     * 对应控件被点击
     */
    void onBtnClick();
}
