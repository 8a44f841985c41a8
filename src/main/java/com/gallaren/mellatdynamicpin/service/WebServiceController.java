package com.gallaren.mellatdynamicpin.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gallaren.mellatdynamicpin.App;
import com.gallaren.mellatdynamicpin.R;
import com.gallaren.mellatdynamicpin.service.interfaces.GetterApi;
import com.gallaren.mellatdynamicpin.service.interfaces.WebServiceCallBack;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Calls the server through GetterApi and reports each answer to its WebServiceCallBack: a
 * successful body to onSuccess, an error body to onFailure, no answer at all to onError. The
 * server's address is the server_url setting.
 */
public class WebServiceController<T> implements Callback<String> {

    /** The server's API. */
    public GetterApi api;

    /** The content type every call passes. */
    public String contentType = "application/json";

    /** Where the answer of the call is reported. */
    public WebServiceCallBack<T> callBack;

    /**
     * Builds a new Retrofit each time. It needs App.onCreate to have run, as it uses
     * App.getContext.
     */
    public WebServiceController() {
        Context context = App.getContext();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.server_url))
                .addConverterFactory(ScalarsConverterFactory.create())
                // answers are handed to the callback on the main thread, as the screens need
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        api = retrofit.create(GetterApi.class);
    }

    /**
     * The JSON body of a request object.
     */
    public String toJson(Object request) {
        // Bodies go out as plain text through the scalars converter, so requests are turned into
        // JSON here.
        return new Gson().toJson(request);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // The cast is unchecked, so T must be String, the type of the body.
            callBack.onSuccess((T) response.body());
            return;
        }
        try {
            // Any non-2xx answer lands here with its error body as text. A body that cannot be
            // read counts as no answer.
            callBack.onFailure((T) response.errorBody().string());
        } catch (IOException e) {
            callBack.onError();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        callBack.onError();
    }
}
