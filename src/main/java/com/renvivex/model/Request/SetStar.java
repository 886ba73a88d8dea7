package com.renvivex.model.Request;

/**
 * The Class setStar.
 */
public class SetStar {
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
	 * The star_type.
	 */
	public int star_type;

	/**
	 * The value_id.
	 */
	public int value_id;
}
