/*
 * Binds message items that carry files to list rows. Each row is inflated once and keeps a
 * ViewHolder in its tag. bindView first resets the holder, hiding its text views, then shows only
 * the parts that have non-blank text: sender, an info line, time and file name. When chatId is 0,
 * the info line starts with the conversation name. Content type 7 rows show an image title and use
 * the file URL as the icon. showSender sets the status icon and the time margin on every bind.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rockerhieu.emojicon.EmojiconTextView;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.MiddleEllipsizeTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;

/**
 * 通用文件列表，chatId 为 0 时额外显示文件所在的会话
 */
public class FileListAdapter extends BaseListAdapter3<ItemModel2>
{
    public long                chatId            = 0;
    /**
     * Read by bindView on every bind, so a change shows on rows bound after it.
     */
    public boolean     showSender        = true;             // 是否显示状态图标

    /**
     * Holds a row's child views, looked up once in newView and reused on each bind of that row.
     */
    public class ViewHolder
    {
        public TextView                nameView                    = null;
        public TextView                senderView                    = null;
        public MiddleEllipsizeTextView ellipsisView                = null;
        public EmojiconTextView        infoView                   = null;
        public TextView                extraView                   = null;
        public TextView                timeView                    = null;
        public PhotoImageView          iconView                    = null;
        public ImageView               statusIcon                  = null;
        public View                    divider                     = null;

        public ViewHolder(View view)
        {
            nameView      = (TextView) view.findViewById(ResIds.fileName);
            ellipsisView  = (MiddleEllipsizeTextView) view.findViewById(ResIds.fileEllipsis);
            infoView  = (EmojiconTextView) view.findViewById(ResIds.fileInfo);
            senderView    = (TextView) view.findViewById(ResIds.fileSender);
            extraView     = (TextView) view.findViewById(ResIds.fileExtra);
            timeView      = (TextView) view.findViewById(ResIds.fileTime);
            iconView      = (PhotoImageView) view.findViewById(ResIds.fileIcon);
            statusIcon    = (ImageView)view.findViewById(ResIds.fileStatusIcon);
            divider       = view.findViewById(ResIds.fileDivider);

            new AvatarLoader(iconView);
        }

        /**
         * Empties the texts and hides the text views, the status icon and the divider, so a reused
         * row keeps nothing from its previous item. ellipsisView is emptied but keeps its
         * visibility.
         */
        public void clear()
        {
            nameView.setText(null);
            ellipsisView.setText(null);
            senderView.setText(null);
            extraView.setText(null);
            infoView.setText(null);
            timeView.setText(null);
            statusIcon.setVisibility(View.GONE);

            nameView.setVisibility(View.GONE);
            senderView.setVisibility(View.GONE);
            extraView.setVisibility(View.GONE);
            infoView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }

        /**
         * 发送者
         */
        public void setSender(String info)
        {
            // Blank input returns early, so the view stays hidden as clear left it. setInfo,
            // setTime and setName follow the same rule.
            if(StringUtils3.isBlankString(info))
                return;

            senderView.setText(info);
            senderView.setVisibility(View.VISIBLE);
        }

        /**
         * 会话名和文件大小
         */
        public void setInfo(String info)
        {
            if(StringUtils3.isBlankString(info))
                return;

            infoView.setText(info);
            infoView.setVisibility(View.VISIBLE);
        }

        /**
         * 时间
         */
        public void setTime(String info)
        {
            if(StringUtils3.isBlankString(info))
                return;

            timeView.setText(info);
            timeView.setVisibility(View.VISIBLE);
        }

        public void setName(String fileTimeInfo)
        {
            if (StringUtils3.isBlankString(fileTimeInfo))
                return;

            nameView.setText(fileTimeInfo);
            nameView.setVisibility(View.VISIBLE);
        }

