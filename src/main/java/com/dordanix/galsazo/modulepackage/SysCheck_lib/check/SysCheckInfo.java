/*
 * Lists the crash log files in a directory, turns their names into sorted date strings, and lets
 * the user pick dates in a dialog whose choices go to an UploadLogTask. getShowDataSize must run
 * first: it stores the context that showSelectDialog uses to build dialogs and the static path
 * that deletefile uses. showSelectDialog creates one upFileList and hands the same instance to the
 * listener and the task, so whichever of a row tap or the upload button runs first fills it and
 * starts the task.
 */
package com.dordanix.galsazo.modulepackage.SysCheck_lib.check;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.listener.OnBtnClickL;
import com.dordanix.galsazo.modulepackage.dialog_lib.dialog.widget.NormalDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

public class SysCheckInfo {

    private ArrayList<String> fileList;// 得到日志文件列表
    private String[] fileArrays;
    private byte[] fileData;
    private static String path;
    private Context context;
    /**
     * Bounds of the date inside a file name: for a 20-character name made of "crash-", ten
     * characters and ".log", substring(6, 16) skips the six-character prefix and keeps the ten
     * characters before the extension.
     */
    private final int startIndex = 6, endIndex = 16;
    private ArrayList<String> upFileList;
    private AlertDialog alert;
    private ErrorLogSelectAdapter errorAdapter;

    /**
     * 多选弹框
     */

    public void showSelectDialog(ArrayList<String> list,
                                 DialogListItemListener listener, UploadLogTask uploadLogTask) {
        // A fresh list per dialog, shared by reference with the listener and the task, so entries
        // added by either path are the ones uploadFile sees.
        upFileList = new ArrayList<>();
        listener.setUpFileList(upFileList);
        listener.setLogTask(uploadLogTask);
        uploadLogTask.setUpFileList(upFileList);
        UpFileDialog mdialog = new UpFileDialog(context);
        alert = new AlertDialog.Builder(context).create();
        // the dialog shown here is the one the task and the listener close
        uploadLogTask.alert = alert;
        listener.alert = alert;
        alert.setView(mdialog.getView(), -1, -1, -1, -1);
        errorAdapter = new ErrorLogSelectAdapter(context, list);
        mdialog.getDateListView().setAdapter(errorAdapter);
        mdialog.getDateListView().setOnItemClickListener(listener);
        alert.show();
        mdialog.getUpload().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The task runs only once; a tapped date row may already have started it.
                        if (uploadLogTask.getStatus() != AsyncTask.Status.PENDING) {
                            v.setEnabled(false);
                            return;
                        }
                        HashSet<String> items = errorAdapter
                                .getSelectedItems();
                        // The set holds each date once, so this path adds no duplicates to
                        // upFileList; with nothing checked the click does nothing and the button
                        // stays enabled.
                        if (null != items && items.size() > 0) {
                            Iterator it = items.iterator();
                            while (it.hasNext()) {
                                try {

                                    String selectItem = it.next().toString();
                                    upFileList.add(selectItem);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (upFileList.size() > 0) {
                                uploadLogTask.execute();
                                v.setEnabled(false);
                            }
                        }
                    }
                });
    }

    /**
     * 得到错误文件日期列表
     */
    public ArrayList<String> getShowDataSize(Context context, String path, int wantShowDays) {
        this.context = context;
        // Assigns the static field, so every instance and deletefile share the last path passed
        // here.
        this.path = path;
        ArrayList<String> dateList = new ArrayList<String>();
        fileList = getFiles(path);
        try {
            if (null != fileList && fileList.size() != 0) {
                fileArrays = new String[fileList.size()];
                for (int i = 0; i < fileList.size(); i++) {
                    // Names longer than 21 characters are deleted from disk rather than listed.
                    if (fileList.get(i).length() > 21) {
                        try {
                            File file = new File(path + File.separator + fileList.get(i));
                            file.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        fileArrays[i] = fileList.get(i);
                    }
                }
                // String order on the full names decides the order of the dates shown.
                Arrays.sort(fileArrays);
                for (String s : fileArrays) {
                    dateList.add(s.substring(startIndex, endIndex));
                }
            } else {
                // 没有数据
                final NormalDialog normalDialog = new NormalDialog(context);
                normalDialog.show();
                normalDialog.title("温馨提示").btnNum(1).btnText("我知道了")
                        .content("没有错误数据");
                normalDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateList;
    }

    /**
     * 得到指定目录下所有文件
     */
    public ArrayList<String> getFiles(String filePath) {
        ArrayList<String> filelist = new ArrayList<String>();
        File dir = new File(filePath);
        // Creates the directory when missing, so a first run yields an empty list rather than
        // failing.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File root = new File(filePath);
        File[] files = root.listFiles();
        if (files == null) {
            return filelist;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                getFiles(file.getAbsolutePath());
            } else {
                // Same 21-character rule as getShowDataSize; the file to delete is looked up under
                // the static path, not under filePath.
                if (file.getName().length() > 21) {
                    try {
                        File deletefile = new File(path + File.separator + file.getName());
                        deletefile.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // 将文件列表返回
                    filelist.add(file.getName());
                }
            }
        }
        return filelist;
    }

    /**
     * 读取流中的全部文本行并返回其字节
     */
    public static byte[] getBytes(InputStreamReader is)
            throws IOException {

        String line;
        StringBuffer sb = new StringBuffer();
        BufferedReader bufferedReader = new BufferedReader(is);
        // readLine strips line terminators, so a newline is appended after each line.
        while ((line = bufferedReader.readLine()) != null) {
            sb.append(line).append('\n');
        }
        // Closes the reader the caller passed in; the returned bytes use the platform default
        // charset.
        is.close();
        return sb.toString().getBytes();

    }

    /**
     * Builds "crash-" + fileName + ".log" under the static path set by getShowDataSize and deletes
     * it; failures are only printed.
     */
    public static void deletefile(String fileName) {
        try {
            File file = new File(path + File.separator + "crash-" + fileName
                    + ".log");
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
