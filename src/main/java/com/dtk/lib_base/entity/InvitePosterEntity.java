/*
 * Carries the invite answer that InvitePresenter parses with Gson and InviteAdapter puts on
 * screen; any field missing from the JSON stays null.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The invite server's answer, filled by Gson.
 */
public class InvitePosterEntity {
    private String inviteCode;
    private String downloadAddress;
    private List<String> posterList;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    /**
     * Poster image URLs.
     */
    public List<String> getPosterList() {
        return posterList;
    }
}
