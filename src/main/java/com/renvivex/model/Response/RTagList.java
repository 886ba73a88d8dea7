/*
 * Gson model for the tag-list reply: a Result status plus a Param block whose tag_list holds
 * TagData entries.
 */
package com.renvivex.model.Response;

import com.renvivex.model.Common.TagData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RTagList {
    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param = null;

    public Result getResult() {
        return result;
    }

    public Param getParam() {
        return param;
    }

    public class Param {
        List<TagData> tag_list = null;

        public List<TagData> getTag_list() {
            return tag_list;
        }
    }
}
