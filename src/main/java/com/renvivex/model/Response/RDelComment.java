/*
 * Gson-mapped reply to deleting a comment. Its Param carries only a completion flag, which
 * defaults to 0 when the key is absent.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RDelComment {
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
