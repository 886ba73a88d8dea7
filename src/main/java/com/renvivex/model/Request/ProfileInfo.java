package com.renvivex.model.Request;

/**
 * The Class profileInfo.
 */
public class ProfileInfo {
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

	/** The idol_name */
	public String idol_name;

	/**
	 * The profile_id.
	 */
	public int profile_id;
}
