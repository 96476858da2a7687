/*
 * Carries one crop's operation figures for a province: crop id and name, the harvest start and
 * end, plant area, average price, suitable work area, and machine counts split into in, location
 * and out. It is a plain mutable holder with no logic, no persistence mapping and no Serializable
 * marker, and each getter returns exactly what its setter stored.
 */
package com.dordanix.galsazo.bean;

import java.util.Date;

public class BaseOperationGuide {
	private Integer id;
	private Integer cropId;
	private String province;
	private String cropName;
	/**
	 * This Double, like the Integer ids and counts, is null until set, so callers must check it
	 * before unboxing. plantArea and avgPrice are primitives and default to 0.0 instead.
	 */
	private Double suitableWorkArea;
	private Integer inMachineCount;
	/**
	 * Start and end are set independently, and nothing here requires the start to come before the
	 * end.
	 */
	private Date  harvestStartTime;
	private Date  harvestEndTime;
	private double plantArea;
	private double avgPrice;
	private Integer locationMachineCount;
	private Integer outMachineCount;
	
	public Integer getOutMachineCount() {
		return outMachineCount;
	}
	public void setOutMachineCount(Integer outMachineCount) {
		this.outMachineCount = outMachineCount;
	}
	public Integer getLocationMachineCount() {
		return locationMachineCount;
	}
	public void setLocationMachineCount(Integer locationMachineCount) {
		this.locationMachineCount = locationMachineCount;
	}
	public double getAvgPrice() {
		return avgPrice;
	}
	public void setAvgPrice(double avgPrice) {
		this.avgPrice = avgPrice;
	}
	public double getPlantArea() {
		return plantArea;
	}
	public void setPlantArea(double plantArea) {
		this.plantArea = plantArea;
	}
	public Integer getCropId() {
		return cropId;
	}
	public void setCropId(Integer cropId) {
		this.cropId = cropId;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCropName() {
		return cropName;
	}
	public void setCropName(String cropName) {
		this.cropName = cropName;
	}
	public Double getSuitableWorkArea() {
		return suitableWorkArea;
	}
	public void setSuitableWorkArea(Double suitableWorkArea) {
		this.suitableWorkArea = suitableWorkArea;
	}
	public Integer getInMachineCount() {
		return inMachineCount;
	}
	public void setInMachineCount(Integer inMachineCount) {
		this.inMachineCount = inMachineCount;
	}
	public Date getHarvestStartTime() {
		return harvestStartTime;
	}
	public void setHarvestStartTime(Date harvestStartTime) {
		this.harvestStartTime = harvestStartTime;
	}
	public Date getHarvestEndTime() {
		return harvestEndTime;
	}
	public void setHarvestEndTime(Date harvestEndTime) {
		this.harvestEndTime = harvestEndTime;
	}
	
}
