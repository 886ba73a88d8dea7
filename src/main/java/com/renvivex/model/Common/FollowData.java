/*
 * Read-only entry for a followed user. The fields have no setters, so code outside this package
 * can only read them, through the getters.
 */
package com.renvivex.model.Common;

public class FollowData {
    long user_id;
    String nickname;
    String profile_url;
    boolean enable;

    public long getUser_id() {
        return user_id;
    }
    public String getNickname() {
        return nickname;
    }
    public String getProfile_url() {
        return profile_url;
    }
    /**
     * The getter is named getEnable rather than isEnable, so bean-style tools that expect "is" for
     * booleans will not pair it with the field.
     */
    public boolean getEnable() {
        return enable;
    }

}
