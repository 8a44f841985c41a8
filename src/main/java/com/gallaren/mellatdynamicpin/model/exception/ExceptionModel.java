package com.gallaren.mellatdynamicpin.model.exception;

import com.google.gson.annotations.SerializedName;

/**
 * The error body the server answers with.
 */
public class ExceptionModel {

    /**
     * The field names match the JSON keys code and message.
     */
    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;
}
