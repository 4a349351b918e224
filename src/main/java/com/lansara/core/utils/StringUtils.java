/*
 * True for a null string as well as for one of length zero.
 */
package com.lansara.core.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
