package com.ch7.bbtvlibrary.utils;

/**
 * System helpers; clearGC asks the VM to collect when memory runs low.
 */
public class SystemUtility {
    public static void clearGC() {
        System.gc();
        Runtime.getRuntime().gc();
    }
}
