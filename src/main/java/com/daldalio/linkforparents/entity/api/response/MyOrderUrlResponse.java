/*
 * Wraps a single URL read from the JSON key order_url into the field myOrderUrl, with a getter and
 * a setter.
 */
package com.daldalio.linkforparents.entity.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyOrderUrlResponse implements Serializable {

    @SerializedName("order_url")
    private String myOrderUrl;

    public String getMyOrderUrl() {
        return myOrderUrl;
    }

    public void setMyOrderUrl(String myOrderUrl) {
        this.myOrderUrl = myOrderUrl;
    }
}
