/*
 * Input helpers for forms: pattenEdit checks a value by type and reports any failure in a JqDialog
 * message, and addEditMoneyListener attaches a watcher that trims a numeric EditText as the user
 * types.
 */
package com.dordanix.galsazo.modulepackage.base;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog.JqDialog;

/**
 * 验证工具类
 */
public class PattenUtils {
    /**
     * 作用 验证内容
     *
     * @param content 验证内容
     * @param type    验证类型
     * @return true or false
     */
    public static boolean pattenEdit(Context context, String content, String type) {
        boolean flag = false;
        // Only type "phone" is checked; any other type returns false with no message.
        if (type.equals("phone")) {

            // Needs exactly 11 digits: 13812345678 passes, while 12812345678 fails on its second
            // digit.
            String telRegex = "[1][3587469]\\d{9}";// "[1]"代表第1位为数字1，"[3587469]"代表第二位可以为3、5、8、7、4、6、9中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
            // This runs before the empty check, so a null content throws. An empty content fails
            // the regex but gets the "enter a number" message.
            boolean b = content.matches(telRegex);
            if (TextUtils.isEmpty(content)) {
                JqDialog.showMsg(context, "请输入手机号码");
                flag = false;
            } else if (!b) {
                JqDialog.showMsg(context, "您输入的手机号码不正确");
                flag = false;
            } else {
                flag = true;
            }

        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * 用于设置金额显示的格式类型
     *
     * @param editText 输入框控件
     */
    public static void addEditMoneyListener(final EditText editText) {

        try {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This runs after every edit, and setText inside it fires the method again, so
                    // each step must leave text that passes unchanged. Traces: ".5" is cleared,
                    // "5.." becomes "5.", and "12.345" becomes "12.3", keeping one digit after the
                    // first dot.
                    if (editText.getText().toString().contains(".")) {
                        int index = editText.getText().toString().indexOf(".");//获取.第一次出现的位置
                        if (index == 0) {
                            editText.setText("");
                        }

                        if (editText.getText().toString().length() == index + 2 && editText.getText().toString().lastIndexOf(".") == index + 1) {
                            editText.setText(editText.getText().toString().substring(0, index + 1));
                            // Puts the cursor back at the end after the text is replaced.
                            editText.setSelection(editText.getText().toString().length());
                        }

                        if (editText.getText().toString().length() > index + 2) {
                            editText.setText(editText.getText().toString().subSequence(0, index + 2));
                            editText.setSelection(editText.getText().toString().length());
                        }

                    }

                }
            });

        } catch (Exception e) {
        }
    }
}
