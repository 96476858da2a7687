package com.galsazo.lc.intf.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 描述：位置信息的基础bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LcPositionBaseBean extends BaseBean implements Serializable {

	/**
	 * Equality takes in guid and createDate, so two copies of one fix with different keys are not
	 * equal.
	 */
	private static final long serialVersionUID = 1L;
	private String sim;// 用户sim
	private double longitude;// 经度
	private double latitude;// 纬度
	private String content;// 地址信息
	private int isSuccess;// 是否成功
	private int lbsMode;// 定位模式
	private int lbsType;// 定位类型
	private String province;// 省
	private String city;// 市
	private String country;// 县
	private long areaCode;// 地址编号
	private double height;// 海拔
	private double raduis;// 半径
	private String coGuid;// co编号
	private int source;// 位置数据来源
	/**
	 * The capitalised name stands as is; the accessors are getOperationNum and setOperationNum.
	 */
	private int OperationNum;//是否经过了运营中心的标志

}
