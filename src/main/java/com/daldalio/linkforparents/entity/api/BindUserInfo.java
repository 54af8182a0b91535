/*
 * One student entry in a bind request, sent as person_id and relation_ship. It has no getters, so
 * only serialization reads it.
 */
package com.daldalio.linkforparents.entity.api;

import com.google.gson.annotations.SerializedName;

public class BindUserInfo {

    @SerializedName("person_id")
    private String personId;

    @SerializedName("relation_ship")
    private String relationship;

    public BindUserInfo(String personId, String relationship) {
        this.personId = personId;
        this.relationship = relationship;
    }
}
