package com.dordanix.galsazo.modulepackage.dialog_lib.jq_dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.utils.ButtonRowUtils;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.utils.CornerUtils;

/**
 * 确认对话框：顶部标题栏（setTvTitle），中间的提示文字（setTitle / setMessage），下面“否”“是”两个按钮。
 * 按钮文字为 null 时不显示该按钮；点按钮先调用其 listener，再关闭对话框。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        /** 1：强制更新，只能用按钮关闭 */
        private int type;
        private String tvTitle;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        /** 标题栏文字 */
        public Builder setTvTitle(String tvTitle) {
            this.tvTitle = tvTitle;
            return this;
        }

        /** 提示文字 */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** 提示文字（没有 setTitle 时显示） */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (15 * density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.WHITE, 5 * density));

            TextView tvHead = new TextView(context);
            tvHead.setText(tvTitle);
            tvHead.setGravity(Gravity.CENTER);
            tvHead.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvHead.setTextColor(Color.parseColor("#333333"));
            tvHead.setPadding(pad, pad, pad, pad / 2);
            tvHead.setVisibility(tvTitle == null ? View.GONE : View.VISIBLE);
            root.addView(tvHead, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tvMessage = new TextView(context);
            tvMessage.setText(title != null ? title : message);
            tvMessage.setGravity(Gravity.CENTER);
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvMessage.setTextColor(Color.parseColor("#666666"));
            tvMessage.setPadding(pad, pad, pad, pad);
            root.addView(tvMessage, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            ButtonRowUtils.addButton(dialog, buttons, negativeButtonText, closing(negativeButtonClickListener),
                    DialogInterface.BUTTON_NEGATIVE, Color.parseColor("#666666"));
            ButtonRowUtils.addButton(dialog, buttons, positiveButtonText, closing(positiveButtonClickListener),
                    DialogInterface.BUTTON_POSITIVE, Color.parseColor("#FF7012"));
            root.addView(buttons, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (45 * density)));

            dialog.setContentView(root, new ViewGroup.LayoutParams(
                    (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            }
            if (type == 1) {
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
            }
            return dialog;
        }

        /** 先调用 listener，再关闭对话框（没有 listener 时按钮只关闭对话框） */
        private static DialogInterface.OnClickListener closing(final DialogInterface.OnClickListener listener) {
            return listener == null ? null : new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onClick(dialog, which);
                    dialog.dismiss();
                }
            };
        }
    }
}
