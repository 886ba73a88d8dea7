package com.renvivex.network.RManager;

import android.os.Handler;
import android.os.Looper;

import com.renvivex.manager.Definition;
import com.renvivex.manager.UtilManager;
import com.renvivex.model.Response.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a reply whose Result code is ERR_SUCCESS to onSuccess on the main thread. A failed call
 * (another code, an HTTP error or no answer) is logged and goes no further.
 */
public abstract class ReplyCallback<T> implements Callback<T> {
    private static final String TAG = "ReplyCallback";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract Result result(T reply);

    public abstract void onSuccess(T reply);

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                T reply = response.body();
                if (reply == null) {
                    UtilManager.ELog(TAG, call.request().url() + " HTTP " + response.code());
                } else if (result(reply).code != Definition.ERR_SUCCESS) {
                    UtilManager.ELog(TAG, call.request().url() + " " + result(reply).code + " " + result(reply).msg);
                } else {
                    onSuccess(reply);
                }
            }
        });
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        UtilManager.ELog(TAG, call.request().url() + " " + t);
    }
}
