/*
 * Collects a feedback text, an optional QQ and phone number and a set of pictures, and posts them
 * as one form. Tapping a slot in the picture grid records its index and opens a picker. The picked
 * image comes back through onActivityResult, is cropped, then encoded as Base64 and uploaded on
 * its own. The URL the server returns is stored at the same index as the bitmap, so bitmapList and
 * fileUrlList stay parallel. The final commit sends only those URLs, as photo1, photo2 and so on.
 * initView must run before iniListener, because the click listener is registered on the adapter
 * created there.
 */
package com.rennorex.android.ui.fragment.center;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.FeedBackAdatper;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.BaseRespBean;
import com.rennorex.android.bean.UpLoadCoverBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.interfaces.OnSettingBackListener;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.ImageUtil;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.ToastUtil;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedBackFragment extends BaseFragment {

    @BindView(R.id.et_feed_back_content)
    EditText mEtFeedBackContent;
    @BindView(R.id.rv_feed_back_add_photo)
    RecyclerView mRvFeedBackAddPhoto;
    @BindView(R.id.et_feed_back_qq)
    EditText mEtFeedBackQq;
    @BindView(R.id.et_feed_back_phone)
    EditText mEtFeedBackPhone;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    private FeedBackAdatper mAdapter;
    /**
     * Pictures already uploaded, in grid order; index i matches fileUrlList index i.
     */
    private List<Bitmap> bitmapList;
    /**
     * Server URLs returned by the picture uploads, one per entry of bitmapList at the same index.
     */
    private List<String> fileUrlList;
    /**
     * Grid slot whose picture is being picked. It equals bitmapList.size() when a new picture is
     * being added, and is smaller when an existing one is being replaced.
     */
    private int currentImgPosition;
    /**
     * Name and Base64 content of the most recently picked picture, set in onActivityResult before
     * its upload starts.
     */
    private String fileName;
    private String fileContent;
    /**
     * Set through setOnSettingBackListener. Without it, a successful commit still shows the server
     * message but leaves the form filled in and does not go back.
     */
    private OnSettingBackListener listener;

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        return view;
    }


    @Override
    protected void iniListener() {
        mBtnCommit.setOnClickListener(this);
        // mAdapter is assigned in initView, so this registration depends on initView having run
        // first.
        mAdapter.setOnRvItemClickListener(new FeedBackAdatper.OnRvItmeClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Opens the picker only when the tapped slot is an existing picture or the slot
                // just after the last one, and while at most four pictures are held. With two
                // pictures, slots 0 and 1 replace a picture and slot 2 adds one; slot 3 is
                // ignored.
                if (postion <= bitmapList.size() && bitmapList.size() <= 4) {
                    currentImgPosition = postion;
                    ImageUtil.intoPhotoList(FeedBackFragment.this);
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        bitmapList = new ArrayList<>();
        fileUrlList = new ArrayList<>();
        mRvFeedBackAddPhoto.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // A four-column grid of picture slots, filled by mAdapter from bitmapList after each
        // upload.
        mRvFeedBackAddPhoto.setAdapter(mAdapter = new FeedBackAdatper());
    }

    @Override
    protected void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.btn_commit:// 提交反馈
                commitFeedBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot keeps its previous picture and
        // nothing is uploaded.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // A result with request code 0 is passed to ImageUtil.imgTailor together with 512.
                // The branch below handles results that carry request code 512.
                ImageUtil.imgTailor(FeedBackFragment.this, data.getData(), ImageUtil.getImgPath(getActivity(), data), 512);
            } else if (requestCode == 512) {
                Bitmap bitmap = ImageUtil.setPhoto(data, null);
                // The current millisecond time gives each upload a distinct name, such as
                // 12345.png.
                fileName = System.currentTimeMillis() + ".png";
                fileContent = ImageUtil.bitmapToBase64(bitmap);
                uploadPhotoToNet(fileName, fileContent, bitmap);
            }
        }
    }

    /**
     * 提交意见反馈
     */
    private void commitFeedBack() {
        String memberId = QiApplication.getInstance().getMemberId();
        String token = QiApplication.getInstance().getToken();
        String infomation = UiUtils.getText(mEtFeedBackContent);
        String mobile = UiUtils.getText(mEtFeedBackPhone);
        String qq = UiUtils.getText(mEtFeedBackQq);
        // The phone number is optional, but if one is typed it must pass CheckUtil.isCelPhoneNo.
        // If it fails, nothing is sent and no further checks run.
        if (!TextUtils.isEmpty(mobile) && !CheckUtil.isCelPhoneNo(mEtFeedBackPhone.getText().toString())) {
            ToastUtils.showShortToastSafe(getActivity(), R.string.phoneIsWrong);
            return;
        }
        // Empty feedback text only shows a toast; no request is made.
        if (TextUtils.isEmpty(infomation)) {
            ToastUtils.showShortToast(getActivity(), R.string.feedback_content_null);
        } else if (bitmapList != null && bitmapList.size() != 0) {
            // Sends the form with the pictures; the server receives them as the URLs held in
            // fileUrlList.
            commitFeedBack(memberId, token, infomation, fileName, fileContent, qq, mobile);//带图片的提交方式
        } else {
            commitFeedBack(memberId, token, infomation, null, null, qq, mobile);//不带图片的提交方式
        }
    }

    /**
     * 上传图片到服务器
     */
    private void uploadPhotoToNet(String fileName, String fileContent, final Bitmap bmp) {
        // The dialog is closed in both callbacks of the upload.
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        try {
            mServiceApi.upLoadFeedBackImg(fileName, fileContent)
                    .compose(RxSchedulers.<UpLoadCoverBean>io_main())
                    .subscribe(new RxSubscriber<UpLoadCoverBean>() {
                        @Override
                        protected void _onNext(UpLoadCoverBean bean) {
                            loadingDialog.dissmiss();
                            LogUtils.d("-----------------" + bitmapList);
                            // Only a "200" status stores the picture. Any other status shows the
                            // server message and leaves both lists unchanged.
                            if (bean.status.equals("200")) {
                                // With two pictures held and slot 2 tapped, the bitmap and URL are
                                // appended at index 2. With slot 0 tapped, both are overwritten at
                                // index 0, so the two lists keep the same length.
                                if (currentImgPosition == bitmapList.size()) {
                                    bitmapList.add(bmp);
                                    fileUrlList.add(bean.getResult());
                                } else {
                                    bitmapList.set(currentImgPosition, bmp);
                                    fileUrlList.set(currentImgPosition, bean.getResult());
                                }
                                mAdapter.setData(bitmapList);
                                // Hides the introductory text once at least one picture has been
                                // uploaded.
                                tvIntroduce.setVisibility(View.GONE);
                            } else {
                                ToastUtil.showShort(bean.message);
                            }
                        }

                        @Override
                        protected void _onError(String msg) {
                            loadingDialog.dissmiss();
                        }
                    });
        } catch (Exception e) {
            ToastUtil.showShort("上传失败");
            // Only a failure to send closes the dialog here; the answer's callbacks close it.
            loadingDialog.dissmiss();
        }
    }

    /**
     * 提交意见反馈
     */
    private void commitFeedBack(String memberId, String token, String infomation, String fileName, String fileContent, String qq, String mobile) {
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        // The dialog cannot be dismissed by the user while the commit is running; only the two
        // callbacks close it.
        loadingDialog.setCancelable(false);
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", memberId);
        bodyMap.put("token", token);
        bodyMap.put("infomation", infomation);
        bodyMap.put("qq", qq);
        bodyMap.put("mobile", mobile);
        // Each uploaded picture becomes its own numbered field starting at 1. For example, three
        // URLs are sent as photo1, photo2 and photo3. With no pictures, no photo field is added.
        for (int i = 0; i < fileUrlList.size(); i++) {
            bodyMap.put("photo" + (i + 1), fileUrlList.get(i));
        }
        mServiceApi.commitFeedBack(bodyMap)
                .compose(RxSchedulers.<BaseRespBean>io_main())
                .subscribe(new RxSubscriber<BaseRespBean>() {
                    @Override
                    protected void _onNext(BaseRespBean baseRespBean) {
                        loadingDialog.dissmiss();
                        // The server's message is shown for every answer, whether it succeeded or
                        // not.
                        ToastUtils.showShortToast(getActivity(), baseRespBean.message);
                        // The fields are cleared and the screen left only when the status is "200"
                        // and a listener is set.
                        if (baseRespBean.status.equals("200") && listener != null) {
                            mEtFeedBackContent.setText("");
                            mEtFeedBackQq.setText("");
                            mEtFeedBackPhone.setText("");
                            listener.onBack();
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        loadingDialog.dissmiss();
                    }
                });
    }

    public void setOnSettingBackListener(OnSettingBackListener listener) {
        this.listener = listener;
    }
}
