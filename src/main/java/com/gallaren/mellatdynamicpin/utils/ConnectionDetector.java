/*
 * Checks on demand for a connected network, using the context it was built with. It signals that
 * there is none by throwing, rather than by returning a flag.
 */
package com.gallaren.mellatdynamicpin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.gallaren.mellatdynamicpin.model.exception.NoNetworkException;

public class ConnectionDetector {

    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    /**
     * Throws NoNetworkException when the device has no connected network.
     */
    public void checkConnection() throws NoNetworkException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager, no active network, or an active network that is not
        // connected all count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            throw new NoNetworkException();
        }
    }
}
