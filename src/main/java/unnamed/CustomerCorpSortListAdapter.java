/*
 * Shows customers grouped and titled by company. getCorpName2 supplies the company name for both
 * binding and sorting: the company remark from tag info for a removable user, otherwise the corp
 * name for the user's corp id. getSortKey turns that name into a section key, getSectionTitle
 * turns keys into headers and sortSections orders the keys. bindCustomerView runs the base
 * binding, then overwrites title, owner label, subtitle and tag row. It logs and swallows any
 * error, so a row may be left partly bound.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.tencent.tccsync.PinYinMatch;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ContactListItemView;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomerCorpSortListAdapter extends CustomerSortListAdapter {

  public CustomerCorpSortListAdapter(Context context) {
    super(context);
  }

  @Override
  public void bindCustomerView(CustomerManageDefine_Customer customer, ContactListItemView view, int pos, int position) {
    try {
      // The base binding runs first; everything below overwrites its title, right description,
      // subtitle and tags.
      super.bindCustomerView(customer, view, pos, position);

      String companyName = "";
      // The right-hand label names the member behind the customer's user id: a self label when
      // that member is the current account, else their display name. The label is wrapped in
      // rightDescFormat and capped at 120dp.
      WeworkMember member = ConversationManager2.getInstance().getUser(customer.getUserId(), UserFetchMode.DEFAULT);
      if (member != null && member.getUser() != null) {
        if (member.getUid() == AccountProvider.getInstance().getVid()) {
          companyName = WwUtil.getString(CustomerStringResIds.selfLabel);
        } else {
          companyName = member.getUser().getDisplayName("", false, 0, ConversationManager2.getInstance().isSameCorp(member.getUser()), true);
        }
      }
      if(!TextUtils.isEmpty(companyName)) {
        companyName = WwUtil.formatString(CustomerStringResIds.rightDescFormat, companyName);
      }

      view.setRightDesc(companyName, WwUtil.dip2px(120), getRightDescStyle());
      WeworkMember user = ConversationManager2.getInstance().getUser(customer.getId(), UserFetchMode.DEFAULT);
      // Subtitle and tag row are cleared first because a reused row may still hold them, and the
      // early return below leaves them cleared.
      view.setSubTitle("");
      view.setDetailForTag(null);

      // Without a user record for the customer id, the title stays as the base binding set it.
      if (user == null || user.getUser() == null) {
        return;
      }

      String wxcorpName = getCorpName2(customer);
      view.setTitle(wxcorpName);

      String customerDesc = "";
      CharSequence customerRemark = customer.getName();

      // customerDesc stays empty unless the tag info and its current entry both exist.
      if(customer != null && customer.getTagInfo() != null && customer.getTagInfo().curTagInfo != null) {
        customerDesc = StringUtil.bytesToString(customer.getTagInfo().curTagInfo.customerDesc);
      }

      ArrayList tagIdList = new ArrayList();
      try {
        if (tagIdList.size() <= 0 && customer != null && customer.getTagInfo() != null && customer.getTagInfo().curTagInfo != null) {
          tagIdList.addAll(Arrays.asList(customer.getTagInfo().curTagInfo.labelId));
        }
      } catch (Throwable ingore) {
      }
      // The label ids are summarized with 10 as the second argument; a failure while copying the
      // ids leaves the list empty.
      ArrayList<String> tagNames = CustomerTagManageHelper.getInstance().buildTagNameSummary(tagIdList, 10);

      boolean isDescEmpty = StringUtil.isEmpty(customerDesc);
      // hasTags is true when the tag summary is empty, so the branches below show the description
      // only when there are no tag names, and show the tag row otherwise.
      boolean hasTags = WwUtil.isEmpty(tagNames);

        String wxDisplayName;
        // Three layouts follow: isWeixinXidUser with no corp name, isWeixinXidUser with a corp
        // name, and every other user.
        if(user.getUser().isWeixinXidUser()) {
          if(StringUtil.isEmpty(wxcorpName)) {
            StringBuilder titleBuilder = new StringBuilder(customerRemark);
            try {
              // The title becomes the remark plus a suffix drawn in titleSuffixColor at 0.8 size.
              // The spans start at the remark's length, so only the appended text is styled; any
              // failure falls back to the plain remark.
              SpannableStringBuilder span = new SpannableStringBuilder(titleBuilder);
              CharSequence empty = WwUtil.getString(CustomerStringResIds.titleSuffixPrefix);
              CharSequence sourceName = WwUtil.getString(CustomerStringResIds.titleSuffix);
              CharSequence chunk = TextUtils.concat(empty, sourceName);
              span.append(chunk);
              span.setSpan(new ForegroundColorSpan(WwUtil.getColor(CustomerColorResIds.titleSuffixColor)),
                  titleBuilder.length(), span.length(),
                  Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
              span.setSpan(new RelativeSizeSpan(0.8f), titleBuilder.length(),
                  span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
              view.setTitle(span);
            } catch (Throwable ignored) {
              view.setTitle(titleBuilder);
            }

            if(!StringUtil.isEmpty(customerDesc) && hasTags) {
              view.setSubTitle(WwUtil.concatText(WwUtil.getString(CustomerStringResIds.descPrefix), flattenNewlines(customerDesc)));
            } else{
              view.setDetailForTag(tagNames);
              ViewUtil.setMarginLeft(view.getDetailForTag(), WwUtil.dip2px(3));
              view.setSubTitle(null);
            }
          } else {
            if (customerRemark != null && customerRemark.length() > 0) {
            }

            StringBuilder subTitle = new StringBuilder();
            Logger3.logError("AllEnterpriseCustomerCorpSortListAdapter", "bindCustomerView has wxcorpname", wxcorpName);
            view.setTitle(wxcorpName);

            // With an empty remark, the subtitle stays cleared. Otherwise it is the remark and
            // separator, followed by the description, or it is an 80dp subtitle beside the tag
            // row. When both the description and the tags are empty, it stays unset.
            if (!StringUtil.isEmptyText(customerRemark)) {
              subTitle.append(customerRemark);
              subTitle.append(WwUtil.getString(CustomerStringResIds.subTitleSeparator));
              if(!isDescEmpty && hasTags) {
                subTitle.append(WwUtil.concatText(WwUtil.getString(CustomerStringResIds.descPrefix), flattenNewlines(customerDesc)));
                view.setSubTitle(subTitle);
              } else if(!hasTags) {
                view.setSubTitle(subTitle, WwUtil.dip2px(80));
                view.setDetailForTag(tagNames);
                ViewUtil.setMarginLeft(view.getDetailForTag(), WwUtil.dip2px(3));
              }
            }
          }

      } else {
          wxDisplayName = user.getUser().getDisplayName();

          // Other users get their display name as the subtitle base. The description is appended,
          // or the tag row sits beside an 80dp subtitle, or the name stands alone when both are
          // empty.
          StringBuilder subTitle = new StringBuilder(wxDisplayName);

          if(!isDescEmpty && hasTags) {
            subTitle.append(WwUtil.concatText(WwUtil.getString(CustomerStringResIds.descPrefix), flattenNewlines(customerDesc)));
            view.setSubTitle(subTitle);
          } else if(!hasTags) {
            view.setSubTitle(subTitle, WwUtil.dip2px(80));
            view.setDetailForTag(tagNames);
            ViewUtil.setMarginLeft(view.getDetailForTag(), WwUtil.dip2px(3));
          } else {
            view.setSubTitle(subTitle);
          }
      }
    } catch (Throwable e) {
      Logger3.logError("AllEnterpriseCustomerCorpSortListAdapter", "bindCustomerView err", e.getMessage());
    }
  }

  /**
   * Keys traced: a lookup failure or any exception gives 0, and a non-removable user with no name
   * or no pinyin gives -101 ("#"). A removable user without a usable name gives -100 ("★").
   * Otherwise the key is the character code of the upper-cased pinyin's first letter, e.g. pinyin
   * starting "b" gives 66.
   */
  @Override
  public long getSortKey(CustomerManageDefine_Customer customer) {
    String corpName;
    long index;
    try {
      corpName = getCorpName2(customer);

      WeworkMember user = ConversationManager2.getInstance().getUser(customer.getId(), UserFetchMode.DEFAULT);
      if (user == null) {
        return 0L;
      } else if (!user.isRemovable()) {
        if (StringUtil.isEmpty(corpName)) {
          return -101L;
        }
        String pinyin = PinYinMatch.getPinyin(corpName);
        if (!TextUtils.isEmpty(pinyin)) {
          return Long.valueOf(pinyin.toUpperCase().charAt(0));
        } else {
          return -101L;
        }
      }

      index = -100;
    } catch (Throwable e) {
      Logger3.logError("AllEnterpriseCustomerCorpSortListAdapter", "getCorpName corpName id exception");
      return 0L;
    }
    try {
      if (!StringUtil.isEmpty(corpName)) {
        String pinyin = PinYinMatch.getPinyin(corpName);
        if (!TextUtils.isEmpty(pinyin)) {
          index = pinyin.toUpperCase().charAt(0);
        }
      }
    } catch (Throwable ignored) {
    }
    return index;
  }

  /**
   * -100 and -101 map to the fixed star and hash headers; other keys go to formatSectionKey as
   * absolute values, and any error falls back to "#".
   */
  @Override
  public String getSectionTitle(long key) {
    try {
      if (key == -100L) {
        return "★";
      } else if (key == -101L) {
        return "#";
      } else {
        return CustomerSortListAdapter.formatSectionKey(Math.abs(key));
      }
    } catch (Throwable e) {
      return "#";
    }
  }

  @Override
  public List<Long> sortSections(@NonNull LongSparseArray<Pair3<Long, String>> val) {
    List<Pair3<Long, String>> allListTmp = new ArrayList<Pair3<Long, String>>(WwUtil.valuesOf(val));
    List<Long> sectionKeys = new ArrayList<Long>();
    try {
      // The comparator puts "#" titles first, then the other titles in descending case-insensitive
      // order, and -100 keys last. For example, titles A, #, ★ (-100) and C come out as #, C, A,
      // ★.
      Collections.sort(allListTmp, new Comparator<Pair3<Long, String>>() {
        @Override
        public int compare(Pair3<Long, String> lhs, Pair3<Long, String> rhs) {
          if ((rhs).first == -100L) {
            return (lhs).first == -100L ? 0 : -1;
          } else if ((lhs).first == -100L) {
            return 1;
          } else if ((rhs).second.startsWith("#")) {
            return (lhs).second.startsWith("#") ? 0 : 1;
          } else {
            return (lhs).second.startsWith("#") ? -1 :
                StringUtil.safeString((rhs).second).compareToIgnoreCase(StringUtil.safeString((lhs).second));
          }
        }
      });
    } catch (Throwable e) {
    }
    // Only the keys are returned, in the sorted order.
    for (Pair3<Long, String> item : allListTmp) {
      sectionKeys.add((item).first);
    }

    return sectionKeys;
  }

  /**
   * Returns "" for a null customer or an unknown user. A removable user's name is the company
   * remark from tag info, or "" when it is absent or decoding throws. Otherwise the corp name for
   * the user's corp id is returned, with a log line when it is empty.
   */
  public final String getCorpName2(CustomerManageDefine_Customer customer) {
    if(customer == null) return "";

    WeworkMember user = ConversationManager2.getInstance().getUser(
        customer.getId(), UserFetchMode.DEFAULT);

    if (user == null) {
      Logger3.logError("AllEnterpriseCustomerCorpSortListAdapter", "getCorpName null");
      return "";
    }

    if (user.isRemovable()) {
      String corpRemark = "";
      try {
        if (StringUtil.isEmpty(corpRemark) && customer != null && customer.getTagInfo() != null && customer.getTagInfo().curTagInfo != null && customer.getTagInfo().curTagInfo.companyRemark != null) {
          corpRemark = StringUtil.bytesToString(customer.getTagInfo().curTagInfo.companyRemark);
        }
        StringUtil.isEmpty(corpRemark);
      } catch (Throwable ignored) {
        Logger3.logError("AllEnterpriseCustomerCorpSortListAdapter", "getCorpName corpName iswechat", user.getDisplayName());
        return "";
      }
      return corpRemark;
    }

    String corpName = EnterpriseMgrProvider.getInstance().getCorpName(user.getCorpId());
    if (StringUtil.isEmpty(corpName)) {
        Logger3.logError("AllEnterpriseCustomerCorpSortListAdapter", "getCorpName corpName null", user.getDisplayName());
    }
    return corpName;
  }

  /**
   * Replaces each newline with a space so descriptions fit one subtitle line; for example, a
   * two-line "a" and "b" becomes "a b".
   */
  public final String flattenNewlines(@NonNull String text) {
    return text.replace("\n", " ");
  }
}
