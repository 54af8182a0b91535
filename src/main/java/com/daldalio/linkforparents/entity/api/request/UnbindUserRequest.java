/*
 * Request body listing the person ids to unbind, sent as the JSON array person_ids.
 */
package com.daldalio.linkforparents.entity.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UnbindUserRequest {

    @SerializedName("person_ids")
    private List<String> personIds;

    public UnbindUserRequest(List<String> personIds) {
        this.personIds = personIds;
    }

    /**
     * Wraps one id in a new single-element list so the JSON is still an array. For example, "7" is
     * sent as ["7"].
     */
    public UnbindUserRequest(String personId) {
        List<String> personIds = new ArrayList<>();
        personIds.add(personId);
        this.personIds = personIds;
    }
}
