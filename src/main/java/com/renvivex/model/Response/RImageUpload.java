/*
 * Reply to an image upload. Param carries the returned image URL and a completion flag.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RImageUpload {
    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param;

    public class Param {
        /**
         * Null when the reply does not include img_url.
         */
        String img_url;
        int complete_flag;

        public String getImg_url() {
            return img_url;
        }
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
