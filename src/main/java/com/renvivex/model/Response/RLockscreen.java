/*
 * Reply for a lockscreen request. Param holds a top-level post id and image URL, a nested
 * PostData, and view flags and counts. Gson decodes post_data by matching its JSON keys to
 * PostData's public field names.
 */
package com.renvivex.model.Response;

import com.renvivex.model.Common.PostData;
import com.google.gson.annotations.SerializedName;

public class RLockscreen {
    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param;

    public class Param {
        /**
         * Held separately from post_data's own post_id; both are filled only from what the reply
         * sends.
         */
        int post_id;
        int total_num;
        /**
         * Null when the reply has no post_data object.
         */
        PostData post_data;
        String image_url;
        int banner_view_flag;
        int ad_view_flag;
        /**
         * Like the other ints in Param, this reads 0 when omitted.
         */
        int ad_view_num;

        public String getImage_url() {
            return image_url;
        }
        public int getPost_id() {
            return post_id;
        }
        public int getTotal_num() {
            return total_num;
        }
        public PostData getPost_data() {
            return post_data;
        }
        public int getBanner_view_flag() {
            return banner_view_flag;
        }
        public int getAd_view_flag() {
            return ad_view_flag;
        }
        public int getAd_view_num() {
            return ad_view_num;
        }

    }

    public Result getResult() {
        return result;
    }
    public Param getParam() {
        return param;
    }

}
