package com.renvivex.model.Request;

/**
 * The Class getComment.
 */
public class GetComment {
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
	 * The post_id.
	 */
    public int post_id;
	
	/**
	 * The offset.
	 */
    public int offset;
}
