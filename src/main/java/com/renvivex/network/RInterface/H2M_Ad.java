/*
 * Retrofit interface with one endpoint that POSTs an H2MNonRewardAd body and yields a Call for the
 * RH2MNonRewardAd reply.
 */
package com.renvivex.network.RInterface;

import com.renvivex.model.Request.H2MNonRewardAd;
import com.renvivex.model.Response.RH2MNonRewardAd;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface H2M_Ad {
    @POST("/h2m_nonreward/get_self_house_ad")
    Call<RH2MNonRewardAd> getHouseAd(@Body H2MNonRewardAd iBody);

}
