/*
 * Public string fields describing one house ad entry: its text, image type, icon and target links.
 */
package com.renvivex.model.Common;

public class HouseAd {
    public String house_name;
    public String house_desc;
    public String house_action;
    public String house_social;
    public String img_url;
    public String img_type;
    public String icon_url;
    public String move_url;

}
