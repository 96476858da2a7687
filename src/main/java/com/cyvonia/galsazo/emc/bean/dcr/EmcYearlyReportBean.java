/*
 * Holds one yearly report record as a mutable bean: bill fields (addPersonGuid, addPersonName,
 * addDate, billNumber, ownerGuid), text contact fields, int counts and double amounts tagged with
 * p-numbers in their comments, five title and five value strings, and the year, contents, rfpAuth
 * and rpfStatus values. Lombok's @Data supplies the getters and setters. toString, equals,
 * canEqual and hashCode are written by hand, so they are the versions in use. equals and hashCode
 * both start from BaseBean's versions and then go through every field declared here in the same
 * order, so any new field has to be added to each of them by hand.
 */
package com.cyvonia.galsazo.emc.bean.dcr;

import com.cyvonia.galsazo.emc.bean.BaseBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.Date;

@Data
@EqualsAndHashCode(callSuper = true)
public class EmcYearlyReportBean extends BaseBean implements Serializable {

    /**
     * Fixed at 1L, so serialization checks this value instead of one computed from the class
     * shape. Changing it makes streams written earlier fail to load with InvalidClassException.
     * Keeping it while adding fields lets old streams load, with the new fields left at their
     * defaults.
     */
    private static final long serialVersionUID = 1L;

    /*
    * 制单人
    * */
    private String addPersonGuid;
    /*
    * 制单人名字
    * */
    private String addPersonName;
    /*
    * 制单日期
    * */
    private Date addDate;

    /*
    * 单据号
    * */
    private String billNumber;

    /*
    * 所有人
    * */
    private String ownerGuid;

    /*
    * p1
    * */
    private String rfpName;

    /*
    * p2
    * */
    private String rfpAddress;

    /*
    * p3
    * */
    private Long rfpAreaCode;

    /*
    * p4
    * */
    private String rfpPostCode;

    /*
    * p5
    * */
    private String rfpMail;

    /*
    * p6
    * */
    private String rfpUrl;

    /*
    * p7
    * */
    private String rftTelphone;

    /*
    * p8
    * */
    private String rfpBossName;

    /*
    * 联系人
    * */
    private String rfpConnectName;

    /*
    * 联系人电话
    * */
    private String rfpConnectNumber;

    /*
    * p9 个数
    * */
    private int cooperInnerJobberNum;

    /*
     * p10 人数
     * */
    private int rfpInnerMemberNum;
    /*
     * p11 人数
     * */
    private int rfpFarmerMemberNum;

    /*
     * p12 人数
     * */
    private int rfpDriverLicenseNum;
    /*
     * p13 人数
     * */
    private int rfpRepairmanCertificateNum;

    /*
     * p14 面积
     * */
    private double rfpCovers;

    /*
     * p15 个数
     * */
    private int rpfRepairEquipmentNum;

    /*
    * p16/17 面积
    * */
    private double rpfHangarArea;
    /**
     * Second field under the p16/17 comment above. As a primitive double it reads 0.0 when never
     * set, so an unset value cannot be told apart from an explicit zero.
     */
    private double rpfRepairArea;

    /*
     * p18 千元
     * */
    private double finIncome;

    /*
     * p19 千元
     * */
    private double finGrossSurplus;

    /*
     * p20/21 亩
     * */
    private double finServiceTotalArea;
    /**
     * Second field under the p20/21 comment. Like the other doubles it is compared with
     * Double.compare in equals and hashed from its bit pattern in hashCode.
     */
    private double finInnerBusinessLandArea;

    /*
     * p22 万元
     * */
    private double finUsedOriginalValue;

    /*
     * p23 个
     * */
    private int finTotalAgricultural;

    /*
    * p24 -> p31 台 数量
    * */

