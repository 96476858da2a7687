/*
 * Holds one distribution channel's record: audit fields, type, names, contact, group, authorized
 * brand, region and address with coordinates, flags, license, status and phone numbers. Lombok's
 * @Data generates the getters, setters, equals and hashCode, and callSuper makes equals and
 * hashCode also compare the IdBean fields. toString is written by hand below.
 */
package com.galsazo.emc.channel.bean;

import com.galsazo.emc.bean.base.IdBean;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 渠道信息实体类
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcChannelBean extends IdBean implements Serializable {

	/**
	 * Fixing this value lets instances serialized before a field change still deserialize, instead
	 * of failing on a mismatch with a computed version ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 创建人
	 */
	private String addperson;
	
	/**
	 * 创建时间
	 */
	private Date createdate;
	
	/**
	 * 更新人
	 */
	private String updateperson;
	
	/**
	 * 更新时间
	 */
	private Date updatedate;
	
	/**
	 * 渠道类型
	 */
	private Integer channelType;
	
	/**
	 * 渠道名称
	 */
	private String channelName;
	
	/**
	 * 渠道简称
	 */
	private String channelOthername;
	
	/**
	 * 渠道联系人
	 */
	private String channelCallperson;
	
	/**
	 * 渠道联系人电话
	 */
	private String channelCalltelphone;
	
	/**
	 * 渠道分组
	 */
	private String groupGuid;
	
	/**
	 * 渠道分组名称
	 */
	private String groupName;
	
	/**
	 * 授权品牌编码
	 */
	private String authBrandGuid;
	
	/**
	 * 授权品牌名称
	 */
	private String authBrandName;
	
	/**
	 * 行政地区编码
	 */
	private String areacode;
	
	/**
	 * 详细地址
	 */
	private String address;
	
	/**
	 * 所属组织机构
	 */
	private String orgguid;
	
	/**
	 * 归属用户
	 */
	private String ownerguid;
	
	/**
	 * 地址经度
	 */
	private Double longitude;
	
	/**
	 * 地址纬度
	 */
	private Double latitude;
	
	/**
	 * 授权验证
	 */
	private Integer channelIsauthverify;
	
	/**
	 * 共享渠道
	 */
	private Integer channelIsshare;
	
	/**
	 * 营业执照
	 */
	private String channelLicense;
	
	/**
	 * 渠道手机号码
	 */
	private String channelMobile;
	
	/**
	 * 授权渠道品牌信息串
	 */
	private String authBrandbeans;
	
	/**
	 * 分销渠道状态
	 */
	private String isActive;
	
	/**
	 * 法定代表人
	 */
	private String legalPerson;
	
	/**
	 * 渠道座机号码
	 */
	private String tel;
	
	/**
	 * Lombok does not generate toString when the class declares one, so this method is the one
	 * that is used.
	 */
	@Override
	public String toString() {
		// Lists only this class's fields, in declaration order, so IdBean's fields are left out
		// here even though equals and hashCode include them. A null field prints as "null", and
		// any new field must be added here by hand.
		return "EmcChannelBean(addperson=" + this.getAddperson() + ", createdate=" + this.getCreatedate()
				+ ", updateperson=" + this.getUpdateperson() + ", updatedate=" + this.getUpdatedate() + ", channelType="
				+ this.getChannelType() + ", channelName=" + this.getChannelName() + ", channelOthername="
				+ this.getChannelOthername() + ", channelCallperson=" + this.getChannelCallperson()
				+ ", channelCalltelphone=" + this.getChannelCalltelphone() + ", groupGuid=" + this.getGroupGuid()
				+ ", groupName=" + this.getGroupName() + ", authBrandGuid=" + this.getAuthBrandGuid()
				+ ", authBrandName=" + this.getAuthBrandName() + ", areacode=" + this.getAreacode() + ", address="
				+ this.getAddress() + ", orgguid=" + this.getOrgguid() + ", ownerguid=" + this.getOwnerguid()
				+ ", longitude=" + this.getLongitude() + ", latitude=" + this.getLatitude()
				+ ", channelIsauthverify=" + this.getChannelIsauthverify() + ", channelIsshare="
				+ this.getChannelIsshare() + ", channelLicense=" + this.getChannelLicense() + ", channelMobile="
				+ this.getChannelMobile() + ", authBrandbeans=" + this.getAuthBrandbeans() + ", isActive="
				+ this.getIsActive() + ", legalPerson=" + this.getLegalPerson() + ", tel=" + this.getTel() + ")";
	}

}
