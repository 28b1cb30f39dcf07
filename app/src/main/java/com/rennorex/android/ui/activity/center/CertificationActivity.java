/*
 * Collects a front and a back identity card photo and submits them for real-name verification.
 * choosePic stores the side being picked in mSide. onActivityResult later writes the returned
 * image into the ImageView for that side and its Base64 into mPics at the same index, so the side
 * must not change between opening the chooser and getting the result. On commit, upload(0) runs
 * first and its success starts upload(1), whose success starts commit(), so the two uploads and
 * the submission run one after another while the loading dialog stays up. A failure at any step
 * closes the dialog and ends the chain.
 */
package com.rennorex.android.ui.activity.center;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.BaseRespBean;
import com.rennorex.android.bean.UpLoadCoverBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.utils.DialogUitls;
import com.rennorex.android.utils.ImageUtil;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.widget.dialog.ChosePicDialog;
import com.rennorex.android.widget.dialog.LoadingDialog;

/**
 * 实名认证：拍照或从相册选身份证正、反面照片（相册的图先剪裁），提交时两张依次上传，
 * 再用两个图片地址提交认证。extra "result" 是认证状态：0 未认证，2 未通过。
 */
public class CertificationActivity extends BaseActivity {

    /** 拍照的请求码；相册是 ImageUtil 的 256，剪裁结果是 512 */
    private static final int REQUEST_CAMERA = 257;
    /**
     * Crop results come back with this code after the gallery branch of onActivityResult starts
     * the crop tool, and they are handled the same way as camera results.
     */
    private static final int REQUEST_CROP = 512;
    /** 证件类型：身份证 */
    private static final String TYPE_IDCARD = "1";

    /**
     * Index 0 is the front and 1 the back throughout: the ImageViews, the Base64 strings, the
     * upload file names and the uploaded addresses all use that order.
     */
    private ImageView[] mIvIdcard = new ImageView[2];
    /** 正、反面照片的 Base64，上传后的地址 */
    private String[] mPics = new String[2];
    /**
     * Each entry is filled from a successful upload answer, and commit reads both entries, so
     * commit runs only after index 1 has succeeded.
     */
    private String[] mUrls = new String[2];
    /** 正在选哪一面：0 正面，1 反面 */
    private int mSide;
    private LoadingDialog mLoadingDialog;

    @Override
    public int getViewRes() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle("实名认证", false, null);
        mIvIdcard[0] = (ImageView) findViewById(R.id.iv_idcard_front);
        mIvIdcard[1] = (ImageView) findViewById(R.id.iv_idcard_back);
        // The status arrives as a double extra, and a missing extra reads as 0, so only an
        // explicit 2 swaps the hint to the rejection text.
        if (getIntent().getDoubleExtra("result", 0) == 2) {
            ((TextView) findViewById(R.id.tv_cert_hint)).setText("认证未通过，请重新上传身份证正反面照片");
        }
        // Created once here and shown on commit; every end of the upload chain, whether it
        // succeeds or fails, dismisses it.
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initListener() {
        mIvIdcard[0].setOnClickListener(this);
        mIvIdcard[1].setOnClickListener(this);
        findViewById(R.id.iv_sample_front).setOnClickListener(this);
        findViewById(R.id.iv_sample_back).setOnClickListener(this);
    }

    @Override
    protected void onClick(View v, int id) {
        switch (id) {
            case R.id.iv_idcard_front:
                choosePic(0);
                break;
            case R.id.iv_idcard_back:
                choosePic(1);
                break;
            case R.id.iv_sample_front:
                // 标签 "left" 显示正面示例，其它显示反面
                show(DialogUitls.createShowIdcardSampleDialog(), "left");
                break;
            case R.id.iv_sample_back:
                show(DialogUitls.createShowIdcardSampleDialog(), "right");
                break;
            case R.id.btn_commit:
                // Both sides need a Base64 string before anything is sent; a side whose picture
                // gave no bitmap is still null and blocks the commit.
                if (mPics[0] == null || mPics[1] == null) {
                    ToastUtils.showShortToast(this, "请上传身份证正反面照片");
                } else {
                    mLoadingDialog.show();
                    // Starts the chain with the front; the back and the final submission follow
                    // from its callback.
                    upload(0);
                }
                break;
        }
    }

    private void choosePic(int side) {
        // Stored before the chooser opens because the result arrives later in onActivityResult,
        // and that method has no other way to know which side the picture belongs to.
        mSide = side;
        ChosePicDialog dialog = DialogUitls.createChosePicDialog();
        dialog.setOnChosePicListener(new ChosePicDialog.OnChosePicListener() {
            @Override
            public void onTakePic() {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }

            @Override
            public void onChoosePic() {
                ImageUtil.getPhotoFromPhotoGallery(CertificationActivity.this);
            }
        });
        show(dialog, "chosePic");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without an Intent, is ignored, and the side keeps its
        // earlier picture and Base64.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 256:
                // A gallery pick is not used directly: it goes to the crop tool with REQUEST_CROP,
                // and only the cropped result sets the picture.
                ImageUtil.imgTailor(this, data.getData(), ImageUtil.getImgPath(this, data), REQUEST_CROP);
                break;
            case REQUEST_CAMERA:
            case REQUEST_CROP:
                // Shows the image in the ImageView of the last chosen side and returns the bitmap;
                // a null bitmap leaves mPics unchanged.
                Bitmap bitmap = ImageUtil.setPhoto(data, mIvIdcard[mSide]);
                if (bitmap != null) {
                    mPics[mSide] = ImageUtil.bitmapToBase64(bitmap);
                }
                break;
        }
    }

    /**
     * 上传第 index 面，正面传完接着传反面，两面都有地址后提交认证。
     */
    private void upload(final int index) {
        // Example: index 0 uploads mPics[0] under the name idcard_front.jpg, and index 1 uploads
        // mPics[1] under the name idcard_back.jpg.
        mServiceApi.upLoadCover(index == 0 ? "idcard_front.jpg" : "idcard_back.jpg", mPics[index])
                .compose(RxSchedulers.<UpLoadCoverBean>io_main())
                .subscribe(new RxSubscriber<UpLoadCoverBean>(this) {
                    @Override
                    protected void _onNext(UpLoadCoverBean bean) {
                        // Only status "200" counts as success; any other status closes the dialog,
                        // shows the server message and ends the chain, keeping any address already
                        // stored in mUrls.
                        if ("200".equals(bean.status)) {
                            mUrls[index] = bean.getResult();
                            if (index == 0) {
                                upload(1);
                            } else {
                                commit();
                            }
                        } else {
                            mLoadingDialog.dissmiss();
                            ToastUtils.showShortToast(mContext, bean.message);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Closing the dialog lets the user tap commit again, and that restarts
                        // from the front upload.
                        mLoadingDialog.dissmiss();
                    }
                });
    }

    private void commit() {
        // Sends the member id, the token, the identity card type and both uploaded addresses,
        // front first.
        mServiceApi.addRealNameIdentifaction(QiApplication.getInstance().getMemberId(), QiApplication.getInstance().getToken(),
                TYPE_IDCARD, mUrls[0], mUrls[1])
                .compose(RxSchedulers.<BaseRespBean>io_main())
                .subscribe(new RxSubscriber<BaseRespBean>(this) {
                    @Override
                    protected void _onNext(BaseRespBean bean) {
                        mLoadingDialog.dissmiss();
                        ToastUtils.showShortToast(mContext, bean.message);
                        // The page closes only on status "200"; the server message is shown in
                        // both cases.
                        if ("200".equals(bean.status)) {
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mLoadingDialog.dissmiss();
                    }
                });
    }
}
