/*
 * Shows a centred pop-up card with a live anchor's profile and lets the viewer report the room,
 * open the anchor's homepage, start a private message, or follow and unfollow the anchor. setData
 * records the room and anchor ids and requests the profile. The reply fills the bound views and
 * stores anchorBean and followStatus, which the click handler later reads. The follow button's tag
 * carries state between the two: "1" leads to a follow request, "0" to an unfollow request, and
 * "-1" marks the viewer's own profile. Report and homepage taps are ignored until the profile has
 * arrived, and a tap on one's own follow button leaves the dialog open; the other actions end by
 * dismissing it.
 */
package com.rennorex.android.widget.dialog;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseDialogFragment;
import com.rennorex.android.bean.AnchorInfoBean;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.bean.LiveDetailsBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.ui.activity.live.HomepageActivity;
import com.rennorex.android.ui.activity.live.LiveInformActivity;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class AnchorIntroduceDialog extends BaseDialogFragment {
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.tv_inform)
    TextView mTvInform;
    @BindView(R.id.btn_cancel)
    ImageButton mBtnCancel;
    @BindView(R.id.ll_homepage)
    LinearLayout mLlHomepage;

    @Override
    protected void initLocationAndSize(Window window, WindowManager.LayoutParams params) {
        // The card is centred and sized to its layout's own content rather than filling the
        // window.
        params.gravity = Gravity.CENTER;
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getViewRes() {
        return R.layout.dialog_anchor_introduce;
    }

    @Override
    protected void initListener() {
        // Each view registers the dialog itself as its listener, because setOnClickListener(this)
        // needs the dialog to be a click listener; onClick then picks the action by the view id.
        mTvInform.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mCiHead.setOnClickListener(this);
        tvFollow.setOnClickListener(this);
        mLlHomepage.setOnClickListener(this);
        mTvPrivateMsg.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * Kept from setData only to pass on to the report and homepage screens.
     */
    private String liveId;
    /**
     * Set from the caller's anchor object, not from the profile reply, and sent to the homepage
     * screen as its anchorId extra.
     */
    private int anchorId;
    /**
     * The anchor must not be null, since its id is read at once. The reply writes straight into
     * the bound views, so they must be bound by the time it arrives. If setData is called again,
     * whichever reply arrives last decides what the card shows.
     */
    public void setData(LiveDetailsBean.ResultBean.LiveInfoBean.AnchorBean anchor, String liveId) {
        this.liveId = liveId;
        anchorId = anchor.getAnchorId();

        LogUtils.d("anchor======" + anchor.getAnchorId());
        Map<String, String> map = new HashMap<>();
        // The id is sent as a string, so anchor id 42 becomes "42"; memberId is added only when
        // the application holds one.
        map.put("anchorId", "" + anchor.getAnchorId());
        if (QiApplication.getInstance().getMemberId()!=null){
            map.put("memberId", QiApplication.getInstance().getMemberId());
            LogUtils.d("memberId======" + QiApplication.getInstance().getMemberId());
        }
        LogUtils.d("liveId======" +liveId);

        mServiceApi.getAnchorInfo(map).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<AnchorInfoBean>() {

            @Override
            protected void _onNext(final AnchorInfoBean bean) {
                // Status is compared as a string. Any other value, including a null status, shows
                // the server's message as a toast and does not reveal rl.
                if ("200".equals(bean.status)) {
                    // rl is shown as soon as the status is 200, even if the result turns out to be
                    // null; in that case the fields keep their layout defaults.
                    rl.setVisibility(View.VISIBLE);
                    anchorBean = bean.getResult();
                    if (anchorBean != null) {
                        // A null or empty header falls back to the default avatar.
                        if (!TextUtils.isEmpty(anchorBean.getMemHeader())){
                            Helper.glideBitmap(getActivity(), mCiHead, anchorBean.getMemHeader());
                        }else{
                            mCiHead.setImageBitmap(BitmapFactory.decodeResource(getActivity().getResources(),R.mipmap.v_default_avatar));
                        }
                        if (anchorBean.getMemPresent() == null) {
                            tvMemPresent.setVisibility(View.GONE);
                        } else {
                            tvMemPresent.setText(anchorBean.getMemPresent() + "");
                        }
                        // A null level on the reply shows "0"; otherwise the text comes from the
                        // anchor object that was passed to setData.
                        tvRat.setText(anchorBean.getLevel() == null ? "0" : anchor.getLevel() + "");

                        if (anchorBean.getSex() != null) {
                            String sex = anchorBean.getSex();
                            // Only the exact value "M" picks the male icon; any other non-null
                            // value, such as "m", picks the female one.
                            Drawable drawable = getResources().getDrawable("M".equals(sex) ? R.mipmap.male : R.mipmap.female);
                            ivSex.setBackground(drawable);
                        } else {
                            ivSex.setVisibility(View.GONE);
                        }
                        tvMemName.setText(anchorBean.getMemName() == null ? "0" : anchorBean.getMemName());
                        tvAnchorLocation.setText(TextUtils.isEmpty(anchorBean.getPlaySpot()) ? "火星" : anchorBean.getPlaySpot() + "");

                        // The zero check gives the same text as plain concatenation, so 0 shows
                        // "0" and 15 shows "15".
                        tvFollowNum.setText(anchorBean.getFollowNum() == 0 ? "0" : anchorBean.getFollowNum() + "");

                        tvFansNum.setText(anchorBean.getFansNum() == 0 ? "0" : anchorBean.getFansNum() + "");
                        tvGiveNums.setText(anchorBean.getGiveNums() == 0 ? "0" : anchorBean.getGiveNums() + "");
                        tvGiftNums.setText(anchorBean.getGiftNums() == 0 ? "0" : anchorBean.getGiftNums() + "");

                        // A followStatus of 1 gives tag "1", which onClick turns into a follow
                        // request. Any other value gets tag "0" and leads to an unfollow request.
                        if (anchorBean.getFollowStatus() == 1) {
                            tvFollow.setText("关注");
                            tvFollow.setTag("1");
                        } else {
                            tvFollow.setText("已关注");
                            tvFollow.setTag("0");
                        }
                        // Runs after the follow status, so it overrides it. When the viewer's id
                        // equals the anchor's member id as a string, for example "1007" against
                        // 1007, the tag becomes "-1", which matches neither follow branch.
                        if (QiApplication.getInstance().getMemberId() != null
                                && QiApplication.getInstance().getMemberId().equals(anchorBean.getMemberId()+""))
                        {
                            tvFollow.setText("本人");
                            tvFollow.setTag("-1");
                        }

                        // Stored for the homepage screen's followStatus extra. It keeps the
                        // server's value even when the tag was overridden to "-1".
                        followStatus= anchorBean.getFollowStatus();
                    }
                } else {
                    ToastUtils.showShortToast(getActivity(), bean.message);
                }
            }

            @Override
            protected void _onError(String message) {
                // Failures are only logged. The card stays as it was and anchorBean keeps any
                // earlier value, so report and homepage taps stay ignored if no reply ever
                // succeeded.
                LogUtils.e("" + message);
            }
        });
    }

    @Override
    protected void onClick(View v, int id) {
        switch (id) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.tv_inform://直播间举报
                // Needs the profile reply; until it has arrived the tap does nothing.
                if (anchorBean == null) break;
                // The report screen gets the profile's member id under the key anchorId, together
                // with the room id from setData.
                startActivity(new Intent(v.getContext(), LiveInformActivity.class)
                        .putExtra("anchorId", anchorBean.getMemberId() + "")
                        .putExtra("liveId",liveId)
                );
                dismiss();
                break;
            case R.id.ll_homepage:
                //主播主页
                if (anchorBean == null) break;
                // The homepage gets both ids plus followStatus as an int extra; the anchorId here
                // comes from setData, not from the reply.
                startActivity(new Intent(v.getContext(), HomepageActivity.class)
                        .putExtra("anchorId", anchorId + "")
                        .putExtra("memberId", anchorBean.getMemberId() + "")
                        .putExtra("followStatus",followStatus)
                        .putExtra("liveId",liveId)
                );
                dismiss();
                break;

            case R.id.tv_private_msg:
                // With no listener set, the tap only closes the dialog.
                if (listener!=null){
                    listener.onPrivateMsg();
                }
                dismiss();
                break;

            case R.id.tv_follow:
                // A null member id takes the last branch, which toasts and dismisses without
                // sending any request.
                String memberId = QiApplication.getInstance().getMemberId();
                if(memberId!=null) {
                    // Returning here, rather than breaking, skips the dismiss below, so the dialog
                    // stays open after the self-follow toast.
                    if(anchorBean != null && memberId.equals(""+anchorBean.getMemberId())){
                        ToastUtils.showShortToast(getActivity(),"不能关注自己");
                        return;
                    }
                    //tag:0-已关注，1-关注
                    QiApplication info = QiApplication.getInstance();
                    // The anchorBean check comes first, so getTag() is read only after a reply has
                    // set both; a reply that sets anchorBean always sets the tag too.
                    if (anchorBean != null && "1".equals(tvFollow.getTag().toString())) {
                        // Sends the member ids of the anchor and of the viewer, not the anchorId
                        // field.
                        mServiceApi.followAnchor(anchorBean.getMemberId(), info.getMemberId()).
                                compose(RxSchedulers.<BaseBean>io_main()).subscribe(new RxSubscriber<BaseBean>() {
                            @Override
                            protected void _onNext(BaseBean bean) {

                                // Status 400 shows a not-logged-in toast and any other non-200
                                // status shows the server message; 200 shows nothing.
                                if (bean.getStatus() == 400) {
                                    ToastUtils.showShortToast(info, "还未登录");
                                } else if (bean.getStatus() != 200) {
                                    ToastUtils.showShortToast(info, bean.getMessage());
                                }

                            }

                            @Override
                            protected void _onError(String message) {
                                LogUtils.e("" + message);
                                ToastUtils.showShortToast(info, message);
                            }
                        });
                    } else if (anchorBean != null && "0".equals(tvFollow.getTag().toString())) {
                        LogUtils.e("anchorId=======" + anchorBean.getMemberId() + "========" + info.getMemberId());
                        // The unfollow request uses the same ids and the same status handling as
                        // the follow request.
                        mServiceApi.deleteFans(anchorBean.getMemberId(), info.getMemberId()).
                                compose(RxSchedulers.<BaseBean>io_main()).subscribe(new RxSubscriber<BaseBean>() {
                            @Override
                            protected void _onNext(BaseBean bean) {
                                if (bean.getStatus() == 400) {
                                    ToastUtils.showShortToast(info, "还未登录");
                                } else if (bean.getStatus() != 200) {
                                    ToastUtils.showShortToast(info, bean.getMessage());
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                LogUtils.e("" + message);
                                ToastUtils.showShortToast(info, message);
                            }
                        });
                    } else {
                        // Reached when no profile has arrived yet, or when the tag holds neither
                        // "1" nor "0", as with "-1".
                        ToastUtils.showShortToast(getActivity(), "网络异常...");
                    }
                }else{
                    ToastUtils.showShortToast(getActivity(),"请先登录后关注主播");
                }
                // Dismisses at once, so a reply that arrives later only shows toasts (on the
                // application, as the dialog may be gone) and never updates the button.
                dismiss();
                break;
        }
    }

    @BindView(R.id.tv_memPresent)
    TextView tvMemPresent;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_memName)
    TextView tvMemName;
    @BindView(R.id.tv_anchor_location)
    TextView tvAnchorLocation;
    @BindView(R.id.tv_followNum)
    TextView tvFollowNum;
    @BindView(R.id.tv_fansNum)
    TextView tvFansNum;
    @BindView(R.id.tv_giveNums)
    TextView tvGiveNums;
    @BindView(R.id.tv_giftNums)
    TextView tvGiftNums;
    @BindView(R.id.tv_rat)
    TextView tvRat;
    @BindView(R.id.rat_Bar)
    RatingBar ratBar;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Obtained once, when the dialog object is built, and used for the profile, follow and
     * unfollow requests.
     */
    private ServiceApi mServiceApi = NetManager.getInstance(getContext()).getDefault();
    /**
     * Stays null until a reply with status 200 carries a result; onClick checks it before any
     * action that needs the profile.
     */
    AnchorInfoBean.ResultBean anchorBean;
    /**
     * Copied from the last profile reply; it stays 0 until a reply arrives.
     */
    private int followStatus;
    @BindView(R.id.tv_private_msg)
    TextView mTvPrivateMsg;

    private OnAnchorInfoListener listener;
    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnAnchorInfoListener(OnAnchorInfoListener listener){
        this.listener=listener;
    }
    /**
     * Called from the private message button just before the dialog dismisses. No data is passed,
     * so the host must already know which anchor is meant.
     */
    public  interface OnAnchorInfoListener{
        void onPrivateMsg();
    }
}
