/*
 * Serializable holder pairing a guid with two verification strings, exposed through plain getters
 * and setters that store and return values unchanged.
 */
package com.cyvonia.bean;

import java.io.Serializable;

public class EmcVerifyBean implements Serializable {
    /**
     * Fixed serialization version; changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    private String guid;
    private String masterVerify;
    private String verifyResult;


    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getMasterVerify() {
        return masterVerify;
    }

    public void setMasterVerify(String masterVerify) {
        this.masterVerify = masterVerify;
    }

    public String getVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(String verifyResult) {
        this.verifyResult = verifyResult;
    }

}
