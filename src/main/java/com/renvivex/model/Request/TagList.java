package com.renvivex.model.Request;

/**
 * The Class TagList.
 */

public class TagList {
	/**
	 * The user_id.
	 */
	public long user_id;

	/** The idol_name */
	public String idol_name;

	/**
	 * The tag_offset.
	 */
	public int tag_offset;

	/** The tag_flag */
	public int tag_flag;
}
