/*
 * Casts findViewById's result to the type the caller expects; a mismatch throws ClassCastException
 * where the result is assigned.
 */
package com.common.utils;

import android.view.View;

/**
 * 免强转的 findViewById
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