    private int rpfEightyTractorNum;
    /**
     * Each machine count is a primitive int, defaulting to 0, and is compared with != and added
     * directly into the hash.
     */
    private int rpfSixtyTractorNum;
    private int rpfCombineHarvestersNum;
    private int rpfDryerNum;
    private int rpfTransplanterNum;
    private int rpfPlanterNum;
    private int rpfSprayerNum;
    /**
     * Five title strings; equals and hashCode treat each one on its own, with no link to any value
     * field.
     */
    private String rpfTitle1;
    private String rpfTitle2;
    private String rpfTitle3;
    private String rpfTitle4;
    private String rpfTitle5;
    /**
     * Five value strings kept as String, not numbers, so equals compares their text exactly: "1.0"
     * and "1" do not match.
     */
    private String rpfValue1;
    private String rpfValue2;
    private String rpfValue3;
    private String rpfValue4;
    private String rpfValue5;

    /*
     * 年
     * */
    private String year;

    /*
     * 抬头
     * */
    private String contents;

    /**
     * 权限
     */
    private int rfpAuth;
    /**
     * 状态
     */
    private int rpfStatus;

    /**
     * Prints the fields declared here through their getters, in declaration order, except that
     * rfpAuth comes before year and contents. It does not call super.toString(), so BaseBean's
     * state is left out. Null references print as the word null, and addDate uses Date's own text
     * form.
     */
    @Override
    public String toString() {
        // Lombok generates nothing here, so a field added to the class appears in this string only
        // if it is appended by hand.
        return "EmcYearlyReportBean(addPersonGuid=" + this.getAddPersonGuid() + ", addPersonName=" + this.getAddPersonName() + ", addDate=" + this.getAddDate() + ", billNumber=" + this.getBillNumber() + ", ownerGuid=" + this.getOwnerGuid() + ", rfpName=" + this.getRfpName() + ", rfpAddress=" + this.getRfpAddress() + ", rfpAreaCode=" + this.getRfpAreaCode() + ", rfpPostCode=" + this.getRfpPostCode() + ", rfpMail=" + this.getRfpMail() + ", rfpUrl=" + this.getRfpUrl() + ", rftTelphone=" + this.getRftTelphone() + ", rfpBossName=" + this.getRfpBossName() + ", rfpConnectName=" + this.getRfpConnectName() + ", rfpConnectNumber=" + this.getRfpConnectNumber() + ", cooperInnerJobberNum=" + this.getCooperInnerJobberNum() + ", rfpInnerMemberNum=" + this.getRfpInnerMemberNum() + ", rfpFarmerMemberNum=" + this.getRfpFarmerMemberNum() + ", rfpDriverLicenseNum=" + this.getRfpDriverLicenseNum() + ", rfpRepairmanCertificateNum=" + this.getRfpRepairmanCertificateNum() + ", rfpCovers=" + this.getRfpCovers() + ", rpfRepairEquipmentNum=" + this.getRpfRepairEquipmentNum() + ", rpfHangarArea=" + this.getRpfHangarArea() + ", rpfRepairArea=" + this.getRpfRepairArea() + ", finIncome=" + this.getFinIncome() + ", finGrossSurplus=" + this.getFinGrossSurplus() + ", finServiceTotalArea=" + this.getFinServiceTotalArea() + ", finInnerBusinessLandArea=" + this.getFinInnerBusinessLandArea() + ", finUsedOriginalValue=" + this.getFinUsedOriginalValue() + ", finTotalAgricultural=" + this.getFinTotalAgricultural() + ", rpfEightyTractorNum=" + this.getRpfEightyTractorNum() + ", rpfSixtyTractorNum=" + this.getRpfSixtyTractorNum() + ", rpfCombineHarvestersNum=" + this.getRpfCombineHarvestersNum() + ", rpfDryerNum=" + this.getRpfDryerNum() + ", rpfTransplanterNum=" + this.getRpfTransplanterNum() + ", rpfPlanterNum=" + this.getRpfPlanterNum() + ", rpfSprayerNum=" + this.getRpfSprayerNum() + ", rpfTitle1=" + this.getRpfTitle1() + ", rpfTitle2=" + this.getRpfTitle2() + ", rpfTitle3=" + this.getRpfTitle3() + ", rpfTitle4=" + this.getRpfTitle4() + ", rpfTitle5=" + this.getRpfTitle5() + ", rpfValue1=" + this.getRpfValue1() + ", rpfValue2=" + this.getRpfValue2() + ", rpfValue3=" + this.getRpfValue3() + ", rpfValue4=" + this.getRpfValue4() + ", rpfValue5=" + this.getRpfValue5() + ", rfpAuth=" + this.getRfpAuth() + ", year=" + this.getYear() + ", contents=" + this.getContents() + ", rpfStatus=" + this.getRpfStatus() + ")";
    }

