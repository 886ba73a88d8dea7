/*
 * Retrofit interface for login: one call checks a login and the other registers, each POSTing its
 * request model as the body and returning an unexecuted Call of the matching reply model.
 */
package com.renvivex.network.RInterface;

import com.renvivex.model.Request.LoginCheck;
import com.renvivex.model.Request.LoginRegister;
import com.renvivex.model.Response.RLoginCheck;
import com.renvivex.model.Response.RLoginRegister;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SSL {
    @POST("/iw_login/check")
    Call<RLoginCheck> checkLogin(@Body LoginCheck iBody);

    @POST("/iw_login/register")
    Call<RLoginRegister> goRegister(@Body LoginRegister iBody);
}
