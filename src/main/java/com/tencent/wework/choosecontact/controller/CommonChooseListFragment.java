/*
 * The default fragment that createChooseListFragment returns; it only supplies a ChooseListAdapter
 * built on its hosting activity as the presenter.
 */
package com.tencent.wework.choosecontact.controller;

import android.annotation.SuppressLint;

import unnamed.ChooseListPresenter;
import unnamed.ChooseListAdapter;

@SuppressLint("ValidFragment")
public class CommonChooseListFragment extends CommonChooseLIstSuperFragment {

    @Override
    public ChooseListPresenter createAdapter() {
        return new ChooseListAdapter(myActivity());
    }

}
