/*
 * Wraps an API 24 OutputConfiguration in an OutputConfigImpl that the base class holds as impl.
 * The getters cast impl back to OutputConfigImpl, so they need an instance created by wrap or by
 * the Surface constructor. getOutputConfiguration checks the type first. getPhysicalCameraId casts
 * directly.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Objects;

@RequiresApi(24)
public class OutputConfigCompat extends OutputConfigBase {

    @RequiresApi(24)
    @NonNull
    public static OutputConfigCompat wrap(@NonNull OutputConfiguration outputConfiguration) {
        return new OutputConfigCompat(new OutputConfigImpl(outputConfiguration));
    }


    public OutputConfigCompat(@NonNull Surface surface) {
        this(new OutputConfigImpl(new OutputConfiguration(surface)));
    }

    @Override
    @Nullable
    public String getPhysicalCameraId() {
        return ((OutputConfigImpl) impl).physicalCameraId;
    }

    @Override
    public Object getOutputConfiguration() {
        Preconditions2.checkArgument(impl instanceof OutputConfigImpl);
        return ((OutputConfigImpl) impl).configuration;
    }

    @Override
    @Nullable
    public Surface getSurface() {
        // Reads the surface from the wrapped OutputConfiguration, so it passes through the same
        // type check as getOutputConfiguration.
        return ((OutputConfiguration) getOutputConfiguration()).getSurface();
    }

    public OutputConfigCompat(@NonNull Object outputConfigurationImpl) {
        super(outputConfigurationImpl);
    }

    public static final class OutputConfigImpl {

        @NonNull
        public final OutputConfiguration configuration;
        /**
         * Starts false. Together with physicalCameraId, which starts null, it takes part in equals
         * and hashCode.
         */
        public boolean surfaceSharingEnabled;
        @Nullable
        public String physicalCameraId;


        public OutputConfigImpl(@NonNull OutputConfiguration outputConfiguration) {
            this.configuration = outputConfiguration;
        }


        @Override
        public boolean equals(Object o) {
            if (!(o instanceof OutputConfigImpl)) {
                return false;
            }
            OutputConfigImpl otherImpl = (OutputConfigImpl) o;
            // Equal only when the configuration, the sharing flag and the physical camera id all
            // match. Objects.equals allows either side's id to be null.
            return Objects.equals(configuration, otherImpl.configuration)
                    && surfaceSharingEnabled == otherImpl.surfaceSharingEnabled
                    && Objects.equals(physicalCameraId, otherImpl.physicalCameraId);
        }

        @Override
        public int hashCode() {
            // (result << 5) - result equals result * 31, and each step XORs in the next field. For
            // example, with sharing off the second step gives 31 * (h ^ 0x1f), where h is the
            // configuration's hash.
            int result = configuration.hashCode() ^ 0x1f;
            result = (surfaceSharingEnabled ? 1 : 0) ^ ((result << 5) - result);
            result = (physicalCameraId == null ? 0 : physicalCameraId.hashCode()) ^ ((result << 5) - result);
            return result;
        }
    }


}
