/*
 * Shows a dialog card with a QR code, a photo, a name and a phone number. showMyCode fills the
 * card at once from its arguments and puts fixed fallback text in place of an empty name or
 * number. It loads the photo through ImageUtil from imagepath. If imagepath is empty, it starts
 * DownImage to fetch the photo in the background instead. DownImage reads imageServiceURL from the
 * enclosing instance, so showMyCode stores that field before starting the task. Each call replaces
 * both the field and the ImageUtil.
 */
package com.dordanix.galsazo.modulepackage.scancode_lib;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.scancode_lib.util.ImageUtil;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ScanCodeInfo {

    /**
     * Recreated on every showMyCode call.
     */
    private ImageUtil imageUtil;

    /**
     * Path that DownImage appends to a fixed host; an empty value means no download.
     */
    private String imageServiceURL;//服务器图片地址

    /**
     * Each string is tested with "".equals, so null counts as non-empty. A null imagepath
     * therefore goes to ImageUtil, and a null name or number is passed to setText as is.
     */
    public void showMyCode(final Context context, String guid, String imagepath, String mobileNumber, String username, String imageServiceURL) {

        this.imageServiceURL = imageServiceURL;

        imageUtil = new ImageUtil();

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // The dialog is shown before its window gets the custom layout, so the layout replaces the
        // default content that show() builds. The views are then looked up through the window.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        alertDialog.setCanceledOnTouchOutside(true);

        window.setContentView(R.layout.dialog_custom_for_qr_layout);

        TextView tv_title = (TextView) window.findViewById(R.id.tv_name);

        TextView tv_message = (TextView) window.findViewById(R.id.tv_address);

        ImageView img_picture = (ImageView) window.findViewById(R.id.img_picture);

        ImageView img_picture_qr = (ImageView) window.findViewById(R.id.img_picture_qr);


        try {
            // Uses the same address scheme as MyQRActivity; an encoding failure only prints the
            // trace.
            EncodingHandler.createQRCode("http://www.portal.example/SYS.jspx?id=" + guid, img_picture_qr);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // A non-empty imagepath goes to ImageUtil. An empty one starts a download built from
        // imageServiceURL instead.
        if (!"".equals(imagepath)) {
            imageUtil.getImage(imagepath, true, img_picture);
        } else {
            new DownImage(img_picture).execute();
        }

        if (!"".equals(mobileNumber)) {
            tv_message.setText(mobileNumber);
        } else {
            // Placeholder number shown when none is given; the name below falls back to a fixed
            // platform title the same way.
            tv_message.setText("0000-00000000");
        }

        if (!"".equals(username)) {
            tv_title.setText(username);
        } else {
            tv_title.setText("示例平台");
        }

    }

    /**
     * A one-shot task bound to a single ImageView. As an inner class, it reads the outer
     * imageServiceURL when doInBackground runs, not when the task is created.
     */
    class DownImage extends AsyncTask<Void, Void, Bitmap> {

        private ImageView imageView;
        /**
         * Stays null when the path is empty or the download fails.
         */
        Bitmap bm = null;

        public DownImage(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Bitmap doInBackground(Void... params) {

            // Read on the background thread, so another showMyCode on the same instance before
            // this line changes which image is fetched.
            String imageName = imageServiceURL;
            if (!"".equals(imageName)) {

                // The address is the fixed host followed directly by imageName. For example, an
                // imageName of /img/p.png ends the URL with /img/p.png.
                try {
                    // 构造URL
                    URL iconurl = new URL("http://emc.portal.example"+imageName);
                    // 打开连接
                    URLConnection conn = iconurl.openConnection();
                    // 打开输入流
                    conn.connect();
                    InputStream is;
                    is = conn.getInputStream();

                    //创建一个Bitmap
                    //第二个参数是读取数据的缓冲大小
                    BufferedInputStream bis = new BufferedInputStream(is, 8 * 1024);
                    // BitmapFactory returns null for data it cannot decode, which leaves the view
                    // as it was.
                    bm = BitmapFactory.decodeStream(bis);

                    bis.close();
                    is.close(); // 关闭流


                } catch (Exception e) {

                    // Any failure, whether URL, I/O or decode, is only logged, and the task still
                    // returns bm.
                    e.printStackTrace();
                }

                // Both branches return bm, which is null unless decoding succeeded.
                return bm;
            } else {
                return bm;
            }


        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A null result leaves the image view unchanged.
            if (result != null) {
                imageView.setImageBitmap(result);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            imageView.setImageResource(R.drawable.myphoto);
        }
    }


}
