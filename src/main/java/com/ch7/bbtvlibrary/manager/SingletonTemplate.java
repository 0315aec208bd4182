/*
 * A pattern for a lazily created singleton that keeps the Context held by Contextor on its first
 * getInstance call; it exposes nothing else.
 */
package com.ch7.bbtvlibrary.manager;

import android.content.Context;

import com.ch7.bbtvlibrary.utils.Contextor;

public class SingletonTemplate {
    private Context mContext;
    private static SingletonTemplate instance;

    public static SingletonTemplate getInstance() {
        if (instance == null) {
            instance = new SingletonTemplate();
        }

        return instance;
    }

    /*Forbidden constructor*/
    private SingletonTemplate() {
        mContext = Contextor.getInstance().getContext();
    }
}
