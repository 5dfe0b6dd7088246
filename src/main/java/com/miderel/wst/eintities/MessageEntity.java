/*
 * One message with sender name, body and time, all read-only strings that stay null unless filled
 * from outside the class.
 */
package com.miderel.wst.eintities;

/** 消息 (datas.message_array[]) */
public class MessageEntity {
    private String from_member_name;
    private String message_body;
    private String message_time;

    public String getFrom_member_name() {
        return from_member_name;
    }

    public String getMessage_body() {
        return message_body;
    }

    public String getMessage_time() {
        return message_time;
    }
}
