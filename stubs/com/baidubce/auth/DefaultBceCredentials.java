/* Stand-in for the Baidu BOS Android SDK (not served by any registry): an access key / secret key
 * pair that BosClient signs its requests with. */
package com.baidubce.auth;

public class DefaultBceCredentials {
    private final String accessKeyId;
    private final String secretKey;

    public DefaultBceCredentials(String accessKeyId, String secretKey) {
        if (accessKeyId == null) throw new IllegalArgumentException("accessKeyId should not be null.");
        if (secretKey == null) throw new IllegalArgumentException("secretKey should not be null.");
        this.accessKeyId = accessKeyId;
        this.secretKey = secretKey;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
