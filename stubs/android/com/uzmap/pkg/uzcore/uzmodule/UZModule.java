/*
 * Stand-in for the APICloud engine's com.uzmap.pkg.uzcore.uzmodule.UZModule (base class of native
 * modules): mContext, runOnUiThread, and execScript, which records the script on the web view and prints it.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {
    protected Context mContext;
    private final UZWebView mWebView;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    public UZModule(UZWebView webView) {
        mWebView = webView;
        mContext = webView.getContext();
    }

    public void runOnUiThread(Runnable action) {
        mUiHandler.post(action);
    }

    public void execScript(String winName, String frameName, String script) {
        System.out.println("execScript [" + winName + "/" + frameName + "] " + script);
        mWebView.getScripts().add(frameName + ": " + script);
    }
}
