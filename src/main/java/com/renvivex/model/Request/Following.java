package com.renvivex.model.Request;

/**
 * The Class following.
 */
public class Following {
	/**
	 * The user_id.
	 */
	public long user_id;

	/**
	 * The session_key
	 */
	public String session_key;

	/**
	 * The random_key.
	 */
	public String random_key;

	/**
	 * The idol_name
	 */
	public String idol_name;

	/**
	 * The following_id
	 */
	public long following_id;
}