    /**
     * Returns true only when BaseBean's equals accepts the other object and every field declared
     * here matches. The checks stop at the first field that differs.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object always equals itself, so no field is read.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof EmcYearlyReportBean)) return false;
        final EmcYearlyReportBean other = (EmcYearlyReportBean) o;
        // canEqual runs on the other object, so a subclass that narrows canEqual to its own type
        // refuses a plain EmcYearlyReportBean. Then a.equals(b) and b.equals(a) are both false,
        // and equality stays symmetric across the hierarchy.
        if (!other.canEqual((Object) this)) return false;
        // BaseBean's equals is checked before any field declared here is read. If it returns
        // false, the beans are unequal however their own fields compare.
        if (!super.equals(o)) return false;
        final Object this$addPersonGuid = this.getAddPersonGuid();
        final Object other$addPersonGuid = other.getAddPersonGuid();
        // The null-safe pattern repeated for every reference field: two nulls match, a null and a
        // non-null do not, and otherwise the value's own equals decides. For addDate that means
        // the same millisecond value.
        if (this$addPersonGuid == null ? other$addPersonGuid != null : !this$addPersonGuid.equals(other$addPersonGuid)) return false;
        final Object this$addPersonName = this.getAddPersonName();
        final Object other$addPersonName = other.getAddPersonName();
        if (this$addPersonName == null ? other$addPersonName != null : !this$addPersonName.equals(other$addPersonName)) return false;
        final Object this$addDate = this.getAddDate();
        final Object other$addDate = other.getAddDate();
        if (this$addDate == null ? other$addDate != null : !this$addDate.equals(other$addDate)) return false;
        final Object this$billNumber = this.getBillNumber();
        final Object other$billNumber = other.getBillNumber();
        if (this$billNumber == null ? other$billNumber != null : !this$billNumber.equals(other$billNumber)) return false;
        final Object this$ownerGuid = this.getOwnerGuid();
        final Object other$ownerGuid = other.getOwnerGuid();
        if (this$ownerGuid == null ? other$ownerGuid != null : !this$ownerGuid.equals(other$ownerGuid)) return false;
        final Object this$rfpName = this.getRfpName();
        final Object other$rfpName = other.getRfpName();
        if (this$rfpName == null ? other$rfpName != null : !this$rfpName.equals(other$rfpName)) return false;
        final Object this$rfpAddress = this.getRfpAddress();
        final Object other$rfpAddress = other.getRfpAddress();
        if (this$rfpAddress == null ? other$rfpAddress != null : !this$rfpAddress.equals(other$rfpAddress)) return false;
        final Object this$rfpAreaCode = this.getRfpAreaCode();
        final Object other$rfpAreaCode = other.getRfpAreaCode();
        // rfpAreaCode is a boxed Long, so it goes through equals instead of ==. Two separate Long
        // objects both holding 1000 match here, even though == on them can be false.
        if (this$rfpAreaCode == null ? other$rfpAreaCode != null : !this$rfpAreaCode.equals(other$rfpAreaCode)) return false;
        final Object this$rfpPostCode = this.getRfpPostCode();
        final Object other$rfpPostCode = other.getRfpPostCode();
        if (this$rfpPostCode == null ? other$rfpPostCode != null : !this$rfpPostCode.equals(other$rfpPostCode)) return false;
        final Object this$rfpMail = this.getRfpMail();
        final Object other$rfpMail = other.getRfpMail();
        if (this$rfpMail == null ? other$rfpMail != null : !this$rfpMail.equals(other$rfpMail)) return false;
        final Object this$rfpUrl = this.getRfpUrl();
        final Object other$rfpUrl = other.getRfpUrl();
        if (this$rfpUrl == null ? other$rfpUrl != null : !this$rfpUrl.equals(other$rfpUrl)) return false;
        final Object this$rftTelphone = this.getRftTelphone();
        final Object other$rftTelphone = other.getRftTelphone();
        if (this$rftTelphone == null ? other$rftTelphone != null : !this$rftTelphone.equals(other$rftTelphone)) return false;
        final Object this$rfpBossName = this.getRfpBossName();
        final Object other$rfpBossName = other.getRfpBossName();
        if (this$rfpBossName == null ? other$rfpBossName != null : !this$rfpBossName.equals(other$rfpBossName)) return false;
        final Object this$rfpConnectName = this.getRfpConnectName();
        final Object other$rfpConnectName = other.getRfpConnectName();
        if (this$rfpConnectName == null ? other$rfpConnectName != null : !this$rfpConnectName.equals(other$rfpConnectName)) return false;
        final Object this$rfpConnectNumber = this.getRfpConnectNumber();
        final Object other$rfpConnectNumber = other.getRfpConnectNumber();
        if (this$rfpConnectNumber == null ? other$rfpConnectNumber != null : !this$rfpConnectNumber.equals(other$rfpConnectNumber)) return false;
        // Primitive int counts are compared directly. A count left at its default 0 matches one
        // explicitly set to 0.
        if (this.getCooperInnerJobberNum() != other.getCooperInnerJobberNum()) return false;
        if (this.getRfpInnerMemberNum() != other.getRfpInnerMemberNum()) return false;
        if (this.getRfpFarmerMemberNum() != other.getRfpFarmerMemberNum()) return false;
        if (this.getRfpDriverLicenseNum() != other.getRfpDriverLicenseNum()) return false;
        if (this.getRfpRepairmanCertificateNum() != other.getRfpRepairmanCertificateNum()) return false;
        // Double.compare is used for every double instead of !=. It treats NaN as equal to NaN and
        // tells 0.0 from -0.0, which matches the bit-based hashing in hashCode. For example,
        // rfpCovers of 0.0 against -0.0 makes equals return false, while 0.0 != -0.0 is false and
        // would have let them match.
        if (Double.compare(this.getRfpCovers(), other.getRfpCovers()) != 0) return false;
        if (this.getRpfRepairEquipmentNum() != other.getRpfRepairEquipmentNum()) return false;
        if (Double.compare(this.getRpfHangarArea(), other.getRpfHangarArea()) != 0) return false;
        if (Double.compare(this.getRpfRepairArea(), other.getRpfRepairArea()) != 0) return false;
        if (Double.compare(this.getFinIncome(), other.getFinIncome()) != 0) return false;
        if (Double.compare(this.getFinGrossSurplus(), other.getFinGrossSurplus()) != 0) return false;
        if (Double.compare(this.getFinServiceTotalArea(), other.getFinServiceTotalArea()) != 0) return false;
        if (Double.compare(this.getFinInnerBusinessLandArea(), other.getFinInnerBusinessLandArea()) != 0) return false;
        if (Double.compare(this.getFinUsedOriginalValue(), other.getFinUsedOriginalValue()) != 0) return false;
        if (this.getFinTotalAgricultural() != other.getFinTotalAgricultural()) return false;
        if (this.getRpfEightyTractorNum() != other.getRpfEightyTractorNum()) return false;
        if (this.getRpfSixtyTractorNum() != other.getRpfSixtyTractorNum()) return false;
        if (this.getRpfCombineHarvestersNum() != other.getRpfCombineHarvestersNum()) return false;
        if (this.getRpfDryerNum() != other.getRpfDryerNum()) return false;
        if (this.getRpfTransplanterNum() != other.getRpfTransplanterNum()) return false;
        if (this.getRpfPlanterNum() != other.getRpfPlanterNum()) return false;
        if (this.getRpfSprayerNum() != other.getRpfSprayerNum()) return false;
        // Title and value strings use the same null-safe pattern. They are checked after all the
        // numeric fields, following declaration order.
        final Object this$rpfTitle1 = this.getRpfTitle1();
        final Object other$rpfTitle1 = other.getRpfTitle1();
        if (this$rpfTitle1 == null ? other$rpfTitle1 != null : !this$rpfTitle1.equals(other$rpfTitle1)) return false;
        final Object this$rpfTitle2 = this.getRpfTitle2();
        final Object other$rpfTitle2 = other.getRpfTitle2();
        if (this$rpfTitle2 == null ? other$rpfTitle2 != null : !this$rpfTitle2.equals(other$rpfTitle2)) return false;
        final Object this$rpfTitle3 = this.getRpfTitle3();
        final Object other$rpfTitle3 = other.getRpfTitle3();
        if (this$rpfTitle3 == null ? other$rpfTitle3 != null : !this$rpfTitle3.equals(other$rpfTitle3)) return false;
        final Object this$rpfTitle4 = this.getRpfTitle4();
        final Object other$rpfTitle4 = other.getRpfTitle4();
        if (this$rpfTitle4 == null ? other$rpfTitle4 != null : !this$rpfTitle4.equals(other$rpfTitle4)) return false;
        final Object this$rpfTitle5 = this.getRpfTitle5();
        final Object other$rpfTitle5 = other.getRpfTitle5();
        if (this$rpfTitle5 == null ? other$rpfTitle5 != null : !this$rpfTitle5.equals(other$rpfTitle5)) return false;
        final Object this$rpfValue1 = this.getRpfValue1();
        final Object other$rpfValue1 = other.getRpfValue1();
        if (this$rpfValue1 == null ? other$rpfValue1 != null : !this$rpfValue1.equals(other$rpfValue1)) return false;
        final Object this$rpfValue2 = this.getRpfValue2();
        final Object other$rpfValue2 = other.getRpfValue2();
        if (this$rpfValue2 == null ? other$rpfValue2 != null : !this$rpfValue2.equals(other$rpfValue2)) return false;
        final Object this$rpfValue3 = this.getRpfValue3();
        final Object other$rpfValue3 = other.getRpfValue3();
        if (this$rpfValue3 == null ? other$rpfValue3 != null : !this$rpfValue3.equals(other$rpfValue3)) return false;
        final Object this$rpfValue4 = this.getRpfValue4();
        final Object other$rpfValue4 = other.getRpfValue4();
        if (this$rpfValue4 == null ? other$rpfValue4 != null : !this$rpfValue4.equals(other$rpfValue4)) return false;
        final Object this$rpfValue5 = this.getRpfValue5();
        final Object other$rpfValue5 = other.getRpfValue5();
        if (this$rpfValue5 == null ? other$rpfValue5 != null : !this$rpfValue5.equals(other$rpfValue5)) return false;
        // rfpAuth is checked after the value strings and before year and contents, which is the
        // same position it takes in hashCode.
        if (this.getRfpAuth() != other.getRfpAuth()) return false;
        final Object this$year = this.getYear();
        final Object other$year = other.getYear();
        if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
        final Object this$contents = this.getContents();
        final Object other$contents = other.getContents();
        if (this$contents == null ? other$contents != null : !this$contents.equals(other$contents)) return false;
        // rpfStatus is the last check, matching its place as the last term in hashCode.
        if (this.getRpfStatus() != other.getRpfStatus()) return false;
        // Reached only when BaseBean's equals and every field check here have all passed.
        return true;
    }

    /**
     * Overrides the hook that BaseBean declares. It returns true for this class and for any
     * subclass that does not override it again. equals calls it on the other object, never on this
     * one.
     */
    @Override
    protected boolean canEqual(final Object other) {
        // An instanceof test, so null gives false and subclass instances give true.
        return other instanceof EmcYearlyReportBean;
    }