        /**
         * When shown, the icon is visible and the time view's right margin widens to 28dp to make
         * room for it. When hidden, the icon becomes INVISIBLE and the margin goes back to 12dp.
         */
        public void setStatusIcon(Boolean isShow){

            // 调整时间的距离
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) timeView.getLayoutParams();
            if(isShow){
                statusIcon.setVisibility(View.VISIBLE);
                layoutParams.rightMargin = WwUtil.dip2px(28);
            }else{
                statusIcon.setVisibility(View.INVISIBLE);
                layoutParams.rightMargin = WwUtil.dip2px(12);
            }


        }
    }

    public FileListAdapter(final Activity context, long chatId)
    {
        super(context);
        this.chatId = chatId;
    }

    @Override
    public void bindView(final View view, final int position, final int type)
    {
        // A view with no ViewHolder tag was not built by newView, so it is only logged and left
        // unchanged.
        if(!(view.getTag() instanceof ViewHolder))
        {
            Logger6.v("MyFileListAdapter", "bindView", "invalid view Tag");
            return ;
        }

        final ViewHolder holder = (ViewHolder)view.getTag();
        // Clearing before the null checks means a row with no item, or no primary item, is shown
        // empty.
        holder.clear();

        final ItemModel2 imodel = getItem(position);
        if(imodel == null)
            return ;

        final IMsgItem item = imodel.primaryItem;
        if(item == null)
            return ;

        // Refreshes the item's time description before getTimeDesc is read below.
        item.updateTimeDesc(0, false, true);

        // If the looked-up name is blank, the sender view stays hidden.
        holder.setSender(ConversationManager.getInstance()
                .getUserNameWithoutUpdate(item.getSenderId(), 9, 0, true));

        final WwRichmessage.FileMessage fileContent = item.getFileContent();

        // Both stay empty when there is no file content, so the name and size are then skipped.
        String fileName = "";
        String fileSize = "";
        if(fileContent != null)
        {
            fileName = StringUtils3.bytesToString(fileContent.fileName);
            fileSize = FileUtil.formatFileSize(fileContent.size);
        }

        // Example: with chatId 0, a conversation named "Team" and a size of "1.2 MB", the line is
        // "Team 1.2 MB". For any other chatId it is just "1.2 MB". If both parts are blank,
        // setInfo leaves the line hidden.
        StringBuffer subInfo = new StringBuffer();
        if(chatId == 0){
            // 功能描述：显示文件来之哪个会话
            final String conversationName = HardwareDeviceHelper.getConversationName(item.getConversationId());
            if(!StringUtils3.isBlankString(conversationName)){
                subInfo.append(conversationName);
                subInfo.append(" ");
            }
        }

        //功能描述:添加文件大小
        if(!StringUtils3.isBlankString(fileSize)){
            subInfo.append(fileSize);
        }
        holder.setInfo(subInfo.toString());


        holder.setTime(item.getTimeDesc());

        // 类型 7 按图片显示
        if(7 == item.getContentType()) {
            // Image rows take their title from a string resource and ignore fileName.
            holder.setName(this.context.getString(FileStrings.imageTitle));
        } else if(!StringUtils3.isBlankString(fileName)) {
            holder.setName(fileName);
        }

        holder.setStatusIcon(showSender);

        // 设置文件图标
        if(7 == item.getContentType()) {
            holder.iconView.setImage(item.getFileUrl());
        } else {
            // A positive file-type image id sets the icon. Zero or less falls back to the default
            // avatar drawable.
            if (item.getFileTypeImageId() > 0) {
                holder.iconView.setImageResource(item.getFileTypeImageId());
            } else {
                holder.iconView.setContact("", Drawables.defaultAvatar);
            }
        }
    }

    @Override
    public View newView(final int position, final ViewGroup parent, int type)
    {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With a null root, the attach flag has no effect and no layout params are generated from
        // a parent for the row's root view.
        View view = layoutInflater.inflate(LayoutIds.fileListItem, null, true);
        view.setTag(new ViewHolder(view));
        return view;
    }

    public void setShowSender(boolean show){
        showSender = show;
    }

}
