/* Stand-in for the NetEase NIM SDK (not served by any registry): roles of team members. */
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    /** 普通成员 */
    Normal(0),
    /** 群主 */
    Owner(1),
    /** 管理员 */
    Manager(2);

    private final int value;

    TeamMemberType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static TeamMemberType typeOfValue(int value) {
        for (TeamMemberType t : values()) {
            if (t.value == value) {
                return t;
            }
        }
        return Normal;
    }
}
