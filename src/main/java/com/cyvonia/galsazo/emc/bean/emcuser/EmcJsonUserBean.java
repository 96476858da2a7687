package com.cyvonia.galsazo.emc.bean.emcuser;

import com.cyvonia.bean.JsonUser;

import java.io.Serializable;

/**
 * emc使用
 * jsonuser扩展
 */
public class EmcJsonUserBean implements Serializable {
    /**
     * 序列化
     */
    private static final long serialVersionUID = 1L;
    /**
     * 验证码消息
     */
    private String yzmMsg;

    /**
     * 获取验证码消息
     * @return
     */
    public String getYzmMsg() {
        return yzmMsg;
    }

    /**
     * 设置验证码消息
     * @param yzmMsg
     */
    public void setYzmMsg(String yzmMsg) {
        this.yzmMsg = yzmMsg;
    }
    /**
     * jsonuser
     */
    private JsonUser jsonuser;

    /**
     * 获取用户对象
     * @return jsonuser
     */
    public JsonUser getJsonuser() {
        return jsonuser;
    }

    /**
     * 设置用户对象
     * @param jsonuser jsonuser
     */
    public void setJsonuser(JsonUser jsonuser) {
        // Keeps the given reference, not a copy, so later changes to that JsonUser show through
        // this bean; null is stored as is.
        this.jsonuser = jsonuser;
    }
}
