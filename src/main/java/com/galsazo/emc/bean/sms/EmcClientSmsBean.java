/*
 * Plain serializable holder for five string criteria: order source type, client type, model group,
 * third-level model and service area. Each setter stores its argument unchanged and each getter
 * returns it, with no checks, so null and empty values pass straight through.
 */
package com.galsazo.emc.bean.sms;

import java.io.Serializable;

public class EmcClientSmsBean implements Serializable {
    //订单来源类型
    private String orderType;
    //客户类型
    private String clientType;
    //车型分组
    private String modelBox;
    //三级车型
    private String threeLevelCar;
    //客服区域
    private String threeLevelArea;
    
    /**
     * The fixed version id keeps serialized instances readable after compatible field changes, so
     * change it only when old serialized forms must be rejected.
     */
    private static final long serialVersionUID = 1L;

	public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getModelBox() {
		return modelBox;
	}

	public void setModelBox(String modelBox) {
		this.modelBox = modelBox;
	}

	public String getThreeLevelCar() {
        return threeLevelCar;
    }

    public void setThreeLevelCar(String threeLevelCar) {
        this.threeLevelCar = threeLevelCar;
    }

    public String getThreeLevelArea() {
        return threeLevelArea;
    }

    public void setThreeLevelArea(String threeLevelArea) {
        this.threeLevelArea = threeLevelArea;
    }

}
