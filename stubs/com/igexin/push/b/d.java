// Stand-in for the push SDK's database task: a() runs it on the SDK's database, d.
package com.igexin.push.b;

import android.database.sqlite.SQLiteDatabase;

public abstract class d {
    public SQLiteDatabase d;

    public abstract void a();
}
