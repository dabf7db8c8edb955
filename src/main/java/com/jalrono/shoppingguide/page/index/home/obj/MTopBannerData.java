/*
 * Describes a banner module as a list of items, each with an image URL and an optional jump.
 */
package com.jalrono.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * A banner module's data, parsed by Gson from the module's JSON.
 */
public class MTopBannerData {
    private List<BannerItem> bannerItemList;

    public List<BannerItem> getBannerItemList() {
        return bannerItemList;
    }

    public static class BannerItem {
        private String bannerImgUrl;
        /**
         * Null when the item's JSON has no jumpBean, as for the second banner in
         * PageComponentsTest.
         */
        private JumpBean jumpBean;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }
}
