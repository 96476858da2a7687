/*
 * Serializable holder of five free-text attributes: order type, client type, model or battery
 * type, car or three-level selection, and area. Plain getters and setters store any string,
 * including null, without validation.
 */
package com.cyvonia.galsazo.emc.bean.sms;

import java.io.Serializable;

public class EmcClientSmsBean  implements Serializable{
    
	/**
	 *	客户信息 
	 */
	private static final long serialVersionUID = 1L;
    private String orderType;//订单类型
    private String clientType;//客户类型
    /**
     * modelBox and threeLevelCar each carry one of two meanings per their notes, and nothing in
     * the bean records which one a stored value has.
     */
    private String modelBox;//车型/或电池类型
    private String threeLevelCar;//三电/或车
    private String threeLevelArea;//地区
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
