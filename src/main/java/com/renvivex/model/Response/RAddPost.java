/*
 * Reply to adding a post, which Gson maps from the keys Result and Param. Param gives a completion
 * flag and a post id.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RAddPost {
    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param;

    public class Param {
        int complete_flag;
        /**
         * Stays 0 when the reply omits post_id, so 0 cannot tell a missing id from a sent zero.
         */
        int post_id;

        public int getComplete_flag() {
            return complete_flag;
        }
        public int getPost_id() {
            return post_id;
        }
    }

    public Result getResult() {
        return result;
    }
    public Param getParam() {
        return param;
    }

}
