/*
 * Holds one server option as a type name and a string value, with getters only.
 */
package com.daldalio.xgjframe.frame.options;

public class ClientOption {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
