/*
 * Shows a summary row for a mass message that has not been sent: a text line, up to three head
 * photos and an optional right icon. initLayout supplies the layout, bindView looks up the child
 * views and initView sets the background; all three override BaseLinearLayout hooks. setPhotoImage
 * pairs the three photo views with the URLs it is given.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.PhotoImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import unnamed.DrawableRes13;
import unnamed.LayoutRes10;
import unnamed.ResourceIds20;
import unnamed.ViewUtil;

public class EnterpriseCustomerEnterpriseMassMessageUnsendView extends BaseLinearLayout {
    public TextView       contentText;
    public PhotoImageView photoView1;
    public PhotoImageView photoView2;
    public PhotoImageView photoView3;
    public ImageView      rightIcon;

    public EnterpriseCustomerEnterpriseMassMessageUnsendView(Context context) {
        super(context);
    }
    
    public EnterpriseCustomerEnterpriseMassMessageUnsendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void bindView() {
        super.bindView();
        
        contentText = (TextView) findViewById(ResourceIds20.content_text);
        photoView1 = (PhotoImageView) findViewById(ResourceIds20.photo_view_1);
        photoView2 = (PhotoImageView) findViewById(ResourceIds20.photo_view_2);
        photoView3 = (PhotoImageView) findViewById(ResourceIds20.photo_view_3);
        rightIcon = (ImageView) findViewById(ResourceIds20.right_icon);
    }
    
    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflates into this view, attaching to it, and returns the result to the base class.
        return inflater.inflate(LayoutRes10.enterprise_mass_message_unsend_view, this);
    }
    
    @Override
    public void initView() {
        super.initView();
        
        setBackgroundResource(DrawableRes13.unsend_view_bg);
    }
    
    public void setContent(CharSequence content) {
        contentText.setText(content);
    }
    
    public void setPhotoImage(Collection<String> imageUrlSet) {
        Collection<PhotoImageView> viewSet = new HashSet<PhotoImageView>();
        // The URLs are copied into a new list, so removing from it leaves the caller's collection
        // intact; a null collection throws in the ArrayList constructor.
        List<String> headSet = new ArrayList<String>(imageUrlSet);
        viewSet.add(photoView1);
        viewSet.add(photoView2);
        viewSet.add(photoView3);
        
        // Each pass takes one view and the next URL. Once the URLs run out the URL is null and
        // that view is hidden, so two URLs show two photos and hide the third. URLs past the third
        // are never used, and the loop ends when no view is left.
        while (true) {
            PhotoImageView imageView = WwUtil.removeFirst(viewSet);
            
            if (null == imageView) {
                break;
            } else {
                String headUrl = WwUtil.removeFirst(headSet);
                
                // The visibility helper's result gates the binding, so only a view that received a
                // URL loads it.
                if (ViewUtil.setVisibleOrGone(imageView, null != headUrl)) {
                    imageView.setContact(headUrl);
                }
            }
        }
    }
    
    public void setRightIcon(int resId) {
        // A resId of 0 means no change, and the current drawable stays.
        if (0 != resId) {
            rightIcon.setImageDrawable(WwUtil.getDrawable(resId));
        }
    }
}
