package com.tencent.wework.friends.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.tencent.wework.launch.ActivityInterceptor;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppViewHolder;
import unnamed.IdRes11;

@RunWith(RobolectricTestRunner.class)
public class CardListAdaptersTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** Backgrounds without a union id are told apart by their background id, as the selection mark does. */
    @Test
    public void backgroundsWithoutUnionIdGetTheirOwnStableIds() {
        CardBackgroundListAdapter adapter = new CardBackgroundListAdapter(RuntimeEnvironment.getApplication());
        List<CardBackgroundListAdapter.ItemData> items = new ArrayList<>();
        for (int bgId = 1; bgId <= 2; bgId++) {
            CardBackgroundListAdapter.ItemData item = new CardBackgroundListAdapter.ItemData();
            item.mBgId = bgId;
            items.add(item);
        }
        adapter.bindData(items);
        assertNotEquals(adapter.getItemId(0), adapter.getItemId(1));
    }

    /** The trailing add row of the style list shows its add icon. */
    @Test
    public void styleListAddRowShowsItsIcon() {
        CardStyleListAdapter adapter = new CardStyleListAdapter(RuntimeEnvironment.getApplication());
        adapter.bindData(new ArrayList<>());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        AppViewHolder holder = adapter.onCreateViewHolder(parent, CardStyleListAdapter.ADD_VIEWTYPE);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.findView(IdRes11.add_item_icon).getVisibility());
    }
}
