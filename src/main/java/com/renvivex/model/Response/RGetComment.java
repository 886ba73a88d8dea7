/*
 * Reply carrying a page of comments. Gson decodes each list element into a CommentData, including
 * the nested post_data object when present.
 */
package com.renvivex.model.Response;

import com.renvivex.model.Common.CommentData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RGetComment {
    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param = null;

    public class Param {
        /**
         * Stays null if the reply has no comment_list key.
         */
        List<CommentData> comment_list = null;

        public List<CommentData> getComment_list() {
            return comment_list;
        }
    }

    public Result getResult() {
        return result;
    }
    public Param getParam() {
        return param;
    }
}
