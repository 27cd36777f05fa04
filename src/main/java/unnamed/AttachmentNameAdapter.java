/*
 * Binds a list of strings to rows built from one layout, caching each row's four child views in a
 * ViewHolder kept as the view tag. A row whose text contains the attachment keyword hides its
 * plain text. It shows an attachment summary instead: a prefix, the first file's name and a count
 * suffix, plus a square thumbnail. Any other row shows its text, and shows a status icon when the
 * text is the badge-entry title and the install and setting flags allow it. The last row gets its
 * own background.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqmail.model.FileInfo;
import com.tencent.qqmail.model.mail.QMSettingManager;
import com.tencent.qqmail.model.uidomain.SendMailInterAppsManager;
import com.tencent.qqmail.thirdpartycall.ThirdPartyCallDialogHelpler;
import com.tencent.qqmail.view.AttachNamesHandlerTextView;
import com.tencent.wework.common.utils.WwUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AttachmentNameAdapter extends ArrayAdapter<String> {

  /**
   * The list given to the constructor; getItem, getCount and getView all index into it, so a null
   * list means zero rows.
   */
  public List<String> items;

  public AttachmentNameAdapter(Context context, int resource, int textViewResourceId,
      List<String> objects) {
    super(context, resource, textViewResourceId, objects);
    this.items = objects;
  }

  @Override
  public String getItem(int position) {
    if (items == null) {
      return null;
    }
    return items.get(position);
  }

  @Override
  public boolean areAllItemsEnabled() {
    return true;
  }

  @Override
  public int getCount() {
    if (items == null) {
      return 0;
    }
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * There is only one view type, so every convertView handed back for reuse has the ViewHolder
   * layout this adapter inflated.
   */
  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    // New rows are inflated without a parent and their child views are looked up once; recycled
    // rows reuse the ViewHolder stored in the tag.
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(LayoutResIds.attachNameListItem, null);
      viewHolder = new ViewHolder();
      viewHolder.attachNames = (AttachNamesHandlerTextView) convertView.findViewById(ViewResIds.attachNames);
      viewHolder.nameText = (TextView) convertView.findViewById(ViewResIds.nameText);
      viewHolder.statusIcon = (ImageView) convertView.findViewById(ViewResIds.statusIcon);
      viewHolder.thumbIcon = (ImageView) convertView.findViewById(ViewResIds.thumbIcon);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    viewHolder.nameText.setVisibility(View.VISIBLE);
    // The text must be set before the checks below, because they read it back from nameText rather
    // than from items.
    viewHolder.nameText.setText(items.get(position));
    boolean isAccount = viewHolder.nameText.getText().toString().trim().equals(
        WwUtil.appContext.getString(StringResIds.badgeEntryTitle));
    boolean isExmail = QMSettingManager.sharedInstance().getUpgradeFromOldApp() &&
        !QMSettingManager.sharedInstance().getAppTopBarGuideUpgradedAccount();
    boolean isWeiWorkNew = AppVersionState.isFreshInstall() || AppVersionState.isUpgradeInstall();
    isWeiWorkNew = isWeiWorkNew && !QMSettingManager.sharedInstance().getNewVersionRead();
    boolean isAttachName = StringUtils.containsIgnoreCase(viewHolder.nameText.getText(),
        getContext().getResources().getString(StringResIds.attachEntryKeyword));

    // The status icon needs all three conditions: the text equals the badge-entry title; the
    // new-install flag (fresh or upgrade install, not yet read) or the old-app upgrade flag holds;
    // and badges are enabled.
    if (isAccount && (isWeiWorkNew || isExmail) && AppVersionState.isBadgeEnabled()) {
      viewHolder.statusIcon.setVisibility(View.VISIBLE);
    } else {
      viewHolder.statusIcon.setVisibility(View.GONE);
    }

    if (isAttachName) {
      viewHolder.nameText.setVisibility(View.GONE);
    } else {
      viewHolder.nameText.setVisibility(View.VISIBLE);
    }

    if (isAttachName) {
      viewHolder.attachNames.setVisibility(View.VISIBLE);
      List<FileInfo> fileInfoList = SendMailInterAppsManager.getInstance().getFileInfos();
      int attachCount = fileInfoList.size();
      String attachName = "";
      // With no files, attachName stays empty and the count 0 takes the multi-file suffix format.
      if (attachCount > 0) {
        String fileName = fileInfoList.get(0).getFileName();
        // When the name is missing and isLocalFile accepts the path, the last path segment is
        // used, e.g. "/sdcard/Download/a.pdf" gives "a.pdf". A path of only slashes splits to an
        // empty array and leaves the name empty.
        if (AttachNameChecker.isNameMissing(fileName)) {
          String attachPath = fileInfoList.get(0).getFilePath();
          String[] Names = attachPath.split("/");
          // take the name from the local path
          if (LocalFileUtil.isLocalFile(attachPath)) {
            if (Names.length != 0) {
              attachName = Names[Names.length - 1];
            }
          } else {
            attachName = fileName;
          }
        } else {
          attachName = fileName;
        }
      }

      // Exactly one file uses the single-file suffix; any other count is formatted into the
      // multi-file suffix, e.g. 3 files fill the format with 3.
      String attachInfo[] = {
          WwUtil.appContext.getString(StringResIds.attachNamesPrefix),
          attachName,
          (attachCount == 1 ? WwUtil.appContext.getString(StringResIds.singleAttachSuffix)
              : String.format(WwUtil.appContext.getString(StringResIds.multiAttachSuffixFormat), attachCount))
      };
      viewHolder.attachNames.setText(attachInfo[0], new String[] {
          attachInfo[1]
      }, attachInfo[2], false);
    } else {
      viewHolder.attachNames.setVisibility(View.GONE);
    }

    if (isAttachName) {
      viewHolder.thumbIcon.setVisibility(View.VISIBLE);
      // change size of thumb icon
      int imgSize = getContext().getResources()
          .getDimensionPixelSize(DimenResIds.attachThumbSize);
      // The cast assumes the thumbnail sits in a LinearLayout; width and height both take the same
      // dimension, making it square.
      LinearLayout.LayoutParams lParam = (LinearLayout.LayoutParams) viewHolder.thumbIcon
          .getLayoutParams();
      lParam.width = imgSize;
      lParam.height = imgSize;
      viewHolder.thumbIcon.setLayoutParams(lParam);

      ThirdPartyCallDialogHelpler.loadAttachThumb(getContext(), viewHolder.thumbIcon);
    } else {
      viewHolder.thumbIcon.setVisibility(View.GONE);
    }

    // Backgrounds are reassigned on every bind, so a recycled row that was last doesn't keep the
    // last-row background at another position.
    if (position == getCount() - 1) {
      ColorConverter.setRowBackground(convertView, DrawableResIds.lastRowBackground);
    } else {
      ColorConverter.setRowBackground(convertView, DrawableResIds.rowBackground);
    }

    return convertView;
  }

  @Override
  public int getViewTypeCount() {
    return 1;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  /**
   * Reports non-empty even when getCount is 0.
   */
  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public boolean isEnabled(int position) {
    return true;
  }

  public static class ViewHolder {
    public AttachNamesHandlerTextView attachNames;

    public TextView nameText;

    public ImageView statusIcon;

    public ImageView thumbIcon;

  }
}
