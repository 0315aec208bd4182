/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.welnefen.bbtvplayer.neilsen;


public final class BBTVNielsenManager {
}
