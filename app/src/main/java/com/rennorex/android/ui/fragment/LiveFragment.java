package com.rennorex.android.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseFragment;

public class LiveFragment extends BaseFragment {
    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_live, container, false);
        return view;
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
