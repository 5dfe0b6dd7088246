/*
 * One member row with avatar, name, level name and join time, all read-only strings. The time
 * stays text and is not parsed into a date.
 */
package com.miderel.wst.eintities;

/** 分销会员 (datas[]) */
public class MemberEntity {
    private String member_avatar;
    private String member_name;
    private String level_name;
    private String member_time;

    public String getMember_avatar() {
        return member_avatar;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getMember_time() {
        return member_time;
    }
}
