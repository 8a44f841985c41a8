/*
 * Generic callback with three outcomes: success and failure each carry a T, and error carries
 * nothing.
 */
package com.gallaren.mellatdynamicpin.service.interfaces;

public interface WebServiceCallBack<T> {
    void onSuccess(T result);

    void onFailure(T error);

    void onError();
}
