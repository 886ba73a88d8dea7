package com.renvivex.model.Request;

/**
 * The Class GetMedia.
 */
public class GetMedia {
    /**
     * The user_id.
     */
    public long user_id;

    /**
     * The random_key.
     */
    public String random_key;

    /**
     * The session_key.
     */
    public String session_key;

    /**
     * The app_version.
     */
    public String app_version;

    /**
     * The post_id.
     */
    public int post_id;

}
