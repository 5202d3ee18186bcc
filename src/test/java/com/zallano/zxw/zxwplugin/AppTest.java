/*
 * Drives the app under Robolectric with the stub push SDK and Flutter view, and asserts what
 * reaches Dart, the notification manager and the camera. Each test gets a fresh MainActivity taken
 * through setup, after which a service start carrying the client id is expected to be pending.
 * register runs that start and deliver plays the push server; AppStart reuses both. Dart is played
 * by dart.call for calls into the app and by dart.sent for calls out of it.
 */
package com.zallano.zxw.zxwplugin;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Process;

import com.igexin.sdk.GTIntentService;
import com.tencent.bugly.crashreport.CrashReport;
import com.zallano.zxw.gdrcu.MainActivity;
import com.zallano.zxw.gdrcu.GTPush.GTCB;
import com.zallano.zxw.gdrcu.GTPush.GTReceiver;

import io.flutter.view.FlutterView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The payload is a JSON string nested inside the message, with data x, id 1, type 2 and date
     * 7; the tests read data x back from Dart.
     */
    public static final String SAMPLE = "{\"title\":\"T\",\"content\":\"C\",\"payload\":\"{\\\"data\\\":\\\"x\\\",\\\"id\\\":\\\"1\\\",\\\"type\\\":2,\\\"date\\\":7}\"}";
    /**
     * setup runs MainActivity through create and resume, so the app counts as active until a test
     * pauses it.
     */
    private final ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
    private final Application context = app.get().getApplication();
    private final FlutterView dart = app.get().getFlutterView();

    /** Runs the service that the push SDK started with the client id, and gives the id. */
    public static String register(Application context) {
        // Assumes the oldest unhandled service start is the one with the client id made during
        // setup.
        Intent intent = shadowOf(context).getNextStartedService();
        // startCommand runs onStartCommand, which, given a client id, calls GTCB's pid, client-id
        // and online-state callbacks.
        Robolectric.buildService(GTCB.class, intent).create().startCommand(0, 1);
        return intent.getStringExtra(GTIntentService.CLIENT_ID);
    }

    /** The push server delivers a message; gives the notification that it raised. */
    public static Notification deliver(Application context, String message) {
        // The message text travels as bytes in the MESSAGE extra and reaches GTCB's
        // onReceiveMessageData.
        Robolectric.buildService(GTCB.class, new Intent().putExtra(GTIntentService.MESSAGE, message.getBytes())).create().startCommand(0, 1);
        return shadowOf(context.getSystemService(NotificationManager.class)).getNotification(GTCB.BCASTReqID);
    }

    private JSONObject pushMsg(int index) throws Exception {
        // Strips the method name that FlutterView recorded, leaving the argument, which must be a
        // JSON object.
        return new JSONObject(dart.sent.get(index).replaceFirst("^pushMsg: ", ""));
    }

    @Test
    public void startInitializesServicesAndTracksWhetherActive() {
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.appId);
        // Exactly one receiver is registered for the action that GTReceiver broadcasts.
        assertEquals(1, shadowOf(context).getReceiversForIntent(new Intent(GTCB.BCASTAction)).size());
        assertTrue(MainActivity.mAppActive);
        app.pause();
        assertFalse(MainActivity.mAppActive);
        app.resume();
        assertTrue(MainActivity.mAppActive);
    }

    @Test
    public void backDesktopMovesTaskToBackAndOtherMethodsGetNoReply() {
        // An unknown method gets neither reply, and the task stays in front.
        assertEquals(FlutterView.NO_REPLY, dart.call("android/back/desktop", "other"));
        assertFalse(shadowOf(app.get()).isTaskMovedToBack());
        assertEquals(true, dart.call("android/back/desktop", "backDesktop"));
        assertTrue(shadowOf(app.get()).isTaskMovedToBack());
    }

    @Test
    public void clientIdReachesDart() {
        String id = register(context);
        // Registration sends Dart exactly one call, resetPushInfo with the id.
        assertEquals(List.of("resetPushInfo: " + id), dart.sent);
        assertEquals(id, dart.call("zxw_plugin", "gtID"));
        List<String> logs = ShadowLog.getLogsForTag("GTIntentService").stream().map(log -> log.msg).toList();
        assertTrue(logs.containsAll(List.of("receiveServicePid:" + Process.myPid(), "onReceiveOnlineState:true")));
    }

    @Test
    public void messageRaisesNotificationAndReachesDartOnlyWhileActive() throws Exception {
        Notification notification = deliver(context, SAMPLE);
        assertEquals("T", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("C", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel(GTCB.NotificationChannel));
        assertEquals(GTReceiver.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // While the app is active, the message goes to Dart at once, marked as not launched by a
        // notification.
        assertFalse(pushMsg(0).getBoolean("isLaunchedByNotification"));
        app.pause();
        // While paused, the message only raises a notification, and Dart still holds the one
        // earlier call.
        deliver(context, SAMPLE);
        assertEquals(1, dart.sent.size());
    }

    @Test
    public void tapSendsMessageLaunchedByNotificationAndBringsAppForward() throws Exception {
        app.pause();
        // A message sent while paused is not passed to Dart, so the first call Dart gets comes
        // from tapping SAMPLE's notification below.
        deliver(context, "{}");
        Intent tap = shadowOf(deliver(context, SAMPLE).contentIntent).getSavedIntent();
        GTReceiver receiver = Robolectric.buildActivity(GTReceiver.class, tap).create().get();
        // Runs the main looper so the broadcast sent in onCreate reaches its receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("x", pushMsg(0).getString("data"));
        assertTrue(pushMsg(0).getBoolean("isLaunchedByNotification"));
        assertEquals(MainActivity.class.getName(), shadowOf(receiver).getNextStartedActivity().getComponent().getClassName());
        assertTrue(receiver.isFinishing());
    }

    @Test
    public void malformedPayloadKeepsFieldsReadBeforeTheError() throws Exception {
        deliver(context, "{\"title\":\"T\",\"content\":\"C\",\"payload\":\"not json\"}");
        // A payload that is not JSON keeps the title and content read before it, but no payload
        // fields such as data.
        assertEquals("C", pushMsg(0).getString("content"));
        assertFalse(pushMsg(0).has("data"));
        deliver(context, "not json");
        // A message that is not JSON at all is passed on whole under payload, with no title.
        assertEquals("not json", pushMsg(1).getString("payload"));
        assertFalse(pushMsg(1).has("title"));
    }

    @Test
    public void flashlightAsksForCameraThenTogglesTorch() {
        // Without CAMERA granted, the call replies false and asks for the permission.
        assertEquals(false, dart.call("zxw_plugin", "flashlightChange"));
        assertArrayEquals(new String[]{CAMERA}, shadowOf(app.get()).getLastRequestedPermission().requestedPermissions);
        shadowOf(context).grantPermissions(CAMERA);
        assertEquals(true, dart.call("zxw_plugin", "flashlightChange"));
        // Kept here because the second call clears the field.
        Camera camera = ZxwPlugin._camera;
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(true, dart.call("zxw_plugin", "flashlightChange"));
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isReleased());
        assertNull(ZxwPlugin._camera);
    }

    @Test
    public void unknownPluginMethodIsNotImplemented() {
        // Methods the plugin does not know answer notImplemented.
        assertEquals(FlutterView.NOT_IMPLEMENTED, dart.call("zxw_plugin", "other"));
    }
}
