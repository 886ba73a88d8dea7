package com.renvivex.model.Request;

/**
 * The Class H2MNonRewardAd.
 */
public class H2MNonRewardAd {
    /**
     * The app_package.
     */
    public String app_package;

    /**
     * The language.
     */
    public String language;
}
