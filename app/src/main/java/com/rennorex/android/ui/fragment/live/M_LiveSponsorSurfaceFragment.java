/*
 * Runs the anchor's overlay in a live room: it starts a polling service and a broadcast receiver,
 * and each PollingDataBean snapshot it receives is handed to a main-thread Handler that updates
 * the like, gift and audience counters, appends chat rows and queues gift banners. Gift banners
 * play one at a time through ChangeGiftTask: a slide-in animation, then a background thread that
 * waits 1.5 s and sends message 9, then a slide-out that marks the task done and starts the next
 * queued one. It also listens to the Hyphenate chat client and shows a new-message dot, storing it
 * in SharedPreferences so onStart can restore it. onCreate registers the chat listener, initView
 * wires the views and then starts the polling, and onDestroy stops the service, unregisters the
 * receiver and listener and clears the Handler's queue.
 */
package com.rennorex.android.ui.fragment.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.LogUtil;
import com.rennorex.android.utils.RequestUtil;
import com.rennorex.android.utils.ToastUtil;
import com.rennorex.android.widget.dialog.CustomDialog;
import com.rennorex.android.widget.dialog.LoadingDialog;
import com.rennorex.android.widget.dialog.M_ChatInRoomDialog;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 直播间UI fragment
 * 从主播进入直播间
 */


