/*
 * Gson-mapped reply to registering a push token. Param has one completion flag, which is 0 when
 * the key is absent.
 */
package com.renvivex.model.Response;

import com.google.gson.annotations.SerializedName;

public class RFCMRegister {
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
