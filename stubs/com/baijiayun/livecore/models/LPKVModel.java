/* Stand-in for the BaiJiaYun live core (com.baijiayun.livecore, not served by any registry): a key/value
 * broadcast of the room (the value is any JSON-able object). */
package com.baijiayun.livecore.models;

public class LPKVModel {

    public String key;
    public Object value;

    public LPKVModel() {
    }

    public LPKVModel(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
