/*
 * Retrofit interface for the common endpoints: each method POSTs its request model as the body,
 * serialized by the Retrofit's converter, and returns a Call for the matching reply model.
 */
package com.renvivex.network.RInterface;

import com.renvivex.model.Request.AppInfo;
import com.renvivex.model.Request.TagList;
import com.renvivex.model.Response.RAppInfo;
import com.renvivex.model.Response.RTagList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Common {
    @POST("/iw_common/get_tag_list")
    Call<RTagList> getTagList(@Body TagList iBody);

    @POST("/iw_common/app_info")
    Call<RAppInfo> getAppInfo(@Body AppInfo iBody);

}
