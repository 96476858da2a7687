/*
 * Checks phone-number inputs against the mobile-number rule and flags the first bad one.
 */
package com.dordanix.galsazo_normal.util;

import android.content.Context;
import android.widget.TextView;

import com.cyvonia.util.ReturnObject;

public class ValidateUtil {
    /**
     * 校验手机号码合法性
     * @param context	当前上下文
     * @param mView	待校验的输入框
     * @return	false		手机号码不合法
     * @return	true		手机号码合法
     */
    public static boolean validatorIsPhoneNumber(Context context, TextView[] mView
            ) {
        Validator validator=new Validator();
        validator.addRules(ValidateRule.IS_MOBILE_NUMBER);
        // Fields are checked in array order; the first failure gets focus and a message and the
        // rest go unchecked, while an empty array returns true.
        for (TextView s : mView) {
            ReturnObject ro = validator.val(s.getText());
            if (!ro.isSuccess) {
                s.requestFocus();
                com.dordanix.galsazo.modulepackage.base.UIUtil.showMsg(context, ro.getErrorMessage());
                return false;
            }
        }
        return true;
    }
}
