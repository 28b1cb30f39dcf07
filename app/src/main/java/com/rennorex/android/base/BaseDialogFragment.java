/*
 * Base class for the app's dialogs. onCreateView inflates the layout, binds it, creates the
 * ServiceApi and then runs the subclass hooks. onStart sets a transparent background and lets the
 * subclass set the window position and size every time the dialog starts. onDestroy releases the
 * binding if there is one.
 */
package com.rennorex.android.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.ServiceApi;

/**
 * Dialog base: inflates getViewRes() with no title, binds views, then runs initListener() and
 * initData(); the window position and size come from initLocationAndSize. Only views the subclass
 * gives this listener route their clicks to onClick(View, int).
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Called from onStart with the window's current attributes; this method changes them and
     * onStart applies them back afterwards.
     */
    protected abstract void initLocationAndSize(Window window, WindowManager.LayoutParams params);

    protected abstract int getViewRes();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void onClick(View v, int id);

    public ServiceApi mServiceApi;
    private Unbinder unBinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requested before the view is returned, so the dialog is created without a title area.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(getViewRes(), container, false);
        unBinder = ButterKnife.bind(this, view);
        // Created before initListener and initData so both can make requests.
        mServiceApi = NetManager.getInstance(getContext()).getDefault();
        initListener();
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 窗口在 onStart 时才有大小，这里按子类的要求摆放
        Window window = getDialog().getWindow();
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        initLocationAndSize(window, params);
        // Changes to params take effect only when they are set back on the window.
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Every click handed to this listener is passed on with the view's id.
        onClick(v, v.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check covers a dialog destroyed before onCreateView ran, when nothing was bound.
        if (unBinder != null) {
            unBinder.unbind();
        }
    }
}
