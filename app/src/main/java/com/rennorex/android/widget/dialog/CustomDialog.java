/*
 * Builds a prompt dialog from the dialog_custom layout. A Builder collects the title, the message,
 * up to two button labels with their listeners, and the visibility of the close icon and the title
 * divider. create() then inflates the layout and applies all of these in one pass. A button whose
 * label was never set is hidden. A tapped button only forwards to its listener with the dialog and
 * BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
package com.rennorex.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.rennorex.android.R;

/**
 * 标题 + 内容 + 确定/取消按钮的提示框，用 Builder 创建。按钮不会自动关闭对话框，由监听里 dismiss。
 */
public class CustomDialog extends Dialog {

    /**
     * Only the theme is applied here, with no content view, so the layout and texts come only from
     * Builder.create().
     */
    public CustomDialog(Context context) {
        super(context, R.style.dialog);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        /**
         * Both visibility fields default to VISIBLE, so the close icon and divider show unless
         * setClose or setLine changes them; the stored int goes straight to setVisibility, so it
         * must be a View visibility constant.
         */
        private int closeVisibility = View.VISIBLE;
        private int lineVisibility = View.VISIBLE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * A null text hides this button in create(); a non-null text with a null listener shows a
         * button that does nothing when tapped.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * 右上角关闭按钮的可见性（View.VISIBLE / View.GONE）
         */
        public Builder setClose(int visibility) {
            this.closeVisibility = visibility;
            return this;
        }

        /**
         * 标题下分割线的可见性
         */
        public Builder setLine(int visibility) {
            this.lineVisibility = visibility;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current values, so one builder can
         * produce several dialogs; every id looked up below must exist in dialog_custom, or
         * findViewById returns null and the call on it throws.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            dialog.setContentView(R.layout.dialog_custom);
            ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
            View close = dialog.findViewById(R.id.iv_close);
            close.setVisibility(closeVisibility);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close icon dismisses directly and calls neither button listener.
                    dialog.dismiss();
                }
            });
            dialog.findViewById(R.id.v_line).setVisibility(lineVisibility);
            setButton(dialog, R.id.tv_positive, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, R.id.tv_negative, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            // 两个按钮都在时才显示中间的竖线
            dialog.findViewById(R.id.v_button_line).setVisibility(
                    positiveButtonText != null && negativeButtonText != null ? View.VISIBLE : View.GONE);
            return dialog;
        }

        private void setButton(final CustomDialog dialog, int id, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            TextView button = (TextView) dialog.findViewById(id);
            // Example: with only setPositiveButton called, the negative view is set GONE here and
            // returns before any click listener is attached.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // which lets one shared listener tell the buttons apart, and passing the
                        // dialog lets the listener dismiss it.
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
