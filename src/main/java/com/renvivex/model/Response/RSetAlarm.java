/*
 * Gson model for the set-alarm reply: a Result status plus a Param block with complete_flag,
 * alarm_type and alarm_enable, each matched by field name.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RSetAlarm {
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
        /**
         * Each int stays 0 when its key is missing from the reply.
         */
        int complete_flag;
        int alarm_type;
        int alarm_enable;

        public int getComplete_flag() {
            return complete_flag;
        }

        public int getAlarm_type() {
            return alarm_type;
        }

        public int getAlarm_enable() {
            return alarm_enable;
        }
    }
}
