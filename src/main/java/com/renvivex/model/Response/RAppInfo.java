/*
 * Gson-mapped reply to an app info request: a Result, plus a Param holding version, update and
 * notice fields. Any Param string whose key is absent stays null, and notice_enable stays 0.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RAppInfo {
    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param;

    public class Param {
        String latest_version;
        String update_msg;
        String update_url;
        String notice_title;
        String notice_msg;
        /**
         * An int flag rather than a boolean. It reads 0 both when the server sends 0 and when the
         * key is missing.
         */
        int notice_enable;

        public String getLatest_version() {
            return latest_version;
        }
        public String getUpdate_msg() {
            return update_msg;
        }
        public String getUpdate_url() {
            return update_url;
        }
        public String getNotice_title() {
            return notice_title;
        }
        public String getNotice_msg() {
            return notice_msg;
        }
        public int getNotice_enable() {
            return notice_enable;
        }
    }

    public Result getResult() {
        return result;
    }
    public Param getParam() {
        return param;
    }

}
