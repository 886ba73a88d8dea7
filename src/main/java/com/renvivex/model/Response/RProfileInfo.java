/*
 * Gson model for the profile-info reply: the shared Result status plus a Param block of counts,
 * nickname and profile URL.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RProfileInfo {

    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param;

    public Result getResult() {
        return result;
    }

    public Param getParam() {
        return param;
    }

    public class Param {
        int heart;
        int fan_ranking;
        int following;
        String nickname;
        String profile_url;

        public int getHeart() {
            return heart;
        }

        public int getFan_ranking() {
            return fan_ranking;
        }

        public int getFollowing() {
            return following;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProfile_url() {
            return profile_url;
        }
    }
}
