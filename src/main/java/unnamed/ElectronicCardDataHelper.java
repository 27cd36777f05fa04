/*
 * Keeps the current user's custom electronic cards in memory and in a per-user cache file.
 * loadCards fills cardsById from the file through readCardList, and updateCard and removeCard
 * write the whole map back through saveCards, so init must run before the getters return cards.
 * bigCard, a style-9 card kept apart, is saved with the list and lends its images to style-9 cards
 * that lack a background. tempCardsByStyle holds unsaved cards keyed by style, and the selected
 * card id is stored separately through ConfigFactory.
 */
package unnamed;

import android.util.SparseArray;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.friends.model.ElectronicCardCache;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;

import java.util.ArrayList;
import java.util.List;

public class ElectronicCardDataHelper {
  /**
   * Volatile so the double-checked creation in getInstance publishes a fully built object.
   */
  public static volatile ElectronicCardDataHelper instance;
  public String personalSignature;
  /**
   * Highest card id seen. It starts at 10, and loadCards only ever raises it.
   */
  public int maxCardId = 10;
  public ElectronicCardCache.CustomElectronicCard bigCard = null;
  public SparseArray<ElectronicCardCache.CustomElectronicCard> cardsById = new SparseArray<>();
  /**
   * Keyed by style id, not card id. It is never written to the file and is emptied only by
   * clearTempCache.
   */
  public SparseArray<ElectronicCardCache.CustomElectronicCard> tempCardsByStyle = new SparseArray<>();
  /**
   * While this is set, loadCards copies the signature of each style-8 card it meets, so a later
   * one overrides an earlier one. loadCards clears it only when that card's id is
   * Integer.MIN_VALUE.
   */
  public boolean signatureNotLoaded = true;
  /**
   * Integer.MIN_VALUE means no card is selected. loadCurrentCardId uses the same value as its
   * default.
   */
  public int currentCardId = Integer.MIN_VALUE;

  /**
   * Maps a style id to its drawable. Ids outside 1 to 10 fall back to the same resource as style
   * 1.
   */
  public static int getStyleResId(final int styleId) {
    switch (styleId) {
      case 1:
        return CardStyleRes.white;
      case 2:
        return CardStyleRes.blue;
      case 3:
        return CardStyleRes.styleThree;
      case 4:
        return CardStyleRes.black;
      case 5:
        return CardStyleRes.diy;
      case 6:
        return CardStyleRes.full;
      case 7:
        return CardStyleRes.narrow;
      case 8:
        return CardStyleRes.text;
      case 9:
        return CardStyleRes.bigHead;
      case 10:
        return CardStyleRes.ad;
      default:
        return CardStyleRes.white;
    }
  }

  /**
   * The unlocked read skips the lock once the instance exists. The second check inside the lock
   * stops two threads that both saw null from each building one.
   */
  public static ElectronicCardDataHelper getInstance() {
    if (instance == null) {
      synchronized (ElectronicCardDataHelper.class) {
        if (instance == null) {
          instance = new ElectronicCardDataHelper();
        }
      }
    }
    return instance;
  }

  public static ElectronicCardDataHelper getSingleInstance() {
    return getInstance();
  }

