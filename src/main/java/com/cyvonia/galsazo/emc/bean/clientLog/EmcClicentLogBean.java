/*
 * Serializable record of one client log entry: key, creation date, phone number, log file path and
 * the raw file bytes, with accessors, equals and hashCode generated by Lombok's @Data.
 */
package com.cyvonia.galsazo.emc.bean.clientLog;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Emc客户端日志对象
 */
@Data
public class EmcClicentLogBean implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /** 主键 */
    private String guid;

    /** 创建日期 */
    private Date createDate;

    /** 手机号 */
    private String mobileNumber;

    /** 日志文件路径 */
    private String logPath;

    /** 日志文件内容 */
    private byte[] logBlob;

}
