/*
 * Plain holder for one name string, with a getter and setter; name starts as null.
 */
package com.daldalio.xgjframe.demo;

/**
 * TestViewModel 演示用的数据
 */
public class TestEntity {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
