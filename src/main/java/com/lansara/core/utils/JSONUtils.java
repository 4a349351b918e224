package com.lansara.core.utils;

import org.json.JSONObject;

public class JSONUtils {

    /**
     * The default when the object or the key is missing.
     */
    public static String getString(JSONObject object, String key, String defaultValue) {
        return object == null ? defaultValue : object.optString(key, defaultValue);
    }
}
