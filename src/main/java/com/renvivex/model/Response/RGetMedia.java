/*
 * Reply holding a list of media entries. Gson maps each element's keys onto MediaData's public
 * fields by name.
 */
package com.renvivex.model.Response;

import com.renvivex.model.Common.MediaData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The Class RGetMedia.
 */
public class RGetMedia {
	@SerializedName("Result")
	Result result;
	@SerializedName("Param")
	Param param = null;

	public class Param {
		/**
		 * Null, not empty, when the key is absent.
		 */
		List<MediaData> media_list = null;
		
		public List<MediaData> getMedia_list() {
			return media_list;
		}
	}

	public Result getResult() {
		return result;
	}

	public Param getParam() {
		return param;
	}

}
