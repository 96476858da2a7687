/*
 * Shows a QR code for the guid passed in the launching intent, under a centered white title. The
 * back button finishes the activity. The versionFlag extra only chooses the back-arrow drawable: M
 * gives blue, N gives orange, and any other value gives green. EncodingHandler draws the code into
 * show_qr_imageview from a fixed portal address with the guid appended as the id parameter.
 */
package com.dordanix.galsazo.modulepackage.scancode_lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.WriterException;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

/**
 * @ClassName: MyQRActivity
 * @Description: 我的二维码activity
 */

public class MyQRActivity extends Activity {
    private ImageView show_qr_imageview;

    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_qr_activity);


        // versionFlag must be present, because equals is called on it below. A missing guid is
        // appended as the text "null".
        String guid = getIntent().getStringExtra("guid");
        String VERSION_FLAG = getIntent().getStringExtra("versionFlag");

        show_qr_imageview = (ImageView) findViewById(R.id.show_qr_imageview);

        titleBar = (TitleBar) findViewById(R.id.titleBar);

        titleBar.setTitle("二维码名片");

        titleBar.setTitlePosi(Gravity.CENTER);

        titleBar.setTitleTextColor(Color.WHITE);

        titleBar.setLeftImage(R.drawable.title_back_organge);

        // Whichever branch runs sets the final back image, replacing the default set just above.
        if (VERSION_FLAG.equals("M")) {
            titleBar.setLeftImage(R.drawable.title_back_blue);
        } else if (VERSION_FLAG.equals("N")) {
            titleBar.setLeftImage(R.drawable.title_back_organge);
        } else {
            titleBar.setLeftImage(R.drawable.title_back_green);
        }

        titleBar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // An empty guid still encodes the bare address. If encoding fails, only the stack trace is
        // printed and the image view keeps its layout content.
        try {
            EncodingHandler.createQRCode("http://www.portal.example/SYS.jspx?id=" + guid, show_qr_imageview);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

}
