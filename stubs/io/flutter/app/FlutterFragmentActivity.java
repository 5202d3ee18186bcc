// Stand-in for the Flutter engine's host activity: an Activity with a Flutter view and a plugin registry.
package io.flutter.app;

import android.app.Activity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterView;

/**
 * Extends Activity, where Flutter's class extends FragmentActivity.
 */
public class FlutterFragmentActivity extends Activity implements PluginRegistry {
    private final FlutterView view = new FlutterView();

    public FlutterView getFlutterView() {
        return view;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        return new Registrar() {
            @Override
            public Activity activity() {
                return FlutterFragmentActivity.this;
            }

            @Override
            public BinaryMessenger messenger() {
                return view;
            }
        };
    }
}
