/*
 * Wraps one post: its date as text, an int postType, and slots for an NJZYBean, a GXBean, an
 * NJQGBean and an NJZRBean. Nothing here links postType to which slot is filled, and unset slots
 * stay null.
 */
package com.dordanix.galsazo.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class structure
 * and any field change alters it.
 */
public class PostBean  implements Serializable{

	private String postDate;
	private NJZYBean njzyBean;
	private GXBean gxBean;
	private NJQGBean njqgBean;
	private NJZRBean njzrBean;
	/**
	 * int, so 0 until set.
	 */
	private int postType;
	
	
	public String getPostDate() {
		return postDate;
	}
	public void setPostDate(String postDate) {
		this.postDate = postDate;
	}
	public NJZYBean getNjzyBean() {
		return njzyBean;
	}
	public void setNjzyBean(NJZYBean njzyBean) {
		this.njzyBean = njzyBean;
	}
	public GXBean getGxBean() {
		return gxBean;
	}
	public void setGxBean(GXBean gxBean) {
		this.gxBean = gxBean;
	}
	public NJQGBean getNjqgBean() {
		return njqgBean;
	}
	public void setNjqgBean(NJQGBean njqgBean) {
		this.njqgBean = njqgBean;
	}
	public NJZRBean getNjzrBean() {
		return njzrBean;
	}
	public void setNjzrBean(NJZRBean njzrBean) {
		this.njzrBean = njzrBean;
	}
	public int getPostType() {
		return postType;
	}
	public void setPostType(int postType) {
		this.postType = postType;
	}
	
}
