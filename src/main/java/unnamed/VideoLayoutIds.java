package unnamed;

/** The layouts that ExtensionViewMapping4 hands to the video extension's layout keys. */
public final class VideoLayoutIds {
    public static final int VIDEO = R.layout.extension_video;
    public static final int PIP = R.layout.extension_pip;
    public static final int VIDEO_LAYOUT = R.layout.extension_video_layout;
    public static final int SMALL_VIDEO_LAYOUT = R.layout.extension_small_video_layout;
}
