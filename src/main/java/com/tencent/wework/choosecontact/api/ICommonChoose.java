/*
 * Declares the common choose component API, bound to its implementation by the class name in
 * @ImplApi. It offers red-list checks, A–Z sorting and index-title building over
 * ICommonChooseItemData lists, and three Intent builders that each take a CommonChooseParams and a
 * CommonChooseCallback.
 */
package com.tencent.wework.choosecontact.api;

import android.content.Context;
import android.content.Intent;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;

import java.util.List;
import java.util.Set;

import unnamed.CommonChooseCallback;

@ImplApi(name = "com.tencent.wework.choosecontact.plugin.CommonChooseApiImpl")
public interface ICommonChoose extends IApi {
    boolean checkIfInRedList(long[] userIds);
    Set<Long> getUserRedList();
    <T extends ICommonChooseItemData> List<String> buildIndexTitles(List<T> items);
    <T extends ICommonChooseItemData> List<T> sortByAZComparator(List<T> items);

    /**
     * Each builder only returns an Intent; the caller must start it.
     */
    Intent obtainCustomerServiceChooseIntent(Context context, CommonChooseParams params, CommonChooseCallback callback);

    Intent obtainCustomerTagChooseIntent(Context context, CommonChooseParams params, CommonChooseCallback callback);

    Intent obtainIntent(Context context, CommonChooseParams commonChooseParams, CommonChooseCallback callback);

    <T extends ICommonChooseItemData> List<String> sortByNameAndBuildAZIndex(List<T> items);

}
