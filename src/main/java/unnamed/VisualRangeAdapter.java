/*
 * List adapter that turns a flat contact list into sectioned rows: one title row, then the type-3
 * rows under a special section header, then every other row grouped under the upper-case first
 * letter of its pinyin name. updateData builds this order and records the ids of both groups in
 * selectableIds and specialIds, which the getters expose read-only. newView, bindView and
 * isNeedsNewView render rows as CommonListItemButtonView items.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.tccsync.PinYinMatch;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.views.CommonListItemButtonView;
import com.tencent.wework.contact.views.CommonListItemView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VisualRangeAdapter extends CommonItemAdapter<ContactInfo> {
    /**
     * Maps a section key to its rows; in this class it is used only inside updateData, which
     * rebuilds it on each call.
     */
    public Map<String, List<ContactInfo>> sectionMap = new HashMap();
    public Set<Long> selectableIds = new HashSet();
    public Set<Long> specialIds = new HashSet();

    public VisualRangeAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindButtonView(CommonListItemButtonView entry, AdminActionItem entity) {
        // A row with a non-empty footer, which marks the end of a section, draws its bottom
        // divider without margin.
        entry.setBottomDividerNoMargin(!TextUtils.isEmpty(entity.getFooter()));
    }

    public Collection<Long> getSpecialIds() {
        return Collections.unmodifiableSet(this.specialIds);
    }

    public Set<Long> getSelectableIds() {
        return Collections.unmodifiableSet(this.selectableIds);
    }

    /** The row at the position (the header row included); null outside the list. */
    public ContactInfo getMemberAt(int position) {
        return getDataItem(position);
    }

    /** The members (all rows but the special, type-3 ones) in the range. */
    public Collection<Long> getSelectedVids() {
        return getSelectableIds();
    }

    /** The departments (the special, type-3 rows) in the range. */
    public Collection<Long> getSelectedPartyIds() {
        return getSpecialIds();
    }

    @Override
    public void bindView(View convertView, int position, int viewType) {
        super.bindView(convertView, position, viewType);
        ContactInfo entity = (ContactInfo) getDataItem(position);
        // Only non-null rows shown in button views are prepared and given their detail text.
        if (entity != null && (convertView instanceof CommonListItemButtonView)) {
            WwUtil.prepareItemView(convertView);
            ((CommonListItemButtonView) convertView).setDetailInfo(entity.getDetailInfo());
        }
    }

    @Override
    public boolean isNeedsNewView(int position, View convertView, int viewType) {
        // A CommonListItemView is reused only if it was built for the same view type, since
        // newView sets the type once.
        if (convertView instanceof CommonListItemView) {
            return ((CommonListItemView) convertView).getViewType() != viewType;
        }
        return super.isNeedsNewView(position, convertView, viewType);
    }

    @Override
    public View newView(int position, ViewGroup parent, int viewType) {
        CommonListItemButtonView entry = new CommonListItemButtonView(getContext());
        entry.setButtonVisible(false);
        entry.setDetailInfo("");
        entry.setOnListItemButtonClickListener(getButtonClickListener());
        entry.setRightTextColorType(1);
        entry.setViewType(viewType);
        entry.setHeaderTextSize(0, WwUtil.getDimensionPixelSize(Dimens.list_header_text_size));
        // View type 0, used by the title row, gets a header with extra top and bottom padding.
        if (viewType == 0) {
            entry.setHeaderEnabled(true);
            entry.setTopDividerNoMargin(false);
            entry.setHeaderTopPadding(15.0f);
            entry.setHeaderBottomPadding(5.0f);
        }
        return entry;
    }

    @Override
    public void updateData(List<ContactInfo> list) {
        // All three collections are cleared first, so ids from a previous list never remain.
        this.selectableIds.clear();
        this.sectionMap.clear();
        this.specialIds.clear();
        List<ContactInfo> contacts = new ArrayList<>();
        Iterator<ContactInfo> it = WwUtil.nullToEmpty(list).iterator();
        while (it.hasNext()) {
            ContactInfo entity = it.next();
            if (entity.getType() != 3) {
                // The key is the first letter of the upper-cased pinyin, or "#" when the pinyin is
                // empty or starts with a non-letter; a pinyin starting "zh" lands in section "Z".
                String raw = StringUtils3.toStringSafe(PinYinMatch.getPinyin(entity.getName())).toUpperCase();
                if (TextUtils.isEmpty(raw) || !StringUtils3.isAsciiLetter(raw.charAt(0))) {
                    raw = "#";
                } else {
                    raw = raw.substring(0, 1);
                }
                List<ContactInfo> sectionContacts = this.sectionMap.get(raw);
                if (sectionContacts == null) {
                    sectionContacts = new ArrayList<>();
                    this.sectionMap.put(raw, sectionContacts);
                }
                // Removing before adding keeps a single copy of an equal row, moved to the end of
                // its list.
                sectionContacts.remove(entity);
                sectionContacts.add(entity);
                this.selectableIds.add(entity.getId());
            } else {
                contacts.remove(entity);
                contacts.add(entity);
                this.specialIds.add(entity.getId());
            }
        }
        // Special rows are sorted by their natural order and their old headers and footers are
        // wiped. The first row then gets the special-section title and the last gets a " " footer
        // that closes the section.
        Collections.sort(contacts);
        for (ContactInfo contacts2 : contacts) {
            contacts2.setHeader("");
            contacts2.setFooter("");
        }
        if (!WwUtil.isEmpty(contacts)) {
            ((ContactInfo) WwUtil.first(contacts)).setHeader(WwUtil.getString(StringIds6.visual_range_special_section));
            ((ContactInfo) WwUtil.getLast(contacts)).setFooter(" ");
        }
        // With keys "#", "B" and "A", the sort gives A, B, #.
        List<String> entries = new ArrayList<>(this.sectionMap.keySet());
        // Blank keys go last, then "#", the rest alphabetically
        Collections.sort(entries, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                if (StringUtils3.isBlankString(lhs) && !StringUtils3.isBlankString(rhs)) {
                    return 1;
                }
                if (!StringUtils3.isBlankString(lhs) && StringUtils3.isBlankString(rhs)) {
                    return -1;
                }
                if (StringUtils3.isBlankString(lhs) && StringUtils3.isBlankString(rhs)) {
                    return 0;
                }
                if (StringUtils3.isEqual(lhs, "#") && !StringUtils3.isEqual(rhs, "#")) {
                    return 1;
                }
                // Here lhs is "#" only when rhs is too, so this compares two "#" keys or two
                // letters; otherwise only rhs is "#" and lhs sorts first.
                if (StringUtils3.isEqual(lhs, "#") || !StringUtils3.isEqual(rhs, "#")) {
                    return lhs.compareTo(rhs);
                }
                return -1;
            }
        });
        for (String key : entries) {
            List<ContactInfo> sectionContacts2 = this.sectionMap.get(key);
            // Each non-empty section is sorted and its headers and footers are reset. Its first
            // row is titled with the key and its last row gets a closing footer, and then the
            // section is appended after the special rows.
            if (!WwUtil.isEmpty(sectionContacts2)) {
                Collections.sort(sectionContacts2);
                for (ContactInfo contacts22 : sectionContacts2) {
                    contacts22.setHeader("");
                    contacts22.setFooter("");
                }
                ((ContactInfo) WwUtil.first(sectionContacts2)).setHeader(key);
                ((ContactInfo) WwUtil.getLast(sectionContacts2)).setFooter(" ");
                contacts.addAll(sectionContacts2);
            }
        }
        // The title row, type 1 with view type 0, is inserted at index 0, so each built row ends
        // up one position later in the adapter.
        ContactInfo header = new ContactInfo();
        header.setType(1);
        header.setTitle(WwUtil.getString(StringIds6.visual_range_header));
        header.setFooter(" ");
        header.setViewType(0);
        contacts.add(0, header);
        super.updateData(contacts);
    }

    @Override
    public String getLogTag() {
        return "MomentsVisualRangeEditAdapter";
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }
}
