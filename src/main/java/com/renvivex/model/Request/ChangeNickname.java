package com.renvivex.model.Request;

/**
 * The Class changeNickname.
 */
public class ChangeNickname {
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
	 * The new_nickname.
	 */
	public String new_nickname;
}
