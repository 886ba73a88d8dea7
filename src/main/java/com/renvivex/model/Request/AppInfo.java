package com.renvivex.model.Request;

/**
 * The Class AppInfo.
 */
public class AppInfo {
    /**
     * The App_version.
     */
    public String app_version;
    
    /**
     * The idol_name
     */
    public String idol_name;
}