  public static void reportCardDiy() {
    // Reads the selected card through getCard, so a style-9 card may first borrow bigCard's
    // images. A missing card is logged as null and nothing is reported.
    final int cardId = getInstance().getCurrentCardId();
    final ElectronicCardCache.CustomElectronicCard card = getInstance().getCard(cardId);
    AppLog.info("ElectronicCardDataHelper", "reportCardDiy()", cardId, card == null ? "null" : Integer.valueOf(card.styleId),
        card != null ? Integer.valueOf(card.backgroundId) : "null");
    if (card != null) {
      switch (card.styleId) {
        case 1:
          SS.reportKeyCount(79500025, "card_style_white", 1);
          break;
        case 2:
          SS.reportKeyCount(79500025, "card_style_blue", 1);
          break;
        case 4:
          SS.reportKeyCount(79500025, "card_style_black", 1);
          break;
        // Styles 5, 6 and 7 report a key chosen by background id. For example, style 6 with
        // background 4 reports style_full_diy, and a background id outside the listed ones reports
        // nothing.
        case 5: {
          final int backgroundId = card.backgroundId;
          if (backgroundId == 1) {
            SS.reportKeyCount(79500025, "diy3_back1", 1);
            break;
          }
          if (backgroundId == 2) {
            SS.reportKeyCount(79500025, "diy3_back2", 1);
            break;
          }
          if (backgroundId == 3) {
            SS.reportKeyCount(79500025, "diy3_back3", 1);
            break;
          }
          if (backgroundId == 4) {
            SS.reportKeyCount(79500025, "diy3_back4", 1);
            break;
          }
          if (backgroundId == 5) {
            SS.reportKeyCount(79500025, "diy3_back5", 1);
            break;
          }
          if (backgroundId == 6) {
            SS.reportKeyCount(79500025, "diy3_back6", 1);
          }
          break;
        }
        case 6: {
          final int backgroundId = card.backgroundId;
          if (backgroundId == 1) {
            SS.reportKeyCount(79505314, "style_full_back1", 1);
            break;
          }
          if (backgroundId == 2) {
            SS.reportKeyCount(79505314, "style_full_back2", 1);
            break;
          }
          if (backgroundId == 3) {
            SS.reportKeyCount(79505314, "style_full_back3", 1);
            break;
          }
          if (backgroundId == 4) {
            SS.reportKeyCount(79505314, "style_full_diy", 1);
          }
          break;
        }
        case 7: {
          final int backgroundId = card.backgroundId;
          if (backgroundId == 1) {
            SS.reportKeyCount(79505314, "style_narrow_back1", 1);
            break;
          }
          if (backgroundId == 2) {
            SS.reportKeyCount(79505314, "style_narrow_back2", 1);
            break;
          }
          if (backgroundId == 3) {
            SS.reportKeyCount(79505314, "style_narrow_back3", 1);
            break;
          }
          if (backgroundId == 4) {
            SS.reportKeyCount(79505314, "style_narrow_diy", 1);
          }
          break;
        }
        case 8:
          SS.reportKeyCount(79505314, "style_text", 1);
          break;
        case 9:
          SS.reportItemCount(SS.EmCountReportItem.BUSINESS_CARD_BIGHEAD, 1);
          break;
        case 10:
          SS.reportKeyCount(79500025, "style_ad", 1);
          break;
        // Style 3 and unknown styles report nothing.
        default:
          break;
      }
    }
  }

  public void clearTempCache() {
    AppLog.info("ElectronicCardDataHelper", "clearCardStyleTemporyCache()", this.tempCardsByStyle.size());
    this.tempCardsByStyle.clear();
  }

  /**
   * An unknown id does nothing. Otherwise the card's non-blank thumb and background files are
   * deleted unless bigCard still uses them, and the whole map is rewritten to the cache file.
   */
  public void removeCard(final int n) {
    final ElectronicCardCache.CustomElectronicCard customElectronicCard = this.cardsById.get(n);
    if (customElectronicCard == null) {
      return;
    }
    // The card leaves memory before its files are deleted, so the save below writes the map
    // without it.
    this.cardsById.remove(n);
    if (!StringUtil.isBlankString(customElectronicCard.thumbPath)
        && (this.bigCard == null || !customElectronicCard.thumbPath.equals(this.bigCard.thumbPath))) {
      FileUtil.deleteFile(customElectronicCard.thumbPath);
    }
    if (!StringUtil.isBlankString(customElectronicCard.backgroundPath)
        && (this.bigCard == null || !customElectronicCard.backgroundPath.equals(this.bigCard.backgroundPath))) {
      FileUtil.deleteFile(customElectronicCard.backgroundPath);
    }
    this.saveCards(FileUtil.getUserFilePath(MK.service(IAccount.class).getVid(), "electronic_card_cache.dat"), this.cardsById);
  }

  public void loadCurrentCardId() {
    // Reads the id saved for the current account's vid. If none is saved, it stays
    // Integer.MIN_VALUE.
    this.currentCardId = ConfigFactory.getElectronicCardSelectedId(Integer.MIN_VALUE, AccountHolder.current().getVid());
  }

  public void saveCurrentCardId() {
    ConfigFactory.setElectronicCardSelectedId(this.currentCardId, AccountHolder.current().getVid());
  }

  public final boolean isHiddenStyle(final ElectronicCardCache.CustomElectronicCard customElectronicCard) {
    // Null cards and style-5 cards are kept out of cardsById when loading.
    return customElectronicCard == null || customElectronicCard.styleId == 5;
  }

