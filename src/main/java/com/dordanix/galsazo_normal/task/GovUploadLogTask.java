/*
 * Uploads crash log files to the user-center service, one call per file. For each name in the
 * inherited upFileList, it reads the matching crash log under path as UTF-8 text. It then sends
 * the bytes together with a fresh GUID, the current date and the mobile number stored in
 * preferences. Exceptions from file reading or the service escape uploadFile, so an earlier file
 * may already be sent when a later one fails.
 */
package com.dordanix.galsazo_normal.task;

import android.content.Context;
import android.telephony.TelephonyManager;

import client.NaispWsContext;

import com.cyvonia.bean.EmcClicentLogBean;
import com.cyvonia.galsazo.emc.service.emcuser.EmcUserCenterServiceI;
import com.dordanix.galsazo.modulepackage.SysCheck_lib.check.UploadLogTask;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.UUID;

/**
 * 上传日志文件
 *
 */
public class GovUploadLogTask extends UploadLogTask{

    private OptsharepreInterface share;
    private byte[] fileData;
    private Context mcontext;
    public GovUploadLogTask(Context context,String path,String mobileNumber) {
        super(context,path,mobileNumber);
        share=new OptsharepreInterface(context);
        mcontext=context;
    }

    @Override
    public void uploadFile() throws Exception {
        TelephonyManager tm = (TelephonyManager) mcontext.getSystemService(Context.TELEPHONY_SERVICE);
        // The IMSI value returned here is discarded and not used in the upload.
        tm.getSubscriberId();//取出IMSI
        EmcUserCenterServiceI service=NaispWsContext.getContext("http://api.example/WebService/request").getManager(EmcUserCenterServiceI.class, 6000);
        for (String fileName : upFileList) {
            EmcClicentLogBean bean=new EmcClicentLogBean();
            bean.setCreateDate(new Date());
            bean.setGuid(UUID.randomUUID().toString());
            // File names follow "crash-<name>.log"; for example, name "1" reads path/crash-1.log.
            InputStreamReader isStream=new InputStreamReader(new FileInputStream(new File(path+File.separator+"crash-"+fileName+".log")),"UTF-8");
            fileData=getBytes(isStream);
            bean.setLogBlob(fileData);
            // The number comes from the "mobileNumber" preference, not from the mobileNumber
            // passed to the constructor.
            bean.setMobileNumber(share.getPres("mobileNumber"));
            service.addClicentLog(bean);
        }
    }

    /**
     * Reads the whole reader line by line and rejoins the lines with '\n', so "a\r\nb" becomes
     * "a\nb\n"; a trailing newline is always added. It closes the reader only after a successful
     * read, and the bytes use the platform default charset, which is UTF-8 on Android.
     */
    public static byte[] getBytes(InputStreamReader is) throws IOException {
        StringBuffer sb=new StringBuffer();
        BufferedReader bufferedReader =new BufferedReader(is);
        String lineTxt = null;
        while((lineTxt = bufferedReader.readLine()) != null){
            sb.append(lineTxt).append('\n');
        }
        is.close();
        return sb.toString().getBytes();
    }

}
