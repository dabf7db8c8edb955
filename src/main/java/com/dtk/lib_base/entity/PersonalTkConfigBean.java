/*
 * Gson fills it from JSON in which any field may be absent; imgResourceId then stays 0 and the
 * strings stay null.
 */
package com.dtk.lib_base.entity;

/**
 * One entry of the personal page's proxy area, filled by Gson.
 */
public class PersonalTkConfigBean {
    private String img;
    private int imgResourceId;
    private String text;
    private String name;

    public String getImg() {
        return img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }
}
