/*
 * Gson maps the JSON keys Result and Param onto this reply to adding a comment. Param carries only
 * complete_flag, which stays 0 when that key is absent.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RAddComment {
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
    /**
     * Returns null if the reply has no Param object.
     */
    public Param getParam() {
        return param;
    }

}
