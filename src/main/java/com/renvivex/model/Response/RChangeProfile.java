/*
 * Reply to a profile change. Gson fills Result and Param, and Param carries a completion flag and
 * the changed value as a string.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RChangeProfile {
	@SerializedName("Result")
	Result result;
	@SerializedName("Param")
	Param param;

	public class Param {
		int complete_flag;
		String changed_value;

		public int getComplete_flag() {
			return complete_flag;
		}

		public String getChanged_value() {
			return changed_value;
		}
	}

	public Result getResult() {
		return result;
	}
	public Param getParam() {
		return param;
	}
}
