/*
 * Parsed by Gson from business_user_id and acc_id. Only accId has a getter; the business user id
 * is held in the object.
 */
package com.daldalio.linkforparents.entity.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusinessIMResponse implements Serializable {

    @SerializedName("business_user_id")
    private String businessUserId;

    @SerializedName("acc_id")
    private String accId;

    public String getAccId() {
        return accId;
    }
}
