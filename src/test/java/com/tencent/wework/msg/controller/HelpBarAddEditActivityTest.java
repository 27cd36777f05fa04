package com.tencent.wework.msg.controller;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpBarAddEditActivityTest {
    @Test
    public void anEmojiThatFillsTheLimitIsKeptWhole() {
        HelpBarAddEditActivity activity = Robolectric.buildActivity(HelpBarAddEditActivity.class).get();
        // Six one-unit chars and one emoji of two units fill the 8 units exactly.
        assertEquals("abcdef\uD83D\uDE00", activity.truncateToLimit("abcdef\uD83D\uDE00"));
    }
}
