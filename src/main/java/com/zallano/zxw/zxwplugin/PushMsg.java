/*
 * Message built by GTCB.getPushMsg; Gson turns its public fields into the JSON that
 * ZxwPlugin.pushMsg hands to Flutter.
 */
package com.zallano.zxw.zxwplugin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PushMsg {
    public String title;
    public String content;
    public String id;
    public String data;
    public int type;
    public int date;
    public String payload;
    // 是否点击本地通知唤醒app
    public boolean isLaunchedByNotification;

    @Override
    public String toString() {
        // Gson's default settings leave null fields out of the JSON.
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this, PushMsg.class);
    }
}
