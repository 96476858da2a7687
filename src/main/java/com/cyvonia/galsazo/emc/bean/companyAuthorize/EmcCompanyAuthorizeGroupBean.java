/*
 * Carries one authorize-group record as a serializable bean: identifiers, a name, a sort number, a
 * memo, creator and company references, and a creation date. All eight fields take part in equals,
 * hashCode and toString, which walk them in the same fixed order. The int sort field is compared
 * and hashed by value, while the seven object fields go through a null-safe check. Because the
 * hash depends on every mutable field, a bean must not be changed while it is a key in a
 * hash-based collection.
 */
package com.cyvonia.galsazo.emc.bean.companyAuthorize;

import java.io.Serializable;
import java.util.Date;

public class EmcCompanyAuthorizeGroupBean implements Serializable {
	private static final long serialVersionUID = 1L;
    private String guid;
    
    /**
     * createDate
     */
    private Date createDate;
    
    /**
     * companyAuthorizeGroupPguid
     */
    private String companyAuthorizeGroupPguid;
    
    /**
     * companyAuthorizeGroupName
     */
    private String companyAuthorizeGroupName;
    
    /**
     * addPersonGuid
     */
    private String addPersonGuid;
    
    /**
     * companyGuid
     */
    private String companyGuid;
    
    /**
     * companyAuthorizeGroupSort
     */
    private int companyAuthorizeGroupSort;
    
    /**
     * companyAuthorizeGroupMemo
     */
    private String companyAuthorizeGroupMemo;
	
	public EmcCompanyAuthorizeGroupBean() {
		super();
	}

    protected boolean canEqual(final Object other) {
        return other instanceof EmcCompanyAuthorizeGroupBean;
    }

    @Override
    public boolean equals(final Object o) {
        // An identical reference returns true before any field is read.
        if (o == this) return true;
        // instanceof is false for null and unrelated types, so a null argument yields false
        // without an exception.
        if (!(o instanceof EmcCompanyAuthorizeGroupBean)) return false;
        final EmcCompanyAuthorizeGroupBean other = (EmcCompanyAuthorizeGroupBean) o;
        // Asking other.canEqual(this) rather than this.canEqual(other) lets a subclass on the
        // argument side veto the match.
        if (!other.canEqual((Object) this)) return false;
        final Object this$guid = this.getGuid();
        final Object other$guid = other.getGuid();
        // Each object field follows this pattern: two nulls match, a null against a non-null does
        // not, otherwise the field's own equals decides; the first mismatch returns false and
        // later fields are not read.
        if (this$guid == null ? other$guid != null : !this$guid.equals(other$guid)) return false;
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        final Object this$companyAuthorizeGroupPguid = this.getCompanyAuthorizeGroupPguid();
        final Object other$companyAuthorizeGroupPguid = other.getCompanyAuthorizeGroupPguid();
        if (this$companyAuthorizeGroupPguid == null ? other$companyAuthorizeGroupPguid != null : !this$companyAuthorizeGroupPguid.equals(other$companyAuthorizeGroupPguid))
            return false;
        final Object this$companyAuthorizeGroupName = this.getCompanyAuthorizeGroupName();
        final Object other$companyAuthorizeGroupName = other.getCompanyAuthorizeGroupName();
        if (this$companyAuthorizeGroupName == null ? other$companyAuthorizeGroupName != null : !this$companyAuthorizeGroupName.equals(other$companyAuthorizeGroupName))
            return false;
        final Object this$addPersonGuid = this.getAddPersonGuid();
        final Object other$addPersonGuid = other.getAddPersonGuid();
        if (this$addPersonGuid == null ? other$addPersonGuid != null : !this$addPersonGuid.equals(other$addPersonGuid))
            return false;
        final Object this$companyGuid = this.getCompanyGuid();
        final Object other$companyGuid = other.getCompanyGuid();
        if (this$companyGuid == null ? other$companyGuid != null : !this$companyGuid.equals(other$companyGuid))
            return false;
        // The sort value is a primitive compared with !=, so a bean whose sort was never set holds
        // 0 and matches another bean holding 0.
        if (this.getCompanyAuthorizeGroupSort() != other.getCompanyAuthorizeGroupSort()) return false;
        final Object this$companyAuthorizeGroupMemo = this.getCompanyAuthorizeGroupMemo();
        final Object other$companyAuthorizeGroupMemo = other.getCompanyAuthorizeGroupMemo();
        if (this$companyAuthorizeGroupMemo == null ? other$companyAuthorizeGroupMemo != null : !this$companyAuthorizeGroupMemo.equals(other$companyAuthorizeGroupMemo))
            return false;
        return true;
    }

