/*
 * Builds an Android form by turning a list of DescBean row descriptions into widgets appended to a
 * given ViewGroup. editorBuilder walks the list, and editorTest picks a title, label-plus-input or
 * multiline row by the bean type. setLayoutLine chooses the row's rounded-corner style, and
 * setWidget then applies each WidgetBean's text, sizes and widths to that row's label and input.
 * Every input widget configured this way is recorded in editMap under its guid, so callers can
 * read the entered values later through getEditMap.
 */
package com.dordanix.galsazo.modulepackage.form.base;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.Constants;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.form.widget.EditorBase;
import com.dordanix.galsazo.modulepackage.form.widget.EditorMutlilineEditText;
import com.dordanix.galsazo.modulepackage.form.widget.EditorTexttwoEditText2;
import com.dordanix.galsazo.modulepackage.form.widget.TextMaker;
import com.dordanix.galsazo.modulepackage.form.widget.TitleTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormBuilder {
    private Context context;
    /**
     * Fraction of the screen width used as the text size, in pixels.
     */
    private double font_width = 0.05;
    private float font_length;
    private int text_color;
    private int input_hit_color;
    /**
     * Holds only input widgets of type 2 and 3 rows; a repeated guid replaces the earlier
     * EditText.
     */
    Map<String, EditText> editMap = new HashMap<>();

    public FormBuilder(Context context) {
        // With a 1080 px wide screen this gives 1080 * 0.05 = 54 px, used for every label and
        // input in the form.
        font_length = (float) (UIUtil.getScreenWidth(context) * font_width);
        this.context = context;
        text_color = context.getResources().getColor(R.color.deepGray);
        input_hit_color = context.getResources().getColor(R.color.lightGray);
    }

    public Map<String, EditText> getEditMap() {
        return editMap;
    }

    /**
     * 表单构建器
     */
    public void editorBuilder(List<DescBean> descList, ViewGroup formLayout) {
        /**
         * 遍历多段描述配置文件
         */
        if (null != descList && descList.size() > 0) {
            // Rows are added to formLayout in list order, so the list order is the on-screen
            // order; a null or empty list adds nothing.
            for (int i = 0; i < descList.size(); i++) {
                DescBean bean = descList.get(i);
                editorTest(bean, formLayout);
            }
        }
    }

    public void editorTest(DescBean bean, ViewGroup formLayout) {

        // A fresh Param per row, so a style set for one row never carries over to the next.
        EditorBase.Param formParam = new EditorBase.Param();

        /**
         * 根据配置文件，逐行生成表单
         */
        switch (bean.getType()) {
            /**
             * 生成一行标题文本框
             */
            case 1: {

                // The style is set before the widget is constructed, so the constructor receives
                // the chosen round_style.
                setLayoutLine(formParam, bean.getLine());
                TitleTextView titleText = new TitleTextView(context, formParam, formLayout);
                // A title row has no input widget, so null is passed; setWidget only uses the
                // input for types 2 and 3.
                setWidget(bean, titleText.getLabel(), null);
                break;
            }

            /**
             * 生成一行：文本控件 + 输入控件
             */
            case 2: {
                setLayoutLine(formParam, bean.getLine());
                EditorTexttwoEditText2 formEditText =
                        new EditorTexttwoEditText2(context, formParam, formLayout);
                setWidget(bean, formEditText.getLabel(), formEditText.getInputWidget());
                break;
            }

            /**
             * 生成一行：多行输入控件
             */
            case 3: {
                setLayoutLine(formParam, bean.getLine());
                EditorMutlilineEditText mutEditText = new EditorMutlilineEditText(context, formParam, formLayout);
                setWidget(bean, mutEditText.getLabel(), mutEditText.getInputWidget());
                break;
            }

            // Unknown types add no row and leave editMap unchanged.
            default:
                break;
        }
    }

    /**
     * 设置每行的样式
     */
    private void setLayoutLine(EditorBase.Param editParam, int type) {
        /**
         * 1：单独行， 2：头行，3：中间行，4：结尾行
         */
        switch (type) {
            case 1: {
                editParam.round_style = EditorBase.ROUND_STYLE.ALL;
                break;
            }
            case 2: {
                editParam.round_style = EditorBase.ROUND_STYLE.TOP;
                break;
            }
            case 3: {
                editParam.round_style = EditorBase.ROUND_STYLE.MIDDLE;
                break;
            }
            case 4: {
                editParam.round_style = EditorBase.ROUND_STYLE.BOTTOM;
                break;
            }
            default:
                break;
        }
    }

    private int getViewWidthByPercent(int layoutWidth, double percent) {
        // percent is a fraction, e.g. 1080 * 0.3 = 324, truncated toward zero.
        return (int) (layoutWidth * percent);
    }

    /**
     * 根据配置文件设置UI
     */
    public void setWidget(DescBean bean, TextView textView, TextView editText) {
        if (null != bean) {
            // The widget list must not be null, or the loop throws.
            List<WidgetBean> widgetList = bean.getWidgetList();
            for (WidgetBean widgetBean : widgetList) {
                if (Constants.TYPE_TEXT.equals(widgetBean.getType())) {
                    switch (bean.getType()) {
                        case 1: {
                            textView.setText(widgetBean.getText());
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_length);
                            break;
                        }

                        case 2: {
                            // The label width is a fraction of the screen width, not of
                            // formLayout's width; it relies on the label already having layout
                            // params.
                            int labelWidth = getViewWidthByPercent(UIUtil.getScreenWidth(context), widgetBean.getWidth());
                            textView.getLayoutParams().width = labelWidth;
                            //根据含有的汉字数，显示空格

                            int size = (int) (labelWidth / font_length);
                            // With a 324 px label and 54 px font, size is 324 / 54 = 6 characters
                            // per line, which TextMaker uses with the text and unit lengths to pad
                            // the label and then wrap it.
                            int kong = TextMaker.kong(size, widgetBean.getText().length(), widgetBean.getUnit().length());
                            String lasts = TextMaker.createkong(kong, widgetBean.getText()) + widgetBean.getUnit();
                            textView.setText(TextMaker.changeLine(lasts, size));

                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_length);
                            textView.setTextColor(text_color);
                            editText.setText(widgetBean.getValue());
                            break;
                        }

                        // Multiline rows show the label text as given, with no padding or
                        // wrapping.
                        case 3: {
                            textView.setText(widgetBean.getText());
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_length);
                            textView.setTextColor(text_color);
                            textView.getLayoutParams().width = getViewWidthByPercent(UIUtil.getScreenWidth(context), widgetBean.getWidth());
                            editText.setText(widgetBean.getValue());
                            break;
                        }

                        default:
                            break;
                    }
                } else if (Constants.TYPE_INPUT.equals(widgetBean.getType())) {
                    switch (bean.getType()) {
                        case 2: {
                            // Only type 2 and 3 rows reach this branch, so the null input of a
                            // title row is never touched.
                            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_length);
                            editText.setHint("请输入");

                            editText.setHintTextColor(input_hit_color);
                            // Same computation as getViewWidthByPercent, done inline.
                            editText.getLayoutParams().width = (int) (UIUtil.getScreenWidth(context) * widgetBean.getWidth());

                            // The cast needs the input widget to be an EditText, or it throws
                            // ClassCastException.
                            editMap.put(widgetBean.getGuid(), (EditText) editText);
                            ((EditText) editText).setSelectAllOnFocus(true);
                            break;
                        }
                        // Unlike type 2, no hint text is set here, only the hint color.
                        case 3: {
                            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_length);
                            editText.setHintTextColor(input_hit_color);
                            editText.getLayoutParams().width = (int) (UIUtil.getScreenWidth(context) * widgetBean.getWidth());

                            editMap.put(widgetBean.getGuid(), (EditText) editText);
                            ((EditText) editText).setSelectAllOnFocus(true);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
    }
}
