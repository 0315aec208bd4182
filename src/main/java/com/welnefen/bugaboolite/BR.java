/*
 * Gives each data-binding variable name its own fixed int id, from 0 to 5.
 */
package com.welnefen.bugaboolite;

public class BR {
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int entry = 2;

    public static final int initialState = 3;

    public static final int layoutManager = 4;

    public static final int utils = 5;
}
