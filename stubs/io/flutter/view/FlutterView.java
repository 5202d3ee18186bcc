// Stand-in for the Flutter view, the app's messenger: no Dart runs, so call() plays it.
package io.flutter.view;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterView implements BinaryMessenger {
    public static final String NO_REPLY = "(no reply)", NOT_IMPLEMENTED = "(not implemented)";
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    /** What the app sent to Dart, in order, as "method: argument". */
    public final List<String> sent = new ArrayList<>();

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    @Override
    public void invokeMethod(String channel, String method, Object arguments) {
        // Only records the call; nothing reaches Dart.
        sent.add(method + ": " + arguments);
    }

    /**
     * Not part of Flutter: runs the channel's handler at once and gives its reply, or NO_REPLY; an
     * unknown channel throws.
     */
    public Object call(String channel, String method) {
        Object[] reply = {NO_REPLY};
        handlers.get(channel).onMethodCall(new MethodCall(method), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void notImplemented() {
                reply[0] = NOT_IMPLEMENTED;
            }
        });
        return reply[0];
    }
}
