/*
 * Result holder with a name, a success flag, an exception and a data payload. getErrorMessage
 * turns a failed result into text and recurses into a list of nested results.
 */
package com.dordanix.galsazo.modulepackage.form.widget;

import java.util.ArrayList;

/**
 * 
 * 统一的返回对象<br>
 */
public class ReturnObject {

    /**
     * 名称<br>
     */
    public String name;
    /**
     * 返回是否成功<br>
     */
    public boolean isSuccess;

    /**
     * 异常<br>
     */
    public Throwable exception;

    /**
     * 返回数据<br>
     */
    public Object data;

    public ReturnObject(String simpleName) {
        name = simpleName;
    }

    public ReturnObject() {
    }

    @Override
    public String toString() {
        return "ReturnObject [name=" + name + ", isSuccess=" + isSuccess + ", data=" + data + "]";
    }

    /**
     * Returns "" on success. For a failed result holding an ArrayList, each child's message is
     * followed by a comma: two failed children with data "a" and "b" give "a,b,", and a successful
     * child adds just ",". Non-String data gives null.
     */
    public String getErrorMessage() {
        String message = "";
        if (isSuccess) {
            return message;
        }
        // 是列表的话
        if (data instanceof ArrayList) {
            StringBuffer sb = new StringBuffer();
            // Unchecked cast: an element that is not a ReturnObject throws ClassCastException in
            // the loop.
            ArrayList<ReturnObject> rlist = (ArrayList<ReturnObject>) data;
            for (ReturnObject o : rlist) {
                sb.append(o.getErrorMessage()).append(",");
            }
            message = sb.toString();
        } else {
            message = data instanceof String ? (String) data : null;
        }
        return message;
    }

    public Throwable getException() {
        return exception;
    }
}
