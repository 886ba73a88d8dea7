package com.renvivex.model.Request;

/**
 * The Class changeProfile.
 */
public class ChangeProfile {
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
	 * The new_profile_url.
	 */
	public String new_profile_url;
}
