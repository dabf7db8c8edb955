// Stand-in for the share SDK, which no registry here serves: the system share sheet.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only MORE here; the SDK's enum lists each platform.
     */
    MORE
}
