package com.kwai.adclient.kscommerciallogger;

import org.json.JSONException;
import org.json.JSONObject;

/** Checks on the JSON parts of a log event. */
public final class LogUtils {
    private LogUtils() {
    }

    /**
     * A null or empty value passes. Anything else must be the text of a JSON object, otherwise an
     * IllegalArgumentException names the bad value.
     */
    public static void check(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a JSON object: " + json, e);
        }
    }
}
