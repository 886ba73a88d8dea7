/*
 * Reply describing one non-reward ad. Gson maps Result and Param, and Param repeats HouseAd's
 * eight string fields plus an int ad_type. All of Param's fields are package-private with only
 * getters, so callers read them rather than set them. Any string left out of the reply is null,
 * and ad_type is 0.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RH2MNonRewardAd {
    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param;

    public class Param {
        /**
         * The only non-string field in Param. It sits alongside the ad strings without being part
         * of HouseAd.
         */
        int ad_type;
        String house_name;
        String house_desc;
        String house_action;
        String house_social;
        String img_url;
        String img_type;
        String icon_url;
        String move_url;

        public int getAd_type() {
            return ad_type;
        }
        public String getHouse_name() {
            return house_name;
        }
        public String getHouse_desc() {
            return house_desc;
        }
        public String getHouse_action() {
            return house_action;
        }
        public String getHouse_social() {
            return house_social;
        }
        public String getImg_url() {
            return img_url;
        }
        public String getImg_type() {
            return img_type;
        }
        public String getIcon_url() {
            return icon_url;
        }
        public String getMove_url() {
            return move_url;
        }

    }

    public Result getResult() {
        return result;
    }
    public Param getParam() {
        return param;
    }

}
