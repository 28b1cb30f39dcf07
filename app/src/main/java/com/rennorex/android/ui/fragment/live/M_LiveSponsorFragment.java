/*
 * Runs the overlay an anchor sees on top of their own live broadcast: room number, audience and
 * coin counts, a scrolling chat list, gift banners and GIF effects, plus buttons for camera,
 * microphone, beauty, filters, screenshots and exit. initView builds the views and then calls
 * initEventAndData, which starts M_PollingService and registers PollingReceiver. Each poll result
 * is stored in bean and passed through the main-looper handler to refreshAll, which updates
 * counts, appends chat rows and queues gifts. Gifts are shown one at a time through
 * ChangeGiftTask: the banner slides in, waits, slides out, and then the next queued task runs.
 * Camera, microphone, beauty and filter actions are forwarded to the host activity, and
 * onDestroyView stops polling unless a report already did.
 */
package com.rennorex.android.ui.fragment.live;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Movie;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.rennorex.android.R;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.bean.PollingDataBean;
import com.rennorex.android.bean.SimpleChatBean;
import com.rennorex.android.bean.SimpleGiftBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.hx.ui.SPUtils;
import com.rennorex.android.polling.M_PollingService;
import com.rennorex.android.ui.activity.home.MessageActivity;
import com.rennorex.android.ui.activity.live.LivingActivity;
import com.rennorex.android.ui.activity.live.LivingFinishActivity;
import com.rennorex.android.utils.AnimUtil;
import com.rennorex.android.utils.DialogUitls;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.LogUtil;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.RequestUtil;
import com.rennorex.android.utils.SdCarUtil;
import com.rennorex.android.utils.ToastUtil;
import com.rennorex.android.widget.CircleImageView;
import com.rennorex.android.widget.dialog.CustomDialog;
import com.rennorex.android.widget.dialog.LoadingDialog;
import com.rennorex.android.widget.dialog.M_ChatInRoomDialog;
import com.rennorex.android.widget.dialog.SingleChoiceDialog;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Also acts as the chat client's message listener, so a private message that arrives during the
 * broadcast lights the dot on the message button. Only onMessageReceived changes state; the other
 * callbacks just log.
 */
public class M_LiveSponsorFragment extends BaseFragment implements EMMessageListener{

    /**
     * Passed to the polling service in its bundle under the key "action". It is also the only
     * action PollingReceiver's filter accepts.
     */
    public static final String ACTION = "com.messcat.ShiSanHang.liveSponsorSurface";
    /**
     * Stays "1" only when the fragment has no arguments. A bundle without the key sets it to null,
     * and initEventAndData then fails in Integer.parseInt.
     */
    private String liveId = "1"; // 发起的房间号
    private String roomNum; // 房间号
    private String anchorId; // 主播id
    private String shareTitle; // 分享的标题
    private String shareText;  // 分享的描述
    private String shareUrl;   // 分享的链接

    private ImageView ivFaceBeauty;
    private ImageView ivMicroPhone;
    private ImageView ivLiveSponsortSelectBaby;
    private LoadingDialog dialog;

    /**
     * Index i of the filter dialog's checked array selects FILTERS[i]. Index 0 means "no filter"
     * and its value is never sent. The array length, 8, is also the threshold in
     * ChangeGiftTask.execute above which a gift id plays a GIF.
     */
    private static final int[] FILTERS = new int[]{
            0, 16, 17, 18, 19, 20, 21, 22
    };

    private ChatListAdapter adapter;
    /**
     * Toggled by the iv_show_hide button; true while the overlay controls are hidden.
     */
    boolean ishide = false;
    private M_ChatInRoomDialog chatInRoomDialog;
    private ImageView ivNewMsgFlag;
    private List<String> mChatList = new ArrayList<>();
    private List<String> mUserHeaderList = new ArrayList<>();
    private RecyclerView rlvLiveSponsortChat;
    private PollingReceiver receiver;
    /**
     * Latest poll result. PollingReceiver writes it, and refreshAll reads it when the handler
     * processes REFRESH_ALL.
     */
    private PollingDataBean bean;
    private Intent serviceIntent;
    /**
     * True after the user touches the chat list, which stops setData from auto-scrolling. It is
     * cleared once the list settles with its last item visible.
     */
    private boolean mPause = false;
    private boolean isDestroyed = false;
    /**
     * Set when refreshAll has already stopped the service and unregistered the receiver, so
     * onDestroyView does not unregister a second time, which would throw IllegalArgumentException.
     */
    private boolean isReport;
    private TextView tvAudience;


    /**
     * Chat rows for the overlay. The list only grows, because every poll batch is appended to what
     * is already shown.
     */
    class ChatListAdapter extends RecyclerView.Adapter<ChatListViewHolder> {
        private ArrayList<SimpleChatBean> data;