  public ElectronicCardCache.CustomElectronicCard getTempCard(final int n) {
    if (this.tempCardsByStyle == null) {
      return null;
    }
    ElectronicCardCache.CustomElectronicCard customElectronicCard;
    // For style 9 with no temp card, builds a fresh card carrying bigCard's images, provided
    // bigCard has a background. That card is not put into tempCardsByStyle, so each call builds a
    // new one.
    if ((customElectronicCard = this.tempCardsByStyle.get(n)) == null && n == 9 && this.bigCard != null && !StringUtil.isBlankString(this.bigCard.backgroundPath)) {
      customElectronicCard = new ElectronicCardCache.CustomElectronicCard();
      customElectronicCard.styleId = n;
      customElectronicCard.backgroundPath = this.bigCard.backgroundPath;
      customElectronicCard.thumbPath = this.bigCard.thumbPath;
    }
    return customElectronicCard;
  }

  public ElectronicCardCache.CustomElectronicCard getCard(final int cardId) {
    if (this.cardsById == null) {
      return null;
    }
    final ElectronicCardCache.CustomElectronicCard customElectronicCard = this.cardsById.get(cardId);
    // A big-head card without its own background borrows the cached big card's images
    if (customElectronicCard != null && customElectronicCard.styleId == 9 && StringUtil.isBlankString(customElectronicCard.backgroundPath)
        && this.bigCard != null && !StringUtil.isBlankString(this.bigCard.backgroundPath)) {
      // This writes into the stored card itself, so the borrowed paths stay on it, are saved by
      // the next saveCards and, matching bigCard, are spared by removeCard.
      customElectronicCard.backgroundPath = this.bigCard.backgroundPath;
      customElectronicCard.thumbPath = this.bigCard.thumbPath;
    }
    return customElectronicCard;
  }

  public SparseArray<ElectronicCardCache.CustomElectronicCard> getCards() {
    return this.cardsById;
  }

  public int getCurrentCardId() {
    return this.currentCardId;
  }

  public String getSignature() {
    return this.personalSignature;
  }

  public String getPersonSignatureByCardId(final int cardId) {
    final ElectronicCardCache.CustomElectronicCard customElectronicCard = this.getCard(cardId);
    if (customElectronicCard != null) {
      AppLog.info("ElectronicCardDataHelper", "getPersonSignatureByCardId()", customElectronicCard.id, customElectronicCard.styleId,
          customElectronicCard.personalSignature);
      return customElectronicCard.personalSignature;
    }
    // An unknown id yields the empty string rather than null.
    return "";
  }

  public String getCardSignature(final int cardId) {
    return getPersonSignatureByCardId(cardId);
  }

  public ElectronicCardCache.CustomElectronicCard getCurrentCard() {
    if (this.cardsById == null) {
      return null;
    }
    // Applies the same borrowing rule as getCard, to the card at currentCardId.
    final ElectronicCardCache.CustomElectronicCard customElectronicCard = this.cardsById.get(this.currentCardId);
    if (customElectronicCard != null && customElectronicCard.styleId == 9 && StringUtil.isBlankString(customElectronicCard.backgroundPath)
        && this.bigCard != null && !StringUtil.isBlankString(this.bigCard.backgroundPath)) {
      customElectronicCard.backgroundPath = this.bigCard.backgroundPath;
      customElectronicCard.thumbPath = this.bigCard.thumbPath;
    }
    return customElectronicCard;
  }

  public void init() {
    this.loadCards();
  }

