/*
 * Switches the camera torch, with ZxwPlugin._camera as the only state shared between the two
 * calls: true opens the camera, sets torch mode and starts the preview; false turns the flash off,
 * releases that camera and clears the field.
 */
package com.zallano.zxw.zxwplugin;

import android.hardware.Camera;

/**
 * Turns the camera's torch on or off, keeping the open camera in ZxwPlugin._camera.
 */
class FlashlightUtils {
    static void setFlashlightStatus(boolean open) {
        if (open) {
            // Camera.open() opens the first back-facing camera.
            ZxwPlugin._camera = Camera.open();
            setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            ZxwPlugin._camera.startPreview();
        } else if (ZxwPlugin._camera != null) {
            // Flash is turned off before release, because a released camera takes no more
            // parameter changes.
            setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            ZxwPlugin._camera.release();
            ZxwPlugin._camera = null;
        }
    }

    /**
     * Needs _camera to be open; it reads, edits and writes back the whole parameter set, since
     * edits to the copy take effect only through setParameters.
     */
    private static void setFlashMode(String mode) {
        Camera.Parameters parameters = ZxwPlugin._camera.getParameters();
        parameters.setFlashMode(mode);
        ZxwPlugin._camera.setParameters(parameters);
    }
}
