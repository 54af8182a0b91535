/*
 * Request body for fetching a person's contacts, keyed by person_id.
 */
package com.daldalio.linkforparents.entity.api.request;

import com.google.gson.annotations.SerializedName;

public class ContactGetRequest {

    private int status;

    @SerializedName("person_id")
    private String personId;

    public ContactGetRequest(String personId) {
        this.personId = personId;
        // Every instance sends status 1, and no setter can change it.
        this.status = 1;
    }
}