  public final void loadCards() {
    final SparseArray<ElectronicCardCache.CustomElectronicCard> sparseArray = new SparseArray<>();
    // The path is per account vid and is the same path that updateCard and removeCard save to.
    final List<ElectronicCardCache.CustomElectronicCard> cards = this.readCardList(FileUtil.getUserFilePath(MK.service(IAccount.class).getVid(), "electronic_card_cache.dat"));
    int n = 0;
    if (!WwUtil.isEmpty(cards)) {
      for (final ElectronicCardCache.CustomElectronicCard customElectronicCard : cards) {
        // Hidden cards stay out of the map, but their ids still count toward the highest id.
        if (!this.isHiddenStyle(customElectronicCard)) {
          sparseArray.put(customElectronicCard.id, customElectronicCard);
        }
        final int id = customElectronicCard.id;
        if (id > n) {
          n = id;
        }
        if (customElectronicCard.styleId == 8 && this.signatureNotLoaded) {
          this.personalSignature = customElectronicCard.personalSignature;
          if (id == Integer.MIN_VALUE) {
            this.signatureNotLoaded = false;
          }
        }
      }
    }
    else {
      n = 0;
    }
    AppLog.info("ElectronicCardDataHelper", "initData()", n, WwUtil.toLogString(cards));
    // Example: file ids 3, 15 and 8 give n 15, so maxCardId becomes 15. Ids that are all below 10
    // leave it at 10.
    if (n > this.maxCardId) {
      this.maxCardId = n;
    }
    // The map is replaced as a whole, so unsaved in-memory changes made before a reload are
    // dropped.
    this.cardsById = sparseArray;
  }

  /**
   * Synchronized, like saveCards, so one instance never reads and writes the file at the same
   * time.
   */
  public final synchronized List<ElectronicCardCache.CustomElectronicCard> readCardList(final String path) {
    final List<ElectronicCardCache.CustomElectronicCard> cards = new ArrayList<>();
    final byte[] bytes = FileUtil.readFileBytes(path);
    // A missing or empty file gives an empty list and leaves bigCard unchanged.
    if (bytes != null && bytes.length > 0) {
      try {
        final ElectronicCardCache.CustomElectronicCardList cardList = ElectronicCardCache.CustomElectronicCardList.parseFrom(bytes);
        if (cardList != null) {
          // The file's own bigCard wins. Only when it is absent does the first style-9 card in the
          // list take its place.
          this.bigCard = cardList.bigCard;
          for (int i = 0; i < cardList.list.length; i++) {
            cards.add(cardList.list[i]);
            if (this.bigCard == null && cardList.list[i].styleId == 9) {
              this.bigCard = cardList.list[i];
            }
          }
          return cards;
        }
      } catch (Exception e) {
        AppLog.error("ElectronicCardDataHelper", "loadCache err: ", e);
      }
    }
    return cards;
  }

  public void setCurrentCardId(final int currentCardId) {
    this.currentCardId = currentCardId;
  }

  public void setSignature(final String personalSignature) {
    this.personalSignature = personalSignature;
  }

  public void updateTempCard(final int n, final ElectronicCardCache.CustomElectronicCard customElectronicCard) {
    if (customElectronicCard == null) {
      return;
    }
    this.tempCardsByStyle.put(n, customElectronicCard);
    AppLog.info("ElectronicCardDataHelper", "updateCardStyleTemporyCache()", n, customElectronicCard, this.tempCardsByStyle.size());
  }

  public void updateCard(final ElectronicCardCache.CustomElectronicCard customElectronicCard) {
    if (customElectronicCard == null) {
      return;
    }
    // An id not yet in the map is logged but still added, so this call also inserts new cards.
    if (this.cardsById.get(customElectronicCard.id) == null) {
      AppLog.error("ElectronicCardDataHelper", "updateElectronicCard not exsit. ", customElectronicCard.id);
    }
    this.cardsById.put(customElectronicCard.id, customElectronicCard);
    // A style-9 card becomes bigCard before saving, so the saved bigCard matches it.
    if (customElectronicCard.styleId == 9) {
      this.bigCard = customElectronicCard;
    }
    this.saveCards(FileUtil.getUserFilePath(MK.service(IAccount.class).getVid(), "electronic_card_cache.dat"), this.cardsById);
  }

  public final synchronized void saveCards(final String path, final SparseArray<ElectronicCardCache.CustomElectronicCard> cards) {
    final ElectronicCardCache.CustomElectronicCardList cardList = new ElectronicCardCache.CustomElectronicCardList();
    // A null or empty map leaves list at the message's default value.
    if (cards != null && cards.size() > 0) {
      cardList.list = new ElectronicCardCache.CustomElectronicCard[cards.size()];
      for (int i = 0; i < cards.size(); i++) {
        cardList.list[i] = cards.valueAt(i);
      }
    }
    // bigCard is saved even when no card in the map refers to it.
    cardList.bigCard = this.bigCard;
    FileUtil.writeFile(path, MessageNano.toByteArray(cardList));
  }
}
