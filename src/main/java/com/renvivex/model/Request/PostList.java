package com.renvivex.model.Request;

/**
 * The Class postList.
 */
public class PostList {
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
	 * The selected_tag.
	 */
	public String selected_tag;

	/**
	 * The search like
	 */
	public int search_like;

	/**
	 * The post_offset.
	 */
	public int post_offset;
	
	/** The score */
	public int score;
	
	/* The menu */
	public int menu;

	/* The sort */
	public int sort;

	/** The profile_id */
	public int profile_id;

	/** The load_flag */
	public int load_flag;
}
