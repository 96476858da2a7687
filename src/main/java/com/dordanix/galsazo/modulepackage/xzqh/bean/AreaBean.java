/*
 * A persisted area record, mapped to a table through ORMLite field annotations, that holds one
 * area's own code and name plus the codes and names of each enclosing level. areaCode is read as a
 * 12-digit number split from the left into fields of 2, 2, 2, 3 and 3 digits, which is why isSon
 * and isAncestor divide by 10^10, 10^8, 10^6 and 10^3. getLevel derives the level from the
 * per-level codes and writes it back into areaLevel, and both isSon and isAncestor call it first.
 * The name getters build display strings from the per-level names, either space-separated or as
 * clickable HTML spans.
 */
package com.dordanix.galsazo.modulepackage.xzqh.bean;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

/**
 * 行政区划信息
 */
public class AreaBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * ORMLite assigns id on insert, so a new, unsaved bean holds 0.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	/**
	 * 描述信息
	 */
	@DatabaseField
	private String shortTitle;

	/**
	 * 创建时间
	 */
	@DatabaseField
	private Date createDate;

	/**
	 * 类型
	 */
	@DatabaseField
	private String areaType;

	@DatabaseField
	private String isStandard;

	/**
	 * 区域名称
	 */
	@DatabaseField
	private String areaName;

	/**
	 * 区域编码code
	 */
	@DatabaseField
	private Long areaCode;

	/**
	 * 父级编码
	 */
	@DatabaseField
	private Long areaPCode;

	/**
	 * 简拼
	 */
	@DatabaseField
	private String areaShortName;
	/**
	 * 全称
	 */
	@DatabaseField
	private String fullName;
	/**
	 * 省份编码
	 */
	@DatabaseField
	private int areaProvinceCode;

	/**
	 * 城市编码
	 */
	@DatabaseField
	private int areaCityCode;

	/**
	 * 县编码
	 */
	@DatabaseField
	private int areaCountryCode;

	/**
	 * 乡镇编码
	 */
	@DatabaseField
	private int areaTownCode;

	/**
	 * 村编码
	 */
	@DatabaseField
	private int areaVillageCode;

	/**
	 * 地图经度
	 */
	@DatabaseField
	private double areaLongitude;

	/**
	 * 地图纬度
	 */
	@DatabaseField
	private double areaLatitude;

	/**
	 * The per-level names are optional. getFullName skips a null or empty one, while getFuName and
	 * getFullNameWithHref decide by the matching code instead and append the name even when it is
	 * null.
	 */
	@DatabaseField
	private String areaProvinceName;

	@DatabaseField
	private String areaCityName;

	@DatabaseField
	private String areaCountryName;

	@DatabaseField
	private String areaTownName;

	@DatabaseField
	private String areaVillageName;

	/**
	 * 级别
	 */
	@DatabaseField
	private int areaLevel;

	/**
	 * 分组
	 */
	@DatabaseField
	private String areaGroup;

	/**
	 * GUID
	 */
	@DatabaseField
	private String guid;

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	/**
	 * This overload fills guid with a new random UUID in its 36-character hyphenated form,
	 * replacing any earlier value.
	 */
	public void setGuid() {
		this.guid = UUID.randomUUID().toString();
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public String getShortTitle() {
		return shortTitle;
	}

	public void setShortTitle(String shortTitle) {
		this.shortTitle = shortTitle;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAreaType() {
		return areaType;
	}

	public void setAreaType(String areaType) {
		this.areaType = areaType;
	}

	public String getIsStandard() {
		return isStandard;
	}

	public void setIsStandard(String isStandard) {
		this.isStandard = isStandard;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public Long getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(Long areaCode) {
		this.areaCode = areaCode;
	}

	public Long getAreaPCode() {
		return areaPCode;
	}

	public void setAreaPCode(Long areaPCode) {
		this.areaPCode = areaPCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public int getAreaProvinceCode() {
		return areaProvinceCode;
	}

	public void setAreaProvinceCode(int areaProvinceCode) {
		this.areaProvinceCode = areaProvinceCode;
	}

	public int getAreaCityCode() {
		return areaCityCode;
	}

	public void setAreaCityCode(int areaCityCode) {
		this.areaCityCode = areaCityCode;
	}

	public int getAreaCountryCode() {
		return areaCountryCode;
	}

	public void setAreaCountryCode(int areaCountryCode) {
		this.areaCountryCode = areaCountryCode;
	}

	public int getAreaTownCode() {
		return areaTownCode;
	}

	public void setAreaTownCode(int areaTownCode) {
		this.areaTownCode = areaTownCode;
	}

	public int getAreaVillageCode() {
		return areaVillageCode;
	}

	public void setAreaVillageCode(int areaVillageCode) {
		this.areaVillageCode = areaVillageCode;
	}

	public double getAreaLongitude() {
		return areaLongitude;
	}

	public void setAreaLongitude(double areaLongitude) {
		this.areaLongitude = areaLongitude;
	}

	public double getAreaLatitude() {
		return areaLatitude;
	}

	public void setAreaLatitude(double areaLatitude) {
		this.areaLatitude = areaLatitude;
	}

	public String getAreaShortName() {
		return areaShortName;
	}

	public void setAreaShortName(String areaShortName) {
		this.areaShortName = areaShortName;
	}

	public String getAreaProvinceName() {
		return areaProvinceName;
	}

	public void setAreaProvinceName(String areaProvinceName) {
		this.areaProvinceName = areaProvinceName;
	}

	public String getAreaCityName() {
		return areaCityName;
	}

	public void setAreaCityName(String areaCityName) {
		this.areaCityName = areaCityName;
	}

	public String getAreaCountryName() {
		return areaCountryName;
	}

	public void setAreaCountryName(String areaCountryName) {
		this.areaCountryName = areaCountryName;
	}

	public String getAreaTownName() {
		return areaTownName;
	}

	public void setAreaTownName(String areaTownName) {
		this.areaTownName = areaTownName;
	}

	public String getAreaVillageName() {
		return areaVillageName;
	}

	public void setAreaVillageName(String areaVillageName) {
		this.areaVillageName = areaVillageName;
	}

	public int getAreaLevel() {
		return areaLevel;
	}

	public void setAreaLevel(int areaLevel) {
		this.areaLevel = areaLevel;
	}

	public String getAreaGroup() {
		return areaGroup;
	}

	public void setAreaGroup(String areaGroup) {
		this.areaGroup = areaGroup;
	}

	/**
	 * 获取以空格分隔的全称
	 * 
	 * @return
	 */
	public String getFullName() {
		// Joins the non-empty level names with single spaces, then always appends areaName, after
		// one more space if anything came before it. For example, province "A", city null, county
		// "C" and areaName "D" give "A C D". A null areaName is appended as the text "null".
		StringBuffer fullName = new StringBuffer();
		if (getAreaProvinceName() != null && getAreaProvinceName().length() > 0) {
			fullName.append(getAreaProvinceName());
		}
		if (getAreaCityName() != null && getAreaCityName().length() > 0) {
			if (fullName.length() > 0) {
				fullName.append(" ");
			}
			fullName.append(getAreaCityName());
		}
		if (getAreaCountryName() != null && getAreaCountryName().length() > 0) {
			if (fullName.length() > 0) {
				fullName.append(" ");
			}
			fullName.append(getAreaCountryName());
		}
		if (getAreaTownName() != null && getAreaTownName().length() > 0) {
			if (fullName.length() > 0) {
				fullName.append(" ");
			}
			fullName.append(getAreaTownName());
		}
		if (getAreaVillageName() != null && getAreaVillageName().length() > 0) {
			if (fullName.length() > 0) {
				fullName.append(" ");
			}
			fullName.append(getAreaVillageName());
		}
		if (fullName.length() > 0) {
			fullName.append(" ");
		}
		fullName.append(getAreaName());

		return fullName.toString();
	}

	/**
	 * Unlike getFullName, a level is included when its code is non-zero, and only province, city
	 * and county are covered; areaName is not appended. For example, codes 5, 0 and 3 with names
	 * "A", "B" and "C" give "A C".
	 */
	public String getFuName() {
		StringBuffer fullName = new StringBuffer();
		if (getAreaProvinceCode() != 0) {
			fullName.append(getAreaProvinceName());
		}

		if (getAreaCityCode() != 0) {
			if (fullName.length() > 0) {
				fullName.append(" ");
			}
			fullName.append(getAreaCityName());
		}

		if (getAreaCountryCode() != 0) {
			if (fullName.length() > 0) {
				fullName.append(" ");
			}
			fullName.append(getAreaCountryName());
		}
		return fullName.toString();
	}

	/**
	 * 获取带有->的字符串信息
	 * 
	 * @return
	 */
	public String getFullNameWithHref() {
		// Each span's onclick passes the 12-digit code of its level: the province, city and county
		// parts, each zero-padded to two digits when below 10, followed by zeros for the rest. For
		// example, province 5, city 12 and county 3 give simpleFind(050000000000),
		// simpleFind(051200000000) and simpleFind(051203000000), joined by "->".
		StringBuffer fullName = new StringBuffer();
		if (getAreaProvinceCode() != 0) {
			fullName.append("<span  onclick='simpleFind("
					+ ((getAreaProvinceCode() > 9) ? getAreaProvinceCode()
							: ("0" + getAreaProvinceCode())) + "0000000000)'>"
					+ getAreaProvinceName() + "</span>");

		}
		if (getAreaCityCode() != 0) {
			if (fullName.length() > 0) {
				fullName.append("->");
			}
			fullName.append("<span onclick='simpleFind("
					+ ((getAreaProvinceCode() > 9) ? getAreaProvinceCode()
							: ("0" + getAreaProvinceCode()))
					+ ((getAreaCityCode() > 9) ? getAreaCityCode()
							: ("0" + getAreaCityCode())) + "00000000)'>"
					+ getAreaCityName() + "</span>");
		}
		if (getAreaCountryCode() != 0) {
			if (fullName.length() > 0) {
				fullName.append("->");
			}
			fullName.append("<span onclick='simpleFind("
					+ ((getAreaProvinceCode() > 9) ? getAreaProvinceCode()
							: ("0" + getAreaProvinceCode()))
					+ ((getAreaCityCode() > 9) ? getAreaCityCode()
							: ("0" + getAreaCityCode()))
					+ ((getAreaCountryCode() > 9) ? getAreaCountryCode()
							: ("0" + getAreaCountryCode())) + "000000)'>"
					+ getAreaCountryName() + "</span>");
		}

		return fullName.toString();
	}

	/**
	 * 获取自身级别
	 * 
	 * @return 0：全国 1：省级 2：市级 3：县级 4：乡镇级 5：村级
	 */
	public int getLevel() {
		// Checks from the lowest level upward, so the deepest non-zero code wins; for example,
		// town 7 with village 0 gives 4. The result is also stored in areaLevel, so every call,
		// including those made through isSon or isAncestor, overwrites a level loaded from the
		// database.
		if (areaVillageCode != 0) {
			return (areaLevel = 5);
		} else if (areaTownCode != 0) {
			return (areaLevel = 4);
		} else if (areaCountryCode != 0) {
			return (areaLevel = 3);
		} else if (areaCityCode != 0) {
			return (areaLevel = 2);
		} else if (areaProvinceCode != 0) {
			return (areaLevel = 1);
		} else {
			return (areaLevel = 0);
		}
	}

	/**
	 * Compares the leading digits of areaCode and sonCode that identify this area's level. Level 0
	 * contains every code, and level 5 always returns false because no branch handles it. For
	 * example, a city with areaCode 120300000000 and sonCode 120304005006 both give 1203 after
	 * dividing by 10^8, so the result is true; equal codes also return true. areaCode must be
	 * non-null at levels 1 to 4, since the division unboxes it.
	 */
	public boolean isSon(long sonCode) {

		boolean flag = false;
		int tempLevel = this.getLevel();
		if (tempLevel == 0) {
			flag = true;
		} else if (tempLevel == 1) {
			if (areaCode / 10000000000l == sonCode / 10000000000l) {
				flag = true;
			} else {
				flag = false;
			}
		} else if (tempLevel == 2) {
			if (areaCode / 100000000l == sonCode / 100000000l) {
				flag = true;
			} else {
				flag = false;
			}
		} else if (tempLevel == 3) {
			if (areaCode / 1000000l == sonCode / 1000000l) {
				flag = true;
			} else {
				flag = false;
			}
		} else if (tempLevel == 4) {
			if (areaCode / 1000l == sonCode / 1000l) {
				flag = true;
			} else {
				flag = false;
			}
		}

		return flag;
	}

	/**
	 * Returns true when code equals the code of an enclosing area, built by zeroing the digits
	 * below each higher level. 0 stands for the nation, and this area's own code is not among the
	 * matches. For example, areaCode 120304005006 at level 5 accepts 0, 120000000000,
	 * 120300000000, 120304000000 and 120304005000.
	 */
	public boolean isAncestor(long code) {
		boolean flag = false;

		int tempLevel = this.getLevel();
		if (tempLevel == 0) {
			return false;
		} else if (tempLevel == 1) {
			return code == 0;
		} else if (tempLevel == 2) {
			if (code == 0
					|| code == areaCode / 10000000000l * 10000000000l) {
				return true;
			}
		} else if (tempLevel == 3) {
			if (code == 0
					|| code == areaCode / 10000000000l * 10000000000l
					|| code == areaCode / 100000000l * 100000000l) {
				return true;
			}
		} else if (tempLevel == 4) {
			if (code == 0
					|| code == areaCode / 10000000000l * 10000000000l
					|| code == areaCode / 100000000l * 100000000l
					|| code == areaCode / 1000000l * 1000000l) {
				return true;
			}
		} else if (tempLevel == 5) {
			if (code == 0
					|| code == areaCode / 10000000000l * 10000000000l
					|| code == areaCode / 100000000l * 100000000l
					|| code == areaCode / 1000000l * 1000000l
					|| code == areaCode / 1000l * 1000l) {
				return true;
			}
		}
		return flag;
	}

	@Override
	public String toString() {
		// Prints only the names and the two codes, not the id or the coordinates, under a label
		// that differs from the class name.
		return "AdminAreaBean[" + this.areaName + "," + this.areaCode + ","
				+ this.areaPCode + "," + this.areaProvinceName + ","
				+ this.areaCityName + "," + this.areaCountryName + ","
				+ this.areaTownName + "," + this.areaVillageName + "]";
	}
}
