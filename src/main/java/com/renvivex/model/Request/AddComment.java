package com.renvivex.model.Request;

/**
 * The Class AddComment.
 */
public class AddComment {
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
     * The language.
     */
    public String language;
    
    /**
     * The idol_name.
     */
    public String idol_name;
    
    /**
     * The post_id.
     */
    public int post_id;
    
    /**
     * The comment.
     */
    public String comment;
}
