/*
 * Runs the app's whole push path once and prints each step instead of asserting. MainActivity
 * starts, the pending client-id service runs, two Dart methods are called, a message is delivered
 * and its notification tapped, and everything the app sent to Dart is listed. It reuses AppTest's
 * helpers, so both play registration and delivery the same way.
 */
package com.zallano.zxw.gdrcu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.os.Looper;

import com.zallano.zxw.gdrcu.GTPush.GTReceiver;
import com.zallano.zxw.zxwplugin.AppTest;

import io.flutter.view.FlutterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app, plays the Dart side and the push server: mvn -q test -Dtest=AppStart [-Dpush=JSON] */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Application context = activity.getApplication();
        FlutterView dart = activity.getFlutterView();
        // Runs the pending service start so the client id reaches the app before gtID is asked.
        AppTest.register(context);
        System.out.println("Dart: gtID -> " + dart.call("zxw_plugin", "gtID") + ", backDesktop -> " + dart.call("android/back/desktop", "backDesktop"));
        // The push property, when set, replaces SAMPLE as the delivered message.
        Notification notification = AppTest.deliver(context, System.getProperty("push", AppTest.SAMPLE));
        System.out.println("Notification, tapped: " + notification.extras.getString(Notification.EXTRA_TITLE)
                + " / " + notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification's content intent opens GTReceiver, and create() runs its onCreate,
        // which sends the broadcast.
        Robolectric.buildActivity(GTReceiver.class, shadowOf(notification.contentIntent).getSavedIntent()).create();
        // The broadcast is posted to the main looper; running it here lets the receiver pass the
        // tapped message on before the list is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Sent to Dart:");
        dart.sent.forEach(call -> System.out.println("  " + call));
    }
}
