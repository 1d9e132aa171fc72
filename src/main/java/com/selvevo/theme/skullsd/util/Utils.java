/*
 * Helpers that report whether an app package is present, one by querying the PackageManager for
 * the package name.
 */
package com.selvevo.theme.skullsd.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {

    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed = true;
        try {
            // The returned info is discarded; only whether the lookup throws NameNotFoundException
            // decides the result.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    // Always reports the app as not installed
    public static boolean isAppInstalled(String packageName) {
        return false;
    }

}
