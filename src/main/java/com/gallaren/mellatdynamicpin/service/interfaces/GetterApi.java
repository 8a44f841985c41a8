/*
 * Declares a Retrofit service whose fifteen methods each build a POST call to a path under the
 * device, card or setting groups. Every method takes the Content-Type header value and the request
 * body as plain strings and returns a Call<String>. Callers therefore write the payload text
 * themselves and parse the reply text. Nothing is sent until the Call is executed or enqueued, and
 * each Call can run only once.
 */
package com.gallaren.mellatdynamicpin.service.interfaces;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL's path rather than
 * the host root.
 */
public interface GetterApi {

    @POST("device/activationCaptcha")
    Call<String> activationCaptcha(@Header("Content-Type") String contentType, @Body String body);

    @POST("card/add")
    Call<String> addCard(@Header("Content-Type") String contentType, @Body String body);

    @POST("device/getConfig")
    Call<String> getConfig(@Header("Content-Type") String contentType, @Body String body);

    @POST("setting/smsActivation/status")
    Call<String> smsActivationStatus(@Header("Content-Type") String contentType, @Body String body);

    @POST("setting/smsActivation/changeStatus")
    Call<String> changeSmsActivationStatus(@Header("Content-Type") String contentType, @Body String body);

    @POST("device/verify")
    Call<String> verifyDevice(@Header("Content-Type") String contentType, @Body String body);

    @POST("device/updateDeviceInfo")
    Call<String> updateDeviceInfo(@Header("Content-Type") String contentType, @Body String body);

    @POST("card/requestPin1")
    Call<String> requestPin1(@Header("Content-Type") String contentType, @Body String body);

    @POST("card/remove")
    Call<String> removeCard(@Header("Content-Type") String contentType, @Body String body);

    @POST("card/changePinAuthType")
    Call<String> changePinAuthType(@Header("Content-Type") String contentType, @Body String body);

    @POST("device/checkVersion")
    Call<String> checkVersion(@Header("Content-Type") String contentType, @Body String body);

    @POST("card/requestPin2")
    Call<String> requestPin2(@Header("Content-Type") String contentType, @Body String body);

    @POST("card/list")
    Call<String> listCards(@Header("Content-Type") String contentType, @Body String body);

    @POST("device/getDeviceList")
    Call<String> getDeviceList(@Header("Content-Type") String contentType, @Body String body);

    @POST("device/updateDeviceStatus")
    Call<String> updateDeviceStatus(@Header("Content-Type") String contentType, @Body String body);
}
