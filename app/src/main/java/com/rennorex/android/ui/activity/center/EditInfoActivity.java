/*
 * Loads the signed-in member's profile into a form, lets the user pick and crop a new head image,
 * and saves the edited profile. getAccountInfo fills the fields when the screen starts.
 * onActivityResult turns a picked and cropped image into a Base64 string held in fileContent.
 * saveInfo checks the form, uploads that image first when one is pending, and passes the returned
 * URL with the form values to the overload that posts the edit. The sex field is shared state: the
 * radio group's listener keeps it current and the save reads it.
 */
package com.rennorex.android.ui.activity.center;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.AccountBalanceBean;
import com.rennorex.android.bean.BaseRespBean;
import com.rennorex.android.bean.UpLoadCoverBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxBus;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.ImageUtil;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;
import com.rennorex.android.widget.dialog.LoadingDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 编辑用户信息
 */

public class EditInfoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.ll_change_headimg)
    LinearLayout llChangeHeadimg;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_signature)
    EditText etSignature;
    /**
     * Starts as F, and the radio group listener only ever assigns M or F, so it always holds the
     * value sent on save.
     */
    private String sex = "F";
    /**
     * Upload name for the cropped image, set together with fileContent in onActivityResult.
     */
    private String fileName;
    /**
     * Its value 0 is the request code of the gallery pick, the first of the two steps handled in
     * onActivityResult.
     */
    public static final int SELECT_PIC_KITKAT = 0;    //选择头像 标识
    /**
     * Stays null until a cropped image comes back; a non-null value is what makes saveInfo upload
     * an image before saving the profile.
     */
    private String fileContent;
    @Override
    public int getViewRes() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle("编辑资料", true, "保存");
        getAccountInfo();
        // Picking a sex hides the text cursors that tapping a field turned on. Only rb_man records
        // M; any other checked id records F.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                etAddress.setCursorVisible(false);
                etNickname.setCursorVisible(false);
                etSignature.setCursorVisible(false);
                if (checkedId == R.id.rb_man){
                    sex = "M";
                } else {
                    sex = "F";
                }
            }
        });
        // The fields get this activity as click listener so onClick(View) can show the tapped
        // field's cursor; et_signature reaches that method only through this listener, since it is
        // not in the @OnClick list.
        etAddress.setOnClickListener(this);
        etNickname.setOnClickListener(this);
        etSignature.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onClick(View view, int id) {

    }

    /**
     * Opens the gallery picker with request code SELECT_PIC_KITKAT; below KitKat nothing is
     * started, so the head image cannot be changed there.
     */
    private void changeHeadImg(){
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            startActivityForResult(intent, SELECT_PIC_KITKAT);
        }
    }

    /**
     * 获取用户账户信息
     */
    private void getAccountInfo() {
        // Fetches the account for the member id and token stored in the application object and
        // hands a 200 result to showAccoutInfo; request errors are ignored.
        mServiceApi.getAccountBalance(QiApplication.getInstance().getMemberId(),
                QiApplication.getInstance().getToken())
                .compose(RxSchedulers.<AccountBalanceBean>io_main())
                .subscribe(new RxSubscriber<AccountBalanceBean>(EditInfoActivity.this) {
                    @Override
                    protected void _onNext(AccountBalanceBean accountBalanceBean) {
                        // Only a "200" answer carries the account; any other shows its message.
                        if ("200".equals(accountBalanceBean.status)) {
                            showAccoutInfo(accountBalanceBean);
                        } else {
                            ToastUtils.showShortToast(mContext, accountBalanceBean.message);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Copies the result into the form. An empty head URL shows the bundled default avatar; any
     * other value is loaded with Helper.glideBitmap. Child 1 of the sex group is checked for M and
     * child 0 otherwise, and checking it fires the group listener, which sets the sex field from
     * that button's id.
     */
    private void showAccoutInfo(AccountBalanceBean accountBalanceBean) {
        if (!"".equals(accountBalanceBean.getResult().getUserHead())) {
            Helper.glideBitmap(mContext, ivHead, accountBalanceBean.getResult().getUserHead());
        } else {
            ivHead.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));
        }
        etNickname.setText(accountBalanceBean.getResult().getNickName());
        etAddress.setText(accountBalanceBean.getResult().getAddress());
        etSignature.setText(accountBalanceBean.getResult().getSignature());
        RadioButton radioButton = (RadioButton) rgSex.getChildAt(accountBalanceBean.getResult().getSex().equals("M") ? 1 : 0);
        radioButton.setChecked(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop changes nothing, so an image chosen earlier stays pending.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PIC_KITKAT://从图库选择图片
                    // First step: resolve the picked image's path and pass it with 512 to
                    // ImageUtil.imgTailor; results with request code 512 are handled by the next
                    // case.
                    String picturePath = ImageUtil.getImgPath(EditInfoActivity.this, data);
                    ImageUtil.imgTailor(EditInfoActivity.this, data.getData(), picturePath, 512);
                    break;
                case 512:
                    // Second step: show the cropped bitmap in ivHead and keep it as Base64 under a
                    // fixed name until saveInfo uploads it.
                    Bitmap bitmap = ImageUtil.setPhoto(data, ivHead);
                    fileContent = ImageUtil.bitmapToBase64(bitmap);
                    fileName = "a.jpg";
                    break;
            }
        }
    }

    /**
     * Nickname and address must be non-empty, otherwise a toast is shown and nothing is sent; the
     * signature may be empty. With an image pending, the upload runs first, and only a 200 answer
     * goes on to the save, posting the new URL on RxBus just before. A failed upload stops without
     * a message. With no image pending, the save runs with a null URL.
     */
    private void saveInfo() {
        final String nickname = UiUtils.getText(etNickname);
        final String address = UiUtils.getText(etAddress);
        final String signature = UiUtils.getText(etSignature);
        if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(address)){
            if (TextUtils.isEmpty(sex)) {
                ToastUtils.showShortToast(EditInfoActivity.this, R.string.toast_sex_null);
            } else {
                if (fileContent != null) {
                    mServiceApi.upLoadCover(fileName, fileContent)
                            .compose(RxSchedulers.<UpLoadCoverBean>io_main())
                            .subscribe(new RxSubscriber<UpLoadCoverBean>() {
                                @Override
                                protected void _onNext(UpLoadCoverBean upLoadCoverBean) {
                                    if (upLoadCoverBean.status.equals("200")) {
                                        String imgUrl = upLoadCoverBean.getResult();
                                        RxBus.getInstance().post(imgUrl);
                                        saveInfo(imgUrl, nickname, sex, address, signature);
                                    }
                                }

                                @Override
                                protected void _onError(String message) {

                                }
                            });
                } else {
                    saveInfo(null, nickname, sex, address, signature);
                }
            }
        } else {
            ToastUtils.showShortToast(EditInfoActivity.this, R.string.toast_input_null);
        }

    }

    /**
     * Builds the request body. userHead is added only for a non-null URL, so a save without a new
     * image leaves that key out; member id and token come from the application object.
     */
    private void saveInfo(final String imgUrl, final String nickname, final String sex, final String address, final String signature) {
        HashMap<String, String> bodyMap = new HashMap<String, String>();
        if (imgUrl != null) {
            bodyMap.put("userHead", imgUrl);
        }
        bodyMap.put("memberId", QiApplication.getInstance().getMemberId());
        bodyMap.put("token", QiApplication.getInstance().getToken());
        bodyMap.put("nickname", nickname);
        bodyMap.put("sex", sex);
        bodyMap.put("address", address);
        bodyMap.put("signature", signature);
        // The non-cancelable dialog blocks input until either callback dismisses it. The screen
        // closes only on status 200; any other status leaves the form open without a message.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        loadingDialog.setCancelable(false);
        mServiceApi.editUserInfo(bodyMap).compose(RxSchedulers.<BaseRespBean>io_main())
                .subscribe(new RxSubscriber<BaseRespBean>() {
                    @Override
                    protected void _onNext(BaseRespBean baseRespBean) {
                        loadingDialog.dissmiss();
                        if (baseRespBean.status.equals("200")) {
                            ToastUtils.showShortToast(EditInfoActivity.this, "修改成功");
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        loadingDialog.dissmiss();
                    }
                });
    }
    @Override
    @OnClick({R.id.iv_back, R.id.tv_right_title, R.id.iv_head, R.id.et_address, R.id.et_nickname})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_title:
                saveInfo();
                break;
            case R.id.iv_head:
                changeHeadImg();
                etAddress.setCursorVisible(false);
                etNickname.setCursorVisible(false);
                etSignature.setCursorVisible(false);
                break;
            case R.id.et_address:
                etAddress.setCursorVisible(true);
                break;
            case R.id.et_nickname:
                etNickname.setCursorVisible(true);
                break;
            case R.id.et_signature:
                etSignature.setCursorVisible(true);
                break;
        }
    }

    /**
     * Writes one log message when the call completes and another when it fails; start and cancel
     * do nothing.
     */
    UMAuthListener mUMAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            LogUtils.e("删除成功！");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            LogUtils.e("删除失败！");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };
}
