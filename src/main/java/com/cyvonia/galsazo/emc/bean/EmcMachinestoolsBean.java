/*
 * Describes one machine tool entry as a serializable bean. It holds the guid, creation time and
 * adding person, links to a brand, kind, model and company by guid, copies of the brand and model
 * names, a quantity, a description, a group code and name, and a set of images. Each method only
 * reads or writes one field with no checks. Names that sit next to guids stay in step only if
 * callers set both.
 */
package com.cyvonia.galsazo.emc.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class EmcMachinestoolsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String guid;
    private Date createDate;
    /**
     * addPerson is a plain string, not resolved to any user here.
     */
    private String addPerson;
    private String brandGuid;
    private String kindsGuid;
    private String companyGuid;
    /**
     * machineToolName has three companion fields, Qp, Jp and Index. This class never fills them
     * from the name, so callers must update all four together.
     */
    private String machineToolName;
    private String machineToolNameQp;
    private String machineToolNameJp;
    private String machineToolNameIndex;
    /**
     * A nullable Double, so an unset quantity is null, not 0. Unboxing it into a double without a
     * null check throws NullPointerException.
     */
    private Double machineToolNumber;
    private String machineToolDesc;
    /**
     * A copy of a brand name, not looked up from brandGuid. Changing brandGuid alone leaves this
     * name stale.
     */
    private String brandName;
    private String modeGuid;
    /**
     * The model name field is modelName, with its own getModelName and setModelName. It is set
     * independently of modeGuid.
     */
    private String modelName;

    /**
     * A nullable Integer group code. machineToolGroupName is stored separately and is not derived
     * from it.
     */
    private Integer machineToolGroup;

    private String machineToolGroupName;

    /**
     * Has no initializer, so it is null until set.
     */
    private Set<EmcImgBean> imgBeans;

    /**
     * Returns the stored set itself or null. Changes to the returned set change this bean.
     */
    public Set<EmcImgBean> getImgBeans() {
        return imgBeans;
    }

    public void setImgBeans(Set<EmcImgBean> imgBeans) {
        this.imgBeans = imgBeans;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getAddPerson() {
        return addPerson;
    }

    public void setAddPerson(String addPerson) {
        this.addPerson = addPerson;
    }

    public String getBrandGuid() {
        return brandGuid;
    }

    public void setBrandGuid(String brandGuid) {
        this.brandGuid = brandGuid;
    }

    public String getCompanyGuid() {
        return companyGuid;
    }

    public void setCompanyGuid(String companyGuid) {
        this.companyGuid = companyGuid;
    }

    public String getKindsGuid() {
        return kindsGuid;
    }

    public void setKindsGuid(String kindsGuid) {
        this.kindsGuid = kindsGuid;
    }

    public String getMachineToolDesc() {
        return machineToolDesc;
    }

    public void setMachineToolDesc(String machineToolDesc) {
        this.machineToolDesc = machineToolDesc;
    }

    public String getMachineToolName() {
        return machineToolName;
    }

    public void setMachineToolName(String machineToolName) {
        this.machineToolName = machineToolName;
    }

    public String getMachineToolNameIndex() {
        return machineToolNameIndex;
    }

    public void setMachineToolNameIndex(String machineToolNameIndex) {
        this.machineToolNameIndex = machineToolNameIndex;
    }

    public String getMachineToolNameJp() {
        return machineToolNameJp;
    }

    public void setMachineToolNameJp(String machineToolNameJp) {
        this.machineToolNameJp = machineToolNameJp;
    }

    public String getMachineToolNameQp() {
        return machineToolNameQp;
    }

    public void setMachineToolNameQp(String machineToolNameQp) {
        this.machineToolNameQp = machineToolNameQp;
    }

    public Double getMachineToolNumber() {
        return machineToolNumber;
    }

    /**
     * Stores null as well as any numeric value, including negatives, without checks.
     */
    public void setMachineToolNumber(Double machineToolNumber) {
        this.machineToolNumber = machineToolNumber;
    }

    public String getModeGuid() {
        return modeGuid;
    }

    public void setModeGuid(String modeGuid) {
        this.modeGuid = modeGuid;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public Integer getMachineToolGroup() {
        return machineToolGroup;
    }

    public void setMachineToolGroup(Integer machineToolGroup) {
        this.machineToolGroup = machineToolGroup;
    }

    public String getMachineToolGroupName() {
        return machineToolGroupName;
    }

    public void setMachineToolGroupName(String machineToolGroupName) {
        this.machineToolGroupName = machineToolGroupName;
    }
}
