/*
 * Holds one message string, set in the constructor and read through getMsg.
 */
package com.torravel.base.pojo;

public class MessageEvent {
    private String mMsg;

    public MessageEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
