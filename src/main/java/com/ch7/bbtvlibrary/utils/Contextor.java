package com.ch7.bbtvlibrary.utils;

import android.content.Context;

/**
 * Process-wide holder of the application context; the Application calls init once at start.
 */
public class Contextor {
    private static Contextor instance;
    private Context mContext;

    public static Contextor getInstance() {
        if (instance == null)
            instance = new Contextor();
        return instance;
    }

    private Contextor() {
    }

    public void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return mContext;
    }
}
