/*
 * Shows a closable list of tags that the user toggles on and off, then reads back the ids of the
 * selected ones. The constructor runs four steps in order: the empty hooks `initAttributes` and
 * `afterInit` bracket inflation and `initViews`, which looks up the list, empty placeholder and
 * close button, creates the adapter and attaches the listeners. `setTagList` either shows the
 * placeholder or wraps each tag in an unselected `TagItem` and hands the items to the adapter. Row
 * taps flip an item's flag, `getSelectTagIds` collects the flagged ids, and the close button calls
 * the `CloseListener`.
 */
package com.tencent.wework.colleague.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.foundation.model.pb.ColleagueBbsProtocol;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ColleagueEmptyIcons;
import unnamed.ColleagueEmptyTexts;
import unnamed.ColleagueIds;
import unnamed.ColleagueLayouts;
import unnamed.TagCheckboxAdapter;

/**
 * TagCheckboxView,标签选择widget
 */

public class TagCheckboxView extends RelativeLayout implements View.OnClickListener,
        AdapterView.OnItemClickListener{

    /**
     * Pairs a tag with its selection flag, which starts false; `onItemClick` flips the flag and
     * `getSelectTagIds` reads it.
     */
    public static class TagItem{
        public ColleagueBbsProtocol.BBSTagInfo tagInfo;
        public boolean selected;
        public TagItem(ColleagueBbsProtocol.BBSTagInfo bbsTagInfo){
            tagInfo = bbsTagInfo;
            selected = false;
        }
    }

    public interface CloseListener {
        void onClose();
    }

    public TagCheckboxView(Context context){
        this(context,null);
    }

    public TagCheckboxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The order matters: `initViews` looks up views that exist only after `inflateLayout`, and
        // subclasses can override the empty hooks around them.
        initAttributes(context, attrs);
        inflateLayout(LayoutInflater.from(context));
        initViews();
        afterInit();
    }

    public void initAttributes(Context context, AttributeSet attrs){

    }

    public View inflateLayout(LayoutInflater inflater){
        return inflater.inflate(ColleagueLayouts.tag_checkbox_view,this);
    }

    public void initViews(){
        listView = (ListView) findViewById(ColleagueIds.tag_list);
        emptyView = (EmptyViewStub) findViewById(ColleagueIds.tag_empty_view);

        closeButton = (ImageView) findViewById(ColleagueIds.tag_close);

        adapter = new TagCheckboxAdapter(getContext());

        closeButton.setOnClickListener(this);

        listView.setOnItemClickListener(this);
    }

    public void afterInit(){

    }

    /**
     * Replaces `tagItems` with a fresh list on each call, so selections made on an earlier list
     * are lost when new tags are set.
     */
    public final void buildTagItems(List<ColleagueBbsProtocol.BBSTagInfo> tags){
        tagItems = new ArrayList<TagItem>();
        for(ColleagueBbsProtocol.BBSTagInfo bbsTagInfo : tags){
            TagItem tagItem = new TagItem(bbsTagInfo);
            tagItems.add(tagItem);
        }
    }

    public final void notifyClose(){
        if(closeListener != null){
            closeListener.onClose();
        }
    }

    public final void showEmptyView(){
        emptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
        emptyView.inflateNow() ;
        emptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, ColleagueEmptyTexts.tag_list_empty_icon);
        emptyView.setTextResById(EmptyViewStub.TEXT_VIEW_ID, ColleagueEmptyIcons.tag_list_empty);
        emptyView.show();
    }

    /**
     * An empty list only shows the placeholder; `tagItems` and the list's adapter are left as they
     * were.
     */
    public void setTagList(List<ColleagueBbsProtocol.BBSTagInfo> tagList){
        if(WwUtil.isEmpty(tagList)){
            showEmptyView();
        }else{
            emptyView.hide();
            buildTagItems(tagList);
            adapter.setTagItems(tagItems);
            listView.setAdapter(adapter);
        }
    }

    public void setCloseListener(CloseListener listener){
        closeListener = listener;
    }

    /**
     * Collects ids into a `HashSet`, so duplicates collapse: selected items with ids 7, 3 and 7
     * give two entries. The result follows set order, not list order. Before any tags are set it
     * returns an empty list.
     */
    public List<Long> getSelectTagIds(){
        Set<Long> ids = new HashSet<Long>();
        if(WwUtil.isEmpty(tagItems)){
            return new ArrayList<Long>(ids);
        }
        for(TagItem item : tagItems){
            if(item.selected){
                ids.add(item.tagInfo.tagId);
            }
        }
        return new ArrayList<Long>(ids);
    }

    ///////////////////////View.OnClickListener/////////////
    @Override
    public void onClick(View v) {
        // Only the close button is handled here; clicks from any other view fall through
        // unhandled.
        if(v.getId() == ColleagueIds.tag_close){
            notifyClose();
            return;
        }
    }

    ///////////////////////AdapterView.OnItemClickListener/////////////

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps when there are no items or the position is past the last index; with 3
        // items, position 3 is dropped.
        if(WwUtil.isEmpty(tagItems) || position > tagItems.size() - 1) {
            return;
        }
        TagItem tagItem = tagItems.get(position);
        if (tagItem == null){
            return;
        }
        if(tagItem.selected){
            tagItem.selected = false;
        } else {
            tagItem.selected = true;
        }
        // The row data changed in place, so the list must rebind its rows for the new check state
        // to show.
        adapter.notifyDataSetChanged(); // notify ListView to reload view
    }


    public ImageView closeButton;
    public ListView listView;
    public EmptyViewStub emptyView;
    public TagCheckboxAdapter adapter;


    /**
     * Null until the first non-empty `setTagList` call; `getSelectTagIds` and `onItemClick` both
     * check for that.
     */
    public List<TagItem> tagItems;
    /** 关闭listener */
    public CloseListener closeListener;
}
