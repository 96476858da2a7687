/*
 * Serializable link row recording that one person granted another member access to a group, with
 * its own key and the GUID of whoever added it.
 */
package com.cyvonia.galsazo.emc.bean.communeMember;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * Emc群组授权关系
 */
@Getter
@Setter
public class EmcGroupImpowerBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String impowerGuid;

    /** 授权人GUID */
    private String pguid;

    /** 被授权人GUID */
    private String memberGuid;

    /** 群组GUID */
    private String groupGuid;

    /** 添加人GUID */
    private String addPersonGuid;

}
