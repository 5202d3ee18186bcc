// Stand-in for the Flutter engine's method call: a call from the Dart side.
package io.flutter.plugin.common;

public final class MethodCall {
    /**
     * Flutter's MethodCall also carries arguments.
     */
    public final String method;

    public MethodCall(String method) {
        this.method = method;
    }
}
