package com.renvivex.model.Request;

/**
 * The Class MovePost.
 */
public class MovePost {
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
	
	/**
	 * The language.
	 */
	public String language;
		
	/**
	 * The idol_name.
	 */
	public String idol_name;
	
	/**
	 * The title.
	 */
	public String title;
	
	/**
	 * The post_tag.
	 */
	public String post_tag;
	
	/**
	 * The media_data.
	 */
	public String media_data;
	
	/**
	 * The sub_menu
	 */
	public int sub_menu;
	
	/**
	 * The menu
	 */
	public int menu;
	
	/*The post_id*/
	public int post_id;
}
