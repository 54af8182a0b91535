/*
 * Pairs a right-bar label with the JavaScript callback name for it; H5JsInterface.RightBarOption
 * builds one from the page's two strings and hands it to the view model.
 */
package com.daldalio.xgjframe.webkit.entity;

public class RightBarInfo {


    private String barTxt;
    private String barJsCallback;           // H5需要回调的JS函数名

    public RightBarInfo(String barTxt, String barJsCallback) {
        this.barTxt = barTxt;
        this.barJsCallback = barJsCallback;
    }

    public String getBarTxt() {
        return barTxt;
    }

    public void setBarTxt(String barTxt) {
        this.barTxt = barTxt;
    }

    public String getBarJsCallback() {
        return barJsCallback;
    }

    public void setBarJsCallback(String barJsCallback) {
        this.barJsCallback = barJsCallback;
    }
}
