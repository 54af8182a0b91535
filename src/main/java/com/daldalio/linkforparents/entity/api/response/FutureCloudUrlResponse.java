/*
 * Read-only shop link from shop_url, plus a flag from example_shop stored as exampleNetSchool. The
 * flag reads false when the key is absent.
 */
package com.daldalio.linkforparents.entity.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FutureCloudUrlResponse implements Serializable {

    @SerializedName("shop_url")
    private String shopUrl;

    @SerializedName("example_shop")
    private boolean exampleNetSchool;

    public String getShopUrl() {
        return shopUrl;
    }

    public boolean isExampleNetSchool() {
        return exampleNetSchool;
    }
}
