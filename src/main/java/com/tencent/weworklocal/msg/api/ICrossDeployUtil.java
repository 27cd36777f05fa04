/*
 * Declares the component API that adjusts a selection Intent before forwarding, given a source
 * conversation id, a message item or a selection type, plus a check over an array of users. The
 * implementation is bound through the class name string in the annotation, which the compiler does
 * not check.
 */
package com.tencent.weworklocal.msg.api;

import android.content.Intent;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.model.User;

@ImplApi(name = "com.tencent.weworklocal.msg.api.impl.CrossDeployUtilForLogic")
public interface ICrossDeployUtil extends IApi {

    /**
     * 过滤消息转发时跨部署和外部场景的跳转
     * @param messageType 应用消息转发时的类型
     */
    void modifySelectIntentForMessageForward(final long from_convId, final int messageType, Intent intent);

    /**
     * Overload that also receives the message item being forwarded.
     */
    void modifySelectIntentForMessageForward(final long from_convId, final IMsgItem Item, final int messageType,
                                                                Intent intent);

    /**
     * 过滤收藏中的文件和转发消息中的文件 不能给跨部署或外部人发送
     * @param selectType 选人类型
     */
    void modifySelectIntentForCollectionMessageForward(final int selectType, Intent intent);

    /**
     * 在会话界面， 不能转发给跨部署和外部人员的类型
     */
    void modifySelectIntentParamsForCrossDeployAndExternalSceneByConversationItem(long fromConvId, Intent intent);

    /**
     * 在会话界面， 过滤掉一些指定类型的转发目标
     */
    void modifySelectIntentParamsForCrossDeployAndExternalSceneByConversationItemWithParam(long fromConvId,
                                                                                           Intent intent,
                                                                                           boolean selectType);

    /**
     * Takes the users as an array and returns one boolean for the whole set.
     */
    public boolean bothHasCrossUserAndExternalUser(User[] users);
}
