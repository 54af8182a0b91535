/*
 * Holds the id from a command notification payload; there is no setter.
 */
package com.daldalio.xgjframe.imkit.business.session.module.input;

/**
 * 命令类自定义通知的内容，如 {"id":1} 表示对方正在输入
 */
public class CommandJson {

    private int id;

    public int getId() {
        return id;
    }
}
