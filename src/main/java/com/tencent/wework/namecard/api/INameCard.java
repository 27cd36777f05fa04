/*
 * Declares the name card component's service contract; the @ImplApi annotation names the class
 * that supplies the implementation. Callers use these methods to recognise name card link
 * messages, load a card by id, build intents for the upload, detail, edit and list screens,
 * process and upload card images, and read the wall's unread count.
 */
package com.tencent.wework.namecard.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwBusinesscard;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.callback.IGetBusinessCardCallback;
import com.tencent.weworklocal.foundation.model.BusinessCard;

import unnamed.NameCardQueryCallback;
import unnamed.CardState;
import unnamed.UploadNamecardFileRequest;

@ImplApi(name = "com.tencent.wework.NameCardApiImpl")
public interface INameCard extends IApi {

    boolean isNameCardStackLinkMessage(LinkMessageProto.LinkMessage linkMessage);

    boolean isNameCardLinkMessage(IMsgItem msgItem);

    boolean isNameCardLinkMessage(LinkMessageProto.LinkMessage linkMessage);

    /**
     * Returns nothing, so the loaded card can only reach the caller through the query callback.
     */
    void getNameCardById(WwBusinesscard.BusinessCardId businessCardId, NameCardQueryCallback nameCardQueryCallback);

    boolean jumpFrom(Activity activity, LinkMessageProto.LinkMessage linkMessage);

    /**
     * Returns a Class rather than an Intent, so the caller builds the intent for the delete tip
     * screen itself.
     */
    Class<?> getNameCardDeleteTipActivityClass();

    Intent obtainIntent_NameCardUpLoadActivity(Context context, String str);

    Intent obtainIntent_NameCardDetailActivity(Context context, CardState cardState);

    Intent obtainIntent_NameCardEditActivity(Activity activity, BusinessCard businessCard, String str, int i);

    Bitmap handleCardImage(BitmapDrawable bitmapDrawable, int i);

    void uploadImage(String url, boolean isUploadImage, UploadNamecardFileRequest uploadNamecardFileRequest,
            IGetBusinessCardCallback iGetBusinessCardCallback);

    Intent getNameCardListIntent();

    int getWallNameCardUnreadCount();
}
