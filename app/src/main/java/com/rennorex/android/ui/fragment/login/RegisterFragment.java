/*
 * Runs a phone-number registration form: the user enters a phone number, a password twice and a
 * verification code, requests the code through AuthHandler, and submits. initView prepares the
 * code-request view and starts with the register button unclickable. iniListener wires a show/hide
 * toggle for both password fields and four text watchers that each re-run one shared readiness
 * test. On submit, onClick validates the form, installs a response subscriber, then calls
 * register(), which sends the request off the main thread and delivers results back on it. A
 * successful registration and the cancel button both notify the optional OnCancelClick listener.
 */
package com.rennorex.android.ui.fragment.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.AuthRspBean;
import com.rennorex.android.bean.BaseRespBean;
import com.rennorex.android.bean.RegRspBean;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.interfaces.OnCancelClick;
import com.rennorex.android.ui.activity.center.WebViewActivity;
import com.rennorex.android.utils.AuthHandler;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册
 */
public class RegisterFragment extends BaseFragment {

	/**
	 * These fields are assigned by RegisterFragment_ViewBinding from the fragment_register layout
	 * and set back to null by its unbind(), so they are usable only while the view exists.
	 */
	@BindView(R.id.btn_cancel)
	ImageButton btnCancel;
	@BindView(R.id.et_input_phone)
	EditText etInputPhone;
	@BindView(R.id.et_input_password)
	EditText etInputPassword;
	@BindView(R.id.btn_watch_password)
	ImageButton btnWatchPassword;
	@BindView(R.id.et_input_password_again)
	EditText etInputPasswordAgain;
	@BindView(R.id.input_auth)
	EditText inputAuth;
	@BindView(R.id.tv_get_auth)
	TextView tvGetAuth;
	@BindView(R.id.btn_register)
	Button btnRegister;
	@BindView(R.id.cb_agreed)
	CheckBox cbAgreed;
	@BindView(R.id.tv_agreement)
	TextView tvAgreement;
	/**
	 * Set from outside through setOnCancelClickListener; it can stay null, so each call site
	 * checks it before invoking cancelClick().
	 */
	private OnCancelClick mOnCancelClickListener;
	/** 隐藏或显示密码的状态 */
	private boolean isHidden = true;

	@Override
	public View getRootView(LayoutInflater inflater, ViewGroup container) {
		// Passing false for attachToRoot returns the layout unattached; container only supplies
		// layout parameters.
		return inflater.inflate(R.layout.fragment_register, container, false);
	}

	@Override
	protected void initView(View view) {

		// Prepares tvGetAuth in REGIST mode; the same view and mode are passed again to
		// startCountDown when the user taps it.
		AuthHandler.getInstance().initAuth(tvGetAuth, AuthHandler.REGIST);

		/* 默认不能点击 */
		btnRegister.setClickable(false);

	}

