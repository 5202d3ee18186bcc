/*
 * Bridges native code and Dart over the "zxw_plugin" method channel through static state.
 * registerWith must run first: it creates the channel and keeps the registrar whose activity the
 * flashlight branch uses. Until then, setGTID only records the client ID and pushMsg drops
 * messages. From Dart, "gtID" returns the recorded ID and "flashlightChange" toggles the
 * flashlight.
 */
package com.zallano.zxw.zxwplugin;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class ZxwPlugin implements MethodChannel.MethodCallHandler {

    static String _gtid;
    static boolean _openFlashlight;
    static MethodChannel _channel;
    static PluginRegistry.Registrar _registrar;
    static Camera _camera;

    static public void setGTID(String gtid) {
        // Recorded before the channel check, so "gtID" returns it even if it arrived before
        // registration; it is null until an ID arrives.
        _gtid = gtid;
        if (_channel != null) {
            Log.e("flutter", "invoke setGTID");
            _channel.invokeMethod("resetPushInfo", _gtid);
        }
    }

    static public void pushMsg(String msg) {
        if (_channel != null) {
            Log.e("flutter", "invoke pushMsg");
            _channel.invokeMethod("pushMsg", msg);
        }
    }

    /**
     * Plugin registration.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        // A second registration replaces the shared channel and registrar, so native pushes go
        // only to the newest one.
        _registrar = registrar;
        _channel = new MethodChannel(registrar.messenger(), "zxw_plugin");
        _channel.setMethodCallHandler(new ZxwPlugin());
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Log.e("flutter_onMethodCall:", call.method);
        if (call.method.equals("gtID")) {
            result.success(_gtid);
        } else if (call.method.equals("flashlightChange")) {
            // Without camera permission this only requests it and answers false. The toggle happens
            // on a later call, once permission is granted.
            if (ActivityCompat.checkSelfPermission(_registrar.activity(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(_registrar.activity(), new String[]{Manifest.permission.CAMERA}, 0);
                result.success(false);
            } else {
                // The flag is the plugin's own record, starting false, so the first granted call
                // turns the light on; it is never read back from the device.
                _openFlashlight = !_openFlashlight;
                FlashlightUtils.setFlashlightStatus(_openFlashlight);
                result.success(true);
            }
        } else {
            result.notImplemented();
        }
    }
}
