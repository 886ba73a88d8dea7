/*
 * Reply to deleting a post, mapped by Gson from the keys Result and Param. Param holds a single
 * completion flag.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RDelPost {
    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param;

    public class Param {
        int complete_flag;

        public int getComplete_flag() {
            return complete_flag;
        }
    }

    public Result getResult() {
        return result;
    }
    public Param getParam() {
        return param;
    }

}
