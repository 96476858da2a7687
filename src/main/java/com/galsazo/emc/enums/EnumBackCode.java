/*
 * Result codes pairing a Chinese message with a numeric index: 0 for success, the 1xx range for
 * account and credential checks, 2xx for data problems, 410, 510 and 511 for interface errors, and
 * 999 for unknown. The static lookups scan values() in declaration order to map an index to its
 * message or a message to its index, returning null when nothing matches.
 */
package com.galsazo.emc.enums;

import java.util.Objects;

public enum EnumBackCode {

    GALSAZO__Success("成功", 0),

    GALSAZO_AccountPasswordMistake("账号密码错误", 100),
    GALSAZO_nullAccount("账号不存在", 101),
    GALSAZO_PasswordMistake("密码错误", 102),
    GALSAZO__ExistAccount("账号已存在", 120),
    GALSAZO__ExistPhone("手机号码已存在", 121),

    GALSAZO_IpMistake("IP地址不符", 140),

    GALSAZO_TokenMistake("Token令牌错误",141),
    GALSAZO_SecretKeyMistake("秘钥错误",142),

    GALSAZO_NullData("数据为空", 200),
    GALSAZO_inCompleteData("必填信息不完整", 210),
    GALSAZO_wrongData("数据格式错误", 211),
    GALSAZO_DataTypeMistake("数据类型错误", 212),

    GALSAZO_OutDataMistake("传输数据错误", 213),
    GALSAZO_noData("找不到结果", 214),

    GALSAZO_noStart("未启动", 215),

    GALSAZO_intfInterBusy("接口繁忙", 410),

    Galsazo_intfInterWrong("接口内部错误（请联系技术支撑）", 510),
    Galsazo_outAPIWrong("调用外部接口错误（请联系技术支撑）", 511),

    GALSAZO_unknown("未知异常", 999);
    // 成员变量
    private String name;

    private Integer index;

    // 构造方法
    private EnumBackCode(String name, Integer index) {
        this.name = name;
        this.index = index;
    }

    // 根据index
    public static String getName(int index) {
        for (EnumBackCode r : EnumBackCode.values()) {
            // The Integer field is unboxed for comparison with the int argument, so getName(214)
            // returns 找不到结果 and an index absent from the table returns null.
            if (r.index == index) {
                return r.name;
            }
        }
        return null;
    }

    // 根据name
    public static Integer getIndex(String name) {
        for (EnumBackCode r : EnumBackCode.values()) {
            // Objects.equals lets a null name be compared without throwing; a null argument
            // matches no constant and yields null.
            if (Objects.equals(r.getName(), name)) {
                return r.index;
            }
        }
        return null;
    }

    // 普通方法
    public String getName() {
        return name;
    }

    /**
     * Constants are shared for the whole JVM, so a setter call changes what every later lookup
     * returns.
     */
    public void setName(String name) {
        this.name = name;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

}
