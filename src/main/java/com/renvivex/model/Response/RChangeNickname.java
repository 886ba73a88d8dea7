/*
 * Reply to a nickname change, mapped by Gson from Result and Param. Param holds a completion flag
 * and the nickname string the server returns.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RChangeNickname {
    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param;

    public class Param {
        int complete_flag;
        /**
         * Null when the reply leaves this key out.
         */
        String changed_nickname;

        public int getComplete_flag() {
            return complete_flag;
        }

        public String getChanged_nickname() {
            return changed_nickname;
        }
    }

    public Result getResult() {
        return result;
    }
    public Param getParam() {
        return param;
    }

}
