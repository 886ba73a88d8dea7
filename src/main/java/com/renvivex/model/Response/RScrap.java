/*
 * Gson model for the scrap reply, shaped like the report reply: a Result status and a Param
 * carrying only complete_flag, which stays 0 if absent.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RScrap {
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
        int complete_flag;

        public int getComplete_flag() {
            return complete_flag;
        }
    }

}
