/*
 * Holds the top-right menu a page asks for; the order of menus sets the index reported back to the
 * page when an item is tapped.
 */
package com.daldalio.xgjframe.webkit.entity.request;

import java.util.List;

/**
 * 右上角菜单：如 {"menus":["刷新","复制链接"],"result":"cb"}，
 * 点击菜单项后以 {"code":0,"data":{"index":i,"menu":"刷新"}} 回调result
 */
public class OptionMenuRequest extends BaseH5Request {

    private List<String> menus;

    public List<String> getMenus() {
        return menus;
    }

    public void setMenus(List<String> menus) {
        this.menus = menus;
    }
}
