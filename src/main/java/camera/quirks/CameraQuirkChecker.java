package camera.quirks;

import android.graphics.ImageFormat;

import androidx.annotation.NonNull;
import androidx.camera.core.i_2;
import androidx.camera.core.impl.e_2;

import k0.c_2;

/**
 * 相机兼容问题检测
 */

public class CameraQuirkChecker {

    /**
     * @return 是否启用
     */
    public boolean isEnabled() {
        // Enabled when no quirk is registered, or when the quirk allows e_2.g.
        c_2 quirk = k0.a_2.a(c_2.class);
        return quirk == null || quirk.c(e_2.g);
    }

    /**
     * Like isEnabled, and the image must also be JPEG.
     */
    public boolean canUseImage(@NonNull i_2 image){
        c_2 quirk = k0.a_2.a(c_2.class);
        return (quirk == null || quirk.c(e_2.g)) && image.getFormat() == ImageFormat.JPEG;
    }
}
