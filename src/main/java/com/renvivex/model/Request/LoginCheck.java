package com.renvivex.model.Request;

/**
 * The Class loginCheck.
 */
public class LoginCheck {
    /**
     * The email.
     */
    public String email;
    
    /**
     * The google_token.
     */
    public String google_token;
    
    /**
     * The unique_id.
     */
    public String unique_id;
    
    /**
     * The device_id.
     */
    public String device_id;
}
