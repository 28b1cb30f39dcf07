// Stand-in for Android-AlertView's AlertView, over an AlertDialog: title, message, cancel and up to two buttons.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {
    public static final int CANCELPOSITION = -1;

    public enum Style {
        Alert
    }

    private final AlertDialog.Builder builder;

    /** destructive 与 others 依次为按钮 0、1…（这里最多两个），cancel 为 -1。 */
    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
        if (cancel != null) {
            builder.setNegativeButton(cancel, clicks(CANCELPOSITION, onItemClickListener));
        }
        if (items.size() > 0) {
            builder.setPositiveButton(items.get(0), clicks(0, onItemClickListener));
        }
        // Only the first two destructive and other titles become buttons, and any later ones are
        // dropped, unlike the library's Alert style, which shows them all.
        if (items.size() > 1) {
            builder.setNeutralButton(items.get(1), clicks(1, onItemClickListener));
        }
    }

    private DialogInterface.OnClickListener clicks(final int position, final OnItemClickListener l) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (l != null) {
                    l.onItemClick(AlertView.this, position);
                }
            }
        };
    }

    public void show() {
        builder.show();
    }
}