	@Override
	protected void iniListener() {

		// Registers the fragment itself as listener; the tv_get_auth and tv_agreement cases of the
		// onClick switch below handle these views.
		tvGetAuth.setOnClickListener(this);
		tvAgreement.setOnClickListener(this);

		/* 注册界面查看密码按钮 */
		btnWatchPassword.setOnClickListener(new View.OnClickListener() {

			// isHidden starts true, so the first tap switches both password fields to plain text
			// and flips it to false; the next tap masks both again, so the two fields always share
			// one mode.
			@Override
			public void onClick(View v) {
				/* 如果是隐藏的 */
				if (isHidden) {
					/* 让输入框显示明文 */
					etInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					etInputPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					/* 否则让输入框隐藏明文 */
					etInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
					etInputPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
				/* 切换隐藏状态 */
				isHidden = !isHidden;

				/* 使文本默认定位在输入框末尾 */
				etInputPassword.postInvalidate();
				// Changing the transformation method can move the cursor, so it is put back at the
				// end; for an 8-character password the selection becomes 8.
				etInputPassword.setSelection(etInputPassword.getText().length());

				/* 使文本默认定位在输入框末尾 */
				etInputPasswordAgain.postInvalidate();
				etInputPasswordAgain.setSelection(etInputPasswordAgain.getText().length());
			}
		});

		/* 手机号输入框监听 */
		etInputPhone.addTextChangedListener(new TextWatcher() {

			// Only afterTextChanged does work in these watchers; the other two callbacks are
			// required by TextWatcher and left empty.
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Readiness test shared by all four watchers: a valid phone, both password fields
				// at least 6 characters, and a non-empty code. It does not compare the passwords,
				// so "abc123" and "abc124" still enable the button; the mismatch is caught only on
				// submit.
				if (CheckUtil.isCelPhoneNo(etInputPhone.getText().toString()) &&
						etInputPassword.getText().toString().length() >= 6 &&
						etInputPasswordAgain.getText().toString().length() >= 6 &&
						inputAuth.getText().toString().length() != 0) {
					// Clickability and background are switched together so the button's look
					// matches whether it responds.
					btnRegister.setClickable(true);
					/* 激活按钮 */
					btnRegister.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector));
				} else {
					btnRegister.setClickable(false);
					btnRegister.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector_false));
				}
			}
		});

		/* 密码监听 */
		etInputPassword.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Same test as the phone watcher, repeated so that editing any of the four fields
				// re-evaluates the button.
				if (CheckUtil.isCelPhoneNo(etInputPhone.getText().toString()) &&
						etInputPassword.getText().toString().length() >= 6 &&
						etInputPasswordAgain.getText().toString().length() >= 6 &&
						inputAuth.getText().toString().length() != 0) {
					btnRegister.setClickable(true);
					/* 激活按钮 */
					btnRegister.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector));
				} else {
					btnRegister.setClickable(false);
					/* 不激活按钮 */
					btnRegister.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector_false));
				}

			}
		});

		/* 密码输入第二遍 */
		etInputPasswordAgain.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same readiness test; the second password only needs its length here, not
				// equality with the first.
				if (CheckUtil.isCelPhoneNo(etInputPhone.getText().toString()) &&
						etInputPassword.getText().toString().length() >= 6 &&
						etInputPasswordAgain.getText().toString().length() >= 6 &&
						inputAuth.getText().toString().length() != 0) {
					btnRegister.setClickable(true);
					/* 激活按钮 */
					btnRegister.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector));
				} else {
					btnRegister.setClickable(false);
					/* 不激活按钮 */
					btnRegister.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector_false));
				}
			}
		});

		/* 验证码输入 */
		inputAuth.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same readiness test, triggered by edits to the verification code field.
				if (CheckUtil.isCelPhoneNo(etInputPhone.getText().toString()) &&
						etInputPassword.getText().toString().length() >= 6 &&
						etInputPasswordAgain.getText().toString().length() >= 6 &&
						inputAuth.getText().toString().length() != 0) {
					btnRegister.setClickable(true);
					/* 激活按钮 */
					btnRegister.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector));
				} else {
					btnRegister.setClickable(false);
					/* 不激活按钮 */
					btnRegister.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.btn_commit_selector_false));
				}

			}
		});


	}


	@Override
	protected void onClick(View v, int viewId) {

		switch (viewId) {

			// The phone text is handed to the countdown as typed; nothing in this case checks it
			// with isCelPhoneNo first.
			case R.id.tv_get_auth:
				/* 开始倒计时 */
				AuthHandler.getInstance().startCountDown(mServiceApi, tvGetAuth, AuthHandler.REGIST, getContext(),etInputPhone.getText().toString());
				break;

			case R.id.tv_agreement:
				// Opens the bundled user_agreement.htm from the app's assets in WebViewActivity,
				// passing its title and file URL as the "title" and "url" extras.
				startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("title", "用户注册协议").putExtra("url", "file:///android_asset/user_agreement.htm"));
				break;

			// Cancel notifies the host through the listener; with no listener set, the tap does
			// nothing.
			case R.id.btn_cancel:
				if (mOnCancelClickListener != null) {
					mOnCancelClickListener.cancelClick();
				}
				break;

			// Checks run in a fixed order and each failure shows one toast and returns, so only
			// the first problem is reported: an invalid phone with a 3-character password shows
			// only phoneIsWrong.
			case R.id.btn_register:

				/* 检查数据 */
				if (!CheckUtil.isCelPhoneNo(etInputPhone.getText().toString())) {// 手机号
					ToastUtils.showShortToastSafe(getActivity(), R.string.phoneIsWrong);
					return;
				}
				/* 检查数据 */
				if (etInputPassword.getText().toString().length() < 6) {// 密码长度
					ToastUtils.showShortToastSafe(getActivity(), R.string.minPwd);
					return;
				}
				/* 检查数据 */
				if (inputAuth.getText().toString().length() == 0) {// 验证码
					ToastUtils.showShortToastSafe(getActivity(), R.string.authIsNull);
					return;
				}
				/* 检查数据 */
				if (!etInputPasswordAgain.getText().toString().equals(etInputPassword.getText().toString())) {// 两次密码
					ToastUtils.showShortToastSafe(getActivity(), R.string.twicePwdNotEql);
					return;
				}

				/* 检查是否选择协议 */
				if (!cbAgreed.isChecked()) {// 选择框
					ToastUtils.showShortToastSafe(getActivity(), R.string.agreeProtocal);
					return;
				}

				// The subscriber is installed before register() runs, because register()
				// subscribes whatever getSubscribe() returns.
				this.setSubscriber(new Subscriber() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						// Any error from the request stream is logged with the exception text and
						// shown to the user as a generic failure toast.
						LogUtils.e(TAG, "" + e.toString());
						ToastUtils.showShortToastSafe(getContext(), "注册失败");
					}

					@Override
					public void onNext(Object response) {
						/* 如果返回的是注册结果 */
						if (response instanceof RegRspBean) {
							/* 注册 */
							CheckUtil.checkRes(response, new CheckUtil.IRes() {
								@Override
								public void onSuccess() {
									// On success the cancel listener is the only further step, so
									// with no listener set nothing happens after the toast.
									LogUtils.d(TAG, "注册成功");
									ToastUtils.showShortToastSafe(getContext(), "注册成功");
									if (mOnCancelClickListener != null) {
										mOnCancelClickListener.cancelClick();
									}
								}

								@Override
								public void onFailed(BaseRespBean baseRespBean) {
									// Shows the message carried by the failed response.
									ToastUtils.showShortToastSafe(getContext(), baseRespBean.message);
								}
							});
						} else if (response instanceof AuthRspBean) {
							/* 验证码 */
						}

					}
				});

				/**
				 * 开始注册
				 */
				register();

				break;

			default:
				break;
		}

	}

	public void register() {
		// Field values are read at call time, after validation passed. Work is subscribed and
		// unsubscribed on the io scheduler while results are observed on the main thread, so the
		// subscriber can touch views directly.
		NetManager.getInstance(getContext()).getDefault().register(etInputPhone.getText().toString(), etInputPassword.getText().toString(), inputAuth.getText().toString(),"forgetPwd").
				observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io()).subscribeOn(Schedulers.io())
				.subscribe(getSubscribe());
	}

	/**
	 * 设置取消监听
	 */
	public void setOnCancelClickListener(OnCancelClick onCancelClickListener) {
		// Passing null is allowed; every caller checks for null before use.
		this.mOnCancelClickListener = onCancelClickListener;
	}

}
