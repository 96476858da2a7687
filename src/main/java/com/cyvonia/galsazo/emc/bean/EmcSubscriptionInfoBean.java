/*
 * Serializable holder summarising a user's messages about one respondent: topic, respondent
 * details, questionnaire creation time, and counts of unread and unanswered messages; Lombok
 * supplies getters and setters.
 */
package com.cyvonia.galsazo.emc.bean;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.Date;

/**
 * 消息订阅问卷
 */
@Getter
@Setter
public class EmcSubscriptionInfoBean implements Serializable {

    /**
     * Fixed value, so Java does not derive the version from the class shape when deserializing.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 主题
     */
    private String title;
    /**
     * 受访者guid
     */
    private String desGuid;
    /**
     * 受访者姓名
     */
    private String desName;
    /**
     * 问卷生成时间
     */
    private Date createDate;
    /**
     * 受访者手机号
     */
    private String desMobileNumber;
    /**
     * 订阅信息的类型
     * 1 代表未读信息
     * 2 代表全部未读信息
     * 3 代表未回复信息
     */
    private int type;
    /**
     * 未读信息条数
     */
    private int newCount;

    /**
     * 未回复信息条数
     */
    private int feedBackCount;

}
