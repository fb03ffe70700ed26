/*
 * Stand-in for the APICloud engine's com.uzmap.pkg.uzcore.UZWebView (the page a module belongs to).
 * It carries the Context and keeps, in order, the scripts modules run on the page ("frame: script").
 */
package com.uzmap.pkg.uzcore;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UZWebView {
    private final Context mContext;
    private final List<String> mScripts = new ArrayList<>();

    public UZWebView(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public List<String> getScripts() {
        return mScripts;
    }
}
