/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): the web server's
 * reply: code 0 is success, data carries the payload. */
package com.baijiayun.blive.bean;

public class ResponseModel<T> {

    private int code;
    private String msg;
    private T data;

    public ResponseModel(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
