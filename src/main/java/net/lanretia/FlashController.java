package net.lanretia;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/**
 * Switches the torch of the first camera that has a flash unit. Both calls return false when there
 * is no such camera or the camera service refuses.
 */
public class FlashController {
    private static FlashController instance = null;

    private FlashController() {
    }

    public static FlashController getInstance() {
        if (instance == null) {
            instance = new FlashController();
        }

        return instance;
    }

    public boolean turnOn() {
        return setTorch(true);
    }

    public boolean turnOff() {
        return setTorch(false);
    }

    private boolean setTorch(boolean on) {
        try {
            CameraManager manager = (CameraManager) AppContext.getAppContext()
                .getSystemService(Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id)
                    .get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (Boolean.TRUE.equals(flash)) {
                    manager.setTorchMode(id, on);
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
