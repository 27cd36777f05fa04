// Stand-in for the handwriting surface types of the Ebensz pen device SDK (not served by a registry;
// a device is not rebuilt): the listener an ink view tells when handwriting begins and ends.
package com.ebensz.epen.scrawl;

import com.ebensz.eink.data.InkNode;

public class Scrawl {
    public interface HandwritingEventListener {
        boolean isEditableGraphicsNode(InkNode node);

        void onEbenToolbarButtonClicked(int button);

        void onHandwritingBegin();

        void onHandwritingEnd();
    }
}
