/*
 * Fragment that inflates R.layout.fragment_live without attaching it to the container; its view
 * setup, listener and click hooks are all empty, so the layout is shown unchanged.
 */
package com.rennorex.android.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseFragment;

public class LiveFragment extends BaseFragment {
    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_live, container, false);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void iniListener() {

    }

    @Override
    protected void onClick(View view, int id) {

    }
}
