/*
 * Attaches the V_RecyclerView with id vrv_fv to RankDayFragment's vrvFv field and sets the field
 * to null again on unbind. findRequiredViewAsType throws if that view is missing or of another
 * type, and a second unbind throws IllegalStateException.
 */
package com.rennorex.android.ui.fragment.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.V_RecyclerView;

public class RankDayFragment_ViewBinding implements Unbinder {
    private RankDayFragment target;

    @UiThread
    public RankDayFragment_ViewBinding(RankDayFragment target, View source) {
        this.target = target;

        target.vrvFv = Utils.findRequiredViewAsType(source, R.id.vrv_fv, "field 'vrvFv'", V_RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankDayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vrvFv = null;
    }
}
