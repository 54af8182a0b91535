/*
 * Read-only title and content, filled by Gson from JSON keys with the same names.
 */
package com.daldalio.linkforparents.entity.api.response;

public class AboutResponse {

    private String title;

    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
