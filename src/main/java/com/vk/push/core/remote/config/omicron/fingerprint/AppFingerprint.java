/*
 * Adds the running app's package name, version code and version name to a parameter map supplied
 * by the caller. The package info is looked up again on every collect call.
 */
package com.vk.push.core.remote.config.omicron.fingerprint;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Map;

public class AppFingerprint implements OmicronFingerprint {

    private final Context context;

    public AppFingerprint(Context context) {
        this.context = context.getApplicationContext();
    }

    private PackageInfo loadPackageInfo() {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is rethrown unchecked, so collect throws before it puts any entry
            // into the map.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void collect(Map<String, Object> params) {
        PackageInfo packageInfo = loadPackageInfo();
        params.put("app_id", context.getPackageName());
        params.put("app_build", packageInfo.versionCode);
        params.put("app_version", packageInfo.versionName);
    }
}
