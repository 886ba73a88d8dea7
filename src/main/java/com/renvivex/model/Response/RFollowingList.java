/*
 * Reply carrying a following list. Gson maps Result and Param, and each element of Param's list is
 * decoded as a FollowData by matching JSON keys to its field names.
 */
package com.renvivex.model.Response;

import com.renvivex.model.Common.FollowData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RFollowingList {
    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param;

    public class Param {
        /**
         * Null when the key is absent, which differs from an empty list sent by the server.
         */
        List<FollowData> following_list = null;

        public List<FollowData> getFollowing_list() {
            return following_list;
        }
    }

    public Result getResult() {
        return result;
    }
    public Param getParam() {
        return param;
    }

}
