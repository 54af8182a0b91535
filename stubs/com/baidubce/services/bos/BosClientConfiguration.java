/* Stand-in for the Baidu BOS Android SDK (not served by any registry): where BosClient sends its
 * requests (the endpoint, e.g. "bj.bcebos.com" or "http://host:port"; http when no scheme is
 * given) and the credentials it signs them with. */
package com.baidubce.services.bos;

import com.baidubce.auth.DefaultBceCredentials;

public class BosClientConfiguration {
    private String endpoint;
    private DefaultBceCredentials credentials;

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setCredentials(DefaultBceCredentials credentials) {
        this.credentials = credentials;
    }

    public DefaultBceCredentials getCredentials() {
        return credentials;
    }
}
