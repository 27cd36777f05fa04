package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.wework.foundation.callback.ISearchBusinessCardCallback;
import com.tencent.wework.foundation.callback.ISharedBusinessCardUrlCallback;
import com.tencent.wework.foundation.logic.Application;
import com.tencent.wework.foundation.logic.ServiceManager;
import com.tencent.wework.foundation.logic.VcardrecognizeService;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwBusinesscard;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.launch.ActivityInterceptor;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;
import com.tencent.weworklocal.foundation.model.BusinessCard;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * The card pages' engine over the card service of the native core: a search puts the cards whose
 * company holds the key together, ordered by company, apart from the cards matched on other
 * fields; a forwarded card becomes a link that the card service reads as one card's link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NameCardEngineTest.CardService.class, NameCardEngineTest.CoreCard.class,
        NameCardEngineTest.CardOfCore.class, NameCardEngineTest.NewCard.class})
public class NameCardEngineTest {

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
    public void searchGroupsTheCompanyMatchesByCompany() {
        CardService.found = new com.tencent.wework.foundation.model.BusinessCard[] {
                coreCard("Ann", "Beta Corp"), coreCard("Bob", "acme labs"), coreCard("Acme Fan", "Zeta"), coreCard("Cy", "Acme")};
        List<String> others = new ArrayList<>();
        List<String> grouped = new ArrayList<>();
        NameCardEngine.getInstance().searchNameCard("ACME", (ec, cardList, groupedCards) -> {
            cardList.forEach(card -> others.add(NameCardGroupUtil.getGroupTitle(card)));
            groupedCards.forEach(card -> grouped.add(NameCardGroupUtil.getGroupTitle(card)));
        });
        assertEquals(List.of("Acme", "acme labs"), grouped);
        assertEquals(List.of("Beta Corp", "Zeta"), others);
    }

    @Test
    public void aForwardedCardIsReadAsOneCardsLink() {
        WwBusinesscard.BusinessCard info = new WwBusinesscard.BusinessCard();
        info.cardId = new WwBusinesscard.BusinessCardId();
        info.cardId.gid = 7;
        info.cardId.id = 8;
        BusinessCard card = new BusinessCard(1);
        card.setInfo(info);
        CardService.url = "https://work.weixin.qq.com/card/8";
        List<LinkMessageProto.LinkMessage> sent = new ArrayList<>();
        SharedCardManager.getInstance().forwardCard(card, new SharedCardManager.ForwardCallback() {
            @Override public void onStartRequestUrl() { }
            @Override public void onComplete(LinkMessageProto.LinkMessage linkMsg) { sent.add(linkMsg); }
            @Override public void onError(int errorcode, int httpcode) { }
        });
        LinkMessageProto.LinkMessage link = sent.get(0);
        assertEquals(CardService.url, new String(link.linkUrl));
        assertTrue(NameCardManager.get().isNameCardLinkMessage(link));
        assertFalse(NameCardManager.get().isNameCardStackLinkMessage(link));
        WwRichmessage.BusinessCardShareMessage share = link.getExtension(LinkMessageProto.cARDSHAREDMESSAGE);
        assertEquals(7, share.gid);
        assertEquals(8, share.cardId);
    }

    private static com.tencent.wework.foundation.model.BusinessCard coreCard(String name, String company) {
        WwBusinesscard.BusinessCard info = new WwBusinesscard.BusinessCard();
        // field 1: the name, 2: the company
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

    /** The native core's card service: it finds the cards and gives the link that the test sets. */
    @Implements(VcardrecognizeService.class)
    public static class CardService {
        static com.tencent.wework.foundation.model.BusinessCard[] found;
        static String url;

        @Implementation
        protected void nativeSearchBusinessCardByKey(long handle, String key, boolean dryRun, ISearchBusinessCardCallback callback) {
            callback.onResult(0, found);
        }

        @Implementation
        protected void nativeSharedCardUrl(long handle, byte[] cardId, ISharedBusinessCardUrlCallback callback) {
            callback.onResult(0, url);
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

    /** A card of the native core (wework_framework, not in the tree): it holds the info last set on it. */
    @Implements(BusinessCard.class)
    public static class CardOfCore {
        private byte[] info;

        @Implementation
        protected void nativeSetInfo(byte[] info) {
            this.info = info;
        }

        @Implementation
        protected byte[] nativeGetBusinessCardInfo() {
            return info;
        }
    }

    /** The native core makes a new card (type 55) for the app's pages. */
    @Implements(NativeHandleHolder.class)
    public static class NewCard {
        @Implementation
        protected static Object nativeNewObject(int type) {
            return type == 55 ? new BusinessCard(1) : null;
        }
    }
}
