package com.rennorex.android.hx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the private-chat screen of the Hyphenate chat UI, which is not available here: it
 * shows who the chat is with. Opening it counts the private messages as read.
 */
public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String nickName = getIntent().getStringExtra("nickName");
        String userId = getIntent().getStringExtra("userId");
        // The nickname is shown when the "nickName" extra is present; otherwise the user id is
        // used.
        String name = nickName != null ? nickName : userId;
        setTitle(name);
        TextView tvWith = new TextView(this);
        tvWith.setGravity(Gravity.CENTER);
        tvWith.setText("与 " + name + " 私聊");
        setContentView(tvWith);
        // This clears "new_private_msg" in "new_msg_flag" on every create, including when the
        // activity is recreated.
        SPUtils.setSP("new_msg_flag", "new_private_msg", false);
    }
}
