package com.tencent.wework.wedoc.tcntdoc2;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.FrameLayout;

import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.wework.wedoc.R;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BaseViewHolder4;

/** The rows of a share application's details: only a row with a link opens it. */
@RunWith(RobolectricTestRunner.class)
public class TcntShareApplyListAdapterTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** A row view that showed a link and is bound again to a plain row opens nothing on a tap. */
    @Test
    public void reusedRowWithoutLinkOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        TcntShareApplyListAdapter adapter = new TcntShareApplyListAdapter();
        BaseViewHolder4 holder = adapter.onCreateViewHolder(new FrameLayout(app), TcntShareApplyListAdapter.KEY_VALUE_ITEM);
        holder.setData(null, new KeyValueItem(item("https://example.com/apply")), null);

        holder.setData(null, new KeyValueItem(item("")), null);
        holder.getView(R.id.value).performClick();

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static WwRichmessage.ShareApplyCardExtraInfo.DetailItem item(String jumpUrl) {
        WwRichmessage.ShareApplyCardExtraInfo.DetailItem item = new WwRichmessage.ShareApplyCardExtraInfo.DetailItem();
        item.key = "key".getBytes(StandardCharsets.UTF_8);
        item.value = "value".getBytes(StandardCharsets.UTF_8);
        item.jumpUrl = jumpUrl.getBytes(StandardCharsets.UTF_8);
        return item;
    }
}
