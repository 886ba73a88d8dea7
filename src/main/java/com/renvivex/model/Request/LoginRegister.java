package com.renvivex.model.Request;

/**
 * The Class loginRegister.
 */
public class LoginRegister {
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
     * The nickname.
     */
    public String nickname;
    
    /**
     * The profile_url.
     */
    public String profile_url;
    
    /**
     * The language.
     */
    public String language;
    
    /**
     * The idol_name.
     */
    public String idol_name;
    
    /**
     * The network_vendor.
     */
    public String network_vendor;
    
    /**
     * The device_info.
     */
    public String device_info;
    
    /**
     * The os_version.
     */
    public String os_version;
    
    /**
     * The app_version.
     */
    public String app_version;
    
    /**
     * The ip_internal.
     */
    public String ip_internal;
}
