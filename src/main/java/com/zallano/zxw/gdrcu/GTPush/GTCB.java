/*
 * Receives the push SDK's callbacks in a service. getPushMsg decodes each transmitted message into
 * a PushMsg. The message is then shown as a local notification whose content intent names
 * GTReceiver and carries the raw payload. While MainActivity.mAppActive is true, the message also
 * goes to Flutter as Gson JSON through ZxwPlugin.pushMsg. A new client ID goes to
 * ZxwPlugin.setGTID, and the other callbacks only log. getPushMsg is public and static, so
 * MainActivity's broadcast receiver reuses the same parsing with the launched-by-notification flag
 * set.
 */
package com.zallano.zxw.gdrcu.GTPush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zallano.zxw.gdrcu.MainActivity;
import com.zallano.zxw.gdrcu.R;
import com.zallano.zxw.zxwplugin.PushMsg;
import com.zallano.zxw.zxwplugin.ZxwPlugin;

import org.json.JSONException;
import org.json.JSONObject;

public class GTCB extends GTIntentService {
    /**
     * Action that MainActivity's dynamically registered receiver filters on.
     */
    public static String BCASTAction = "com.zallano.zxw.tw.bcast";
    /**
     * Serves as both the notification id and the pending intent's request code, so each new
     * message replaces the shown notification, and FLAG_UPDATE_CURRENT replaces the stored payload
     * extra.
     */
    public static int BCASTReqID = 1;
    /**
     * Used as both the channel id and its user-visible name.
     */
    public static String NotificationChannel = "test_channel";

    public GTCB() {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.e("GTIntentService", "receiveServicePid:" + pid);
    }

    /**
     * Expects outer JSON with title, content and payload, where the string form of payload is
     * itself JSON with data, id, type and date; e.g.
     * {"title":"T","content":"C","payload":"{\"data\":\"x\",\"id\":\"7\",\"type\":2,\"date\":5}"}
     * yields title T, id "7", type 2, date 5. The flag and the raw text are set before parsing. On
     * a JSONException they survive, fields already read keep their values, and the rest stay null
     * or 0. The error is only logged, and the partly filled PushMsg is still returned.
     */
    public static PushMsg getPushMsg(byte[] payload, boolean isLaunchedByNotification) {
        PushMsg pushMsg = new PushMsg();
        try {
            pushMsg.isLaunchedByNotification = isLaunchedByNotification;
            pushMsg.payload = new String(payload);
            JSONObject jo = new JSONObject(pushMsg.payload);
            pushMsg.title = jo.getString("title");
            pushMsg.content = jo.getString("content");
            JSONObject d = new JSONObject(jo.getString("payload"));
            // 接收到的是重新包装后的内容
            pushMsg.data = d.getString("data");
            pushMsg.id = d.getString("id");
            pushMsg.type = d.getInt("type");
            pushMsg.date = d.getInt("date");
        } catch (JSONException e) {
            Log.e("GTIntentService", "invalid payload e:" + e);
        }
        return pushMsg;
    }

    private void sendNotification(PushMsg pushMsg) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NotificationChannel)
                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(pushMsg.title).setWhen(System.currentTimeMillis()).setAutoCancel(true)
                .setContentText(pushMsg.content)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_SOUND)
                .setChannelId(NotificationChannel);
        // The tap target carries the raw JSON under "payload", the same extra name that
        // MainActivity's receiver reads.
        Intent bcastIntent = new Intent(getApplicationContext(), GTReceiver.class);
        bcastIntent.putExtra("payload", pushMsg.payload);
        PendingIntent pi = PendingIntent.getActivity(this, BCASTReqID, bcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi);
        Notification notification = builder.build();
        // Android 8 and later show a notification only on a channel that the app has created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new android.app.NotificationChannel(NotificationChannel, NotificationChannel, NotificationManager.IMPORTANCE_DEFAULT));
        }
        notificationManager.notify(BCASTReqID, notification);
    }

    /**
     * 推送消息. 如果在flutter进程未启动，消息会通过intent的方式发送到GTReceiver
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        Log.e("GTIntentService", "onReceiveMessageData:" + gtTransmitMessage.getPayload());
        PushMsg pushMsg = getPushMsg(gtTransmitMessage.getPayload(), false);
        // The notification is posted whether or not the app is in front; Flutter gets the message
        // directly only while mAppActive is true.
        sendNotification(pushMsg);
        if (MainActivity.mAppActive) {
            ZxwPlugin.pushMsg(pushMsg.toString());
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientId);
        // setGTID records the ID even before the Flutter channel is registered, so a later "gtID"
        // call from Dart can still read it.
        ZxwPlugin.setGTID(clientId);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.e("GTIntentService", "onReceiveOnlineState:" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.e("GTIntentService", "onReceiveCommandResult:" + gtCmdMessage.getPkgName());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e("GTIntentService", "onNotificationMessageArrived:" + gtNotificationMessage.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.e("GTIntentService", "onNotificationMessageClicked:" + gtNotificationMessage.getContent());
    }
}
