// Stand-in for the Bugly crash-report client: its server can't be reached here, so it only keeps
// the app id it was started with.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static String appId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        CrashReport.appId = appId;
    }
}
