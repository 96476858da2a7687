/*
 * Starts the capture activity from one of three buttons and shows what it sends back. Each button
 * tags the intent with a versionFlag of E, M or N. E starts the capture activity without asking
 * for a result. M and N start it for a result under the request codes STEP1 and STEP2.
 * onActivityResult uses that code to choose which extra to read and which label to put in front of
 * it in tvScanResult.
 */
package com.dordanix.galsazo.modulepackage.scan_lib.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.scan_lib.MipcaActivityCapture;

public class ScanDemoActivity extends Activity {
    /**
     * Assigned in onCreate and written only by onActivityResult.
     */
    TextView tvScanResult;

    /**
     * Request codes that tie a returned result to the button that started the scan, so the two
     * must stay distinct.
     */
    private static final int STEP1 = 1;
    private static final int STEP2 = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_demo);
        tvScanResult = (TextView) findViewById(R.id.tv_scan_result);


    }

    public void onClick(View v) {
        Intent gotoIntent = new Intent(this, MipcaActivityCapture.class);
        // 库模块中的 R.id 不是常量，不能用 switch
        int id = v.getId();
        // The E branch uses startActivity, so no result comes back to onActivityResult for it.
        if (id == R.id.scanBtn_E) {
            gotoIntent.putExtra("versionFlag","E");
            startActivity(gotoIntent);
        } else if (id == R.id.scanBtn_M) {
            gotoIntent.putExtra("versionFlag","M");
            // Only the M intent carries a type value, here 2. Both M and N pass this class as clz.
            gotoIntent.putExtra("type", 2);
            gotoIntent.putExtra("clz", ScanDemoActivity.class);
            startActivityForResult(gotoIntent, STEP1);
        } else if (id == R.id.scanBtn_N) {

            gotoIntent.putExtra("versionFlag","N");
            gotoIntent.putExtra("clz", ScanDemoActivity.class);

            startActivityForResult(gotoIntent, STEP2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan leaves the text unchanged. If the chosen extra is missing,
        // getStringExtra returns null and the concatenation shows the word "null".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == STEP1) {
                String result = data.getStringExtra("RESULT");
                tvScanResult.setText("作业证查询扫描结果：\n" + result);
            }else if (requestCode == STEP2) {
                String result = data.getStringExtra("guid");
                tvScanResult.setText("公众号查询扫描结果：\n" + result);
            }
        }

    }


}
