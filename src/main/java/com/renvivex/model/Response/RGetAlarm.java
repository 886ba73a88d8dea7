/*
 * Reply holding alarm settings. Gson fills Param's two int values from keys that must match the
 * field names.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RGetAlarm {
    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param;

    public class Param {
        /**
         * An int rather than a boolean; it reads 0 when absent, the same as an explicit 0.
         */
        int system_alarm;
        int comment_alarm;

        public int getSystem_alarm() {
            return system_alarm;
        }
        public int getComment_alarm() {
            return comment_alarm;
        }

    }

    public Result getResult() {
        return result;
    }
    public Param getParam() {
        return param;
    }

}
