/*
 * Reply with the details of a single post. Gson maps Result and Param, and Param's fields take
 * their JSON keys directly from their names, with no SerializedName. Each field is both public and
 * exposed through a getter, so callers may use either form; both return the same value.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RGetPost {
    @SerializedName("Result")
    Result result;
    @SerializedName("Param")
    Param param;

    public class Param {
        public int post_id;
        /**
         * A long, while post_id is an int, matching the types used by PostData.
         */
        public long user_id;
        public String nickname;
        public String profile_url;
        public String date;
        public String tag;
        public String title;
        public String text;
        public String options;
        /**
         * Null when the key is absent, like every String field here.
         */
        public String image_url;
        /**
         * The number fields here all default to 0 when absent, so a 0 does not prove the server
         * sent a value.
         */
        public int image_num;
        public int star;
        public int comment;
        public int view_count;
        /**
         * Has a getter placed second in the list below, out of field order.
         */
        public int score;

        public int getPost_id() {
            return post_id;
        }
        public int getScore() {
            return score;
        }
        public long getUser_id() {
            return user_id;
        }
        public String getNickname() {
            return nickname;
        }
        public String getTitle() {
            return title;
        }
        public String getText() {
            return text;
        }
        public String getOptions() {
            return options;
        }
        public String getImage_url() {
            return image_url;
        }
        public int getImage_num() {
            return image_num;
        }
        public String getDate() {
            return date;
        }
        public String getProfile_url() {
            return profile_url;
        }
        public String getTag() {
            return tag;
        }
        public int getStar() {
            return star;
        }
        public int getComment() {
            return comment;
        }
        public int getView_count() {
            return view_count;
        }

    }
    public Result getResult() {
        return result;
    }
    public Param getParam() {
        return param;
    }

}
