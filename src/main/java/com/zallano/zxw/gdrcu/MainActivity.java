/*
 * Hosts the Flutter UI. onCreate registers plugins, starts crash reporting and the push SDK, and
 * registers a receiver that turns a broadcast payload into a PushMsg for Flutter. It also opens a
 * channel that sends the task to the background. The static mAppActive flag, kept by onResume and
 * onPause, tells GTCB whether to forward pushes straight to Flutter.
 */
package com.zallano.zxw.gdrcu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.zallano.zxw.gdrcu.GTPush.GTCB;
import com.zallano.zxw.zxwplugin.ZxwPlugin;

import io.flutter.app.FlutterFragmentActivity;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

public class MainActivity extends FlutterFragmentActivity {

    public static boolean mAppActive = true;
    private final String channel = "android/back/desktop";
    static final String eventBackDesktop = "backDesktop";
    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        GeneratedPluginRegistrant.registerWith(this);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        PushManager.getInstance().initialize(this);
        // dynamic registration
        registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(GTCB.BCASTAction)) {
                    String payload = intent.getExtras().getString("payload");
                    // The payload extra is turned back into bytes so the same parser runs, this
                    // time with isLaunchedByNotification true.
                    ZxwPlugin.pushMsg(GTCB.getPushMsg(payload.getBytes(), true).toString());
                }
            }
        }, new IntentFilter(GTCB.BCASTAction), Manifest.permission.gdrcu, null);
        initBackTop();
        mAppActive = true;
    }

    private void initBackTop() {
        new MethodChannel(getFlutterView(), channel).setMethodCallHandler((methodCall, result) -> {
            if (methodCall.method.equals(eventBackDesktop)) {
                // With false, the task moves back only if this activity is its root; Dart is
                // answered true either way.
                moveTaskToBack(false);
                result.success(true);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAppActive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAppActive = true;
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
