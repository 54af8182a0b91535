/* Stand-in for the BaiJiaYun blive core (com.baijiayun.blive, not served by any registry): one room-server
 * agent address from the token reply's "agents" list (read with Gson). */
package com.baijiayun.blive.bean;

public class Agent {

    private String url;

    public Agent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
