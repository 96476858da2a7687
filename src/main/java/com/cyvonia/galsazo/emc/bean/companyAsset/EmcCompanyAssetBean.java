/*
 * Holds an identifier string and a creation date as a serializable bean whose equals, hashCode and
 * toString are built from just those two fields. equals and hashCode read both fields through
 * their getters in the same order, so two beans that compare equal always produce the same hash.
 */
package com.cyvonia.galsazo.emc.bean.companyAsset;

import java.io.Serializable;
import java.util.Date;

public class EmcCompanyAssetBean implements Serializable {
	/**
	 * A fixed value means Java deserialization checks only this number, not a computed class hash,
	 * so adding a field does not by itself make older serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;
    private String guid;

    
    /**
     * createDate
     */
    private Date createDate;
	
	public EmcCompanyAssetBean() {
		super();
	}
	
    /**
     * equals calls the other object's canEqual with this one, so a subclass that overrides it can
     * refuse to match plain instances and keep equality symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof EmcCompanyAssetBean;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof EmcCompanyAssetBean)) return false;
        final EmcCompanyAssetBean other = (EmcCompanyAssetBean) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$guid = this.getGuid();
        final Object other$guid = other.getGuid();
        if (this$guid == null ? other$guid != null : !this$guid.equals(other$guid)) return false;
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        return true;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public String getGuid() {
        return this.guid;
    }

    @Override
    public int hashCode() {
        int result = 1;
        final Object $guid = this.getGuid();
        // Starts at 1, multiplies by 59 per field and adds 43 for a null field; with both fields
        // null the result is (1*59+43)*59+43 = 6061.
        result = result * 59 + ($guid == null ? 43 : $guid.hashCode());
        final Object $createDate = this.getCreateDate();
        result = result * 59 + ($createDate == null ? 43 : $createDate.hashCode());
        return result;
    }

    public void setCreateDate(final Date createDate) {
        this.createDate = createDate;
    }

    public void setGuid(final String guid) {
        this.guid = guid;
    }

    @Override
    public String toString() {
        return "EmcCompanyAssetBean(guid=" + this.getGuid() + ", createDate=" + this.getCreateDate() + ")";
    }
    
}
