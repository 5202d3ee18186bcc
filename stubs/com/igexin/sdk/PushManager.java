// Stand-in for the Getui push SDK's entry point: the SDK and its server can't be had here.
package com.igexin.sdk;

import android.content.Context;
import android.provider.Settings;

import com.igexin.push.core.c.l;
import com.igexin.push.core.g;

import java.util.UUID;

public class PushManager {
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    /** Registers the device: a new client id, kept in the SDK's store and handed to the app. */
    public void initialize(Context context) {
        g.t = System.currentTimeMillis();
        // The id is a random UUID without its dashes, made here.
        g.u = UUID.randomUUID().toString().replace("-", "");
        g.A = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        l.a().a(context);
        l.a().aj();
    }
}
