/*
 * Builds the FileProvider authority; for package a.b it returns a.b.fileprovider.
 */
package com.daldalio.xgjframe.provider;

import android.content.Context;

/**
 * FileProvider的authority：包名 + ".fileprovider"，与清单中注册的provider一致
 */
public class FileProviderHelper {

    public static String getAuthorities(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
