package com.renvivex.model.Request;

/**
 * The Class getAlarm.
 */
public class GetAlarm {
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
}
