// Stand-in for the Flutter engine's messenger, which no registry serves: it joins channels to the Dart side.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /**
     * Flutter's messenger passes ByteBuffers, not method calls.
     */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    void invokeMethod(String channel, String method, Object arguments);
}
