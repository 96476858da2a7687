/*
 * Carries one jobber record along with the related beans it references, such as model, kind, user,
 * group, education entry, post, duty and a list of car info beans; Lombok generates getters and
 * setters only, so equals and hashCode stay identity-based.
 */
package com.cyvonia.galsazo.emc.bean.jobber;

import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.EmcArgkindsBean;
import com.cyvonia.galsazo.emc.bean.EmcDictionaryBean;
import com.cyvonia.galsazo.emc.bean.EmcModelBean;
import com.cyvonia.galsazo.emc.bean.carInfo.EmcCarInfoBean;
import com.cyvonia.galsazo.emc.bean.duty.EmcDutyBean;
import com.cyvonia.galsazo.emc.bean.post.EmcPostBean;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Getter
@Setter
public class EmcJobberBean implements Serializable{

	/**
	 * Held fixed at 1, so serialization does not derive a version from the class shape and adding
	 * fields keeps older serialized forms readable.
	 */
	private static final long serialVersionUID = 1L;

	private String jobberGuid;

	private String jobberAddPersonGuid;

	private Date jobberCreateTime;

	private String jobberName;

	private String jobberSex;

	private String jobberModelGuid;

	/**
	 * A primitive long, so a record without an area code reads as 0, not null.
	 */
	private long jobberAreaCode;

	private String jobberAreaFullName;

	private String jobberAddress;

	private String jobberDriverNo;

	private String jobberKindCode;

	private String jobberLicensePlate;

	private String jobberMark;

	/**
	 * Primitive doubles; an unset position reads as 0.0 for both this and jobberLat.
	 */
	private double jobberLon;

	private double jobberLat;

	private String jobberRemark;

	private String jobberUserGuid;

	//驾驶证 0没有  1有
	private int driverLicense;

	//维修卡 0没有  1有
	private int repairCard;

	/**
	 *     关联实体类   型号实体类
	 */
	private EmcModelBean emcModelBean;

	/**
	 *   关联实体类   类别实体
	 */
	private EmcArgkindsBean argkindsBean;

	/**
	 *    关联实体类   用户类  （人员表）
	 */
	private Tuser tuser;

	/**
	 *    关联实体类   分组实体
	 */
	private EmcJobberDepartBean jobberGroupBean;
	private String jobberIdcard;
    private int jobberEducation;
    /**
     * 工种(作业) 逗号隔开
     */
	private String workTypes = "";

    /**
     * 作物类型 逗号隔开
     */
    private String cropTypes = "";

    /**
     * Unlike workTypes, this has no initializer and stays null until set.
     */
    private String workTypeNames;

    private String cropTypeNames;
	/**
	 * 关联实体类
	 */
	private EmcDictionaryBean jobberEducationBean;

	/**
	 * 人员与职务关联guid
	 */
	private String jobberPostGuid;

	/**
	 * 职务实体类
	 */
	private EmcPostBean jobberPost;

    private String manageScopeGuids;

    private String manageScopeNames;

	/**
	 * 车辆信息
	 */
	private List<EmcCarInfoBean> carInfoBeans;

	/**
	 * 岗位 guid
	 */
	private String jobberDutyGuid;

	/**
	 *  岗位实体类
	 */
	private EmcDutyBean jobberDuty;

}
