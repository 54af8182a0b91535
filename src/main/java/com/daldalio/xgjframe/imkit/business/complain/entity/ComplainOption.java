/*
 * Immutable pair of a complaint type id and its display text, used by ComplainOptionAdapter and
 * ComplainViewModel.
 */
package com.daldalio.xgjframe.imkit.business.complain.entity;

/**
 * 投诉原因选项：id为提交给服务端的投诉类型，text为展示的文字
 */
public class ComplainOption {

    private int id;

    private String text;

    public ComplainOption(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
