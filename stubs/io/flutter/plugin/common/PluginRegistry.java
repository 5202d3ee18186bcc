// Stand-in for the Flutter engine's plugin registry: hands each plugin its activity and messenger.
package io.flutter.plugin.common;

import android.app.Activity;

public interface PluginRegistry {
    Registrar registrarFor(String pluginKey);

    interface Registrar {
        /**
         * Flutter's Registrar offers more than these two methods.
         */
        Activity activity();

        BinaryMessenger messenger();
    }
}
