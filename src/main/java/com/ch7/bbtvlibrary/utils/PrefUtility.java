/*
 * Reads and writes values in the app's default SharedPreferences, fetched once from the context
 * supplied by Contextor and then reused. Every write commits synchronously. Enums are stored by
 * constant name under the enum class's fully qualified name and cached in a static map, so getEnum
 * reads storage only on its first call for a class.
 */
package com.ch7.bbtvlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

public class PrefUtility {

    private static final String TAG = "PrefUtility";
    /**
     * Created lazily on first use, without locking.
     */
    private static SharedPreferences pref;
    private static Map<String, Object> enums;

    static {
        pref = null;
        enums = new HashMap<String, Object>();
    }


    public static SharedPreferences getPref() {
        Context context = Contextor.getInstance().getContext();

        if (pref == null) {
            pref = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return pref;
    }

    public static void putGson(String key, String value) {
        SharedPreferences.Editor edit = getPref().edit();
        edit.putString(key, value);
        // commit writes to disk before returning, so calling this on the main thread blocks it;
        // the boolean result is ignored.
        edit.commit();
    }

    public static void put(String key, String value) {
        SharedPreferences.Editor edit = getPref().edit();
        edit.putString(key, value);
        edit.commit();
    }

    public static void put(String key, Long value) {
        SharedPreferences.Editor edit = getPref().edit();
        // The Long is unboxed, so a null value throws NullPointerException; put(String, Boolean)
        // behaves the same.
        edit.putLong(key, value);
        edit.commit();
    }

    public static void put(String key, int value) {
        SharedPreferences.Editor edit = getPref().edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static void put(String key, Boolean value) {
        SharedPreferences.Editor edit = getPref().edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static void remove(String key) {
        SharedPreferences.Editor edit = getPref().edit();
        edit.remove(key);
        edit.commit();
    }

    public static boolean contains(String key) {
        return getPref().contains(key);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPref().getBoolean(key, defValue);
    }

    public static Long getLong(String key, Long defValue) {
        // defValue is unboxed too, so a null default throws NullPointerException.
        return getPref().getLong(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getPref().getInt(key, defValue);
    }


    public static String get(String key, String defValue) {
        return getPref().getString(key, defValue);
    }


    public static <T extends Enum<T>> T getEnum(Class<T> enumClass,
                                                T defaultValue) {
        String name = enumClass.getName();
        // The cache is keyed by class name and also stores the default returned when nothing was
        // saved, so a later call with another default still gets the first one.
        Enum<T> retVal = (Enum<T>) enums.get(name);
        if (retVal == null) {
            retVal = getPrefEnum(enumClass, defaultValue);
            enums.put(name, retVal);
        }

        return (T) retVal;
    }

    private static <T extends Enum<T>> T getPrefEnum(Class<T> enumClass,
                                                     T defaultValue) {

        String name = enumClass.getName();
        Enum<T> retPref = null;
        String value = get(name, null);
        if (value != null) {
            try {
                retPref = Enum.valueOf(enumClass, value);
            } catch (Exception e) {
                // A stored name that is no longer a constant makes valueOf throw; the key is then
                // cleared and the default returned.
                clearEnum(enumClass);
            }
        }

        return (retPref == null) ? defaultValue : (T) retPref;
    }

    public static <T extends Enum<T>> void putEnum(Enum<T> enumData) {

        String name = enumData.getDeclaringClass().getName();
        put(name, enumData.name());
        // Updating the cache here keeps getEnum in step with the write.
        enums.put(name, enumData);
    }

    public static void clearEnum(Class<?> enumClass) {
        // The cast picks the String overload; SharedPreferences treats a null string as removing
        // the key.
        put(enumClass.getName(), (String) null);
    }

}
