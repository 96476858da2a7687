package client;

public class Constants {
    
    /**消息编码*/
    public static final int MESSAGECODING = 15;
    /**
     * 消息等级
     */
    public static final int PRIORITY = 9;
    
    /**
     * 企业代码
     */
    public static final String COMPANYCODE = "92551";
    
    public static final int TP_PID = 1;
    
    /**
     * 短消息合并标志
     */
    public static final int TP_UDHI = 0;
    
    
    /**
     * 消息类型
     */
    public static final int MESSAGETYPE = 0;
    public static final int FEETYPE = 1;
    public static final String FEEVALUE = "0";
    public static final String GIVENVALUE = "0";
    public static final int AGENTFLAG = 1;
    public static final int MT_FLAG = 2;
    public static final int USERTYPE = 1;
    
    public static final String SERVERIP = "";
    
    public static final int SERVERPORT = 8804;
    
    public static final int REPORTFLAG = 1;
    
    /**
     * ServiceType, 计费端的编号
     */
    public static final String SERVERTYPE = "";
    
    public static final String SPNUMBER = "";
    
    public static final String CHARGETEL_TEMP = "000000000000000000000";
    
    public final static String SHORT_MSG_START = "";
 
    public final static String SHORT_MSG_END = "";
 
    /**
     * monitor 端的端口号
     */
    public static final int LISTNTER_PORT = 9701;

    //连接CMPP账号
    public static final String USERNAME = "";
    //连接CMPP密码
    public static final String PASSWORD = "";
    public static final long POINTCODE = 3000092551L;
    //增值业务代码
    public static final String PRODUCTCODE = "";
    
    public static final String NAISP_WSURL = "http://localhost:8080/njuc/wsController/req";
    public static final String NAISP_ACCOUNT="anonymous";
    
    
    
    public static final String MMSCLIENT_ADDRESS = "";
    public static final String MMSCLIENT_USERNAME = "";
    public static final String MMSCLIENT_PASSWORD = "";
    
    
    public static final String WSURL = "http://localhost:8080/pubtime";
    
}
