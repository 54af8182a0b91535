/* Stand-in for the Baidu BOS Android SDK (not served by any registry): user metadata stored with
 * an object (sent as x-bce-meta-<key> headers). */
package com.baidubce.services.bos.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class ObjectMetadata {
    private final Map<String, String> userMetadata = new LinkedHashMap<>();

    public void addUserMetadata(String key, String value) {
        userMetadata.put(key, value);
    }

    public Map<String, String> getUserMetadata() {
        return userMetadata;
    }
}
