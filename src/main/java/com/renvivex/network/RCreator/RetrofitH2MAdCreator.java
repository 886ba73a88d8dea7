/*
 * Builds the Retrofit instance for the ad server, whose base URL is the H2M_SERVER_URL constant
 * rather than Definition.API_URL, and uses Gson to parse replies. An interceptor rebuilds every
 * request with an Accept header and an App-Check header that carries its own value, separate from
 * the main API creators. Definition.DEBUG_MODE adds a body-level logging interceptor before the
 * header interceptor; otherwise only the header interceptor runs. A new client and Retrofit are
 * built on each call.
 */
package com.renvivex.network.RCreator;

import com.renvivex.manager.Definition;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitH2MAdCreator {
    /**
     * Retrofit needs a base URL ending in a slash, and endpoint paths that start with "/" resolve
     * against its host, replacing any path part the base URL has rather than appending to it.
     */
    public static final String H2M_SERVER_URL = "https://ad-server.example/";

    public static Retrofit createRetrofit(){
        if(Definition.DEBUG_MODE){
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            Interceptor headerInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    // addHeader appends rather than replaces, so a request that already carries
                    // Accept ends up with two Accept values.
                    builder = builder.addHeader("Accept", "Application/JSON")
                                .addHeader("App-Check", "YOUR_AD_APP_CHECK_KEY"); // "App-Check" 는 고정값

                    request = builder.build();

                    return chain.proceed(request);
                }
            };
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .addInterceptor(headerInterceptor)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(H2M_SERVER_URL) // Request URL
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            return retrofit;
        }
        else{
            Interceptor headerInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder();
                    builder =builder.addHeader("Accept", "Application/JSON")
                            .addHeader("App-Check", "YOUR_AD_APP_CHECK_KEY"); // "App-Check" 는 고정값

                    request = builder.build();

                    return chain.proceed(request);
                }
            };
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(headerInterceptor)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(H2M_SERVER_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            return retrofit;
        }
    }
}
