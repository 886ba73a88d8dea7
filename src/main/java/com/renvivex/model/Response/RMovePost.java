/*
 * Reply to moving a post. Param gives a completion flag and a post id, each 0 when absent.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RMovePost {
    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param;

    public class Param {
        int complete_flag;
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
