/*
 * Request body that sets the appellation for one person. The constructor takes personId first,
 * then appellation.
 */
package com.daldalio.linkforparents.entity.api.request;

import com.google.gson.annotations.SerializedName;

public class UpdateAppellationRequest {

    private String appellation;

    @SerializedName("person_id")
    private String personId;

    public UpdateAppellationRequest(String personId, String appellation) {
        this.personId = personId;
        this.appellation = appellation;
    }
}
