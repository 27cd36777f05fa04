// Stand-in for the camera library's (androidx.camera, not served here) camera selector, with the
// member names that the tree calls: a set of filters applied in order to the available cameras.
package androidx.camera.core;

import androidx.camera.core.impl.CameraInternal;

import java.util.LinkedHashSet;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    /** The front camera (DEFAULT_FRONT_CAMERA). */
    public static final CameraSelector b = new a().d(LENS_FACING_FRONT).b();
    /** The back camera (DEFAULT_BACK_CAMERA). */
    public static final CameraSelector c = new a().d(LENS_FACING_BACK).b();

    private final LinkedHashSet<CameraFilter> filters;

    CameraSelector(LinkedHashSet<CameraFilter> filters) {
        this.filters = filters;
    }

    /** The filters of this selector, in order (getCameraFilterSet). */
    public LinkedHashSet<CameraFilter> c() {
        return new LinkedHashSet<>(filters);
    }

    /** The cameras that pass every filter (filter). */
    public LinkedHashSet<CameraInternal> a(LinkedHashSet<CameraInternal> cameras) {
        LinkedHashSet<CameraInternal> result = new LinkedHashSet<>(cameras);
        for (CameraFilter filter : filters) {
            result = filter.filter(result);
        }
        return result;
    }

    /** The first camera that passes every filter (select); throws when there is none. */
    public CameraInternal e(LinkedHashSet<CameraInternal> cameras) {
        LinkedHashSet<CameraInternal> selected = a(cameras);
        if (selected.isEmpty()) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        return selected.iterator().next();
    }

    /** Builder of a selector. */
    public static final class a {
        private final LinkedHashSet<CameraFilter> filters;

        public a() {
            this.filters = new LinkedHashSet<>();
        }

        private a(LinkedHashSet<CameraFilter> filters) {
            this.filters = new LinkedHashSet<>(filters);
        }

        /** A builder that starts from the filters of the selector (fromSelector). */
        public static a c(CameraSelector selector) {
            return new a(selector.filters);
        }

        /** Keeps only cameras of the given lens facing (requireLensFacing). */
        public a d(final int lensFacing) {
            filters.add(cameras -> {
                LinkedHashSet<CameraInternal> result = new LinkedHashSet<>();
                for (CameraInternal camera : cameras) {
                    if (camera.getCameraInfo().getLensFacing() == lensFacing) {
                        result.add(camera);
                    }
                }
                return result;
            });
            return this;
        }

        /** Adds a filter (addCameraFilter). */
        public a a(CameraFilter filter) {
            filters.add(filter);
            return this;
        }

        /** build */
        public CameraSelector b() {
            return new CameraSelector(new LinkedHashSet<>(filters));
        }
    }
}
