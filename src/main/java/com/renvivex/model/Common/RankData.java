/*
 * Read-only ranking entry holding a user's id, name, picture, rank and heart count. Outside this
 * package these can only be read, through the getters.
 */
package com.renvivex.model.Common;

public class RankData {
    long user_id;
    String nickname;
    String profile_url;
    int rank;
    int heart;

    public long getUser_id() {
        return user_id;
    }
    public String getNickname() {
        return nickname;
    }
    public String getProfile_url() {
        return profile_url;
    }
    public int getHeart() {
        return heart;
    }
    public int getRank() {
        return rank;
    }

}
