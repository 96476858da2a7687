/*
 * Maps raw exception messages to short Chinese descriptions. Each constant pairs a description
 * (key) with a message fragment (context), and getName scans the constants in declaration order,
 * returning the description of the first fragment found in the message.
 */
package com.cyvonia.galsazo.emc.bean.errorLog;

public enum ErrorLogEnum {
    N1("暂无描述","1"),
    N2("不能提取结果集","could not extract ResultSet"),
    N3("批量更新失败","Batch update returned unexpected row count from update [0]; actual row count: 0; expected: 1; nested exception is org.hibernate.StaleStateException: Batch update returned unexpected row count from update [0]; actual row count: 0; expected: 1"),
    N4("不能复制属性从源到目标","Could not copy properties from source to target; nested exception is java.lang.IllegalArgumentException"),
    N5("SQL执行异常：违反非空约束","could not execute statement; SQL [n/a]; constraint [null]; nested exception is org.hibernate.exception.ConstraintViolationException: could not execute statement"),
    N6("SQL执行异常：时间格式错误","could not execute statement; SQL [n/a]; nested exception is org.hibernate.exception.DataException: could not execute statement"),
    N7("输入字符串：null","For input string: \"null\""),
    N8("程序处理失败，内存溢出","Handler processing failed; nested exception is java.lang.OutOfMemoryError: PermGen space"),
    N9("程序处理失败，线程创建失败","Handler processing failed; nested exception is java.lang.OutOfMemoryError: unable to create new native thread"),
    N10("数据正在加载","id to load is required for loading"),
    N11("指数:0,大小:0","Index: 0, Size: 0"),
    N12("暂无描述","Model has no value for '@print(md5(TST_test))'"),
    N13("暂无描述","Model has no value for 'BASH:0:1'"),
    N14("暂无描述","org.apache.catalina.connector.RequestFacade cannot be cast to org.springframework.web.multipart.MultipartHttpServletRequest"),
    N15("读取超时","Read timed out"),
    N16("数据源不能为空","Source must not be null"),
    N17("暂无描述", "Unclosed group near index 1(^"),
    N18("暂无描述","1"),
    N19("暂无描述","1"),
    N("暂无描述",""),
    ;
    /**
     * Fragment matched against the text given to getName; N18 and N19 use "1" and N uses the empty
     * string.
     */
    private String context;
    private String key;

    public String getContext() {
        return context;
    }

    /**
     * Returns the description, for example 读取超时 for N15.
     */
    public String getKey() {
        return key.toString();
    }


    /**
     * Returns the key of the first constant other than N1, in declaration order, whose context
     * occurs in m; m must not be null.
     */
    public static String getName(String m) {
        for (ErrorLogEnum c : ErrorLogEnum.values()) {
            // Earlier constants win, so a message holding both "could not extract ResultSet" and
            // "Read timed out" yields N2's key rather than N15's; N, whose context is empty,
            // matches any m that reaches it.
            if (c != N1 && m.contains(c.getContext())) {
                return c.getKey();
            }
        }
        return "--";
    }

    /**
     * The first argument is stored as key and the second as context, so in each constant the
     * description is written first.
     */
    ErrorLogEnum(String key, String context) {
        this.context = context;
        this.key = key;
    }

    public static void main(String[] args) {
        // "12" contains "1", so N18 matches first and "暂无描述" is printed.
        String m = ErrorLogEnum.getName("12");
        System.out.println(m);
        System.out.println("====");
    }
}
