/*
 * Shows a centered, wrap-content dialog whose container radioGroup holds checkboxes that act as a
 * single choice, mirrored in the boolean array result. initData first checks the boxes whose
 * entries in result are true. It then gives each box a listener that keeps result in step and,
 * when a box is checked, clears every box and entry before re-checking the chosen one. Unchecking
 * a box only sets its entry to false, so after user input at most one entry is true, or none. The
 * positive button passes result to the OnChoiceListener and dismisses; the negative button only
 * dismisses.
 */
package com.rennorex.android.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseDialogFragment;

/**
 * Description: 筛选过滤
 */
public class SingleChoiceDialog extends BaseDialogFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.orderBy0)
    CheckBox orderBy0;
    @BindView(R.id.orderBy1)
    CheckBox orderBy1;
    @BindView(R.id.orderBy2)
    CheckBox orderBy2;
    @BindView(R.id.orderBy3)
    CheckBox orderBy3;
    @BindView(R.id.orderBy4)
    CheckBox orderBy4;
    @BindView(R.id.orderBy5)
    CheckBox orderBy5;
    @BindView(R.id.orderBy6)
    CheckBox orderBy6;
    @BindView(R.id.orderBy7)
    CheckBox orderBy7;
    @BindView(R.id.negativeButton)
    TextView negativeButton;
    @BindView(R.id.positiveButton)
    TextView positiveButton;
    /**
     * Every child of this layout must be a CheckBox, and child i corresponds to result[i].
     */
    @BindView(R.id.orderBy)
    LinearLayout radioGroup;

    private OnChoiceListener listener;
    private boolean checkFoUser = true;
    /**
     * One flag per checkbox, in child order; eight entries by default, all false.
     */
    boolean[] result = new boolean[8];

    //定义一个设置Dialog显示位置的方法
    @Override
    protected void initLocationAndSize(Window window, WindowManager.LayoutParams params) {
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 资源文件id
     */
    @Override
    protected int getViewRes() {
        return R.layout.dialog_normal_layout;
    }


    @Override
    protected void initListener() {
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);
    }

    public void setData(boolean[] data) {
        // The caller's array itself is kept, not copied, so checkbox changes write into it and the
        // same array reaches onChoice; it needs at least as many entries as radioGroup has
        // children.
        result = data;
    }

    @Override
    protected void initData() {
        final int childCount = radioGroup.getChildCount();
        // Restores state before any listener is attached, so these setChecked calls run no
        // exclusivity logic; if data has several true entries, several boxes start checked until
        // the user checks one.
        for (int i = 0; i < childCount; i++) {
            final CheckBox childAt = (CheckBox) radioGroup.getChildAt(i);
            if (result[i]) {
                childAt.setChecked(true);
            }
        }
        for (int i = 0; i < childCount; i++) {
            final CheckBox childAt = (CheckBox) radioGroup.getChildAt(i);
            final int finalI = i;
            childAt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    result[finalI] = isChecked;
                    if (isChecked) {
                        // Example with box 2 checked: the loop unchecks boxes 0 to childCount-1,
                        // box 2 included, and zeroes every entry, then the next lines re-check box
                        // 2 and set result[2] back to true.
                        for (int j = 0; j < childCount; j++) {
                            ((CheckBox) radioGroup.getChildAt(j)).setChecked(false);
                            result[j] = false;
                        }
                        ((CheckBox) radioGroup.getChildAt(finalI)).setChecked(true);
                        result[finalI] = true;
                    }
                }
            });

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * 点击事件
     * 如果不重写会按照默认提供的点击事件
     */
    @Override
    protected void onClick(View v, int id) {
        // The negative button only dismisses, while the positive button reports result to the
        // listener first.
        switch (id) {
            case R.id.negativeButton:
                dismiss();
                break;
            case R.id.positiveButton:
                // Without a listener the choice is not reported, but the dialog still closes.
                if (listener != null) {
                    listener.onChoice(result);
                }
                dismiss();
                break;

            default:
                break;
        }
    }

    public interface OnChoiceListener {
        void onChoice(boolean[] result);
    }


    public void setOnChoiceListener(OnChoiceListener listener) {
        this.listener = listener;
    }
}
