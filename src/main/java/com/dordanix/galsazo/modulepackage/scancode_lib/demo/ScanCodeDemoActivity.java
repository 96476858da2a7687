/*
 * Demo screen with two buttons for the two ways to show a QR card. One opens the ScanCodeInfo
 * dialog with every argument empty. The other starts MyQRActivity with an empty guid and
 * versionFlag M.
 */
package com.dordanix.galsazo.modulepackage.scancode_lib.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.scancode_lib.MyQRActivity;
import com.dordanix.galsazo.modulepackage.scancode_lib.ScanCodeInfo;

public class ScanCodeDemoActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code_demo);


    }

    public void onClick(View view) {
        // 库模块中的 R.id 不是常量，不能用 switch
        int id = view.getId();
        if (id == R.id.btn_scan_code_from_mine) {
            // Empty strings send every field to its fallback: the placeholder name and number, and
            // DownImage instead of ImageUtil. DownImage fetches nothing here because the service
            // path is empty.
            new ScanCodeInfo().showMyCode(ScanCodeDemoActivity.this, "", "", "", "", "");
        } else if (id == R.id.btn_scan_code_from_accoun_tinfo) {

            Intent intent = new Intent(this, MyQRActivity.class);

            intent.putExtra("guid","");

            // MyQRActivity calls equals on this flag, so it must be set; M gives the blue back
            // arrow.
            intent.putExtra("versionFlag","M");

            startActivity(intent);
        }
    }

}
