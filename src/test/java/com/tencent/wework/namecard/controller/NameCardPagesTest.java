package com.tencent.wework.namecard.controller;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import com.tencent.wework.foundation.model.pb.WwBusinesscard;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.weworklocal.foundation.model.BusinessCard;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.CardState;
import unnamed.NameCardEngineTest;
import unnamed.NameCardIds;
import unnamed.NameCardManager;
import unnamed.SharedCardManager;

/**
 * The card pages open from the intents that their starters build: the card wall (the name card
 * service's list intent), its search and a card's detail (as the wall opens a card) reach resumed;
 * the card image page (as the detail page opens it) shows the image that the detail page keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class NameCardPagesTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    @Config(shadows = NameCardEngineTest.CardOfCore.class)
    public void cardPagesOpenFromTheirStarters() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WwBusinesscard.BusinessCard info = new WwBusinesscard.BusinessCard();
        info.cardId = new WwBusinesscard.BusinessCardId();
        info.cardId.gid = 7;
        info.cardId.id = 8;
        BusinessCard card = new BusinessCard(1);
        card.setInfo(info);
        CardState state = new CardState();
        state.businessCard = card;

        Map<String, Intent> starts = new LinkedHashMap<>();
        starts.put("wall", NameCardManager.get().getNameCardListIntent());
        starts.put("search", NameCardSearchActivity.obtainIntent4(host, null));
        starts.put("detail", NameCardManager.get().obtainIntent_NameCardDetailActivity(host, state));
        List<String> faults = new ArrayList<>();
        for (Map.Entry<String, Intent> start : starts.entrySet()) {
            try {
                Class<? extends Activity> page = Class.forName(start.getValue().getComponent().getClassName()).asSubclass(Activity.class);
                Activity shown = Robolectric.buildActivity(page, start.getValue()).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                if (shown.isFinishing()) {
                    faults.add(start.getKey() + ": closed");
                }
            } catch (Throwable fault) {
                faults.add(start.getKey() + ": " + fault);
            }
        }
        assertTrue(faults.size() + " card pages fail:\n" + String.join("\n", faults), faults.isEmpty());

        // the detail page keeps its card's image (once loaded) for the full-screen viewer, which shows it
        Bitmap image = Bitmap.createBitmap(8, 5, Bitmap.Config.ARGB_8888);
        SharedCardManager.getInstance().cacheCardImage(image);
        Activity viewer = Robolectric.buildActivity(NameCardImageViewActivity.class, NameCardImageViewActivity.newIntent(host, null)).setup().get();
        ImageView shownImage = viewer.findViewById(NameCardIds.image_view);
        assertSame(image, ((BitmapDrawable) shownImage.getDrawable()).getBitmap());
    }
}
