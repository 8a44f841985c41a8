package com.gallaren.mellatdynamicpin;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext works only after this line has run. Before that, instance is null.
        instance = this;
    }

    /**
     * The application context, for code that has no context of its own.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
