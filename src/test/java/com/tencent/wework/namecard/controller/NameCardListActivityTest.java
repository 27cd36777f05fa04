package com.tencent.wework.namecard.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.wework.foundation.callback.ICommonBusinessCardCallback;
import com.tencent.wework.foundation.logic.Application;
import com.tencent.wework.foundation.logic.ServiceManager;
import com.tencent.wework.foundation.logic.VcardrecognizeService;
import com.tencent.wework.foundation.model.pb.WwBusinesscard;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.wework.namecard.view.NameCardFolderView;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import unnamed.Ids;
import unnamed.NameCardEngineTest;
import unnamed.NameCardIds;
import unnamed.NameCardManager;

/** The card wall: a card deleted from the last folder's overlay leaves that folder, and only it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NameCardListActivityTest.WallService.class, NameCardListActivityTest.CoreCard.class,
        NameCardEngineTest.CardOfCore.class, NameCardEngineTest.NewCard.class})
public class NameCardListActivityTest {

    @Before
    public void useThisTestsCardService() throws Exception {
        Field kept = ServiceManager.class.getDeclaredField("mVcardrecognizeService");
        kept.setAccessible(true);
        kept.set(Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager(), null);
    }

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        useThisTestsCardService();
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void cardDeletedInLastFolderLeavesThatFolder() {
        WallService.cards = new com.tencent.wework.foundation.model.BusinessCard[] {
                coreCard("Ann", "Acme"), coreCard("Bob", "Beta"), coreCard("Cy", "Beta")};
        NameCardListActivity wall = Robolectric.buildActivity(NameCardListActivity.class,
                NameCardManager.get().getNameCardListIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = wall.findViewById(NameCardIds.card_list);
        assertEquals(List.of("Acme 1", "Beta 2", "Bob", "Cy"), rows(list));

        // open the last folder, whose cards stand inline, then the card Bob in its overlay
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView overlay = wall.findViewById(NameCardIds.folder_card_list);
        overlay.findViewHolderForAdapterPosition(1).itemView.performClick();
        // the card page reports the card deleted
        wall.onActivityResult(2, 1, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(List.of("Acme 1", "Beta 1", "Cy"), rows(list));
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (row instanceof NameCardFolderView) {
                rows.add(((TextView) row.findViewById(Ids.folderName)).getText() + " "
                        + ((TextView) row.findViewById(Ids.folderCount)).getText());
            } else {
                rows.add(((TextView) row).getText().toString());
            }
        }
        return rows;
    }

    private static com.tencent.wework.foundation.model.BusinessCard coreCard(String name, String company) {
        WwBusinesscard.BusinessCard info = new WwBusinesscard.BusinessCard();
        info.fieldList = new WwBusinesscard.FieldInfo[] {field(1, name), field(2, company)};
        com.tencent.wework.foundation.model.BusinessCard card = new com.tencent.wework.foundation.model.BusinessCard(1);
        ((CoreCard) Shadow.extract(card)).info = info;
        return card;
    }

    private static WwBusinesscard.FieldInfo field(int type, String value) {
        WwBusinesscard.FieldInfo field = new WwBusinesscard.FieldInfo();
        field.type = type;
        field.fieldValue = value.getBytes();
        return field;
    }

    /** The native core's card service: it answers later on the main thread with the corp's cards. */
    @Implements(VcardrecognizeService.class)
    public static class WallService {
        static com.tencent.wework.foundation.model.BusinessCard[] cards;

        @Implementation
        protected void nativeGetCorpAllBusinessCards(long handle, boolean force, ICommonBusinessCardCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(0, cards));
        }
    }

    /** A card as the native core's card service hands it. */
    @Implements(com.tencent.wework.foundation.model.BusinessCard.class)
    public static class CoreCard {
        WwBusinesscard.BusinessCard info;

        @Implementation
        protected WwBusinesscard.BusinessCard requestBusinessCardInfo() {
            return info;
        }
    }
}
