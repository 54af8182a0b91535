/* Stand-in for the Baidu BOS Android SDK (not served by any registry): temporary (STS) keys with
 * the session token BosClient sends as x-bce-security-token. */
package com.baidubce.auth;

public class DefaultBceSessionCredentials extends DefaultBceCredentials {
    private final String sessionToken;

    public DefaultBceSessionCredentials(String accessKeyId, String secretKey, String sessionToken) {
        super(accessKeyId, secretKey);
        if (sessionToken == null) throw new IllegalArgumentException("sessionToken should not be null.");
        this.sessionToken = sessionToken;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
