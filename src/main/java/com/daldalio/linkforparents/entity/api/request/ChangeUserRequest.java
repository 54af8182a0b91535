/*
 * Request body carrying only a person_id, serialized under that key. The value is fixed when the
 * object is constructed.
 */
package com.daldalio.linkforparents.entity.api.request;

import com.google.gson.annotations.SerializedName;

public class ChangeUserRequest {

    @SerializedName("person_id")
    private String personId;

    public ChangeUserRequest(String personId) {
        this.personId = personId;
    }
}
