package com.dordanix.galsazo.modulepackage.location;

/**定位回调
 */

public interface ILocateListener {

    /**获取到定位结果
     * @param status 定位状态
     * @param locationInfo
     */
    public void onReceiveLocInfo(int status,LocationInfo locationInfo);
}
