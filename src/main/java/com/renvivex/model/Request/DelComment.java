package com.renvivex.model.Request;

/**
 * The Class delComment.
 */
public class DelComment {
    /**
     * The user_id.
     */
    public long user_id;

    /**
     * The session_key.
     */
    public String session_key;

    /**
     * The random_key.
     */
    public String random_key;

    /**
     * The idol_name.
     */
    public String idol_name;

    /**
     * The post_id
     */
    public int post_id;

    /**
     * The comment_id.
     */
    public int comment_id;

    /* The a_user_id */
    public long a_user_id;
}
