/*
 * Relays a notification tap: onCreate rebroadcasts the payload extra of the intent that opened it,
 * brings MainActivity forward and finishes at once, so this activity never stays on screen.
 */
package com.zallano.zxw.gdrcu.GTPush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zallano.zxw.gdrcu.MainActivity;
import com.zallano.zxw.gdrcu.Manifest;

/**
 * Opened by a tap on a push notification: hands its raw payload to MainActivity's receiver and
 * brings MainActivity forward.
 */
public class GTReceiver extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent bcastIntent = new Intent(GTCB.BCASTAction);
        bcastIntent.putExtra("payload", getIntent().getStringExtra("payload"));
        // Only receivers holding the app's gdrcu permission get the payload, which is null when
        // the tap intent carried none.
        sendBroadcast(bcastIntent, Manifest.permission.gdrcu);
        // REORDER_TO_FRONT brings a running MainActivity to the front instead of stacking a new
        // one.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        finish();
    }
}
