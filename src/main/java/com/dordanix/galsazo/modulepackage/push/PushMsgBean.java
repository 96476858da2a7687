package com.dordanix.galsazo.modulepackage.push;

public class PushMsgBean {

    /**
     * @return the pushMsg
     */
    public String getPushMsg() {
        return pushMsg;
    }

    /**
     * @param pushMsg the pushMsg to set
     */
    public void setPushMsg(String pushMsg) {
        this.pushMsg = pushMsg;
    }

    /**
     * @return the infoType
     */
    public int getInfoType() {
        return infoType;
    }

    /**
     * @return the guid
     */
    public String getGuid() {
        return guid;
    }

    private String pushMsg;
    private int infoType;
    private String guid;
    private String tel;
    private String desName;

}
