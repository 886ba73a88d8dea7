package com.renvivex.model.Request;

/**
 * Unlike AddPost and MovePost, it carries no language or menu, only sub_menu, and sends
 * deleted_media_data alongside media_data.
 */
public class EditPost {
	/**
	 * The user_id.
	 */
	public long user_id;

	/**
	 * The random_key.
	 */
	public String random_key;

	/**
	 * The session_key.
	 */
	public String session_key;

	/** The post_id. */
	public int post_id;

	/**
	 * The title.
	 */
	public String title;

	/**
	 * The post_tag.
	 */
	public String post_tag;

	/**
	 * The sub_menu.
	 */
	public int sub_menu;

	/**
	 * The deleted_media_data.
	 */
	public String deleted_media_data;

	/**
	 * The media_data.
	 */
	public String media_data;

	/** The idol_name */
	public String idol_name;
	}
