/*
 * Reply carrying a page of posts along with ad and banner display values. Gson decodes each list
 * element into PostData.
 */
package com.renvivex.model.Response;

import com.renvivex.model.Common.PostData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The Class RPostList.
 */
public class RPostList {
	@SerializedName("Result")
	Result result;
	@SerializedName("Param")
	Param param = null;

	public class Param {
		int ad_view_flag;
		int ad_view_num;
		int banner_view_flag;
		/**
		 * Decoded on its own from the post_num key, separate from post_list, so it is not computed
		 * from the list size.
		 */
		int post_num;
		/**
		 * Null when the key is absent; this explicit null matches the default.
		 */
		List<PostData> post_list = null;
		
		public int getPost_num() {
			return post_num;
		}
		public List<PostData> getPost_list() {
			return post_list;
		}
		public int getBanner_view_flag() {
			return banner_view_flag;
		}
		public int getAd_view_flag() {
			return ad_view_flag;
		}
		public int getAd_view_num() {
			return ad_view_num;
		}
	}

	public Result getResult() {
		return result;
	}
	public Param getParam() {
		return param;
	}

}
