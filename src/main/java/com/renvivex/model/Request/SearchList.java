package com.renvivex.model.Request;

/**
 * The Class SearchList.
 */
public class SearchList {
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
     * The user keyword
     */
    public String keyword;

    /**
     * The keyword_offset
     */
    public int keyword_offset;
}
