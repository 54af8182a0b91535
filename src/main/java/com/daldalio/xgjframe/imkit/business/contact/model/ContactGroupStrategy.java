/*
 * Rules for grouping contacts: which group an item falls into, how groups are ordered, and which
 * groups get a title row. Subclasses register groups in their constructor. ContactDataAdapter
 * calls belongs, getOrder and getTitle while building each list.
 */
package com.daldalio.xgjframe.imkit.business.contact.model;

import android.text.TextUtils;

import com.daldalio.xgjframe.imkit.business.contact.item.AbsContactItem;

import java.util.HashMap;
import java.util.Map;

/**
 * 分组规则：每个分组有排序值和标题（标题为空的分组不显示标题行）。
 * 子类在构造时用 add/addABC 登记分组，可重写 belongs 决定一项属于哪个分组
 */
public class ContactGroupStrategy {

    /** 不属于任何分组的项（belongs 返回 null）归入此组 */
    public static final String GROUP_NULL = "?";

    /** 非字母开头的名字 */
    public static final String GROUP_SHARP = "#";

    private final Map<String, Integer> orders = new HashMap<>();

    private final Map<String, String> titles = new HashMap<>();

    /**
     * 项所属的分组，默认为项自己的分组（首字母）
     */
    public String belongs(AbsContactItem item) {
        return item.belongsGroup();
    }

    /**
     * 登记分组
     *
     * @param group 分组键
     * @param order 排序值，小的在前
     * @param title 标题，为空时不显示标题行
     */
    protected void add(String group, int order, String title) {
        // Registering a key again replaces both its order and its title.
        orders.put(group, order);
        titles.put(group, title);
    }

    /**
     * 登记A-Z和"#"共27个分组，标题即字母，排序值从order起依次递增
     *
     * @return 下一个可用的排序值
     */
    protected int addABC(int order) {
        // Example: addABC(0) gives A–Z the orders 0 to 25 and "#" the order 26, then returns 27
        // for the next add call.
        for (char c = 'A'; c <= 'Z'; c++) {
            String letter = String.valueOf(c);
            add(letter, order++, letter);
        }
        add(GROUP_SHARP, order++, GROUP_SHARP);
        return order;
    }

    /**
     * 分组的排序值，未登记的分组排在最后
     */
    public int getOrder(String group) {
        Integer order = orders.get(group);
        // Every unregistered key gets the same maximum value, so the adapter orders them by key
        // text.
        return order != null ? order : Integer.MAX_VALUE;
    }

    /**
     * 分组的标题，未登记或为空时返回null
     */
    public String getTitle(String group) {
        String title = titles.get(group);
        // An empty title counts as missing, so registering a group with "" hides its label row but
        // keeps its order.
        return TextUtils.isEmpty(title) ? null : title;
    }
}
