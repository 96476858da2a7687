/*
 * Serializable link from a new user's GUID to the referrer's phone number and GUID; Lombok
 * generates accessors, equals, hashCode, toString and the empty constructor.
 */
package com.cyvonia.galsazo.emc.bean.referrer;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@NoArgsConstructor
@ToString
public class EmcReferrerBean implements Serializable {

    /**
     * SERIAL VERSION UID
     */
    private static final long serialVersionUID = 1L;

    //GUID
    private String guid;
    //创建时间
    private Date createDate;
    //新用户GUID
    private String newUserGuid;
    //推荐人手机号
    private String referrerPhone;
    //人员guid
    private String referrerGuid;

}
