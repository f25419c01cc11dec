/*
 * Maps a plain server answer whose data is an untyped Object; resCode has no getter in this class.
 */
package com.rd.cfx.network.entity;

/**
 * A plain answer of the server; a refused request carries resCode "0" and the reason in resMsg.
 */
public class HttpResult {
    private String resCode;
    private String resMsg;
    private Object resData;

    public String getResMsg() {
        return resMsg;
    }

    public Object getResData() {
        return resData;
    }
}