        /**
         * Appends list to the existing rows instead of replacing them; a null list only triggers a
         * redraw. It then scrolls to the last row unless the user has paused auto-scroll. For
         * example, 5 rows plus 3 new ones gives 8, and the list scrolls to position 7.
         */
        public void setData(ArrayList<SimpleChatBean> list) {
            if (data == null) {
                data = new ArrayList<>();
            }
            if (list != null) {
                data.addAll(list);
            }
            notifyDataSetChanged();
            // The getItemCount() != 0 check prevents a scroll to position -1 when both the old and
            // the new data are empty.
            if (!mPause && getItemCount() != 0) {
                rlvLiveSponsortChat.smoothScrollToPosition(getItemCount() - 1);
            }
        }

        @Override
        public ChatListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChatListViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.m_item_live_chat, parent, false));
        }

        @Override
        public void onBindViewHolder(ChatListViewHolder holder, int position) {
            // System rows get a "系统消息:" prefix, and gift rows show their name as built in
            // refreshAll. Every other type except red packets shows "name 说:", or "游客 说:" when the
            // name is null.
            if (data.get(position).getMsgType() == SYSTEM_MSG) {
                holder.tv.setText("系统消息:" + data.get(position).getName());
                holder.tv2.setText(data.get(position).getContent());
            } else if (GIFT == data.get(position).getMsgType()) {
                holder.tv.setText(data.get(position).getName());
                holder.tv2.setText(data.get(position).getContent());
            } else if (RED_PAGER != data.get(position).getMsgType()) {
                if (data.get(position).getName() == null) {
                    holder.tv.setText("游客 说:");
                    holder.tv2.setText(data.get(position).getContent());
                } else {
                    holder.tv.setText(data.get(position).getName() + " 说:");
                    holder.tv2.setText(data.get(position).getContent());
                }
            }
        }

        @Override
        public int getItemCount() {
            // data is created lazily in setData, so before the first poll the list reports 0 rows.
            return data == null ? 0 : data.size();
        }
    }

    class ChatListViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        private TextView tv2;

        public ChatListViewHolder(View iteview) {
            super(iteview);
            tv = (TextView) iteview.findViewById(R.id.tv);
            tv2 = (TextView) iteview.findViewById(R.id.tv2);

        }
    }

    /**
     * The bundle supplies liveId, roomNum, anchorId and the share fields read in onCreate. It also
     * supplies title, headerApp and topic, which are read again when the broadcast ends.
     */
    public static M_LiveSponsorFragment newInstance(Bundle bundle) {
        M_LiveSponsorFragment f = new M_LiveSponsorFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, every field except liveId stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveId = bundle.getString("liveId");
            roomNum = bundle.getString("roomNum");
            anchorId = bundle.getString("anchorId");
            shareTitle = bundle.getString("shareTitle");
            shareText = bundle.getString("shareText");
            shareUrl = bundle.getString("shareUrl");
            LogUtils.e("bundle.liveId-------------------------" + shareUrl);
        }
    }


    // ----------------------------  view预处理  ---------------------------------//
    private TextView tvAllGiftCount; // 送的总数
    private ImageView iv_mic;   //静音
    private ImageView iv_camera;
    private ImageView iv_show_hide;
    private ImageView iv_jieping;

    // 送礼物的处理
    // --------------------------------------------------------------------------//
    private LinearLayout llGift1;
    private TextView tvGiftName1;
    private TextView tvGiftUserName1;
    private TextView tvGiftCount1; // 礼物数

    /**
     * Must run after this.view is set, because every lookup here goes through view. It also
     * creates giftTasks and giftOutDelay, which refreshAll and the gift animation rely on.
     */
    private void initAniview() {
        // The listener fires on every layout pass, so right follows the current right edge of
        // rl_bg. Gift banners start their entry animation from this x position.
        view.findViewById(R.id.rl_bg).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                right = view.findViewById(R.id.rl_bg).getRight();
            }
        });

        CircleImageView mCiHead = (CircleImageView) view.findViewById(R.id.iv_anchor_head);
        // The header and name come from the logged-in user, because the person viewing this
        // fragment is the anchor.
        Helper.glideString(getActivity(), QiApplication.getInstance().getUserHead(), mCiHead);
        TextView name = (TextView) view.findViewById(R.id.tv_anchor_name);
        name.setText(QiApplication.getInstance().getNickName());
        tvAudience = (TextView) view.findViewById(R.id.tv_audience);

        // Created here, before initEventAndData starts polling, so refreshAll can queue gifts from
        // the first result.
        giftTasks = new LinkedList<>();
        llGift1 = (LinearLayout) view.findViewById(R.id.ll_gift_1);
        // Hidden until a gift task's entry animation starts.
        llGift1.setVisibility(View.GONE);
        tvGiftName1 = (TextView) view.findViewById(R.id.tv_gift_name_1);
        tvGiftUserName1 = (TextView) view.findViewById(R.id.tv_gift_user_name_1);
        tvGiftCount1 = (TextView) view.findViewById(R.id.tv_gift_count_1);

        ivFaceBeauty = (ImageView) view.findViewById(R.id.ib_face_beauty);
        ivFaceBeauty.setOnClickListener(this);
        // 静音按钮
        ivMicroPhone = (ImageView) view.findViewById(R.id.iv_livesponsor_microphone);
        // 气泡 --- 选滤镜
        ivQipao = (ImageView) view.findViewById(R.id.iv_qipao);
        ivQipao.setOnClickListener(this);

        // 礼物展示一段时间后退出
        giftOutDelay = new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the worker thread started when the entry animation ends, so the
                    // sleep does not block the UI. With 500 ms to slide in and 500 ms to slide
                    // out, each banner stays on screen about 2.5 s.
                    Thread.sleep(1500);
                    // Only the message crosses back to the main thread. The handler ignores it if
                    // the fragment has already left its activity.
                    handler.sendEmptyMessage(GIFT_OUT_DELAY);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Starts true, so the first click shows the microphone-off icon.
     */
    private boolean microPhoneState = true;

    @Override
    public void onClick(View v) {
        // Handles overlay buttons registered with this fragment as listener in initAniview and
        // initEventAndData.
        switch (v.getId()) {
            case R.id.ib_face_beauty:
                // Requires the host activity to implement ChangeFilterListener; otherwise
                // mChangeFilterListener is null here.
                mChangeFilterListener.faceBeauty();
                break;
            case R.id.iv_livesponsor_rotate:
                ((LivingActivity) getActivity()).switchCamera();
                break;
            case R.id.iv_back:
                // Both answers end the broadcast. They differ only in the "type" extra sent to
                // LivingFinishActivity: "1" for yes, "0" for no.
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setTitle("退出直播");
                builder.setMessage("是否支持回放？");
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Bundle arguments = getArguments();
                        // Reads title, headerApp and topic from the arguments, so the fragment
                        // must have been created with a bundle or this throws.
                        startActivity(new Intent(getActivity(), LivingFinishActivity.class).putExtra("type", "1").putExtra("liveId", liveId).putExtra("title", arguments.getString("title")).putExtra("headerApp", arguments.getString("headerApp")).putExtra("topic", arguments.getString("topic")));
                        getActivity().finish();
                    }
                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Bundle arguments = getArguments();
                        startActivity(new Intent(getActivity(), LivingFinishActivity.class).putExtra("type", "0").putExtra("liveId", liveId).putExtra("title", arguments.getString("title")).putExtra("headerApp", arguments.getString("headerApp")).putExtra("topic", arguments.getString("topic")));
                        getActivity().finish();
                    }
                });
                builder.create().show();
                break;
            case R.id.iv_hi:
                // Built once and reused, so its callback is registered a single time.
                if (chatInRoomDialog == null) {
                    chatInRoomDialog = new M_ChatInRoomDialog(getActivity());
                    chatInRoomDialog.setCallBack(new M_ChatInRoomDialog.CallBack() {
                        @Override
                        public void call(String str) {
                            // Visitors with no member id or token get a toast and nothing is sent.
                            if (TextUtils.isEmpty(QiApplication.getInstance().getMemberId()) || TextUtils.isEmpty(QiApplication.getInstance().getToken())) {
                                ToastUtil.showShort("游客不能发布聊天信息，请登录后再试");
                                return;
                            }
                            RequestUtil.getInstance().addChatContentMG(liveId, QiApplication.getInstance().getMemberId(), QiApplication.getInstance().getToken(), str, new RequestUtil.onAddChatContentMGCompletedListener() {

                                @Override
                                public void onAddChatContentMGCompleted(BaseBean baseBean) {

                                }
                            }, getContext());
                        }
                    });
                }
                chatInRoomDialog.show();
                break;
            case R.id.rl_msg:
                // Clears the notification with id 0 before opening the message screen.
                NotificationManager nm = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                nm.cancel(0);
                startActivity(new Intent(getActivity(), MessageActivity.class).putExtra("from", "livefragment"));

                break;
            case R.id.iv_jieping:
                // Saving the screenshot is left entirely to SdCarUtil.
                SdCarUtil manager = new SdCarUtil();
                manager.GetandSaveCurrentImage(getActivity());
                break;

            case R.id.iv_show_hide:
                // The two branches must stay mirror images, so every view hidden here is shown
                // again in the else branch. The toggle icon swaps between ope (hidden) and cls
                // (shown).
                ishide = !ishide;
                if (ishide) {
                    view.findViewById(R.id.iv_anchor_head).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_anchor_name).setVisibility(View.GONE);
                    view.findViewById(R.id.iv_livesponsor_rotate).setVisibility(View.GONE);
                    view.findViewById(R.id.iv_back).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_audience).setVisibility(View.GONE);
                    view.findViewById(R.id.ll_goodAndpres).setVisibility(View.GONE);
                    view.findViewById(R.id.ll_gift_1).setVisibility(View.GONE);
                    view.findViewById(R.id.rlv_livesponsor).setVisibility(View.GONE);
                    view.findViewById(R.id.ib_face_beauty).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.iv_jieping).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.iv_qipao).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.rl_msg).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.iv_hi).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.iv_livesponsor_microphone).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.iv_show_hide).setBackgroundResource(R.mipmap.ope);
                    view.findViewById(R.id.rl_parent).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.iv_anchor_head).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_anchor_name).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_livesponsor_rotate).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_audience).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.ll_goodAndpres).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.ll_gift_1).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.rlv_livesponsor).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.ib_face_beauty).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_jieping).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_qipao).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.rl_msg).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_hi).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_livesponsor_microphone).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_show_hide).setBackgroundResource(R.mipmap.cls);
                    view.findViewById(R.id.rl_parent).setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_livesponsor_microphone:
                ((LivingActivity) getActivity()).setMicEnable();
                microPhoneState = !microPhoneState;
                if (microPhoneState) {
                    ivMicroPhone.setImageResource(R.mipmap.microphone_switch);
                } else {
                    ivMicroPhone.setImageResource(R.mipmap.microphone_off);
                }
                break;
            case R.id.iv_qipao:  //气泡选滤镜
                // Opens the filter choice dialog, whose result is forwarded in
                // showSingleChoiceDialog.
                showSingleChoiceDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {

        // The layout is inflated without attaching, and the base fragment adds it to the
        // container.
        return inflater.inflate(R.layout.fragment_livesponsor, container, false);
    }
    View view;
    @Override
    protected void initView(View view) {
        // Stored first because initAniview and onClick look up views through this field.
        this.view = view;
        // 找到自定义的各种按钮并设置监听
        initAniview();

        // Five GIF slots. playGiftGif uses the first slot whose visibility is GONE, so up to five
        // GIF effects can play at once.
        ivGiftImage = (ImageView) view.findViewById(R.id.iv_gift_image);
        ivGifs.add((ImageView) view.findViewById(R.id.iv_gif1));
        ivGifs.add((ImageView) view.findViewById(R.id.iv_gif2));
        ivGifs.add((ImageView) view.findViewById(R.id.iv_gif3));
        ivGifs.add((ImageView) view.findViewById(R.id.iv_gif4));
        ivGifs.add((ImageView) view.findViewById(R.id.iv_gif5));
        // 音量
        iv_mic = (ImageView) view.findViewById(R.id.iv_livesponsor_microphone);
        // 摄像头切换
        iv_camera = (ImageView) view.findViewById(R.id.iv_livesponsor_rotate);
        // 全隐藏
        iv_show_hide = (ImageView) view.findViewById(R.id.iv_show_hide);

        iv_jieping = (ImageView) view.findViewById(R.id.iv_jieping);
        // 送出的礼物头像
        ivGiftHead = (ImageView) view.findViewById(R.id.iv_gift_head);
        tvAllGiftCount = (TextView) view.findViewById(R.id.ll_goodAndpres);
        ivNewMsgFlag = (ImageView) view.findViewById(R.id.iv_new_message_point);
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        rlvLiveSponsortChat = (RecyclerView) view.findViewById(R.id.rlv_livesponsor);  //聊天内容
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rlvLiveSponsortChat.setLayoutManager(linearLayoutManager);
        adapter = new ChatListAdapter();
        rlvLiveSponsortChat.setAdapter(adapter);

        // Only the idle state matters here: when scrolling stops with the last row visible,
        // auto-scroll resumes.
        rlvLiveSponsortChat.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动到底部时恢复自动滚动
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {

                    // For example, with 20 rows the last position is 19; if
                    // findLastVisibleItemPosition returns 19, mPause becomes false.
                    if (linearLayoutManager.findLastVisibleItemPosition() >= linearLayoutManager.getItemCount() - 1) {
                        mPause = false;
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // Any touch that starts on the list pauses auto-scroll, so new messages don't pull the
        // list away while the user is reading.
        rlvLiveSponsortChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mPause = true;
                }
                // Returning false lets the RecyclerView still receive the event and scroll.
                return false;
            }
        });

        // Starts polling, so it must run after the adapter and giftTasks exist; refreshAll uses
        // both.
        initEventAndData(view);
    }

    @Override
    protected void iniListener() {
        // Registers for chat callbacks, which set the new-message dot and store the flag so that
        // onStart can restore it; onDestroyView unregisters.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    protected void onClick(View view, int id) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Records when the fragment last resumed.
        startTime = System.currentTimeMillis();
    }

    /**
     * Runs on the main thread because it is only called from the handler's REFRESH_ALL case. Legal
     * status "0" ends the broadcast; any other value updates counts, chat rows and the gift queue.
     */
    private void refreshAll() {

        String legalStatus = bean.getLegalStatus();

        if ("0".equals(legalStatus)) {
            // Stops polling at once so no further results arrive while the dialog is showing.
            // isReport then tells onDestroyView not to repeat this.
            getActivity().stopService(serviceIntent);
            getActivity().unregisterReceiver(receiver);
            isReport = true;
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setTitle("警告                               ");
            builder.setMessage("您的直播已被举报");
            // The close button and divider are hidden and the dialog cannot be cancelled, so
            // confirming is the only way out; it leads to the finish screen with type "0".
            builder.setClose(View.GONE);
            builder.setLine(View.GONE);
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Bundle arguments = getArguments();
                    startActivity(new Intent(getActivity(), LivingFinishActivity.class).putExtra("type", "0").putExtra("liveId", liveId).putExtra("title", arguments.getString("title")).putExtra("headerApp", arguments.getString("headerApp")).putExtra("topic", arguments.getString("topic")));
                    getActivity().finish();
                }

            });
            CustomDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // The shown gift total only rises. A poll reporting fewer gifts than giftCount leaves
            // the label unchanged.
            if (bean.getGiftNums() > giftCount) {
                giftCount = bean.getGiftNums();
                tvAllGiftCount.setText("礼物:" + giftCount);
            }
            // The label combines both counts, for example 12 viewers and 3.5 coins gives "12人在看
            // 金币3.5".
            audience = bean.getOnlineNums();
            giftMoney = bean.getGiftMoney();
            tvAudience.setText(audience + "人在看 金币" + giftMoney);

            // 更新本地数据
            ArrayList<PollingDataBean.ChatsBean> allMsgList = bean.getChats();
            // Collects this batch's rows so they are appended to the adapter in one call.
            ArrayList<SimpleChatBean> allMsgState = new ArrayList<SimpleChatBean>();
            // Content type 0 becomes a system row, 1 a chat row and 2 a gift. Other types are
            // skipped.
            for (int i = 0; i < allMsgList.size(); i++) {
                switch (allMsgList.get(i).getContentType()) {
                    // -- 业务处理那边的文字
                    case 0:
                        SimpleChatBean systemBean = new SimpleChatBean();
                        systemBean.setName(allMsgList.get(i).getNickName());
                        systemBean.setContent(allMsgList.get(i).getContent());
                        systemBean.setMsgType(SYSTEM_MSG);
                        allMsgState.add(systemBean);
                        break;
                    //弹幕
                    case 1:
                        SimpleChatBean chatBean = new SimpleChatBean();
                        chatBean.setName(allMsgList.get(i).getNickName());
                        chatBean.setContent(allMsgList.get(i).getContent());
                        chatBean.setMsgType(CHAT);
                        allMsgState.add(chatBean);
                        break;
                    case 2: // -- 处理礼物消息
                        SimpleGiftBean giftBean = new SimpleGiftBean();
                        String gift = allMsgList.get(i).getContent();
                        giftBean.setName(allMsgList.get(i).getNickName());
                        // Gift content must begin with a decimal count followed by 个. For example,
                        // "3个玫瑰" gives count 3 and the banner name "送出玫瑰". Without 个, indexOf
                        // returns -1 and substring throws.
                        int unitIndex = gift.indexOf("个");
                        int count = Integer.parseInt(gift.substring(0, unitIndex));
                        String content = gift.substring(unitIndex + 1);
                        giftBean.setGiftName("送出" + content);
                        giftBean.setGiftId("" + allMsgList.get(i).getProductId());
                        giftBean.setCount(count);
                        giftBean.setHead(allMsgList.get(i).getHeader());
                        // Each gift is queued as a banner task and also added to the chat as a GIF
                        // row.
                        giftTasks.add(new ChangeGiftTask(giftBean));
                        SimpleChatBean giftChatBean = new SimpleChatBean();
                        giftChatBean.setName(allMsgList.get(i).getNickName() + "送出");
                        giftChatBean.setContent(gift);
                        giftChatBean.setMsgType(GIFT);
                        allMsgState.add(giftChatBean);
                        break;
                    default:
                        break;
                }
                // 先判断集合中有没有
                if (giftTasks != null && giftTasks.peek() != null) {
                    // 判断当前是否已经在处理礼物集合
                    if (giftTask == null || giftTask.onTaskCompleted()) {
                        // This check runs after every message, not only gift messages. It starts
                        // the head of the queue only when no banner task exists yet or the current
                        // one has finished. Otherwise the exit animation's callback starts the
                        // next task.
                        giftTasks.poll().execute();
                    }

                }
            }
            // Adds the whole batch at once, even if it is empty, which still triggers a redraw.
            adapter.setData(allMsgState);
        }
    }
    // ------------------------------------------------------------------------//

    protected void initEventAndData(View view) {

        // The displayed room number is liveId plus 10000, for example "25" shows 10025. A null or
        // non-numeric liveId throws here.
        int intLiveId = Integer.parseInt(liveId);
        TextView room_text = (TextView) view.findViewById(R.id.tv_room_num);
        room_text.setText(String.valueOf(intLiveId + 10000));

        // Most buttons get their listener here. ib_face_beauty and iv_qipao were already set in
        // initAniview.
        view.findViewById(R.id.iv_hi).setOnClickListener(this);
        view.findViewById(R.id.iv_back).setOnClickListener(this);

        view.findViewById(R.id.iv_livesponsor_microphone).setOnClickListener(this);
        view.findViewById(R.id.iv_livesponsor_rotate).setOnClickListener(this);
        view.findViewById(R.id.iv_show_hide).setOnClickListener(this);
        view.findViewById(R.id.iv_jieping).setOnClickListener(this);
        view.findViewById(R.id.rl_msg).setOnClickListener(this);
        // Called last, once the views that refreshAll updates are in place.
        initServiceAndReceiver();
    }



    // 将服务和广播接收器进行注册
    private void initServiceAndReceiver() {
        // 服务
        serviceIntent = new Intent(getActivity(), M_PollingService.class);
        // The service receives the room id to poll and the action to broadcast under.
        Bundle bundle = new Bundle();
        bundle.putString("liveId", liveId);
        bundle.putString("action", ACTION);
        serviceIntent.putExtra("bundle", bundle);
        // Paired with stopService in refreshAll or onDestroyView.
        getActivity().startService(serviceIntent);

        // 广播
        receiver = new PollingReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        // Registered on the activity, so it must be unregistered exactly once, either in
        // refreshAll on a report or in onDestroyView.
        getActivity().registerReceiver(receiver, filter);
    }


    @Override
    public void onDestroyView() {
        // 停止服务和广播接收器，被举报时已经停掉了
        isDestroyed = true;
        // When isReport is true, refreshAll already stopped the service and unregistered the
        // receiver.
        if (!isReport) {
            getActivity().stopService(serviceIntent);
            getActivity().unregisterReceiver(receiver);
        }
        // Undoes the registration in iniListener.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        // Removes pending GIF-hide runnables and queued messages. A giftOutDelay thread still
        // sleeping can post later, and the handler drops that message once getActivity() is null.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    class PollingReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent data) {
            // Expects the poll result as a Serializable under "bean" inside a "bundle" extra; an
            // intent without that bundle makes the next line throw.
            Bundle bundle = data.getBundleExtra("bundle");

            Serializable beanSer = bundle.getSerializable("bean");

            LogUtil.e("live", "beanSer------------>" + beanSer);
            // Anything other than a PollingDataBean is ignored. The update is deferred through
            // handler, which drops it if the fragment has already left its activity.
            if (beanSer != null && beanSer instanceof PollingDataBean) {
                bean = (PollingDataBean) beanSer;
                handler.sendEmptyMessage(REFRESH_ALL);
            }
        }

    }

    public void setMicIsOpen(boolean isOpen) {
        if (isOpen) {
            iv_mic.setBackgroundResource(R.mipmap.microphone_switch);
        } else {
            iv_mic.setBackgroundResource(R.mipmap.microphone_switch);
        }
    }

    /**
     * Public counters updated by refreshAll; giftCount holds the highest gift total seen so far.
     */
    public int likeCount;
    public int audience;
    public int giftCount;
    public Double giftMoney;

    /**
     * Right edge of rl_bg, kept current by the layout listener in initAniview and used as the
     * start x of each banner's entry animation.
     */
    private int right;
    public long startTime;
    public long stopTime;
    private boolean stop = true;

    private ImageView ivGiftHead; //礼物头像
    private ImageView ivGiftImage; //礼物图片
    private Runnable giftOutDelay;
    private List<ImageView> ivGifs = new ArrayList<>();

    /**
     * Used for both the banner's entry and exit slide.
     */
    private final long TRANSLATION_X_DURATION = 500;
    private final long ALPHA_REPEAT_DURATION = 2500;

    // 消息类型
    static final int SYSTEM_MSG = 0, CHAT = 1, GIFT = 2, PRODUCT = 5, RED_PAGER = 6;

    public boolean isProductDisplay = false;
    /**
     * True from the end of a banner's entry animation until the end of its exit animation.
     */
    public boolean isGiftDisplay = false;
    /**
     * Pending gift banners in arrival order. Tasks are removed by poll() right before they
     * execute.
     */
    private Queue<ChangeGiftTask> giftTasks;

    /**
     * Its value differs from GIFT_OUT_DELAY (9) and 4, so each message kind takes its own case.
     */
    private final int REFRESH_ALL = 4097;
    /**
     * The banner task on screen or last shown; null until the first gift. A new task may start
     * only when this is null or has finished.
     */
    private ChangeGiftTask giftTask;
    /**
     * Set in onAttach only if the activity implements the interface.
     */
    private ChangeFilterListener mChangeFilterListener;

    /**
     * Bound to the main looper, so both the background gift-delay thread and the receiver can post
     * UI work here. Once the fragment has left its activity, messages are dropped.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 4:

                    break;
                case GIFT_OUT_DELAY:
                    AnimUtil.getInstance().animationOut(getActivity(), llGift1, TRANSLATION_X_DURATION,
                            new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    llGift1.setVisibility(View.GONE);
                                    // Marking the task finished before polling lets execute() of
                                    // the next task pass its guard.
                                    giftTask.setTaskCompleted(true);
                                    isGiftDisplay = false;
                                    // Chains the banners. Each exit animation starts the next
                                    // queued gift, so only one banner is on screen at a time.
                                    if (!giftTasks.isEmpty()) {
                                        giftTasks.poll().execute();
                                    }
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                    break;
                case REFRESH_ALL:
                    refreshAll();
                    break;
                default:
                    // Any what value other than 4, GIFT_OUT_DELAY or REFRESH_ALL shows an error
                    // toast and finishes the activity.
                    ToastUtil.showShort("程序出现异常，将退出当前页面");
                    getActivity().finish();
                    break;
            }
        }
    };

    /**
     * Sent by giftOutDelay after its 1.5 s wait to start the banner's exit animation.
     */
    private static final int GIFT_OUT_DELAY = 9;
    /**
     * Starts with only index 0, "no filter", selected. It is replaced by the dialog's result on
     * each choice.
     */
    private boolean[] checkedItems = new boolean[]{true, false, false, false, false, false, false, false};


    /**
     * One queued gift banner. It fills the shared banner views, runs the entry animation and hands
     * off to giftOutDelay. The handler marks it finished after the exit animation.
     */
    class ChangeGiftTask {
        private boolean taskCompleted = false;

        public ChangeGiftTask(SimpleGiftBean bean) {
            this.giftBean = bean;
        }

        public SimpleGiftBean getGiftBean() {
            return giftBean;
        }

        private SimpleGiftBean giftBean;

        public void setTaskCompleted(boolean taskCompleted) {
            this.taskCompleted = taskCompleted;
        }

        public void execute() {
            // If another banner is still running, this call does nothing. Callers check the same
            // condition before polling, so a task is never removed from the queue and then
            // skipped.
            if (giftTask == null || giftTask.onTaskCompleted()) {
                giftTask = this;
                tvGiftUserName1.setText(giftBean.getName());

                String giftId = giftBean.getGiftId();
                tvGiftName1.setText(giftBean.getGiftName());
                tvGiftCount1.setText("×" + giftBean.getCount());
                setGiftImage(giftBean.getGiftId());
                // An empty head string uses the default avatar. Any other value, including null,
                // is passed to Glide.
                if (!"".equals(giftBean.getHead())) {
                    Helper.glideBitmap(getActivity(), ivGiftHead, giftBean.getHead());
                } else {
                    ivGiftHead.setImageBitmap(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.v_default_avatar));
                }
                // The gift id must be numeric or Integer.valueOf throws. Since FILTERS has 8
                // entries, only ids 9 and above play a GIF, matching the cases in playGiftGif.
                Integer gifId = Integer.valueOf(giftBean.getGiftId());
                if (gifId > FILTERS.length) playGiftGif(gifId);
                // Started last, after every banner field is filled, so the banner never slides in
                // with the previous gift's data.
                enterAnimationStart();
            }
        }

        /**
         * Ids "1" to "16" map to their drawables. Any other id clears the image with resource 0,
         * and a null id leaves the previous image.
         */
        private void setGiftImage(String giftId) {
            if (giftId != null) {
                Log.d(TAG, "setGiftImage: giftId:" + giftId);
                switch (giftId) {
                    case "1":
                        ivGiftImage.setImageResource(R.drawable.m_weijin);
                        break;
                    case "2":
                        ivGiftImage.setImageResource(R.drawable.m_naizui);
                        break;
                    case "3":
                        ivGiftImage.setImageResource(R.drawable.m_naiping);
                        break;
                    case "4":
                        ivGiftImage.setImageResource(R.drawable.m_yaoyaowanju);
                        break;
                    case "5":
                        ivGiftImage.setImageResource(R.drawable.m_yingermao);
                        break;
                    case "6":
                        ivGiftImage.setImageResource(R.drawable.m_liantifu);
                        break;
                    case "7":
                        ivGiftImage.setImageResource(R.drawable.m_xiaomache);
                        break;
                    case "8":
                        ivGiftImage.setImageResource(R.drawable.m_yingerchuang);
                        break;
                    case "9":
                        ivGiftImage.setImageResource(R.drawable.giv_monkey);
                        break;
                    case "10":
                        ivGiftImage.setImageResource(R.drawable.giv_magic_stick);
                        break;
                    case "11":
                        ivGiftImage.setImageResource(R.drawable.giv_kiss);
                        break;
                    case "12":
                        ivGiftImage.setImageResource(R.drawable.giv_rose);
                        break;
                    case "13":
                        ivGiftImage.setImageResource(R.drawable.giv_diamond);
                        break;
                    case "14":
                        ivGiftImage.setImageResource(R.drawable.giv_salute);
                        break;
                    case "15":
                        ivGiftImage.setImageResource(R.drawable.giv_roadster);
                        break;
                    case "16":
                        ivGiftImage.setImageResource(R.drawable.giv_aircraft);
                        break;
                    default:
                        ivGiftImage.setImageResource(0);
                        break;
                }
            }
        }

        public boolean onTaskCompleted() {
            return taskCompleted;
        }

        /**
         * The banner becomes visible when the slide starts. When it ends, a new thread runs
         * giftOutDelay, which begins the wait before the exit.
         */
        private void enterAnimationStart() {
            AnimUtil.getInstance().animationEnter(getActivity(), llGift1, right, TRANSLATION_X_DURATION,
                    new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            llGift1.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            isGiftDisplay = true;
                            // A new thread is created for every banner. Because the handler drives
                            // the exit, a stopped fragment ignores it.
                            new Thread(giftOutDelay).start();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
        }
    }

    // 各礼物动画的播放时长，按礼物id % 8 缓存
    private int[] gifDurations = new int[8];

    /**
     * Plays the full-screen effect for gift ids 9 to 16 in the first free GIF slot and hides it
     * after the cached animation length. If all five slots are busy, nothing plays.
     */
    private void playGiftGif(Integer id) {

        // An id outside 9 to 16 leaves resId at 0, which then goes to openRawResource.
        int resId = 0;
        switch (id) {
            case 9:
                resId = R.raw.gift_gif_monkey;
                break;
            case 10:
                resId = R.raw.gift_gif_magic_stick;
                break;
            case 11:
                resId = R.raw.gift_gif_kiss;
                break;
            case 12:
                resId = R.raw.gift_gif_rose;
                break;
            case 13:
                resId = R.raw.gift_gif_diamond;
                break;
            case 14:
                resId = R.raw.gift_gif_salute;
                break;
            case 15:
                resId = R.raw.gift_gif_roadster;
                break;
            case 16:
                resId = R.raw.gift_gif_aircraft;
                break;
            default:
                break;
        }

        // Durations are cached per slot id % 8, so ids 9..16 map to slots 1..7 and 0 (16 % 8
        // = 0). A cached 0 means "not decoded yet", so the GIF is decoded only once per id. Ids
        // that differ by 8 would share a slot.
        if (gifDurations[id % 8] == 0) {
            // Decoding the GIF with Movie is used only to read its length; Glide does the actual
            // display.
            Movie movie = Movie.decodeStream(getResources().openRawResource(resId));
            gifDurations[id % 8] = movie.duration();
            // Id 13 plays three loops, so its stored duration is three times one loop. Glide is
            // limited to 3 loops for the same id below, so the slot hides right after the last
            // loop.
            if (id == 13) gifDurations[id % 8] *= 3;//播放三遍
            Log.d(TAG, "playGiftGif: duration : " + gifDurations[id % 8]);
        }

        // Only slots hidden with GONE count as free; a visible slot is still playing an earlier
        // effect.
        for (int i = 0; i < ivGifs.size(); i++) {
            final ImageView imageView = ivGifs.get(i);
            if (imageView.getVisibility() != View.GONE) continue;

            if (id == 13) {
                Glide.with(getActivity()).load(resId).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(imageView, 3));
            } else {
                Glide.with(getActivity()).load(resId).into(imageView);
            }

            imageView.setVisibility(View.VISIBLE);
            // Hides the slot after the cached duration. onDestroyView's removeCallbacksAndMessages
            // cancels these hide runnables.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageView.setVisibility(View.GONE);
                }
            }, gifDurations[id % 8]);

            break;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores the new-message dot from shared preferences, which onMessageReceived sets to
        // true; other code clears it.
        boolean flag = SPUtils.getSP("new_msg_flag").getBoolean("new_private_msg", false);
        ivNewMsgFlag.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        LogUtils.e("flag+++++++++++++++++" + flag);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // The chat client calls this on its own thread; the dot is shown on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivNewMsgFlag.setVisibility(View.VISIBLE);
            }
        });
        // Persisted so the dot survives until onStart runs again, for example after returning from
        // another screen.
        SPUtils.setSP("new_msg_flag", "new_private_msg", true);

        LogUtils.e("list.size()+++++++++++++++++0" + list.size());
    }

    /**
     * This and the remaining callbacks only log how many messages arrived; they change no state.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        LogUtils.e("list.size()+++++++++++++++++1" + list.size());
    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> list) {
        LogUtils.e("list.size()+++++++++++++++++2" + list.size());
    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> list) {
        LogUtils.e("list.size()+++++++++++++++++3" + list.size());
    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {
        LogUtils.e("list.size()+++++++++++++++++4");
    }

    /**
     * Implemented by the host activity. faceBeauty toggles beauty, and setFilter(false, null)
     * clears filters while setFilter(true, ids) applies the chosen FILTERS values.
     */
    public interface ChangeFilterListener {
        void faceBeauty();

        void setFilter(boolean isChecked, List<Integer> ids);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement the interface, mChangeFilterListener stays null, and
        // the beauty and filter actions cannot be forwarded.
        if (activity instanceof ChangeFilterListener) {
            mChangeFilterListener = (ChangeFilterListener) activity;
        }
    }
    private ImageView ivQipao;
    /**
     * Shows the choice dialog seeded with the last selection and forwards the result to the host
     * activity. If index 0 is checked, filters are cleared; otherwise the checked indexes are
     * turned into FILTERS values.
     */
    private void showSingleChoiceDialog() {
        SingleChoiceDialog filterDialog = DialogUitls.createSingleChoiceDialog();
        // The current selection is passed in so the dialog opens showing the previous choice.
        filterDialog.setData(checkedItems);
        filterDialog.show(getFragmentManager(), "introduceDialog");
        filterDialog.setOnChoiceListener(new SingleChoiceDialog.OnChoiceListener() {
            @Override
            public void onChoice(boolean[] checked) {
                // The dialog's array replaces the stored one, so the next opening shows this
                // choice.
                checkedItems = checked;
                if (checkedItems[0]) {
                    mChangeFilterListener.setFilter(false, null);
                } else {
                    ArrayList<Integer> filterIds = new ArrayList<>();
                    for (int i = 1; i < checkedItems.length; i++) {
                        if (checkedItems[i]) {
                            // For example, checked indexes 1 and 3 send [16, 18]; index 0 is
                            // skipped because the loop starts at 1.
                            filterIds.add(FILTERS[i]);
                        }
                    }
                    mChangeFilterListener.setFilter(true, filterIds);
                }
            }
        });
    }


}
