/*
 * Pairs a JavaScript function name with the JSONObject to pass to it, so one value describes a
 * single callback into the page; both fields stay mutable through setters.
 */
package com.daldalio.xgjframe.webkit.entity.livedata;

import org.json.JSONObject;

public class JsCallbackData {

    private String jsCallback;
    private JSONObject jsonParam;

    public JsCallbackData(String jsCallback, JSONObject jsonParam) {
        this.jsCallback = jsCallback;
        this.jsonParam = jsonParam;
    }

    public String getJsCallback() {
        return jsCallback;
    }

    public void setJsCallback(String jsCallback) {
        this.jsCallback = jsCallback;
    }

    public JSONObject getJsonParam() {
        return jsonParam;
    }

    public void setJsonParam(JSONObject jsonParam) {
        this.jsonParam = jsonParam;
    }

}
