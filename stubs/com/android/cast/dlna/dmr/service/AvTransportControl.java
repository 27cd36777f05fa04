// Stand-in for the screen-cast renderer library (com.android.cast.dlna), which no registry serves and which is not
// rebuilt: the control that its AVTransport service hands every action to, under the names the app implements.
// The defaults only log the action; an implementation acts on its player and calls them first.
package com.android.cast.dlna.dmr.service;

import android.content.Context;

import org.fourthline.cling.support.avtransport.AVTransportException;
import org.fourthline.cling.support.model.DeviceCapabilities;
import org.fourthline.cling.support.model.MediaInfo;
import org.fourthline.cling.support.model.PositionInfo;
import org.fourthline.cling.support.model.TransportAction;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportSettings;

import unnamed.TagLogger;

public interface AvTransportControl {
    /** The logger of the control. */
    TagLogger a();

    /** GetTransportInfo. */
    TransportInfo b();

    /** GetCurrentTransportActions. */
    TransportAction[] c();

    /** SetNextAVTransportURI. */
    default void d(String nextURI, String metadata) {
        a().info("setNextAVTransportURI: " + nextURI, null);
    }

    /** Seek to target, in the given unit. */
    default void e(String unit, String target) {
        a().info("seek: " + unit + ", " + target, null);
    }

    /** GetMediaInfo. */
    MediaInfo f();

    /** The application context. */
    Context g();

    /** GetTransportSettings. */
    TransportSettings h();

    /** GetPositionInfo. */
    PositionInfo i();

    /** GetDeviceCapabilities. */
    DeviceCapabilities j();

    /** SetPlayMode. */
    default void k(String playMode) {
        a().info("setPlayMode: " + playMode, null);
    }

    /** SetAVTransportURI. */
    default void l(String currentURI, String metadata) throws AVTransportException {
        a().info("setAVTransportURI: " + currentURI, null);
    }

    default void next() throws AVTransportException {
        a().info("next", null);
    }

    default void pause() {
        a().info("pause", null);
    }

    default void play(String speed) {
        a().info("play: " + speed, null);
    }

    default void previous() throws AVTransportException {
        a().info("previous", null);
    }

    default void stop() {
        a().info("stop", null);
    }
}
