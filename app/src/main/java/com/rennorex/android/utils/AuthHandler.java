/*
 * Drives the countdown label on verification-code buttons through a singleton Handler that posts
 * itself a message each second. startCountDown requests an SMS code and posts the first tick at
 * 60. A what-0 message counts down by one and saves the remaining seconds in times under the
 * button type. A what-1 message, sent by initAuth, resumes a saved countdown on a new TextView.
 */
package com.rennorex.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.bean.AuthRspBean;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;

public class AuthHandler extends Handler {
	/**
	 * Remaining seconds for each button type, indexed by msg.arg2; 0 means no countdown is running
	 * for that type.
	 */
	private static int[] times = new int[5];
	private static final AuthHandler instance = new AuthHandler();
	public static int REGIST = 0;

	public static int BINDPHONE = 1;

	public static int FORGETPASSWORD = 2;

	public static int CHANGEPASSWORD = 3;

	private AuthHandler() {
		for (int i = 0; i < times.length; i++) {
			times[i] = 0;
		}
	}

	public static AuthHandler getInstance() {
		return instance;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// arg1 is decremented before it is shown, so the first tick from 60 displays 59
			// straight away.
			times[msg.arg2] = (--msg.arg1);
			if (msg.obj != null && msg.obj instanceof TextView) {
				((TextView) msg.obj).setText(msg.arg1 + "s后重新获取");
			}
			// Reposts itself one second later until the count reaches zero, then clears the slot
			// and restores the "get code" label.
			if (msg.arg1 > 0)
				this.sendMessageDelayed(
						Message.obtain(this, 0, msg.arg1, msg.arg2,
								msg.obj), 1000);
			else {
				times[msg.arg2] = 0;
				((TextView) msg.obj).setText("获取验证码");
			}
			break;
		case 1:
			int time = times[msg.arg2];
			// Ticking restarts from the saved value only when that value is non-zero.
			if (time != 0) {
				Message message = Message.obtain(this, 0, time, msg.arg2,
						msg.obj);
				((TextView) msg.obj).setText(time + "s后重新获取");
				this.sendMessageDelayed(message, 1000);
			}
			break;
		default:
			break;
		}
	}

	public void initAuth(TextView tvAuth, int type) {
		Message message = Message.obtain();
		message.what = 1;
		message.obj = tvAuth;
		message.arg2 = type;
		this.sendMessage(message);
	}

	public void startCountDown(ServiceApi serviceApi, final TextView tvAuth, int type, final Context context, final String phoneNum) {
		// Taps are ignored unless the button shows the idle label, so a running countdown cannot
		// start a second one.
		if (tvAuth.getText().toString().equals("获取验证码")) {
			if (!CheckUtil.isCelPhoneNo(phoneNum)) {
				ToastUtils.showShortToastSafe(context, R.string.phoneIsWrong);
			} else {
				serviceApi.smsCode(phoneNum).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<AuthRspBean>() {
					@Override
					protected void _onNext(AuthRspBean bean) {
						if ("200".equals(bean.status)) {
							// On status "200" the returned result is stored under the key auth.
							SPUtils.getInstance().putString("auth", bean.getResult());
							ToastUtils.showShortToastSafe(context, "验证码已发送至" + phoneNum);
						} else {
							ToastUtils.showShortToastSafe(context, "验证码发送失败");
						}
					}

					@Override
					protected void _onError(String message) {

					}
				});
				// The countdown starts as soon as the request is sent, whether or not the request
				// later succeeds.
				Message message = Message.obtain();
				message.what = 0;
				message.arg1 = 60;
				message.arg2 = type;
				message.obj = tvAuth;
				AuthHandler.getInstance().sendMessage(message);
			}
		}
	}
}