public class M_LiveSponsorSurfaceFragment extends BaseFragment
        implements  EMMessageListener {
    /**
     * Serves two roles: it is the broadcast action the polling service is asked to send, and it is
     * the only action in the receiver's filter, so both uses must keep the same value.
     */
    public static final String ACTION = "com.messcat.ShiSanHang.liveSponsorSurface";

    /**
     * Message-type codes stored on SimpleChatBean. Polling contentType 0, 1 and 2 map to
     * SYSTEM_MSG, CHAT and GIFT rows. PRODUCT and RED_PAGER are matched as case labels in
     * refreshAll but add no row there.
     */
    static final int SYSTEM_MSG = 0;
    static final int CHAT = 1;
    static final int GIFT = 2;
    static final int PRODUCT = 5;
    static final int RED_PAGER = 6;

    private static final int REQUSET_CODE_FROM_LIVE = 1;

    private String shareTitle;
    private String shareUrl;
    private String shareText;
    /**
     * The default "1" is kept only when no arguments bundle is given. initEventAndData passes this
     * value to Integer.parseInt, so a supplied liveId must be a decimal integer string.
     */
    private String liveId = "1";
    private String roomNum;
    private String anchorId;
    ImageView iv_camera, iv_show_hide;
    private ImageView ivLiveSponsortSelectBaby, iv_mic;
    private ImageView ivNewMsgFlag,ivNewMsg;
    public int audience;
    /**
     * Last like and gift totals shown. refreshAll animates a counter only when the polled value is
     * greater than the one stored here.
     */
    public int likeCount,giftCount;
    private TextView tvAudience, tvLikeCount, tvAllGiftCount;

    private List<String> mChatList = new ArrayList<>();
    private List<String> mUserHeaderList = new ArrayList<>();
    private RecyclerView rlvLiveSponsortChat;
    private ChatListAdapter adapter;
    /**
     * Set to true when a finger touches the chat list. It goes back to false when a scroll settles
     * on the last row. While true, setData adds rows without scrolling to the bottom.
     */
    private boolean mPause = false;

    private Intent serviceIntent;
    private PollingReceiver receiver;
    /**
     * Latest polling snapshot. It is written by PollingReceiver just before it posts REFRESH_ALL,
     * and read by refreshAll on the main thread.
     */
    private PollingDataBean bean;

    private LinearLayout llGift1;
    private TextView tvGiftName1, tvGiftUserName1, tvGiftCount1;
    private ImageView ivGiftImage, ivGiftHead, ivGif;
    /**
     * Duration in milliseconds for both the slide-in and slide-out animations of the gift banner.
     */
    private final long TRANSLATION_X_DURATION = 500;
    private final long ALPHA_REPEAT_DURATION = 2500;
    public long startTime, stopTime;
    /**
     * FIFO of gift banners waiting to be shown. giftTask is the banner currently on screen, or the
     * last one shown. A new banner may start only when giftTask is null or reports completion.
     */
    private Queue<ChangeGiftTask> giftTasks;
    private ChangeGiftTask giftTask;
    private Runnable giftOutDelay;
    /**
     * Right edge of rl_bg, updated on every global layout pass and used as the start offset of the
     * enter animation. It stays 0 until the first layout pass.
     */
    private int right;
    public boolean isProductDisplay = false;
    public boolean isGiftDisplay = false;
    /**
     * The Handler's message code for a polling refresh. Besides this code, only 9 (banner exit)
     * and 4 (ignored) are handled; any other code closes the activity.
     */
    private final int REFRESH_ALL = 4097;
    private M_ChatInRoomDialog chatInRoomDialog;

    /**
     * Builds the fragment with an arguments bundle. onCreate reads liveId, roomNum, anchorId and
     * the share fields from it, and the report dialog reads title, headerApp and topic.
     */
    public static M_LiveSponsorSurfaceFragment newInstance(Bundle bundle) {
        M_LiveSponsorSurfaceFragment instance = new M_LiveSponsorSurfaceFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without a bundle the fields keep their defaults, so liveId stays "1" and the rest stay
        // null.
        if (bundle != null) {
            liveId = bundle.getString("liveId");
            roomNum = bundle.getString("roomNum");

            anchorId = bundle.getString("anchorId");
            shareTitle = bundle.getString("shareTitle");
            shareText = bundle.getString("shareText");
            shareUrl = bundle.getString("shareUrl");
            LogUtil.e("live", "bundle.liveId-------------------------" + liveId);

        }
        // Registers this fragment for incoming chat messages. onDestroy removes it again, keeping
        // the two calls paired.
        EMClient.getInstance().chatManager().addMessageListener(this);//获取环信消息
    }

    View view;
    /**
     * Whether rl_parent is currently hidden. The show/hide button flips it and chooses the
     * matching icon.
     */
    boolean ishide=false;
    private LoadingDialog dialog;

    /**
     * Reads from the field view, so initView must assign that field before calling this method.
     */
    private void initAniview() {

        // The listener stays registered and re-reads the right edge on each layout, so a later
        // size change is picked up by the next banner.
        view.findViewById(R.id.rl_bg).getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //此处view是上述指定执行动画的部分view
                        right = view.findViewById(R.id.rl_bg).getRight();
                    }
                });


        tvAudience = (TextView) view.findViewById(R.id.tv_audience);
        // 处理礼物
        giftTasks = new LinkedList<>();
        llGift1 = (LinearLayout) view.findViewById(R.id.ll_gift_1);

        // The banner starts hidden. It becomes visible only when the enter animation begins.
        llGift1.setVisibility(View.GONE);

        tvGiftName1 = (TextView) view.findViewById(R.id.tv_gift_name_1);
        tvGiftUserName1 = (TextView) view.findViewById(R.id.tv_gift_user_name_1);
        tvGiftCount1 = (TextView) view.findViewById(R.id.tv_gift_count_1);

        // Runs on a fresh Thread each time a banner finishes sliding in. It blocks that thread for
        // 1500 ms and then sends 9 to the main Handler, so a banner stays fully visible for about
        // 1.5 s before sliding out.
        giftOutDelay = new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    handler.sendEmptyMessage(9);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
    }


    @Override
    public void onClick(final View v) {
        // Handles taps on the views registered in initView and initEventAndData.
        switch (v.getId()) {
            case R.id.iv_hi:
                // The chat dialog is built once and reused. Its callback sends the typed text to
                // the server with the member id and token, and the completion listener is empty.
                // No row is added here; the chat list grows only from polling results passed to
                // setData.
                if (chatInRoomDialog == null) {
                    chatInRoomDialog = new M_ChatInRoomDialog(getActivity());
                    chatInRoomDialog.setCallBack(new M_ChatInRoomDialog.CallBack() {
                        @Override
                        public void call(String message) {
                            //上传并发送
                            RequestUtil.getInstance().addChatContentMG(liveId, QiApplication.getInstance().getMemberId(), QiApplication.getInstance().getToken(), message, new RequestUtil.onAddChatContentMGCompletedListener() {
                                @Override
                                public void onAddChatContentMGCompleted(BaseBean result) {
                                }
                            }, getContext());
                        }
                    });
                }
                chatInRoomDialog.show();
                break;
            case R.id.iv_message: {
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                intent.putExtra("from", "livefragment");
                startActivity(intent);
                break;
            }
            // Sends a synthetic back key-down to the activity, so this button follows the same
            // path as the hardware back key.
            case R.id.iv_back:
                //同返回键：LivingActivity 询问是否支持回放后结束直播
                getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                break;
            // The casts require the fragment to be hosted by LivingActivity; any other host throws
            // ClassCastException on these taps.
            case R.id.iv_livesponsor_microphone:
                ((LivingActivity) getActivity()).setMicEnable();
                break;
            case R.id.iv_livesponsor_rotate:
                ((LivingActivity) getActivity()).switchCamera();
                break;
            case R.id.iv_show_hide:
                ishide = !ishide;
                // Hides or shows the whole rl_parent layer together and swaps the button image to
                // match the new state.
                view.findViewById(R.id.rl_parent).setVisibility(ishide ? View.GONE : View.VISIBLE);
                iv_show_hide.setBackgroundResource(ishide ? R.mipmap.ope : R.mipmap.cls);
                break;
        }
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_livesponsor,
                container, false);
    }

    @Override
    protected void initView(View view) {
        // Order matters here. The view field must be set before initAniview reads it, and
        // initEventAndData runs last because it starts the polling whose results update these
        // views.
        this.view = view;
        initAniview();
        ivGiftImage = (ImageView) view.findViewById(R.id.iv_gift_image);

        iv_mic = (ImageView) view.findViewById(R.id.iv_livesponsor_microphone);
        iv_camera = (ImageView) view.findViewById(R.id.iv_livesponsor_rotate);
        iv_show_hide = (ImageView) view.findViewById(R.id.iv_show_hide);
        ivGiftHead = (ImageView) view.findViewById(R.id.iv_gift_head);
        ivGif = (ImageView) view.findViewById(R.id.iv_gif1);
        tvLikeCount = (TextView) view.findViewById(R.id.tv_like_count);
        tvAllGiftCount = (TextView) view.findViewById(R.id.ll_goodAndpres);
        ivNewMsgFlag = (ImageView) view.findViewById(R.id.iv_new_message_point);
        ivNewMsg = (ImageView) view.findViewById(R.id.iv_message);
        ivNewMsg.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rlvLiveSponsortChat = (RecyclerView) view.findViewById(R.id.rlv_livesponsor);
        // Declared final so the scroll listener below can ask it for the last visible position.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rlvLiveSponsortChat.setLayoutManager(linearLayoutManager);
        adapter = new ChatListAdapter();
        rlvLiveSponsortChat.setAdapter(adapter);
        rlvLiveSponsortChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Auto-scroll resumes only when a scroll settles with the last row visible. For
                // example, with 20 rows the check is lastVisibleItem >= 19.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    // 停在最后一项时恢复自动滚动
                    if (lastVisibleItem >= totalItemCount - 1) {
                        mPause = false;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Any touch-down pauses auto-scroll. Returning false lets the RecyclerView still receive
        // the event and scroll normally.
        rlvLiveSponsortChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mPause = true;
                        break;
                }
                return false;
            }
        });

        initEventAndData(view);
    }

    @Override
    protected void iniListener() {

    }

    @Override
    protected void onClick(View view, int id) {


    }

    @Override
    public void onResume() {
        super.onResume();
        // Records when the fragment last resumed; nothing in this fragment reads it.
        startTime = System.currentTimeMillis();

    }


    /**
     * Applies one polling snapshot. It runs only from the Handler's REFRESH_ALL case, which is
     * sent only after PollingReceiver has stored a non-null bean.
     */
    private void refreshAll() {

        String legalStatus = bean.getLegalStatus();
        // A legal status of "0" replaces the normal refresh with a warning dialog. Confirming it
        // finishes the activity and opens LivingFinishActivity with the live id and the title,
        // headerApp and topic from the arguments.
        if ("0".equals(legalStatus)) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setTitle("警告");
            builder.setMessage("您的直播已被举报");

            // The close control is hidden, so the confirm button is the only way out of the
            // dialog.
            builder.setClose(View.GONE);
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().finish();
                    Bundle arguments = getArguments();
                    startActivity(new Intent(getActivity(),
                            LivingFinishActivity.class).putExtra("type", "0")
                            .putExtra("liveId", liveId).putExtra("title", arguments.getString("title"))
                            .putExtra("headerApp", arguments.getString("headerApp"))
                            .putExtra("topic", arguments.getString("topic")));
                    dialog.dismiss();

                }
            });
            builder.create().show();

        } else {


            // likeCount is raised at once, but the label text is written only when the scale
            // animation starts. For example, going from 4 to 7 likes shows "赞:7" as the pulse
            // begins.
            if (bean.getLikeNums() > likeCount) {
                likeCount = bean.getLikeNums();
                AnimUtil.getInstance().animationScale(tvLikeCount, 1, 200, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        giftCount = bean.getGiftNums();
                        tvLikeCount.setText("赞:" + likeCount);

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }

            // giftCount is updated only inside onAnimationStart, so the comparison uses the value
            // from the previous refresh. For example, going from 3 to 5 gifts starts the pulse and
            // shows "礼物:5".
            if (bean.getGiftNums() > giftCount) {
                AnimUtil.getInstance().animationScale(tvAllGiftCount, 1, 200, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        giftCount = bean.getGiftNums();
                        tvAllGiftCount.setText("礼物:" + giftCount);

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            //观众人数轮询
            audience = bean.getOnlineNums();
            // The audience count is overwritten on every poll, with no comparison and no
            // animation.
            tvAudience.setText(audience + "人在看");

            //聊天信息列表轮询
            ArrayList<PollingDataBean.ChatsBean> chatList = bean.getChats();

            // A new list is built for each snapshot and handed to adapter.setData at the end,
            // which appends it to the rows already shown.
            ArrayList<SimpleChatBean> simpleChatList = new ArrayList<>();
            for (int i = 0; i < chatList.size(); i++) {
                switch (chatList.get(i).getContentType()) {
                    case 0:
//   System
                        SimpleChatBean systemBean = new SimpleChatBean();
                        systemBean.setName(chatList.get(i).getNickName());
                        systemBean.setContent(chatList.get(i).getContent());
                        systemBean.setMsgType(SYSTEM_MSG);
                        simpleChatList.add(systemBean);
                        break;


                    case 1:
//  chat
                        SimpleChatBean chatBean = new SimpleChatBean();
                        chatBean.setName(chatList.get(i).getNickName());
                        chatBean.setContent(chatList.get(i).getContent());
                        chatBean.setMsgType(CHAT);
                        simpleChatList.add(chatBean);
                        break;
                    // Gift content must start with a number followed by the character 个. For
                    // example, "3个X" gives unitIndex 1, num 3 and giftname "X". The banner shows
                    // "送出X" and "×3", and the chat row shows the nickname followed by "送出3个X".
                    // Content without 个, or without digits before it, throws while parsing.
                    case 2:
//gift
                        SimpleGiftBean giftBean = new SimpleGiftBean();
                        String gift = chatList.get(i).getContent();

                        giftBean.setName(chatList.get(i).getNickName());
                        int unitIndex = gift.indexOf("个");
                        int num = Integer.parseInt(gift.substring(0, unitIndex));
                        String giftname = gift.substring(unitIndex + 1);

                        giftBean.setGiftName("送出" + giftname);
                        // The product id is turned into a string here. ChangeGiftTask.execute
                        // later parses it back to choose the icon and the GIF.
                        giftBean.setGiftId(chatList.get(i).getProductId() + "");
                        giftBean.setCount(num);
                        giftBean.setHead(chatList.get(i).getHeader());

                        giftTasks.add(new ChangeGiftTask(giftBean));
                        SimpleChatBean giftChatBean = new SimpleChatBean();
                        giftChatBean.setName(chatList.get(i).getNickName());
                        giftChatBean.setContent(chatList.get(i).getNickName() + "送出" + gift);
                        giftChatBean.setMsgType(GIFT);
                        simpleChatList.add(giftChatBean);

                        break;


                    // Product and red-packet entries are skipped, so they add neither a chat row
                    // nor a banner.
                    case PRODUCT:
//  product
                        break;
                    case RED_PAGER:
//    红包
                        break;
                }

                // Checked after every entry. It starts the head of the queue only when no banner
                // is showing or the current one has finished. Since completion is set only after
                // the slide-out, at most one banner is on screen at a time.
                if ((giftTasks != null && giftTasks.peek() != null) && (giftTask == null || giftTask.onTaskCompleted())) {

                    giftTasks.poll().execute();
                }
            }

            // Adds this snapshot's rows to the list; earlier rows are kept.
            adapter.setData(simpleChatList);
        }
    }

    protected void initEventAndData(View view) {


        // The room number shown is the live id plus 10000. For example, liveId "25" is displayed
        // as "10025".
        int intLiveId = Integer.parseInt(liveId);
        TextView tv_roomnum = (TextView) view.findViewById(R.id.tv_room_num);
        tv_roomnum.setText(String.valueOf(intLiveId + 10000));

        view.findViewById(R.id.iv_hi).setOnClickListener(this);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        view.findViewById(R.id.iv_livesponsor_microphone).setOnClickListener(this);
        view.findViewById(R.id.iv_livesponsor_rotate).setOnClickListener(this);
        view.findViewById(R.id.iv_show_hide).setOnClickListener(this);

        initServiceAndReceiver();
    }

    /**
     * Starts the polling service with a bundle holding the live id and ACTION, then registers a
     * receiver for that same action. onDestroy undoes both.
     */
    private void initServiceAndReceiver() {
        //1.2 开启轮询service
        serviceIntent = new Intent(getActivity(), M_PollingService.class);
        Bundle bundle = new Bundle();
        bundle.putString("liveId", liveId);
        bundle.putString("action", ACTION);
        serviceIntent.putExtra("bundle", bundle);
        getActivity().startService(serviceIntent);

        //1.3 注册接收轮询结果的广播接收器
        receiver = new PollingReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tear-down mirrors setup. removeCallbacksAndMessages(null) drops any pending refresh,
        // banner-exit message or GIF-hide runnable. A giftOutDelay thread that is still sleeping
        // can post 9 later, which handleMessage ignores once getActivity() returns null.
        getActivity().stopService(serviceIntent);
        getActivity().unregisterReceiver(receiver);
        EMClient.getInstance().chatManager().removeMessageListener(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Expects a "bundle" extra holding a Serializable "bean". Anything that is not a
     * PollingDataBean is ignored. The UI work is sent to the Handler instead of being done here.
     */
    class PollingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("bundle");
            Serializable beanSer = bundle.getSerializable("bean");
            LogUtil.e("live", "beanSer------------>" + beanSer);
            if (beanSer != null && beanSer instanceof PollingDataBean) {
                bean = (PollingDataBean) beanSer;
                handler.sendEmptyMessage(REFRESH_ALL);

            }
        }
    }

    /**
     * tv holds the sender or label and tv2 holds the message text; the RED_PAGER branch writes
     * only to tv.
     */
    class ChatListViewHolder extends RecyclerView.ViewHolder {
        private TextView tv, tv2;

        public ChatListViewHolder(View iteview) {
            super(iteview);
            tv = (TextView) iteview.findViewById(R.id.tv);
            tv2 = (TextView) iteview.findViewById(R.id.tv2);
        }

    }

    class ChatListAdapter extends RecyclerView.Adapter<ChatListViewHolder> {
        private ArrayList<SimpleChatBean> data;

        /**
         * Appends rows and does not replace them; a null list only triggers a redraw. When
         * auto-scroll is not paused it scrolls to the last row, for example to position 11 when
         * there are 12 rows.
         */
        public void setData(ArrayList<SimpleChatBean> data) {
            if (this.data == null) this.data = new ArrayList<>();
            if (data != null) this.data.addAll(data);
            this.notifyDataSetChanged();
            if (!mPause)
                if (getItemCount() != 0)
                    rlvLiveSponsortChat.smoothScrollToPosition(getItemCount() - 1);
        }

        @Override
        public ChatListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ChatListViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.m_item_live_chat, parent, false));
        }

        @Override
        public void onBindViewHolder(final ChatListViewHolder holder, int position) {

            // The text is chosen by message type. System rows get the "系统消息:" prefix before the
            // name, and gift rows show the name and the full gift text.
            if (data.get(position).getMsgType() == SYSTEM_MSG) {
                holder.tv.setText("系统消息:" + data.get(position).getName());
                holder.tv2.setText(data.get(position).getContent());
            } else if (GIFT == data.get(position).getMsgType()) {
                holder.tv2.setText(data.get(position).getContent());
                holder.tv.setText(data.get(position).getName());
            } else if (RED_PAGER == data.get(position).getMsgType()) {
                holder.tv.setText(data.get(position).getName());
                holder.tv.setText(data.get(position).getContent());
            } else {

                // A chat row with no name is labelled as a guest, "游客 说:", instead of "null 说:".
                if (data.get(position).getName() == null){
                    holder.tv.setText("游客 说:");
                    holder.tv2.setText(data.get(position).getContent());
                }else
                {
                    holder.tv.setText(data.get(position).getName() + " 说:");
                    holder.tv2.setText(data.get(position).getContent());
                }


            }

        }

        @Override
        public int getItemCount() {
            // data stays null until the first setData call, so the list is empty before the first
            // poll.
            return data == null ? 0 : data.size();
        }

    }


    /**
     * 换礼物组
     */

    class ChangeGiftTask {
        private SimpleGiftBean giftBean;
        /**
         * Stays false from creation until this banner's slide-out ends in the Handler's case 9.
         * That is the signal that lets the next queued task take over.
         */
        private boolean taskCompleted = false;


        public ChangeGiftTask(SimpleGiftBean giftBean) {
            this.giftBean = giftBean;
        }

        public SimpleGiftBean getGiftBean() {
            return giftBean;
        }

        public void setTaskCompleted(boolean taskCompleted) {
            this.taskCompleted = taskCompleted;
        }

        /**
         * Takes the banner slot only if it is free. The shown callers poll a task only when the
         * slot is free, or just after marking the current task done, so the check passes on those
         * paths.
         */
        public void execute() {
            if (giftTask == null || giftTask.onTaskCompleted()) {
                giftTask = this;


                tvGiftUserName1.setText(giftBean.getName());
                tvGiftName1.setText(giftBean.getGiftName());
                tvGiftCount1.setText("×" + giftBean.getCount());
                setGiftImage(giftBean.getGiftId());
                Helper.glideString(getActivity(), giftBean.getHead(), ivGiftHead);
                //礼物ID大于8时播放GIF动画
                Integer gifId=Integer.valueOf(giftBean.getGiftId());
                if (gifId>8)playGiftGif(gifId);
                // The text, icon and avatar are all set before the slide-in starts, so the banner
                // never appears with the previous gift's content.
                enterAnimationStart();

            }

        }

        /**
         * Maps gift ids "1" to "16" to their drawables; any other non-null id clears the image
         * with resource 0. A null id leaves the previous image in place.
         */
        private void setGiftImage(String giftId) {
            if (giftId!=null)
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
                    ivGiftImage.setImageResource(R.drawable.giv_rose);
                    break;
                case "11":
                    ivGiftImage.setImageResource(R.drawable.giv_magic_stick);
                    break;
                case "12":
                    ivGiftImage.setImageResource(R.drawable.giv_kiss);
                    break;
                case "13":
                    ivGiftImage.setImageResource(R.drawable.giv_diamond);
                    break;
                case "14":
                    ivGiftImage.setImageResource(R.drawable.giv_roadster);
                    break;
                case "15":
                    ivGiftImage.setImageResource(R.drawable.giv_aircraft);
                    break;
                case "16":
                    ivGiftImage.setImageResource(R.drawable.giv_salute);
                    break;


                default:
                    ivGiftImage.setImageResource(0);
                    break;
            }

        }


        /**
         * Read by refreshAll and by execute to decide whether the banner slot is free.
         */
        public boolean onTaskCompleted() {
            return taskCompleted;
        }

        /**
         * Slides the banner in from the right edge measured in initAniview. When the slide ends it
         * marks the gift as displayed and starts the 1.5 s wait on a new thread.
         */
        private void enterAnimationStart() {
            AnimUtil.getInstance().animationEnter(getActivity(), llGift1, right, TRANSLATION_X_DURATION, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    llGift1.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isGiftDisplay = true;
                    new Thread(giftOutDelay).start();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }


    /**
     * 使礼物组件差出
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        // Tied to the main Looper, so messages from the receiver and from the giftOutDelay thread
        // are handled on the UI thread.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //已离开页面（礼物线程可能还在发消息）时不再处理
            if (getActivity() == null) return;
            switch (msg.what) {
                case REFRESH_ALL:
                    refreshAll();
                    break;
                case 4:

                    break;
                case 9:
                    // Message 9 slides the banner out. When that ends it hides the banner, marks
                    // the current task done and starts the next queued task if there is one. This
                    // and the check in refreshAll are the two places that start banners.
                    AnimUtil.getInstance().animationOut(getActivity(), llGift1, TRANSLATION_X_DURATION, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            llGift1.setVisibility(View.GONE);
                            giftTask.setTaskCompleted(true);
                            isGiftDisplay = false;
                            if (!giftTasks.isEmpty()) {
                                giftTasks.poll().execute();
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    break;

                // Any message code other than REFRESH_ALL, 4 or 9 shows a toast and closes the
                // activity.
                default:
                    ToastUtil.showShort("程序出现异常，将退出当前页面");
                    getActivity().finish();

                    break;
            }

        }
    };

    /**
     * 播放礼物动画
     */

    private void playGiftGif(Integer id) {
        // Gift ids 9 to 16 load a GIF from res/raw with Glide into ivGif; any other id loads
        // nothing new.
        switch (id) {
            case 9:
                Glide.with(getActivity()).load(R.raw.gift_gif_monkey).into(ivGif);
                break;
            case 10:
                Glide.with(getActivity()).load(R.raw.gift_gif_rose).into(ivGif);
                break;
            case 11:
                Glide.with(getActivity()).load(R.raw.gift_gif_magic_stick).into(ivGif);
                break;
            case 12:
                Glide.with(getActivity()).load(R.raw.gift_gif_kiss).into(ivGif);
                break;
            case 13:
                Glide.with(getActivity()).load(R.raw.gift_gif_monkey).into(ivGif);
                break;
            case 14:
                Glide.with(getActivity()).load(R.raw.gift_gif_roadster).into(ivGif);
                break;
            case 15:
                Glide.with(getActivity()).load(R.raw.gift_gif_monkey).into(ivGif);
                break;
            case 16:
                Glide.with(getActivity()).load(R.raw.gift_gif_salute).into(ivGif);
                break;
        }
        // The hide step is posted on the Handler, not the view, so removeCallbacksAndMessages in
        // onDestroy also cancels it. The GIF view is shown for 2000 ms.
        ivGif.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ivGif.setVisibility(View.GONE);
            }
        },2000);


    }


    @Override
    public void onStart() {
        super.onStart();
        // Reads the stored flag on every start, so the dot matches the saved state each time the
        // fragment becomes visible again.
        boolean isNewMsg= SPUtils.getSP("new_msg_flag").getBoolean("new_private_msg",false);
        if (isNewMsg)
            ivNewMsgFlag.setVisibility(View.VISIBLE);
        else
            ivNewMsgFlag.setVisibility(View.INVISIBLE);
    }

    /*
    环信聊天消息监听
     */
    @Override
    public void onMessageReceived(List<EMMessage> list) {
        //环信在自己的线程上回调，小红点回到主线程显示
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only shows the dot; nothing in this fragment hides it again after it has been
                // shown.
                ivNewMsgFlag.setVisibility(View.VISIBLE);
            }
        });
        // Saving the flag lets onStart restore the dot after the fragment is stopped and started
        // again.
        SPUtils.setSP("new_msg_flag", "new_private_msg",true);
    }

    /**
     * The remaining Hyphenate callbacks are empty; only newly received messages affect this
     * screen.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageReadAckReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageDeliveryAckReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }
}
