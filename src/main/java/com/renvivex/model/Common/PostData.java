package com.renvivex.model.Common;

/**
 * The Class PostData.
 */
public class PostData {
    /**
     * The post_id.
     */
    public int post_id;

    /**
     * The user_id.
     */
    public long user_id;

    /**
     * The nickname.
     */
    public String nickname;

    /**
     * The profile_url.
     */
    public String profile_url;

    /**
     * The title.
     */
    public String title;

    /**
     * The text.
     */
    public String text;

    /**
     * The options.
     */
    public String options;

    /**
     * The image_url.
     */
    public String image_url;

    /**
     * The image_num.
     */
    public int image_num;

    /**
     * The date.
     */
    public String date;

    /**
     * The tag.
     */
    public String tag;

    /**
     * The comment.
     */
    public int comment;

    /**
     * The star.
     */
    public int star;

    /**
     * The view_count.
     */
    public int view_count;

    /** The idol_id */
    public int idol_id;

    /**
     * The menu
     */
    public int menu;
    
    /*score*/
    public int score;

}
