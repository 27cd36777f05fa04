/*
 * A file task whose title is always the fixed fileTitle string.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public class FileTitleTask extends FileTaskBase {

    public FileTitleTask(String key, File[] files, Activity activity, int source) {
        super(key, files, activity, source);
    }

    public FileTitleTask(String key, Activity activity, int source) {
        super(key, activity, source);
    }

    @Override
    public String getTitle() {
        // getActivity must return a non-null activity, or this throws a NullPointerException.
        return getActivity().getString(FileStrings.fileTitle);
    }
}
