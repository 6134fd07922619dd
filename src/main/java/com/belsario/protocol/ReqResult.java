package com.belsario.protocol;

/**
 * 协议返回结果: {"code":0,"message":"","data":...}. code 0 means success; any other code is an
 * error, described by message when it is not empty.
 */
public class ReqResult<T> {

    private int code;

    private T data;

    private String message;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
