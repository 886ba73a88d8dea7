/*
 * Reply to a follow request, mapped by Gson. Param exposes only a completion flag.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RFollowing {
	@SerializedName("Result")
	Result result;
	@SerializedName("Param")
	Param param;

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
