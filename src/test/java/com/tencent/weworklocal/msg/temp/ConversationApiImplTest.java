package com.tencent.weworklocal.msg.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.weworklocal.foundation.callback.Callback1;
import com.tencent.weworklocal.foundation.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Users looked up for a list are reported once, when every lookup has answered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversationApiImplTest {
    @Test
    public void usersAreReportedWhenTheLastLookupAnswers() {
        final List<Callback1<User>> lookups = new ArrayList<>();
        ConversationApiImpl api = new ConversationApiImpl() {
            @Override
            public void getUserFromCachePreferred(long userId, Callback1<User> callback) {
                lookups.add(callback);
            }
        };
        List<Boolean> reports = new ArrayList<>();

        api.getUsersFromCachePreferred(new long[]{5L, 7L}, (users, hasMissing) -> reports.add(hasMissing));
        lookups.get(1).onResult(new User((com.tencent.wework.foundation.model.User) null));
        assertTrue(reports.isEmpty());
        lookups.get(0).onResult(new User((com.tencent.wework.foundation.model.User) null));

        assertEquals(Collections.singletonList(false), reports);
    }
}
