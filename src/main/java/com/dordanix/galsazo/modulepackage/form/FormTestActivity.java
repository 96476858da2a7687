/*
 * Screen that builds a form from the fixed JSON in TestJsonData. initView finds the container
 * layout. initData parses the JSON into DescBean rows, has FormBuilder add the widgets to that
 * layout, and keeps the builder's map of EditText fields. initData uses formLayout, so it depends
 * on initView having run first.
 */
package com.dordanix.galsazo.modulepackage.form;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.BaseActivity;
import com.dordanix.galsazo.modulepackage.form.base.DescBean;
import com.dordanix.galsazo.modulepackage.form.base.FormBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormTestActivity extends BaseActivity {

    LinearLayout formLayout;
    TestJsonData jsonData = new TestJsonData();
    List<DescBean> descList;
    /**
     * The initial empty map is replaced by the builder's map in initData.
     */
    public Map<String,EditText> editMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_form_test;
    }

    @Override
    public void initView() {
        formLayout = (LinearLayout) $(R.id.form_layout);
    }

    @Override
    public void initData() {
        descList = jsonData.parseData(TestJsonData.testJson);
        FormBuilder builder = new FormBuilder(this);
        // Logs the parsed row count, which is 8 for the bundled JSON.
        $Log("-----------  "+descList.size()+"-----------  ");
        builder.editorBuilder(descList,formLayout);
        editMap = builder.getEditMap();
    }
}
