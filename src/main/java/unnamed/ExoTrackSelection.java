/*
 * Declares a track selection over one TrackGroup: lookups between selection indexes, group indexes
 * and formats, the current selection with its reason and data, per-index blacklisting for a
 * duration, and a Factory that builds one from a group and track indexes.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public interface ExoTrackSelection {

    public interface Factory {
        ExoTrackSelection createTrackSelection(TrackGroup trackGroup, int... tracks);
    }

    boolean blacklist(int index, long durationMs);

    Format getFormat(int index);

    int getIndexInTrackGroup(int index);

    Format getSelectedFormat();

    int getSelectedIndex();

    int getSelectedIndexInTrackGroup();

    Object getSelectionData();

    int getSelectionReason();

    TrackGroup getTrackGroup();

    int indexOf(int indexInTrackGroup);

    int indexOf(Format format);

    int length();

    void updateSelectedTrack(long position);
}
