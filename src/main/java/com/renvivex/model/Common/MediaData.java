package com.renvivex.model.Common;

/**
 * The Class MediaData.
 */
public class MediaData {
    /**
     * The media id.
     */
    public int media_id;

    /**
     * The post id.
     */
    public int post_id;

    /**
     * The type.
     */
    public int type;

    /**
     * The contents.
     */
    public String contents;

    /**
     * The order.
     */
    public int order;

    /**
     * The options.
     */
    public String options;

}
