/*
 * Callback contract that CheckVersionTask uses to signal start and deliver its result map.
 */
package com.dordanix.galsazo.modulepackage.check_version.widget;

public interface TaskInf {
    void isSuccess(Object obj);

    void onPreExecute();
}
