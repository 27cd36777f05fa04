/*
 * Activity base whose whole layout is a fragment container, filled by subclasses with fragments.
 */
package com.tencent.wework.common.controller;

import android.view.LayoutInflater;
import android.view.View;

import unnamed.FragmentLayoutIds;

public class BaseFragmentActivity extends SuperActivity {
    @Override
    public View initLayout(LayoutInflater mInflater) {
        setContentView(FragmentLayoutIds.fragment_container_layout);
        return null;
    }
}
