/*
 * Holds one comment with its author's name and picture, its counters, and the post it belongs to,
 * all as public fields.
 */
package com.renvivex.model.Common;

public class CommentData {
    public int comment_id;
    public int user_id;
    public String nickname;
    public String profile_url;
    public String comment;
    public String date;
    public int star;
    public int report;
    public int post_id;
    public PostData post_data;

}
