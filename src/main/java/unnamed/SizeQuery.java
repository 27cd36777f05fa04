/*
 * Lists the image sizes one camera supports for a given image format by asking the
 * CameraSizeSource service from ServiceLocator; if no such service is registered, it returns a new
 * empty list.
 */
package unnamed;

import android.util.Size;

import androidx.annotation.NonNull;

import com.tencent.wecomponent.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class SizeQuery {
    @NonNull
    public final String cameraId;

    public SizeQuery(@NonNull String cameraId) {
        this.cameraId = cameraId;
    }

    @NonNull
    public List<Size> getSizes(int imageFormat) {
        CameraSizeSource cameraSizeSource = ServiceLocator.service(CameraSizeSource.class);
        if (cameraSizeSource == null) {
            return new ArrayList<>();
        }
        return cameraSizeSource.getSupportedSizes(cameraId, imageFormat);
    }
}
