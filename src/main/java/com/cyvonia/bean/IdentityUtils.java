/*
 * Combines and splits identity codes by their leading digits: codes starting with 5, 9 or 3 are
 * single identities, and the prefixes 4109, 4112, 4113 and 4119 mark the pairs 5 and 3, 5 and 9, 9
 * and 3, and all three. Both methods pick a rule from the two prefixes alone and return null when
 * none matches.
 */
package com.cyvonia.bean;

public class IdentityUtils {
    /**
     * Fixed results handed back by delIdentity; UNDEFINED_IDENTITY matches the "0" that identity
     * accepts as having no prior identity.
     */
    public static final Integer MEMBER = 91;
    public static final Integer GMC_EMPLOYEE = 31;
    public static final Integer GMC_EMPLOYEE_MEMBER = 41131;
    public static final Integer UNDEFINED_IDENTITY = 0;

    // 将新注册的身份与原身份合并为组合身份编码，不支持的组合返回 null
    public static String identity(String newIdentity, String oldIdentity) {
        if (newIdentity.startsWith("5")) {
            if (oldIdentity.startsWith("9")) {
                // Drops the leading 5 and keeps the rest as the suffix; for example, new "51" with
                // old "91" gives "4112" + "1" = "41121".
                newIdentity = "4112" + newIdentity.substring(1);
                return newIdentity;
            }
            else if (oldIdentity.startsWith("3")) {
                newIdentity = "4109" + newIdentity.substring(1);
                return newIdentity;
            }
            else if (oldIdentity.startsWith("4113")) {
                newIdentity = "4119" + newIdentity.substring(1);
                return newIdentity;
            } else if (oldIdentity.equals("0")) {
                return newIdentity;
            }
        }
        // newIdentity is only reassigned right before a return, so a 5-code that matched no old
        // prefix reaches here unchanged, fails this test and the 3 test, and ends at null.
        if (newIdentity.startsWith("9")) {
            if (oldIdentity.startsWith("5")) {
                newIdentity = "4112" + oldIdentity.substring(1);
                return newIdentity;
            }
            else if (oldIdentity.startsWith("3")) {
                newIdentity = "4113" + newIdentity.substring(1);
                return newIdentity;
            }
            else if (oldIdentity.startsWith("4109")) {
                newIdentity = "4119" + oldIdentity.substring(4);
                return newIdentity;
            } else if (oldIdentity.equals("0")) {
                return newIdentity;
            }
        }
        if (newIdentity.startsWith("3")) {
            if (oldIdentity.startsWith("5")) {
                newIdentity = "4109" + oldIdentity.substring(1);
                return newIdentity;
            }
            else if (oldIdentity.startsWith("9")) {
                newIdentity = "4113" + newIdentity.substring(1);
                return newIdentity;
            }
            else if (oldIdentity.startsWith("4112")) {
                newIdentity = "4119" + oldIdentity.substring(4);
                return newIdentity;
            } else if (oldIdentity.equals("0")) {
                return newIdentity;
            } else if (oldIdentity.startsWith("4")) {
                newIdentity = "4119" + oldIdentity.substring(1);
                return newIdentity;
            }
        }
        return null;
    }

    // 从原身份中删除指定身份，返回剩余身份编码，不支持的组合返回 null
    public static Integer delIdentity(Integer delIde, Integer oldIdentity) {
        // Removing a 5-code returns fixed constants and drops any suffix of oldIdentity, while the
        // 9 and 3 branches rebuild their results from that suffix.
        if (delIde.toString().startsWith("5")) {
            if (oldIdentity.toString().startsWith("5")) {
                return UNDEFINED_IDENTITY;
            }
            else if (oldIdentity.toString().startsWith("4112")) {
                return MEMBER;
            } else if (oldIdentity.toString().startsWith("4119")) {
                return GMC_EMPLOYEE_MEMBER;
            } else if (oldIdentity.toString().startsWith("4109")) {
                return GMC_EMPLOYEE;
            }
        }
        if (delIde.toString().startsWith("9")) {
            if (oldIdentity.toString().startsWith("9")) {
                return UNDEFINED_IDENTITY;
            }
            else if (oldIdentity.toString().startsWith("4112")) {
                // Swaps the 4112 prefix for 5 and keeps the suffix: deleting 91 from 41121 gives
                // "5" + "1" = 51. Each rebuilt value has no more digits and no larger prefix than
                // oldIdentity, so the parse stays within int range.
                return Integer.valueOf("5" + oldIdentity.toString().substring(4));
            } else if (oldIdentity.toString().startsWith("4113")) {
                return GMC_EMPLOYEE;
            } else if (oldIdentity.toString().startsWith("4119")) {
                return Integer.valueOf("4109" + oldIdentity.toString().substring(4));
            }
        }
        if (delIde.toString().startsWith("3")) {
            if (oldIdentity.toString().startsWith("3")) {
                return UNDEFINED_IDENTITY;
            }
            else if (oldIdentity.toString().startsWith("4113")) {
                return MEMBER;
            }
            else if (oldIdentity.toString().startsWith("4109")) {
                return Integer.valueOf("5" + oldIdentity.toString().substring(4));
            } else if (oldIdentity.toString().startsWith("4119")) {
                return Integer.valueOf("4112" + oldIdentity.toString().substring(4));
            }
        }
        return null;
    }
}
