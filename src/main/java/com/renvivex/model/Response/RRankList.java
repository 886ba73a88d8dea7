/*
 * Gson model for the rank-list reply, pairing the shared Result status with a Param block that
 * holds a list of RankData entries.
 */
package com.renvivex.model.Response;

import com.renvivex.model.Common.RankData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RRankList {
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
         * Stays null when the reply has no rank_list key.
         */
        List<RankData> rank_list = null;

        public List<RankData> getRank_list() {
            return rank_list;
        }
    }
}