    /**
     * Folds BaseBean's hash and each field that equals compares, in the same order, into one int.
     * Because equals and hashCode read mutable fields (addDate is a mutable Date too), changing a
     * field of an instance already held in a HashSet or used as a HashMap key leaves it filed
     * under its old hash.
     */
    @Override
    public int hashCode() {
        // Multiplying by 59 before each addition makes the result depend on field order, so
        // swapping the values of two String fields generally changes the hash.
        final int PRIME = 59;
        // The seed of 1 gives the inherited hash a nonzero multiplier in the first step.
        int result = 1;
        // With BaseBean's hash h, the result becomes 1 * 59 + h = 59 + h. Later steps wrap around
        // on int overflow, which is harmless for a hash value.
        result = result * PRIME + super.hashCode();
        final Object $addPersonGuid = this.getAddPersonGuid();
        // A null reference adds the constant 43 instead of calling hashCode, so fields left unset
        // hash without error.
        result = result * PRIME + ($addPersonGuid == null ? 43 : $addPersonGuid.hashCode());
        final Object $addPersonName = this.getAddPersonName();
        result = result * PRIME + ($addPersonName == null ? 43 : $addPersonName.hashCode());
        final Object $addDate = this.getAddDate();
        result = result * PRIME + ($addDate == null ? 43 : $addDate.hashCode());
        final Object $billNumber = this.getBillNumber();
        result = result * PRIME + ($billNumber == null ? 43 : $billNumber.hashCode());
        final Object $ownerGuid = this.getOwnerGuid();
        result = result * PRIME + ($ownerGuid == null ? 43 : $ownerGuid.hashCode());
        final Object $rfpName = this.getRfpName();
        result = result * PRIME + ($rfpName == null ? 43 : $rfpName.hashCode());
        final Object $rfpAddress = this.getRfpAddress();
        result = result * PRIME + ($rfpAddress == null ? 43 : $rfpAddress.hashCode());
        final Object $rfpAreaCode = this.getRfpAreaCode();
        // rfpAreaCode contributes Long.hashCode, which for small values equals the number itself:
        // 1000L adds 1000 after the multiply.
        result = result * PRIME + ($rfpAreaCode == null ? 43 : $rfpAreaCode.hashCode());
        final Object $rfpPostCode = this.getRfpPostCode();
        result = result * PRIME + ($rfpPostCode == null ? 43 : $rfpPostCode.hashCode());
        final Object $rfpMail = this.getRfpMail();
        result = result * PRIME + ($rfpMail == null ? 43 : $rfpMail.hashCode());
        final Object $rfpUrl = this.getRfpUrl();
        result = result * PRIME + ($rfpUrl == null ? 43 : $rfpUrl.hashCode());
        final Object $rftTelphone = this.getRftTelphone();
        result = result * PRIME + ($rftTelphone == null ? 43 : $rftTelphone.hashCode());
        final Object $rfpBossName = this.getRfpBossName();
        result = result * PRIME + ($rfpBossName == null ? 43 : $rfpBossName.hashCode());
        final Object $rfpConnectName = this.getRfpConnectName();
        result = result * PRIME + ($rfpConnectName == null ? 43 : $rfpConnectName.hashCode());
        final Object $rfpConnectNumber = this.getRfpConnectNumber();
        result = result * PRIME + ($rfpConnectNumber == null ? 43 : $rfpConnectNumber.hashCode());
        // Each int field is added directly, so a count of 3 adds 3 after the multiply by 59.
        result = result * PRIME + this.getCooperInnerJobberNum();
        result = result * PRIME + this.getRfpInnerMemberNum();
        result = result * PRIME + this.getRfpFarmerMemberNum();
        result = result * PRIME + this.getRfpDriverLicenseNum();
        result = result * PRIME + this.getRfpRepairmanCertificateNum();
        // doubleToLongBits maps every NaN to one bit pattern, which agrees with Double.compare
        // treating NaNs as equal in equals.
        final long $rfpCovers = Double.doubleToLongBits(this.getRfpCovers());
        // Same folding as Double.hashCode: XOR the high 32 bits of the bit pattern onto the low 32
        // and keep the low half. For 1.0 the bits are 0x3FF0000000000000; shifting gives
        // 0x3FF00000, the low half of the XOR is 0x3FF00000, so the term added is 1072693248.
        result = result * PRIME + (int) ($rfpCovers >>> 32 ^ $rfpCovers);
        result = result * PRIME + this.getRpfRepairEquipmentNum();
        final long $rpfHangarArea = Double.doubleToLongBits(this.getRpfHangarArea());
        result = result * PRIME + (int) ($rpfHangarArea >>> 32 ^ $rpfHangarArea);
        final long $rpfRepairArea = Double.doubleToLongBits(this.getRpfRepairArea());
        result = result * PRIME + (int) ($rpfRepairArea >>> 32 ^ $rpfRepairArea);
        final long $finIncome = Double.doubleToLongBits(this.getFinIncome());
        result = result * PRIME + (int) ($finIncome >>> 32 ^ $finIncome);
        final long $finGrossSurplus = Double.doubleToLongBits(this.getFinGrossSurplus());
        result = result * PRIME + (int) ($finGrossSurplus >>> 32 ^ $finGrossSurplus);
        final long $finServiceTotalArea = Double.doubleToLongBits(this.getFinServiceTotalArea());
        result = result * PRIME + (int) ($finServiceTotalArea >>> 32 ^ $finServiceTotalArea);
        final long $finInnerBusinessLandArea = Double.doubleToLongBits(this.getFinInnerBusinessLandArea());
        result = result * PRIME + (int) ($finInnerBusinessLandArea >>> 32 ^ $finInnerBusinessLandArea);
        final long $finUsedOriginalValue = Double.doubleToLongBits(this.getFinUsedOriginalValue());
        result = result * PRIME + (int) ($finUsedOriginalValue >>> 32 ^ $finUsedOriginalValue);
        result = result * PRIME + this.getFinTotalAgricultural();
        result = result * PRIME + this.getRpfEightyTractorNum();
        result = result * PRIME + this.getRpfSixtyTractorNum();
        result = result * PRIME + this.getRpfCombineHarvestersNum();
        result = result * PRIME + this.getRpfDryerNum();
        result = result * PRIME + this.getRpfTransplanterNum();
        result = result * PRIME + this.getRpfPlanterNum();
        result = result * PRIME + this.getRpfSprayerNum();
        // Title and value strings follow the numeric fields, mirroring the order in equals. Two
        // beans with the same titles in swapped slots hash differently and are also unequal.
        final Object $rpfTitle1 = this.getRpfTitle1();
        result = result * PRIME + ($rpfTitle1 == null ? 43 : $rpfTitle1.hashCode());
        final Object $rpfTitle2 = this.getRpfTitle2();
        result = result * PRIME + ($rpfTitle2 == null ? 43 : $rpfTitle2.hashCode());
        final Object $rpfTitle3 = this.getRpfTitle3();
        result = result * PRIME + ($rpfTitle3 == null ? 43 : $rpfTitle3.hashCode());
        final Object $rpfTitle4 = this.getRpfTitle4();
        result = result * PRIME + ($rpfTitle4 == null ? 43 : $rpfTitle4.hashCode());
        final Object $rpfTitle5 = this.getRpfTitle5();
        result = result * PRIME + ($rpfTitle5 == null ? 43 : $rpfTitle5.hashCode());
        final Object $rpfValue1 = this.getRpfValue1();
        result = result * PRIME + ($rpfValue1 == null ? 43 : $rpfValue1.hashCode());
        final Object $rpfValue2 = this.getRpfValue2();
        result = result * PRIME + ($rpfValue2 == null ? 43 : $rpfValue2.hashCode());
        final Object $rpfValue3 = this.getRpfValue3();
        result = result * PRIME + ($rpfValue3 == null ? 43 : $rpfValue3.hashCode());
        final Object $rpfValue4 = this.getRpfValue4();
        result = result * PRIME + ($rpfValue4 == null ? 43 : $rpfValue4.hashCode());
        final Object $rpfValue5 = this.getRpfValue5();
        result = result * PRIME + ($rpfValue5 == null ? 43 : $rpfValue5.hashCode());
        // rfpAuth is added here, between the value strings and year, to match its place in equals.
        result = result * PRIME + this.getRfpAuth();
        final Object $year = this.getYear();
        result = result * PRIME + ($year == null ? 43 : $year.hashCode());
        final Object $contents = this.getContents();
        result = result * PRIME + ($contents == null ? 43 : $contents.hashCode());
        // rpfStatus is the last term. A new field should be added to equals and here together;
        // adding it here alone would give objects that equals accepts different hashes.
        result = result * PRIME + this.getRpfStatus();
        // The final int may be negative after overflow, which hash-based collections accept.
        return result;
    }
}
