/*
 * Reply to a login registration. Gson fills Param with a completion flag and a thumbnail URL, and
 * a missing URL stays null.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RLoginRegister {
    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param;

    public class Param {
        int complete_flag;
        String thumbnail_url;

        public int getComplete_flag() {
            return complete_flag;
        }
        public String getThumbnail_url() {
            return thumbnail_url;
        }

    }

    public Result getResult() {
        return result;
    }
    public Param getParam() {
        return param;
    }

}
