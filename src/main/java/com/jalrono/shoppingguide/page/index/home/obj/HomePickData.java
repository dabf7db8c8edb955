/*
 * Holds a module whose data stays an unparsed JSON string, so each module view parses it into its
 * own type, such as MTopBannerData.
 */
package com.jalrono.shoppingguide.page.index.home.obj;

/**
 * One module of the home page: its title and its data as a JSON string.
 */
public class HomePickData {
    private String moduleTitle;
    private String moduleDataJsonStr;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleDataJsonStr() {
        return moduleDataJsonStr;
    }
}
