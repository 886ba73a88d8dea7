/*
 * Reply to a login check, mapped by Gson. Param holds a registration flag, a user id as a long, an
 * access key, a recommend code, a nickname and a thumbnail URL. Strings absent from the reply are
 * null, and the numbers are 0.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RLoginCheck {
    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param;

    public class Param {
        /**
         * An int flag; 0 covers both an explicit 0 and a missing key.
         */
        int register_flag;
        long user_id;
        String access_key;
        String recommend_code;
        String nickname;
        String thumbnail_url;

        public int getRegister_flag() {
            return register_flag;
        }
        public long getUser_id() {
            return user_id;
        }
        public String getAccess_key() {
            return access_key;
        }
        public String getRecommend_code() {
            return recommend_code;
        }
        public String getNickname() {
            return nickname;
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
