/*
 * Lazy singleton whose constructor stores Contextor's context in a static field, plus a static
 * check for whether a package is installed.
 */
package com.ch7.bbtvlibrary.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ShareUtils {

    private static final String TAG = "com.ch7.bbtvlibrary.utils.ShareUtils";
    private static ShareUtils instance;
    private static Context mContext;

    private ShareUtils() {
        mContext = Contextor.getInstance().getContext();
    }


    public static synchronized ShareUtils getInstance() {
        if (instance == null)
            instance = new ShareUtils();
        return instance;
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is not found, which
            // maps to false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
