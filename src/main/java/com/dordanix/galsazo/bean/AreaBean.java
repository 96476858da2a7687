/*
 * Holds one administrative area as an ORMLite row and derives display names, an HTML breadcrumb
 * and hierarchy tests from it. The five int level codes, from province to village, set the area's
 * depth. getLevel picks the deepest nonzero code and also writes it into areaLevel. isSon and
 * isAncestor branch on that depth and then compare digit prefixes of the long areaCode, read as 12
 * digits: two each for province, city and county, and three each for town and village. The level
 * codes and areaCode are set separately, so callers must keep them in step for the tests to agree
 * with the names.
 */
package com.dordanix.galsazo.bean;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

/**
 * @description 行政区划bean AreaBean Class
 */
public class AreaBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/*	ID主键	*/
	@DatabaseField(generatedId=true)
	private int id;
	@DatabaseField
	private String guid;
	@DatabaseField
	private Date createDate;
	@DatabaseField
	private String shortTitle;
	/**
	 * Stored as setFullName gives it, but getFullName never reads it; that method rebuilds the
	 * text from the level names.
	 */
	@DatabaseField
	private String fullName;
	@DatabaseField
	private String isStandard;
	/*	行政区划全称编码	*/
	@DatabaseField
	private Long areaCode;
	/*	上级行政区划代码	*/
	@DatabaseField
	private Long areaPCode;
	/*	行政区划名称	*/
	@DatabaseField
	private String areaName;
	/*	标准版本	*/
	@DatabaseField
	private String areaGroup;
	/*	省级代码	*/
	@DatabaseField
	private int areaProvinceCode;
	/*	市级代码	*/
	@DatabaseField
	private int areaCityCode;
	/*	县级代码	*/
	@DatabaseField
	private int areaCountryCode;
	/*	乡级代码	*/
	@DatabaseField
	private int areaTownCode;
	/*	村级代码	*/
	@DatabaseField
	private int areaVillageCode;
	@DatabaseField
	private double areaLongitude;
	@DatabaseField
	private double areaLatitude;
	/*	地区简称	*/
	@DatabaseField
	private String areaShortName;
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
	/*	行政层级	*/
	@DatabaseField
	private int areaLevel;
	@DatabaseField
	private String areaType;
	
	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	/*	生成新的随机guid	*/
	public void setGuid() {
		// Replaces any existing guid with a random UUID string in the usual 36-character
		// hyphenated form.
		guid = UUID.randomUUID().toString();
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
	public String getFullName(){
		// Joins the non-empty province, city, county, town and village names with single spaces
		// and always ends with areaName. For example, province "A", city "B", other levels empty
		// and areaName "C" gives "A B C". A null areaName is appended as the text "null".
		StringBuffer str = new StringBuffer();
		if(getAreaProvinceName()!=null && getAreaProvinceName().length()>0){
			str.append(getAreaProvinceName());
		}
		if(getAreaCityName()!=null && getAreaCityName().length()>0){
			if(str.length()>0){
				str.append(" ");
			}
			str.append(getAreaCityName());
		}
		if(getAreaCountryName()!=null && getAreaCountryName().length()>0){
			if(str.length()>0){
				str.append(" ");
			}
			str.append(getAreaCountryName());
		}
		if(getAreaTownName()!=null && getAreaTownName().length()>0){
			if(str.length()>0){
				str.append(" ");
			}
			str.append(getAreaTownName());
		}
		if(getAreaVillageName()!=null && getAreaVillageName().length()>0){
			if(str.length()>0){
				str.append(" ");
			}
			str.append(getAreaVillageName());
		}
		// Separates areaName from the level names before it; this is skipped when no level name
		// was appended, so a lone areaName gets no leading space.
		if(str.length()>0){
			str.append(" ");
		}
		str.append(getAreaName());
		return str.toString();
	}
	
	public String getFuName(){
		// The level code, not the name, decides whether a level is included, so a nonzero code
		// with a null name appends "null". Only province, city and county are covered, and
		// areaName is left out.
		StringBuffer str = new StringBuffer();
		if(getAreaProvinceCode()!=0){
			str.append(getAreaProvinceName());
		}
		if(getAreaCityCode()!=0){
			if(str.length()>0){
				str.append(" ");
			}
			str.append(getAreaCityName());
		}
		if(getAreaCountryCode()!=0){
			if(str.length()>0){
				str.append(" ");
			}
			str.append(getAreaCountryName());
		}
		return str.toString();
	}
	public String getFullNameWithHref(){
		StringBuffer str = new StringBuffer();
		if(getAreaProvinceCode()!=0){
			// A one-digit code gets a leading zero so each level fills two digits; province 5
			// gives "05" and simpleFind(050000000000), twelve digits in all. A code of 100 or more
			// makes the number wider.
			String areaCode = getAreaProvinceCode()>9?getAreaProvinceCode()+"":"0"+getAreaProvinceCode();
			str.append("<span  onclick='simpleFind("+areaCode+"0000000000)'>"+getAreaProvinceName()+"</span>");
		}
		// Links are joined with "->". Town and village levels never get a link.
		if(getAreaCityCode()!=0){
			if(str.length()>0){
				str.append("->");
			}
			String areaCode1 = getAreaProvinceCode()>9?getAreaProvinceCode()+"":"0"+getAreaProvinceCode();
			String areaCode2 = getAreaCityCode()>9?getAreaCityCode()+"":"0"+getAreaCityCode();
			// The city link keeps the province and city digits and fills the remaining eight with
			// zeros; province 11 with city 1 gives simpleFind(110100000000).
			str.append("<span onclick='simpleFind("+areaCode1+areaCode2+"00000000)'>"+getAreaCityName()+"</span>");
		}
		if(getAreaCountryCode()!=0){
			if(str.length()>0){
				str.append("->");
			}
			String areaCode1 = getAreaProvinceCode()>9?getAreaProvinceCode()+"":"0"+getAreaProvinceCode();
			String areaCode2 = getAreaCityCode()>9?getAreaCityCode()+"":"0"+getAreaCityCode();
			String areaCode3 = getAreaCountryCode()>9?getAreaCountryCode()+"":"0"+getAreaCountryCode();
			// The county link keeps six digits and adds six zeros; province 11, city 1 and county
			// 5 give simpleFind(110105000000).
			str.append("<span onclick='simpleFind("+areaCode1+areaCode2+areaCode3+"000000)'>"+getAreaCountryName()+"</span>");
		}
		return str.toString();
	}
	/*********
	    * @description 获取行政区代码层级，0：全国；1：省级；2：市级；3：县级；4：乡级；5：村级
	    */
	public int getLevel(){
		// The starting value is always replaced by one of the branches. Checks run from village
		// upward, so the deepest nonzero code decides: province 11, city 1 and the rest 0 gives 2.
		// Each branch also stores the result in areaLevel, so calling this overwrites anything set
		// through setAreaLevel.
		int level = 4;
			if(areaVillageCode!=0){
				areaLevel = 5;
				level = 5;
			}else if(areaTownCode!=0){
				areaLevel = 4;
				level = 4;
			}else if(areaCountryCode!=0){
				areaLevel = 3;
				level = 3;
			}else if(areaCityCode!=0){
				areaLevel = 2;
				level = 2;
			}else if(areaProvinceCode!=0){
				areaLevel = 1;
				level = 1;
			}else{
				areaLevel = 0;
				level = 0;
			}
		return level;
	}

	public boolean isSon(long parentCode){
		boolean isSon = false;
		// Truncates both codes to this area's own level and compares them: 2 leading digits at
		// level 1, 4 at level 2, 6 at level 3 and 9 at level 4. A level-3 area 110105000000 and
		// parentCode 110105001000 both give 110105, so the result is true. Level 0 accepts any
		// code, and level 5 always returns false. At levels 1 to 4 areaCode is unboxed from Long,
		// so it must not be null there.
		int level = getLevel();
		if(level==0){
			isSon = true;
		}else if(level==1){
			if((areaCode / 10000000000l) == (parentCode / 10000000000l)){
				isSon = true;
			}else{
				isSon = false;
			}
		}else if(level==2){
			if((areaCode / 100000000l) == (parentCode / 100000000l)){
				isSon = true;
			}else{
				isSon = false;
			}
		}else if(level==3){
			if((areaCode / 1000000l) == (parentCode / 1000000l)){
				isSon = true;
			}else{
				isSon = false;
			}
		}else if(level==4){
			if((areaCode / 1000l) == (parentCode / 1000l)){
				isSon = true;
			}else{
				isSon = false;
			}
		}
		return isSon;
	}
	/**********************
	 * @description 判断给定代码是否为当前地区的上级，包含全国（代码0）
	 * @param paramAreaCode 上级代码
	 * @return 是上级时返回true
	 */
	public boolean isAncestor(long paramAreaCode){
		boolean rt = false;
		// Truncates areaCode to each level above this area's own and matches paramAreaCode against
		// those values; 0 counts as an ancestor at every level from 1 down. For level-4 areaCode
		// 110105001000 the values are 110000000000, 110100000000 and 110105000000, so those three
		// and 0 return true. A level-0 area returns false for every input.
		int level = getLevel();
		if(level==0){
			rt = false;
		}else if(level==1){
			if(paramAreaCode==0){
				rt = true;
			}else{
				rt = false;
			}
		}else if(level==2){
			if(paramAreaCode==0){
				rt = true;
			}else if(paramAreaCode==((areaCode/10000000000l)*10000000000l)){
				rt = true;
			}else{
				rt = false;
			}
		}else if(level==3){
			if(paramAreaCode==0){
				rt = true;
			}else if(paramAreaCode==((areaCode/10000000000l)*10000000000l)){
				rt = true;
			}else if(paramAreaCode==((areaCode/100000000l)*100000000l) ){
				rt = true;
			}else{
				rt = false;
			}
		}else if(level==4){
			if(paramAreaCode==0){
				rt = true;
			}else if(paramAreaCode==((areaCode/10000000000l)*10000000000l)){
				rt = true;
			}else if(paramAreaCode==((areaCode/100000000l)*100000000l) ){
				rt = true;
			}else if(paramAreaCode==((areaCode/1000000l)*1000000l) ){
				rt = true;
			}else{
				rt = false;
			}
		}else if(level==5){
			if(paramAreaCode==0){
				rt = true;
			}else if(paramAreaCode==((areaCode/10000000000l)*10000000000l)){
				rt = true;
			}else if(paramAreaCode==((areaCode/100000000l)*100000000l) ){
				rt = true;
			}else if(paramAreaCode==((areaCode/1000000l)*1000000l) ){
				rt = true;
			}else if(paramAreaCode==((areaCode/1000l)*1000l) ){
				rt = true;
			}else{
				rt = false;
			}
		}
		return rt;
	}
	@Override
	public String toString() {
		// Lists the name, code, parent code and the five level names under the label
		// AdminAreaBean; null fields print as "null".
		return "AdminAreaBean[" + areaName + "," +  areaCode
				+ "," + areaPCode + "," + areaProvinceName + "," + areaCityName
				+ "," + areaCountryName + "," + areaTownName + ","
				+ areaVillageName +  "]";
	}
}
