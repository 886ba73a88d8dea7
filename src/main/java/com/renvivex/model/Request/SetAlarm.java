package com.renvivex.model.Request;

/**
 * The Class setAlarm.
 */
public class SetAlarm {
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
	 * The alarm_type.
	 */
	public int alarm_type;

	/**
	 * The alarm_enable.
	 */
	public int alarm_enable;
	}
