package com.renvivex.model.Request;

/**
 * post_id and comment_id are both int; whichever is left unset stays 0.
 */
public class Report {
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
     * The post_id
     */
    public int post_id;

    /**
     * The comment_id.
     */
    public int comment_id;

    /** The report_type */
    public int report_type;
}
