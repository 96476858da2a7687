/*
 * Links a brand to a company authorization record: it keeps the brand's identifier and name, the
 * authorization's identifier, a creation date, and optionally a full EmcBrandBean. All six fields
 * feed equals, hashCode and toString in one fixed order, with a null-safe check on each object
 * field. Since brandBean is compared and hashed through its own equals and hashCode, the outcome
 * for two of these beans also depends on how EmcBrandBean defines those methods.
 */
package com.cyvonia.galsazo.emc.bean.companyAuthorize;

import com.cyvonia.galsazo.emc.bean.EmcBrandBean;

import java.io.Serializable;
import java.util.Date;

public class EmcCompanyBrandAuthorizeBean implements Serializable {
	private static final long serialVersionUID = 1L;
    private String guid;
    
    /**
     * createDate
     */
    private Date createDate;
    
    /**
     * brandGuid
     */
    private String brandGuid;
    
    /**
     * brandName
     */
    private String brandName;
    
    /**
     * companyAuthorizeGuid
     */
    private String companyAuthorizeGuid;
    
    /**
     * Set independently of brandGuid and brandName; the setters do not cross-check them, so
     * callers decide whether the nested object and the two strings agree.
     */
    private EmcBrandBean brandBean;
    
    
	public EmcCompanyBrandAuthorizeBean() {
		super();
	}

    protected boolean canEqual(final Object other) {
        return other instanceof EmcCompanyBrandAuthorizeBean;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof EmcCompanyBrandAuthorizeBean)) return false;
        final EmcCompanyBrandAuthorizeBean other = (EmcCompanyBrandAuthorizeBean) o;
        // A subclass on the argument side can override canEqual to reject this bean, which keeps
        // equals symmetric across the hierarchy.
        if (!other.canEqual((Object) this)) return false;
        final Object this$guid = this.getGuid();
        final Object other$guid = other.getGuid();
        if (this$guid == null ? other$guid != null : !this$guid.equals(other$guid)) return false;
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate))
            return false;
        final Object this$brandGuid = this.getBrandGuid();
        final Object other$brandGuid = other.getBrandGuid();
        if (this$brandGuid == null ? other$brandGuid != null : !this$brandGuid.equals(other$brandGuid)) return false;
        final Object this$brandName = this.getBrandName();
        final Object other$brandName = other.getBrandName();
        if (this$brandName == null ? other$brandName != null : !this$brandName.equals(other$brandName)) return false;
        final Object this$companyAuthorizeGuid = this.getCompanyAuthorizeGuid();
        final Object other$companyAuthorizeGuid = other.getCompanyAuthorizeGuid();
        if (this$companyAuthorizeGuid == null ? other$companyAuthorizeGuid != null : !this$companyAuthorizeGuid.equals(other$companyAuthorizeGuid))
            return false;
        final Object this$brandBean = this.getBrandBean();
        final Object other$brandBean = other.getBrandBean();
        // brandBean is compared last and through EmcBrandBean.equals, so whatever comparison that
        // class performs decides the final step.
        if (this$brandBean == null ? other$brandBean != null : !this$brandBean.equals(other$brandBean)) return false;
        return true;
    }

    public EmcBrandBean getBrandBean() {
        return this.brandBean;
    }

    public String getBrandGuid() {
        return this.brandGuid;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public String getCompanyAuthorizeGuid() {
        return this.companyAuthorizeGuid;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public String getGuid() {
        return this.guid;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        final Object $guid = this.getGuid();
        // Same scheme as the other beans: start at 1, then *59 plus the field's hash or 43 for
        // null; with guid and createDate both null the result is 6061 after two fields.
        result = result * PRIME + ($guid == null ? 43 : $guid.hashCode());
        final Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        final Object $brandGuid = this.getBrandGuid();
        result = result * PRIME + ($brandGuid == null ? 43 : $brandGuid.hashCode());
        final Object $brandName = this.getBrandName();
        result = result * PRIME + ($brandName == null ? 43 : $brandName.hashCode());
        final Object $companyAuthorizeGuid = this.getCompanyAuthorizeGuid();
        result = result * PRIME + ($companyAuthorizeGuid == null ? 43 : $companyAuthorizeGuid.hashCode());
        final Object $brandBean = this.getBrandBean();
        // A null brandBean adds 43; otherwise its own hashCode is used, so two beans equal under
        // equals get the same hash only if EmcBrandBean keeps that rule too.
        result = result * PRIME + ($brandBean == null ? 43 : $brandBean.hashCode());
        return result;
    }

    /**
     * Stores the given reference directly, so later changes to that EmcBrandBean object show up in
     * this bean's equals, hash and text form.
     */
    public void setBrandBean(final EmcBrandBean brandBean) {
        this.brandBean = brandBean;
    }

    public void setBrandGuid(final String brandGuid) {
        this.brandGuid = brandGuid;
    }

    public void setBrandName(final String brandName) {
        this.brandName = brandName;
    }

    public void setCompanyAuthorizeGuid(final String companyAuthorizeGuid) {
        this.companyAuthorizeGuid = companyAuthorizeGuid;
    }

    public void setCreateDate(final Date createDate) {
        this.createDate = createDate;
    }

    public void setGuid(final String guid) {
        this.guid = guid;
    }

    @Override
    public String toString() {
        // brandBean is rendered through its own toString and prints as null when unset; the other
        // five fields appear in declaration order.
        return "EmcCompanyBrandAuthorizeBean(guid=" + this.getGuid() + ", createDate=" + this.getCreateDate() + ", brandGuid=" + this.getBrandGuid() + ", brandName=" + this.getBrandName() + ", companyAuthorizeGuid=" + this.getCompanyAuthorizeGuid() + ", brandBean=" + this.getBrandBean() + ")";
    }
}
