/*
 * Holds one error-log record: the request URL, the client IP, the error text, and the operator's
 * name, code and company taken from a user. The full constructor copies these fields and then
 * stamps an identifier and creation date through the inherited setters, while errorMessage is left
 * for callers to set.
 */
package com.cyvonia.galsazo.emc.bean.errorLog;

import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.BaseBean;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/** EMCERRORLOG
 *   错误日志记录基础数据库
*/
@Data
@EqualsAndHashCode(callSuper = true)
public class EmcErrorLogBean extends BaseBean implements Serializable {
    /**
     * 序列化
     */
    private static final long serialVersionUID = 1L;
    /**
     * url 访问地址
     */
    private String url;
    /**
     * errorInfo 错误信息
     */
    private String errorInfo;
    /**
     * ip 客户端IP地址
     */
    private String ip;
    /**
     * operator 操作者
     */
    private String operator;
    /**
     * operatorGuid 操作者编码
     */
    private String operatorGuid;
    /**
     * companyguid 公司编码
     */
    private String companyGuid;
    /**
     * 错误提取信息
     */
    private String errorMessage;

    public EmcErrorLogBean(){}


    /**
     * user must not be null, because its name, guid and company guid are read straight away.
     */
    public EmcErrorLogBean(Tuser user, String inIP,String inurl,String errorInfo) {
        this.operator = user.getEmcName();
        this.operatorGuid = user.getGuid();
        this.companyGuid = user.getCompanyGuid();
        this.errorInfo = errorInfo;
        this.ip = inIP;
        this.url = inurl;
        setGuid();
        setCreateDate();
    }

}
