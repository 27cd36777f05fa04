/*
 * Holds one emoji group: a type code, its emojis, an icon URL and a group id. The int constructor
 * sets only the type and leaves emojis null. The constructor from EmotionGroupInfo fixes the type
 * at 5, decodes the group id and icon URL from UTF-8 bytes, and builds one EmojiInfo per entry
 * through EmojiDbHelper.
 */
package unnamed;

import com.tencent.pb.emoji.storage.EmojiInfo;
import com.tencent.wework.foundation.model.pb.WwCollection;

import java.util.ArrayList;
import java.util.List;

public class EmojiGroup {
  public int type = 0;
  public List<EmojiInfo> emojis = null;
  public String iconUrl = "";
  public String groupId = "";
  
  public EmojiGroup(final int type) {
    this.type = 0;
    this.iconUrl = "";
    this.groupId = "";
    this.type = type;
    this.init();
  }
  
  public EmojiGroup(final WwCollection.EmotionGroupInfo emotionGroupInfo) {
    this.type = 0;
    this.iconUrl = "";
    this.groupId = "";
    this.emojis = new ArrayList<>();
    this.groupId = StringUtil.bytesToUtf8String(emotionGroupInfo.groupId);
    this.type = 5;
    StringUtil.isBlankString(StringUtil.bytesToUtf8String(emotionGroupInfo.groupiconfileId));
    StringUtil.isBlankString(StringUtil.bytesToUtf8String(emotionGroupInfo.groupiconaesKey));
    // A blank URL leaves iconUrl as the empty string.
    if (!StringUtil.isBlankString(StringUtil.bytesToUtf8String(emotionGroupInfo.groupiconUrl))) {
      this.iconUrl = StringUtil.bytesToUtf8String(emotionGroupInfo.groupiconUrl);
    }
    final WwCollection.EmotionInfo[] infoList = emotionGroupInfo.infoList;
    if (infoList != null && infoList.length > 0) {
      for (int length = infoList.length, i = 0; i < length; ++i) {
        final WwCollection.EmotionInfo emotionInfo = infoList[i];
        // Each emoji gets type 5 and this group's id. The md5 is decoded with bytesToString rather
        // than the UTF-8 variant, and the fourth argument is always empty.
        this.emojis.add(EmojiDbHelper.getInstance().buildEmojiInfo(5, StringUtil.bytesToString(emotionInfo.md5), StringUtil.bytesToUtf8String(emotionInfo.description), "", StringUtil.bytesToUtf8String(emotionInfo.coverUrl), StringUtil.bytesToUtf8String(emotionInfo.emoUrl), StringUtil.bytesToUtf8String(emotionGroupInfo.groupId), emotionInfo.width, emotionInfo.height));
      }
    }
  }
  
  /**
   * Called by the int constructor once type is set. It does nothing here.
   */
  public void init() {
  }
}
