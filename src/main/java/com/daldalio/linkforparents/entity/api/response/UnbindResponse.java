/*
 * Result of an unbind call: log_out maps to logOut, which reads false when the server omits the
 * key.
 */
package com.daldalio.linkforparents.entity.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnbindResponse implements Serializable {

    @SerializedName("log_out")
    private boolean logOut;

    public boolean isLogOut() {
        return logOut;
    }

    public void setLogOut(boolean logOut) {
        this.logOut = logOut;
    }
}
