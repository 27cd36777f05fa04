/*
 * Supplies the camera entry of a list menu. create bundles the options factory, the caller's
 * config callback and the camera launcher into one request item. The options built by the factory
 * carry the activity reference and launch settings that the launcher reads. PhotoResult carries
 * two strings back through the completion.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.common.utils.WwUtil;

/**
 * Each create builds a new request, but every request shares this one builder factory and
 * launcher.
 */
public class CameraPhotoPicker implements ListMenuItem.MenuItemFactory<CameraPhotoPicker.CameraPickerOptions> {
    /**
     * Each build returns a fresh options object, so requestCode 1001, useCloud false and compress
     * true are the starting values for every request.
     */
    public MenuBuilder2.BuilderFactory<CameraPickerOptions> builderFactory = new MenuBuilder2.BuilderFactory<CameraPickerOptions>() {
        @Override
        public CameraPickerOptions build() {
            return new CameraPickerOptions();
        }
    };
    public ResultFiller<CameraPickerOptions, PhotoResult> launcher = new CameraPickerLauncher(this);


    @Override
    public ListMenuItem<CameraPickerOptions> create(ConfigCallback<CameraPickerOptions> configCallback) {
        return new CameraPickerRequest(this.builderFactory, configCallback, this.launcher);
    }

    public class CameraPickerRequest extends ListMenuItem<CameraPickerOptions> {

        public CameraPickerRequest(MenuBuilder2.BuilderFactory<CameraPickerOptions> builderFactory, ConfigCallback<CameraPickerOptions> configCallback, ResultFiller<CameraPickerOptions, PhotoResult> resultFiller) {
            super(builderFactory, configCallback, resultFiller);
        }

        @Override
        public int getSourceType() {
            // The source type and title come from shared constants and resources, so every request
            // from this picker reports the same values.
            return ContextMenus.Camera.sourceType;
        }

        @Override
        public String getTitle() {
            return WwUtil.getString(StringRes5.cameraTitle);
        }

        @Override
        public int getLimit() {
            return 0;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }

    public static class CameraPickerOptions extends MenuBuilder2<CameraPickerOptions, String> implements ActivityRefHolder {
        /**
         * Starts empty; the launcher fails with error code 3 if get() is still null when fill
         * runs, so setActivityRef must be called before launching.
         */
        public ActivityRef<Activity> activityRef = new ActivityRef<Activity>(null);
        /**
         * The launcher compares this with the code in each activity result, so only the camera's
         * result is taken; another request in the same activity using 1001 would be taken too.
         */
        public int requestCode = 1001;
        /**
         * Selects the FileDownloadHelper upload path instead of UploadUtil; compress is passed to
         * whichever path runs.
         */
        public boolean useCloud = false;
        public boolean compress = true;

        @Override
        public void setActivityRef(ActivityRef activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public void setResult(Completion result) {
            super.setResult(result);
        }
    }

    public static class PhotoResult {
        public String url = "";
        public String md5 = "";

        public PhotoResult(String url, String md5) {
            this.url = url;
            this.md5 = md5;
        }

        /**
         * Only url and md5 are stored; the byte array and the fourth string are not kept.
         */
        public PhotoResult(String url, String md5, byte[] bytes, String s) {
            this.url = url;
            this.md5 = md5;
        }
    }
}
