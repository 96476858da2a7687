package com.cyvonia.galsazo.emc.bean.synergy;

import com.cyvonia.galsazo.emc.bean.BaseBean;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * With callSuper=true, two beans are equal only when BaseBean's equals also holds, as well as all
 * the fields listed here.
 */
@Data
@ToString
@EqualsAndHashCode(callSuper=true)
public class EmcPositionBaseBean extends BaseBean implements Serializable{

    /**
	 * 定位类
	 */
	private static final long serialVersionUID = 1L;

	//车手机SIM卡编码
	private String sim;
	//经度
	private double longitude;
	//纬度
	private double latitude;
	//协作名称
	private String content;
	//是否成功
	private int isSuccess;
	//定位方式(0为单点定位；1为持续定位；2为定时定位)
	private int lbsMode;
	//定位类型
	private int lbsType;
	//用户名称
	private String userName;
	//用户Guid
	private String userGuid;
	//省
	private String province;
	//市
	private String city;
	//国家
	private String country;
	//地区编码
	private long areaCode;
	//高度
	private double height;
	//定位半径
	private double raduis;
	//协作GUID
	private String coGuid;
	//角色
	private int roleCode;
	//身份类型
    private int identity;
}
