/*
 * Reply to editing a post, with Result and Param mapped by Gson.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class REditPost {
    @SerializedName("Result")
	Result result;
	/**
	 * The explicit null matches Java's default, so getParam returns null when the reply lacks
	 * Param.
	 */
	@SerializedName("Param")
	Param param = null;

	public class Param {
		int complete_flag;

		public int getComplete_flag() {
			return complete_flag;
		}
	}
	
	public Result getResult() {
		return result;
	}
	public Param getParam() {
		return param;
	}

	
}
