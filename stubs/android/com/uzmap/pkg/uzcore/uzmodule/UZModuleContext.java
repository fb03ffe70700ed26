/*
 * Stand-in for the APICloud engine's com.uzmap.pkg.uzcore.uzmodule.UZModuleContext (one script call to a
 * module): the call's JSON parameters, and success(), which keeps and prints the reply.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONException;
import org.json.JSONObject;

public class UZModuleContext {
    private final JSONObject mParams;
    private JSONObject mReply;

    public UZModuleContext(String params) {
        try {
            mParams = new JSONObject(params);
        } catch (JSONException e) {
            throw new IllegalArgumentException(params, e);
        }
    }

    public String optString(String name) {
        return mParams.optString(name);
    }

    public int optInt(String name) {
        return mParams.optInt(name);
    }

    public boolean optBoolean(String name) {
        return mParams.optBoolean(name);
    }

    public void success(JSONObject ret, boolean delete) {
        mReply = ret;
        System.out.println("success " + ret);
    }

    /** The reply handed back by success, or null while the call has none. */
    public JSONObject getReply() {
        return mReply;
    }
}
