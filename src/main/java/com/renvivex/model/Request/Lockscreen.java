package com.renvivex.model.Request;

/**
 * The Class lockscreen.
 */
public class Lockscreen {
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
     * The post_tag.
     */
    public String post_tag;

    /** The get_flag */
    public int get_flag;
}
