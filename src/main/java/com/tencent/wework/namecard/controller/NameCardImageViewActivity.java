/*
 * Shows the card bitmap held by NameCardEngine full screen with zoom, and closes on a tap on the
 * image or a click on the root view.
 */
package com.tencent.wework.namecard.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tencent.wework.common.controller.SuperActivity;

import unnamed.NameCardIds;
import unnamed.NameCardLayouts;
import unnamed.ZoomHelper;
import unnamed.NameCardEngine;

public class NameCardImageViewActivity extends SuperActivity implements View.OnClickListener {

    static public class ImageViewArgs {
    }

    /**
     * ImageViewArgs carries no fields, so the intent only names this activity and the bitmap must
     * already be set in NameCardEngine.
     */
    static public Intent newIntent(Context context, ImageViewArgs args) {
        Intent intent = new Intent();
        intent.setClass(context, NameCardImageViewActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(NameCardLayouts.name_card_image_view);

        findViewById(NameCardIds.image_root).setOnClickListener(this);

        NameCardEngine.getInstance().getCardBitmap();

        ImageView imageView = findViewById(NameCardIds.image_view);
        final ZoomHelper zoomHelper = new ZoomHelper(imageView);
        // The ZoomHelper is created on the view first; update() is called only after the bitmap
        // and the tap listener are in place.
        imageView.setImageBitmap(NameCardEngine.getInstance().getCardBitmap());
        zoomHelper.setOnViewTapListener(new ZoomHelper.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });
        zoomHelper.update();
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
