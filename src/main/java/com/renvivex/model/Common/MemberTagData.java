/*
 * A member id paired with member and post tag strings and an int selection value.
 */
package com.renvivex.model.Common;

public class MemberTagData {
    public int member_id;
    public String member_tag;
    public String post_tag;
    public int selected;

}
