package com.renvivex.model.Request;

/**
 * The Class FCMRegister.
 */
public class FCMRegister {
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
	 * The fcm.
	 */
	public String fcm;

	/**
	 * The fandom.
	 */
	public int fandom;

}
