/*
 * A tag string and its int score, exposed both as public fields and through getters.
 */
package com.renvivex.model.Common;

public class TagData {
    public String tag;
    public int score;

    public int getScore() {
        return score;
    }

    public String getTag() {
        return tag;
    }

}
