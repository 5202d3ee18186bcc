// Stand-in for the push SDK's runtime store: its database, a row per code, written by the tasks here.
package com.igexin.push.core.c;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;

import com.igexin.push.b.d;
import com.igexin.push.core.g;
import com.igexin.push.util.EncryptUtils;
import com.igexin.sdk.GTIntentService;

public class l {
    private static final l instance = new l();
    private Context context;
    SQLiteDatabase db;

    public static l a() {
        return instance;
    }

    public void a(Context context) {
        this.context = context.getApplicationContext();
        db = this.context.openOrCreateDatabase("pushsdk.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS runtime (code INTEGER PRIMARY KEY, value BLOB)");
    }

    static void access$6200(l owner, SQLiteDatabase db, int code, Object value) {
        db.execSQL("INSERT OR REPLACE INTO runtime (code, value) VALUES (?, ?)", new Object[]{code, value});
    }

    static byte[] access$6300(l owner, String value) {
        return EncryptUtils.getBytesEncrypted(value.getBytes());
    }

    static void access$4300(l owner, SQLiteDatabase db, int code, String value) {
        access$6200(owner, db, code, value);
    }

    /** Hands the client id to the app's GTIntentService among the services of its manifest. */
    void h() {
        try {
            for (ServiceInfo service : context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services) {
                Class<?> cls = Class.forName(service.name);
                if (GTIntentService.class.isAssignableFrom(cls)) {
                    context.startService(new Intent(context, cls).putExtra(GTIntentService.CLIENT_ID, g.u));
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void run(d task) {
        task.d = db;
        task.a();
    }

    public void x(String value) {
        run(new x(this, value));
    }

    public void y(String value) {
        run(new y(this, value));
    }

    public void z(String value) {
        run(new z(this, value));
    }

    public void aa(String value) {
        run(new aa(this, value));
    }

    public void ag(boolean enabled, String value) {
        run(new ag(this, enabled, value));
    }

    public void aj() {
        run(new aj(this));
    }

    public void al() {
        run(new al(this));
    }
}