    public String getAddPersonGuid() {
        return this.addPersonGuid;
    }

    public String getCompanyAuthorizeGroupMemo() {
        return this.companyAuthorizeGroupMemo;
    }

    public String getCompanyAuthorizeGroupName() {
        return this.companyAuthorizeGroupName;
    }

    public String getCompanyAuthorizeGroupPguid() {
        return this.companyAuthorizeGroupPguid;
    }

    public int getCompanyAuthorizeGroupSort() {
        return this.companyAuthorizeGroupSort;
    }

    public String getCompanyGuid() {
        return this.companyGuid;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it changes this bean's
     * equality and hash.
     */
    public Date getCreateDate() {
        return this.createDate;
    }

    public String getGuid() {
        return this.guid;
    }

    @Override
    public int hashCode() {
        // Each field multiplies the running result by 59 before adding that field's hash, so the
        // same values in a different field order give a different result.
        int PRIME = 59;
        int result = 1;
        final Object $guid = this.getGuid();
        // A null object field contributes 43 rather than 0, so in this step a null differs from a
        // field whose own hash is 0.
        result = result * PRIME + ($guid == null ? 43 : $guid.hashCode());
        final Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        final Object $companyAuthorizeGroupPguid = this.getCompanyAuthorizeGroupPguid();
        result = result * PRIME + ($companyAuthorizeGroupPguid == null ? 43 : $companyAuthorizeGroupPguid.hashCode());
        final Object $companyAuthorizeGroupName = this.getCompanyAuthorizeGroupName();
        result = result * PRIME + ($companyAuthorizeGroupName == null ? 43 : $companyAuthorizeGroupName.hashCode());
        final Object $addPersonGuid = this.getAddPersonGuid();
        result = result * PRIME + ($addPersonGuid == null ? 43 : $addPersonGuid.hashCode());
        final Object $companyGuid = this.getCompanyGuid();
        result = result * PRIME + ($companyGuid == null ? 43 : $companyGuid.hashCode());
        // The sort int is added as is; with result r before this step and sort 3 it becomes
        // r*59+3, and overflow wraps under int arithmetic.
        result = result * PRIME + this.getCompanyAuthorizeGroupSort();
        final Object $companyAuthorizeGroupMemo = this.getCompanyAuthorizeGroupMemo();
        result = result * PRIME + ($companyAuthorizeGroupMemo == null ? 43 : $companyAuthorizeGroupMemo.hashCode());
        return result;
    }

    public void setAddPersonGuid(final String addPersonGuid) {
        this.addPersonGuid = addPersonGuid;
    }

    public void setCompanyAuthorizeGroupMemo(final String companyAuthorizeGroupMemo) {
        this.companyAuthorizeGroupMemo = companyAuthorizeGroupMemo;
    }

    public void setCompanyAuthorizeGroupName(final String companyAuthorizeGroupName) {
        this.companyAuthorizeGroupName = companyAuthorizeGroupName;
    }

    public void setCompanyAuthorizeGroupPguid(final String companyAuthorizeGroupPguid) {
        this.companyAuthorizeGroupPguid = companyAuthorizeGroupPguid;
    }

    /**
     * Any int is accepted, negatives included; no range check is applied.
     */
    public void setCompanyAuthorizeGroupSort(final int companyAuthorizeGroupSort) {
        this.companyAuthorizeGroupSort = companyAuthorizeGroupSort;
    }

    public void setCompanyGuid(final String companyGuid) {
        this.companyGuid = companyGuid;
    }

    public void setCreateDate(final Date createDate) {
        this.createDate = createDate;
    }

    public void setGuid(final String guid) {
        this.guid = guid;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order; null object fields print as the text null
        // and the date uses Date's own text form.
        return "EmcCompanyAuthorizeGroupBean(guid=" + this.getGuid() + ", createDate=" + this.getCreateDate() + ", companyAuthorizeGroupPguid=" + this.getCompanyAuthorizeGroupPguid() + ", companyAuthorizeGroupName=" + this.getCompanyAuthorizeGroupName() + ", addPersonGuid=" + this.getAddPersonGuid() + ", companyGuid=" + this.getCompanyGuid() + ", companyAuthorizeGroupSort=" + this.getCompanyAuthorizeGroupSort() + ", companyAuthorizeGroupMemo=" + this.getCompanyAuthorizeGroupMemo() + ")";
    }
    
}
