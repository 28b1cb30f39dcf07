/*
 * Overlays a live room with header info, a chat list, gift banners and action buttons, kept up to
 * date by a polling service. onCreate copies the room values from the arguments, and initView
 * builds the views and then starts the service and registers PollingReceiver for ACTION. Each
 * broadcast stores a PollingDataBean and posts REFRESH_ALL to the main-looper handler, where
 * refreshAll updates the counters, appends chat rows and queues ChangeGiftTask banners. Banners
 * run one at a time: slide in, a background thread waits 1500 ms and posts 0x09, then slide out,
 * and the next queued task starts. The service and receiver are released once, either in a report
 * or kick dialog path or in onDestroy, as tracked by isReport.
 */
package com.rennorex.android.ui.fragment.live;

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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.rennorex.android.R;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.AnchorInfoBean;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.bean.PollingDataBean;
import com.rennorex.android.bean.SimpleChatBean;
import com.rennorex.android.bean.SimpleGiftBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.hx.ui.SPUtils;
import com.rennorex.android.polling.M_PollingService;
import com.rennorex.android.ui.activity.center.HaHaBeanActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.rennorex.android.utils.AnimUtil;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.LogUtil;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.RequestUtil;
import com.rennorex.android.utils.SdCarUtil;
import com.rennorex.android.utils.StringUtil;
import com.rennorex.android.utils.ToastUtil;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.widget.dialog.ChatLiveDialog;
import com.rennorex.android.widget.dialog.CustomDialog;
import com.rennorex.android.widget.dialog.LoadingDialog;
import com.rennorex.android.widget.dialog.M_ChatInRoomDialog;
import com.rennorex.android.widget.dialog.M_GiftDialog;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.jakewharton.rxbinding.view.RxView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class M_LiveSurfaceFragment extends BaseFragment {
    /**
     * Broadcast action shared by the extras handed to the polling service and by the receiver's
     * IntentFilter, so the service's broadcasts reach PollingReceiver and nothing else registered
     * here.
     */
    public static final String ACTION = "com.messcat.ShiSanHang.liveSurface";
    public static final int YES = 1;
    public static final int NO = 0;
    /**
     * 0：系统消息
     */
    final static int SYSTEM_MSG = 0x00;
    /**
     * 1：聊天
     */
    final static int CHAT = 0x01;
    /**
     * 2：礼物
     */
    final static int GIFT = 0x02;
    /**
     * 5：产品
     */
    final static int PRODUCT = 0x05;
    /**
     * 6：红包
     */
    final static int RED_PAGER = 0x06;
    /**
     * Overlay toggle state flipped by ib_cls; true means the header, chat and buttons are hidden.
     */
    boolean ishide = false;
    private View view;
    /**
     * Stays true until the first refreshAll finishes. Gift entries in that first poll are skipped,
     * so gifts already in the room's history when the viewer joins produce neither a banner nor a
     * chat row.
     */
    private boolean isFirst = true;
    /**
     * Set true when a banner's enter animation ends and false when its exit animation ends.
     */
    public boolean isGiftDisplay = false;

    private int pageSize = 10;
    private int pageNo = 1;

    /**
     * Replaced in onCreate by the argument value. initEventAndData parses it with Integer.parseInt
     * for the room number, so it must hold a decimal integer.
     */
    private String liveId  = "-1";
    private String anchorName = "主播的名字";
    private String shareTitle = "";
    private String anchorIntro = "主播的简介";
    private String anchorHead = "";
    private String anchorId = "";
    private String memberId = "";
    private RecyclerView rv;
    private String bgImage = "";
    private int followType = -1;
    private int likeType = -1;
    private LoadingDialog dialog;
    private AnchorInfoBean.ResultBean anchorBean;
    private int followStatus;
    private TextView tvAudience;
    private TextView tvBalance;
    private double balance;
    private LinearLayout llGift1;
    private TextView tvGiftUserName1;
    private TextView tvGiftName1;
    private TextView tvDialogCount;
    private TextView tvGiftCount1;
    private ChatLiveDialog chatLiveDialog;
    private String shareUrl = "";
    private LinearLayout llEmtryView;
    private RecyclerView rlvDialogAllBaby;
    private RecyclerView rlvDialogAllBuy;
    private LinearLayout llFollow;
    private PollingDataBean bean;
    private ChatListAdapter adapter;
    private ImageView ivNewMsgFlag;
    private ImageButton ivNewMsg;
    private ImageView ivBg;
    /**
     * Right edge of rl_bg, refreshed on every layout pass and handed to AnimUtil.animationEnter
     * for each gift banner.
     */
    private int right;
    /**
     * The service intent and the receiver are created together in initServiceAndReceiver and must
     * be stopped and unregistered together, exactly once.
     */
    private Intent serviceIntent;
    private PollingReceiver receiver;
    /**
     * Five GIF overlay slots, filled in initView. playGiftGif takes the first GONE slot, so at
     * most five gift GIFs show at once.
     */
    private List<ImageView> ivGifs = new ArrayList<>();
    private TextView tvAllGiftCount;
    /**
     * 延时 500 毫秒
     */
    private final long TRANSLATION_X_DURATION = 500;
    private final long ALPHA_REPEAT_DURATION = 2500;
    private LinearLayoutManager manager;
    /**
     * Set true when the chat list is touched and cleared when scrolling settles on the last row.
     * While true, setData does not jump to the newest row.
     */
    private boolean pause = false;
    private ImageView ivGiftHead;
    private ImageView ivGiftImage;

    private long startTime;
    /**
     * Null until the first REFRESH_ALL registers it; onDestroy removes it from the chat manager.
     */
    private EMMessageListener msgListener;
    /**
     * Bound to the main looper because both message kinds change views. The receiver and the
     * giftOutDelay thread reach the UI through it.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An exception in either branch, such as a parse failure in refreshAll, is caught and
            // printed here. The rest of that refresh is skipped, but the fragment stays up.
            try {
                switch (msg.what) {

                    // Posted by giftOutDelay 1500 ms after a banner finishes entering; slides the
                    // banner out.
                    case 0x09:
                        AnimUtil.getInstance().animationOut(getActivity(), llGift1, TRANSLATION_X_DURATION, new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                llGift1.setVisibility(View.GONE);
                                // Marking the task completed is what lets ChangeGiftTask.execute
                                // and the check in refreshAll accept the next banner. Without it
                                // every later task would be refused.
                                giftTask.setTaskCompleted(true);
                                isGiftDisplay = false;
                                // Chains straight to the next queued banner, so a backlog plays
                                // back to back without waiting for the next poll.
                                if(!giftTasks.isEmpty()) {
                                    giftTasks.poll().execute();
                                }
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        break;
                    // Sent by PollingReceiver after it stores a new bean.
                    case REFRESH_ALL:
                        // 私信监听只注册一次，onDestroy 时注销
                        if (msgListener == null) EMClient.getInstance().chatManager().addMessageListener(msgListener = new EMMessageListener() {
                            @Override
                            public void onMessageReceived(List<EMMessage> list) {

                                // 环信在自己的线程上回调，小红点回到主线程显示
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivNewMsgFlag.setVisibility(View.VISIBLE);
                                    }
                                });
                                // Persisted so onStart can restore the red dot after the user
                                // returns to this screen. The pref name and key must match the
                                // ones read in onStart.
                                SPUtils.setSP("new_msg_flag", "new_private_msg", true);
                                LogUtils.e("list.size()+++++++++++++++++0" + list.size() + "----" + ivNewMsgFlag.getVisibility());

                            }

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
                        });
                        refreshAll();

                        break;
                    // Only 0x09 and REFRESH_ALL are sent by the code here. Any other value shows a
                    // toast and closes the activity.
                    default:
                        ToastUtil.showShort("程序出现异常，将退出当前页面");
                        getActivity().finish();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    };

    /**
     * The bundle keys must match the ones read in onCreate.
     */
    public static M_LiveSurfaceFragment newInstance(Bundle bundle) {
        M_LiveSurfaceFragment f = new M_LiveSurfaceFragment();
        f.setArguments(bundle);
        return f;
    }

    private boolean flag = false;
    private int currentRedPagerCount = 0;
    /**
     * Highest like count seen so far; it is only raised. For example, polls reporting 5, 3 and 7
     * leave it at 5, 5 and 7.
     */
    private int likeCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveId = bundle.getString("liveId");
            anchorName = bundle.getString("anchorName");
            anchorIntro = bundle.getString("anchorIntro");
            anchorHead = bundle.getString("anchorHead");
            followType = bundle.getInt("followType");
            likeType = bundle.getInt("likeType");
            anchorId = bundle.getString("anchorId");
            bgImage = bundle.getString("bgImage");
            followStatus = bundle.getInt("followStatus");
            memberId = bundle.getString("memberId");
            shareTitle = bundle.getString("shareTitle");
            // Passed unchanged to toChatActivity as the private chat target.
            huanxing = bundle.getString("huanxing");
            // Sent in the share link as authType.
            mLiveType = bundle.getInt("liveType");
        }
    }

    /**
     * Called last in initEventAndData, after the adapter, the list and giftTasks exist, because a
     * broadcast can trigger refreshAll as soon as the receiver is registered. The service gets
     * liveId and ACTION inside a nested bundle under the key "bundle".
     */
    private void initServiceAndReceiver() {
        //初始化并启动service，注册receiver
        serviceIntent = new Intent(getActivity(), M_PollingService.class);
        Bundle bundle = new Bundle();
        bundle.putString("liveId", liveId);
        bundle.putString("action", ACTION);
        serviceIntent.putExtra("bundle", bundle);
        LogUtil.e("live2", "-----------------------------startService---------------------------------");
        getActivity().startService(serviceIntent);
        receiver = new PollingReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        getActivity().registerReceiver(receiver, filter);
        LogUtil.e("live2", "-----------------------------init end---------------------------------");
    }

    /**
     * FIFO of banners waiting to play, created in initView. refreshAll adds to it, and both
     * refreshAll and the 0x09 exit handler take from it.
     */
    private Queue<ChangeGiftTask> giftTasks ;
    /**
     * The banner currently shown or last shown. It is null before the first gift, and a new task
     * takes its place only when it is null or completed.
     */
    private ChangeGiftTask giftTask;
    private String huanxing;
    /**
     * Runs on the main thread and reads the bean last stored by PollingReceiver.
     */
    private void refreshAll() {

        String legalStatus = bean.getLegalStatus();
        // Legal status "0" ends polling first so no further refresh runs behind the dialog.
        // isReport then keeps onDestroy from stopping and unregistering a second time, since
        // unregistering a receiver that is not registered throws IllegalArgumentException. The
        // dialog cannot be cancelled, so its confirm button, which finishes the activity, is the
        // only way out.
        if ("0".equals(legalStatus)) {
            getActivity().stopService(serviceIntent);
            getActivity().unregisterReceiver(receiver);
            isReport = true;
            //直播已被举报
            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
            builder.setTitle("警告                           ");
            builder.setMessage("该直播已被举报");
            builder.setClose(View.GONE);
            builder.setLine(View.GONE);
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
            CustomDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        } else {
            if(bean.getLikeNums() > likeCount ){
                likeCount=bean.getLikeNums();
            }
            // Counter texts are replaced outright on every poll.
            tvBalance.setText("金币" + bean.getGiftMoney());
            tvAllGiftCount.setText("礼物：" + bean.getGiftNums());
            tvAudience.setText(bean.getOnlineNums() + "人在看");

            // Converts this poll's entries into display rows. setData appends them, so the list
            // grows by every row each poll returns.
            ArrayList<PollingDataBean.ChatsBean> chatList = bean.getChats();
            ArrayList<SimpleChatBean> simpleChatList = new ArrayList<>();
            for (int index = 0; index < chatList.size(); index ++) {
                switch (chatList.get(index).getContentType()) {
                    // Red packet and product entries are dropped and produce no row.
                    case RED_PAGER:
                        break;
                    case PRODUCT:
                        break;
                    case SYSTEM_MSG:
                        SimpleChatBean systemBean = new SimpleChatBean();
                        systemBean.setName(chatList.get(index).getNickName());
                        systemBean.setContent(chatList.get(index).getContent());
                        systemBean.setMsgType(SYSTEM_MSG);
                        simpleChatList.add(systemBean);
                        break;
                    case CHAT:
                        SimpleChatBean chatBean = new SimpleChatBean();
                        chatBean.setName(chatList.get(index).getNickName());
                        chatBean.setContent(chatList.get(index).getContent());
                        chatBean.setMsgType(CHAT);
                        simpleChatList.add(chatBean);
                        break;
                    case GIFT:
                        if(!isFirst) {

                            String gift = chatList.get(index).getContent();
                            SimpleGiftBean giftBean = new SimpleGiftBean();
                            giftBean.setName(chatList.get(index).getNickName());
                            // Gift content must start with a decimal count followed by 个. For
                            // "12个X", unitIndex is 2, count is 12 and the gift name becomes "送出X".
                            // Content without 个 gives unitIndex -1, substring throws, and the
                            // handler's catch skips the rest of this refresh.
                            int unitIndex = gift.indexOf("个");
                            int count = Integer.parseInt(gift.substring(0, unitIndex));
                            String content = gift.substring(unitIndex + 1);
                            giftBean.setGiftName("送出" + content);
                            // The product id becomes the gift id string; setGiftImage and
                            // Integer.valueOf in execute both depend on it.
                            giftBean.setGiftId(chatList.get(index).getProductId() + "");
                            giftBean.setCount(count);
                            giftBean.setHead(chatList.get(index).getHeader() );

                            // Only queued here; the check after the loop starts it if no banner is
                            // playing.
                            giftTasks.add(new ChangeGiftTask(giftBean));
                            SimpleChatBean giftChatBean = new SimpleChatBean();
                            // The chat row shows the sender with 送出 and the raw content, for
                            // example the name and "12个X".
                            giftChatBean.setName(chatList.get(index).getNickName() + "送出");
                            giftChatBean.setContent(gift);
                            giftChatBean.setMsgType(GIFT);
                            simpleChatList.add(giftChatBean);

                        }
                        break;
                    default:
                        break;
                }
            }
            // Cleared after the first complete pass, even if that poll held no gifts.
            isFirst = false;

            // Starts the head of the queue only when idle. While a banner is up, the 0x09 exit
            // handler chains to the next one instead.
            if (giftTasks != null && giftTasks.peek() != null && (giftTask == null || giftTask.onTaskCompleted()) ) {
                giftTasks.poll().execute();
            }

           // Rows go to the adapter after the banner decision, so the list is updated even when no
           // banner starts.
           adapter.setData(simpleChatList);


        }
    }
    /**
     * GIF durations cached by id % 8. Ids 9 to 16 map to slots 1 to 7 and 0, all distinct, and 0
     * means not measured yet.
     */
    private int[] gifDurations = new int[8];
    /**
     * Called only from ChangeGiftTask.execute, with ids above 8.
     */
    private void playGiftGif(Integer id) {
        int gifSrc = 0;
        switch (id) {
            case 9:
                gifSrc = R.raw.gift_gif_monkey;
                break;
            case 10:
                gifSrc = R.raw.gift_gif_magic_stick;
                break;
            case 11:
                gifSrc = R.raw.gift_gif_kiss;
                break;
            case 12:
                gifSrc = R.raw.gift_gif_rose;
                break;
            case 13:
                gifSrc = R.raw.gift_gif_diamond;
                break;
            case 14:
                gifSrc = R.raw.gift_gif_salute;
                break;
            case 15:
                gifSrc = R.raw.gift_gif_roadster;
                break;
            case 16:
                gifSrc = R.raw.gift_gif_aircraft;
                break;
            default:
                break;
        }
        // The GIF is decoded once through Movie just to learn its length. Id 13 is tripled because
        // it is loaded with a loop count of 3 below; a 1000 ms GIF for id 13 is stored as 3000.
        if (gifDurations[id % 8] == 0) {
            Movie movie = Movie.decodeStream(getResources().openRawResource(gifSrc));
            gifDurations[id % 8] = movie.duration();
            if (id == 13) {
                gifDurations[id % 8] *= 3;
            }
            Log.d(TAG, "playGiftGif: duration : " + gifDurations[id % 8]);
        }
        // Uses the first free slot and stops. If all five slots are visible, this gift shows no
        // GIF.
        for (int i = 0; i < ivGifs.size(); i ++) {
            ImageView imageView = ivGifs.get(i);
            if (imageView.getVisibility() == View.GONE) {
                if (id == 13) {
                    // 特殊处理钻戒礼物，让其播放多次
                    Glide.with(getActivity()).load(gifSrc).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(imageView, 3));
                }else {
                    Glide.with(getActivity()).load(gifSrc).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
                }
                imageView.setVisibility(View.VISIBLE);
                // Hides the slot after the measured duration, which frees it for the next gift.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setVisibility(View.GONE);
                    }
                }, gifDurations[id % 8]);
                break;
            }
        }

    }
    /**
     * The server status decides the outcome: 200 does nothing further, 500 offers a recharge, and
     * anything else shows a failure toast. Network errors are only logged.
     */
    private void giveGift(String liveId, int count, String giftId, String memberId, String token, final double selectPrice) {

        LogUtil.e("live2", "liveId-------------------------------" + liveId);
        LogUtil.e("live2", "count-------------------------------" + count);
        LogUtil.e("live2", "giftId-------------------------------" + giftId);
        LogUtil.e("live2", "memberId-------------------------------" + memberId);
        LogUtil.e("live2", "token-------------------------------" + token);
        mServiceApi.giveGift(liveId, count, giftId, memberId, token).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseBean>() {
            @Override
            protected void _onNext(BaseBean bean) {

                if (200 != bean.getStatus()) {
                    if (500 == bean.getStatus()) {
                        AlertView alertView = new AlertView("平台余额不足", "当前余额不足,充值不足,充值才可以送礼,是否充值", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Only position 0, the single extra button 确定, opens
                                // HaHaBeanActivity.
                                if (position == 0) {
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), HaHaBeanActivity.class);
                                    startActivity(intent);
                                }
                            }
                        });
                        alertView.show();
                        LogUtil.e("live2", "message-->" + bean.getMessage());

                    } else {
                        ToastUtil.showShort("发送礼物失败");
                        LogUtil.e("live2", "message-->" + bean.getMessage());
                    }

                }


            }

            @Override
            protected void _onError(String message) {
                LogUtil.e("live2", "polling-->网络连接错误");
            }
        });


    }

    private M_ChatInRoomDialog chatInRoomDialog;

    private M_GiftDialog giftDialog;
    private int mLiveType;
    private boolean isReport;

    @Override
    public void onClick(View v, int id) {
        switch (v.getId()) {
            case R.id.ib_cls:
                // Hiding uses GONE for some views and INVISIBLE for others; INVISIBLE keeps their
                // space in the layout. A banner that starts while the overlay is hidden makes
                // ll_gift_1 visible again in its enter animation.
                ishide = !ishide;

                if (ishide) {
                    view.findViewById(R.id.iv_anchor_head).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_anchor_name).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_anchor_intro).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_audience).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_balance).setVisibility(View.GONE);
                    view.findViewById(R.id.iv_cancel).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_all_gift_count).setVisibility(View.GONE);
                    view.findViewById(R.id.ll_gift_1).setVisibility(View.GONE);
                    view.findViewById(R.id.rv).setVisibility(View.GONE);
                    view.findViewById(R.id.iv_gift).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.ib_share).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.ib_screenshot).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.rl_msg).setVisibility(View.INVISIBLE);

                    view.findViewById(R.id.iv_chat_in_room).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.ib_cls).setBackgroundResource(R.mipmap.ope);
                    view.findViewById(R.id.rl_parent).setVisibility(View.GONE);

                } else {

                    view.findViewById(R.id.iv_anchor_head).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_anchor_name).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_anchor_intro).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_audience).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_balance).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_cancel).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.tv_all_gift_count).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.ll_gift_1).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.rv).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_gift).setVisibility(View.VISIBLE);

                    view.findViewById(R.id.ib_share).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.ib_screenshot).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.rl_msg).setVisibility(View.VISIBLE);

                    view.findViewById(R.id.iv_chat_in_room).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.ib_cls).setBackgroundResource(R.mipmap.cls);
                    view.findViewById(R.id.rl_parent).setVisibility(View.VISIBLE);

                }
                break;
            case R.id.ib_share:
                goShare();

                break;
            case R.id.ib_screenshot:

                // Screen capture and saving are delegated to SdCarUtil.
                SdCarUtil sdCarUtil = new SdCarUtil();
                sdCarUtil.GetandSaveCurrentImage(getActivity());

                break;
            case R.id.iv_anchor_head:
                // Guests and the room's own member get a toast instead. The cast requires the host
                // activity to be a WatchLiveActivity.
                if (!isGuestOrOwnRoom()) {
                    ((WatchLiveActivity) getActivity()).showAnchorIntroduceDialog();

                }
                break;
            case R.id.iv_cancel:
                // Finishes the activity only after the user confirms.
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setTitle("");
                builder.setMessage("是否确定退出？");
                builder.setClose(View.GONE);
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                });

                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });

                builder.create().show();
                break;

            case R.id.iv_chat_in_room:
                // 房间弹幕dialog
                if (!isGuestOrOwnRoom()) {
                    // Created once and reused, so its callback is bound only once.
                    if (chatInRoomDialog == null) {
                        chatInRoomDialog = new M_ChatInRoomDialog(getActivity());
                        chatInRoomDialog.setCallBack(new M_ChatInRoomDialog.CallBack() {
                            @Override
                            public void call(String message) {
                                // Sending requires both a member id and a token; otherwise a guest
                                // toast is shown.
                                if (!TextUtils.isEmpty(QiApplication.getInstance().getMemberId()) && !TextUtils.isEmpty(QiApplication.getInstance().getToken())) {

                                    RequestUtil.getInstance().addChatContentMG(liveId
                                            , QiApplication.getInstance().getMemberId()
                                            , QiApplication.getInstance().getToken()
                                            , message
                                            , new RequestUtil.onAddChatContentMGCompletedListener() {
                                                @Override
                                                public void onAddChatContentMGCompleted(BaseBean bean) {
                                                    // Only status 500 is handled. The exact message 您已被踢
                                                    // runs the kicked flow, which ends polling and
                                                    // forces exit like the report flow. Any other 500
                                                    // message is shown as a toast, and all other
                                                    // statuses are ignored.
                                                    if (500 == bean.getStatus()) {
                                                        if ("您已被踢".equals(bean.getMessage())) {
                                                            getActivity().stopService(serviceIntent);
                                                            getActivity().unregisterReceiver(receiver);
                                                            // 已注销，onDestroy 不再注销一次
                                                            isReport = true;
                                                            // 被踢出直播间
                                                            CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                                                            builder.setTitle("提示                           ");
                                                            builder.setMessage("您被踢出房间");
                                                            builder.setClose(View.GONE);
                                                            builder.setLine(View.GONE);
                                                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                    getActivity().finish();
                                                                }
                                                            });
                                                            CustomDialog dialog = builder.create();
                                                            dialog.setCancelable(false);
                                                            dialog.show();
                                                        } else {
                                                            ToastUtils.showShortToast(getActivity(), bean.getMessage());
                                                        }

                                                    }


                                                }
                                            }, getContext());


                                } else {
                                    ToastUtil.showShort("游客不能发布聊天信息，请登录后再试");
                                }

                            }
                        });
                    }
                    chatInRoomDialog.show();
                }

                break;
            case R.id.iv_gift:
                if (!isGuestOrOwnRoom()) {
                    // A new dialog is built on every tap, unlike the chat dialog above.
                    giftDialog = new M_GiftDialog(getActivity());
                    giftDialog.setCallBack(new M_GiftDialog.CallBack() {
                        @Override
                        public void call(String id, int count,double price) {
                            // Sends the selected gift to this room for the logged-in member.
                            giveGift(liveId, count, id, QiApplication.getInstance().getMemberId()
                                    , QiApplication.getInstance().getToken()
                                    ,price);
                        }

                    });
                    giftDialog.show();

                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns true and shows a toast when no one is logged in or the viewer's member id equals
     * this room's memberId. It returns false only for a logged-in viewer in someone else's room,
     * and callers go ahead only on false.
     */
    private boolean isGuestOrOwnRoom() {
        boolean flag = true;
        if (TextUtils.isEmpty(QiApplication.getInstance().getMemberId())) {
            ToastUtil.showShort("请先登录");
        } else if (QiApplication.getInstance().getMemberId().equals(memberId)) {
            ToastUtil.showShort("这是您的直播间！");
        } else {
            flag = false;
        }

        return flag;
    }


    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        view = inflater.inflate(R.layout.m_fragment_live_surface, null);

        return view;
    }

    @Override
    protected void initView(View view) {

        ivNewMsgFlag = (ImageView) view.findViewById(R.id.iv_new_message_point);
        ivNewMsg = (ImageButton) view.findViewById(R.id.ib_private_chat);
        /*
        防重点击
         */
        RxView.clicks(ivNewMsg)
                .throttleFirst(3, TimeUnit.SECONDS)//3秒内响应一次点击
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Guests and the room's own member are blocked. Otherwise the code cancels
                        // the notification with id 0 and opens the private chat with huanxing,
                        // anchorHead and anchorName.
                        if (!isGuestOrOwnRoom()) {
                            NotificationManager systemService = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                            systemService.cancel(0);
                            QiApplication.getInstance().toChatActivity(getActivity(), huanxing, anchorHead, anchorName);
                        }
                    }
                });


        // The slot order here is the order in which playGiftGif tries them.
        ivGifs.add((ImageView) view.findViewById(R.id.iv_gif1));
        ivGifs.add((ImageView) view.findViewById(R.id.iv_gif2));
        ivGifs.add((ImageView) view.findViewById(R.id.iv_gif3));
        ivGifs.add((ImageView) view.findViewById(R.id.iv_gif4));
        ivGifs.add((ImageView) view.findViewById(R.id.iv_gif5));
        tvAllGiftCount = (TextView)view.findViewById(R.id.tv_all_gift_count);

        ivGiftHead = (ImageView) view.findViewById(R.id.iv_gift_head);
        ivGiftImage = (ImageView) view.findViewById(R.id.iv_gift_image);
        startTime = System.currentTimeMillis();
        // Must exist before the receiver is registered, because refreshAll adds to it without a
        // null check.
        giftTasks = new LinkedList<>();

        tvAudience = (TextView) view.findViewById(R.id.tv_audience);
        tvBalance = (TextView) view.findViewById(R.id.tv_balance);

        llGift1 = (LinearLayout) view.findViewById(R.id.ll_gift_1);
        // Hidden until the first banner's enter animation makes it visible.
        llGift1.setVisibility(View.GONE);

        tvGiftName1 = (TextView) view.findViewById(R.id.tv_gift_name_1);
        tvGiftUserName1 = (TextView) view.findViewById(R.id.tv_gift_user_name_1);
        tvGiftCount1 = (TextView) view.findViewById(R.id.tv_gift_count_1);
        adapter = new ChatListAdapter();
        manager = new LinearLayoutManager(getActivity());
        rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 停止滚动且已到底部时恢复自动滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    pause = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //按下时暂停自动滚动
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    pause = true;
                }
                // Returning false leaves the event to RecyclerView, so dragging still scrolls the
                // list.
                return false;
            }
        });
        initEventAndData(view);
    }

    @Override
    protected void iniListener() {


    }

    /**
     * Wires clicks, fills the header and room number, and starts polling last.
     */
    private void initEventAndData(View view) {

        view.findViewById(R.id.iv_chat_in_room).setOnClickListener(this);
        // The listener stays registered, so right follows every later layout of rl_bg.
        view.findViewById(R.id.rl_bg).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                right = view.findViewById(R.id.rl_bg).getRight();
            }
        });

        ivBg = (ImageView) view.findViewById(R.id.iv_bg);
        LogUtil.e("live2", "bgImage---------------------------------------" + bgImage);
        LogUtil.e("live2", "bgImage---------------------------------------" + bgImage);
        LogUtil.e("live2", "bgImage---------------------------------------" + bgImage);
        LogUtil.e("live2", "bgImage---------------------------------------" + bgImage);
        ivBg.setVisibility(View.GONE);
        // The avatar loads only when a head URL is present; otherwise the layout's own image
        // stays.
        if ((anchorHead != null) && !"".equals(anchorHead)) {
            Helper.glideString(getActivity(), anchorHead, (ImageView) view.findViewById(R.id.iv_anchor_head));
        }

        ((TextView) view.findViewById(R.id.tv_anchor_name)).setText(StringUtil.getDefaultString(anchorName));
        ((TextView) view.findViewById(R.id.tv_anchor_intro)).setText(StringUtil.getDefaultString(anchorIntro));
        // The room number is 10000 plus liveId: "25" shows 10025, and the default "-1" would show
        // 9999. A non-numeric liveId throws here.
        int intLiveId = Integer.parseInt(liveId);
        ((TextView) view.findViewById(R.id.tv_room_num)).setText(String.valueOf(10000 + intLiveId));

        view.findViewById(R.id.iv_cancel).setOnClickListener(this);
        view.findViewById(R.id.iv_anchor_head).setOnClickListener(this);
        view.findViewById(R.id.iv_gift).setOnClickListener(this);

        // Must stay last, as explained at initView.
        initServiceAndReceiver();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!isReport) {
            getActivity().stopService(serviceIntent);
            getActivity().unregisterReceiver(receiver);
        }
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restores the red dot from the flag written by the message listener.
        boolean flag = SPUtils.getSP("new_msg_flag").getBoolean("new_private_msg", false);
        ivNewMsgFlag.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * 分享直播间
     */
    private void goShare() {
        if ("".equals(bgImage)) {
            ToastUtils.showShortToastSafe(getActivity(), "主播已下线");
        }

        // The link carries liveId and mLiveType as authType; the anchor name is the title and
        // shareTitle the description.
        UMWeb web = new UMWeb("http://www.share-host.example/wechat/video.jsp?type=A" + "&liveId=" + liveId + "&authType=" + mLiveType);
        web.setTitle(anchorName);
        UMImage thumb = new UMImage(getActivity(), R.mipmap.umimage_logo);
        web.setThumb(thumb);
        web.setDescription(shareTitle);

        // Opens the share panel for the four listed platforms and reports results to
        // umShareListener.
        new ShareAction(getActivity()).withMedia(web)
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE)
                .setCallback(umShareListener).open();


    }


    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);

            Map<String, String> map = new HashMap<>();
            map.put("syPlayInfo.id", String.valueOf(liveId));
            map.put("memberId", QiApplication.getInstance().getMemberId());
            map.put("token", QiApplication.getInstance().getToken());
            if (platform.equals(SHARE_MEDIA.QQ)) {
                map.put("target", "1");
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                map.put("target", "2");
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                map.put("target", "3");
            } else {
                map.put("target", "4");
            }


            mServiceApi.addShareRecord(map).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseBean>() {
                @Override
                protected void _onNext(BaseBean bean) {

                    LogUtils.e("zzzzzzzz---" + bean.getStatus());
                    if (bean.getStatus() == 200) {
                        ToastUtils.showShortToast(getActivity(), "分享成功");
                    } else {
                        ToastUtils.showShortToast(getActivity(), bean.getMessage());
                    }

                }

                // Failures to record the share are ignored.
                @Override
                protected void _onError(String message) {

                }
            });

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Registered without a handler, so onReceive runs on the main thread. shareUrl is updated on
     * every broadcast, but a missing or non-PollingDataBean payload triggers no refresh.
     */
    class PollingReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getBundleExtra("bundle");
            shareUrl = bundle.getString("shareUrl");
            Serializable beanSer = bundle.getSerializable("bean");
            LogUtil.e("live", "beanSer------------>" + beanSer);
            if (beanSer != null && beanSer instanceof PollingDataBean) {
                bean = (PollingDataBean) beanSer;
                // The refresh runs as its own message on the handler, inside its exception catch.
                handler.sendEmptyMessage(REFRESH_ALL);

            }

        }
    }

    /**
     * tv holds the sender label and tv2 the message text.
     */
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
     * Kept apart from 0x09 so the handler can tell a data refresh from a banner exit.
     */
    private final int REFRESH_ALL = 0x1001;

    /**
     * Rows are only ever appended; nothing here removes them.
     */
    class ChatListAdapter extends RecyclerView.Adapter<ChatListViewHolder> {

        private ArrayList<SimpleChatBean> data;

        /**
         * Appends rather than replaces; a null list only triggers a redraw.
         */
        public void setData(ArrayList<SimpleChatBean> data) {
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            if (data != null) {
                this.data.addAll(data);
            }
            notifyDataSetChanged();

            // Unless the user is reading older rows, jumps to the newest one; with 30 rows that is
            // position 29.
            if (!pause) {
                    if (0 != getItemCount()) {
                        rv.smoothScrollToPosition(getItemCount() - 1);
                    }
            }

        }

        @Override
        public ChatListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new ChatListViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.m_item_live_chat, parent, false));
        }

        @Override
        public void onBindViewHolder(ChatListViewHolder holder, int position) {
            // System rows prefix 系统消息:, gift rows show the name that already ends in 送出, and chat
            // rows append 说:, using 游客 when the name is null.
            if (data.get(position).getMsgType() == SYSTEM_MSG) {
                holder.tv.setText("系统消息:" + data.get(position).getName());
                holder.tv2.setText(data.get(position).getContent());
            } else if (GIFT == data.get(position).getMsgType()) {
                holder.tv2.setText(data.get(position).getContent());
                holder.tv.setText(data.get(position).getName());
            } else if (RED_PAGER == data.get(position).getMsgType()) {
                // 红包消息不显示
            } else {
                if (null == data.get(position).getName()) {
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
            return data == null ? 0 : data.size();
        }
    }

    /**
     * One gift banner. It is marked completed only by the 0x09 exit handler, which is what lets
     * the next task take the banner.
     */
    class ChangeGiftTask {
        private SimpleGiftBean giftBean;

        public ChangeGiftTask(SimpleGiftBean giftBean) {
            this.giftBean = giftBean;
        }

        public SimpleGiftBean getGiftBean() {
            return giftBean;
        }

        private boolean taskCompleted = false;

        public void setTaskCompleted(boolean taskCompleted) {
            this.taskCompleted = taskCompleted;
        }

        /**
         * Both callers, refreshAll and the 0x09 handler, establish the same idle condition before
         * calling, so the guard passes in those paths. The task is already out of the queue by
         * then.
         */
        public void execute() {

                if(giftTask == null || giftTask.onTaskCompleted()){
                    giftTask = this;
                    tvGiftUserName1.setText(giftBean.getName());
                    tvGiftName1.setText(giftBean.getGiftName());
                    tvGiftCount1.setText("×" + giftBean.getCount());
                    setGiftImage(giftBean.getGiftId());

                    // An empty head string falls back to the default avatar.
                    if(!"".equals(giftBean.getHead())){
                        Helper.glideBitmap(getActivity(),ivGiftHead,giftBean.getHead());
                    }else{
                       ivGiftHead.setImageBitmap(BitmapFactory.decodeResource(getActivity().getResources(),R.mipmap.v_default_avatar));
                    }
                    LogUtil.e("live","giftBean.getHead()-----------"+giftBean.getHead());

                    // The gift id must be numeric. Ids above 8 also play a GIF overlay, while 1 to
                    // 8 show only the static icon.
                    Integer gifId = Integer.valueOf(giftBean.getGiftId());

                    if (gifId > 8) {
                        playGiftGif(gifId);
                    }

                    enterAnimationStart();
                }


        }
        /**
         * 检查是否执行完毕
         */
        public boolean onTaskCompleted() {
            return taskCompleted;
        }

        /**
         * When the enter animation ends, the banner is marked as displayed and the 1500 ms wait
         * for its exit starts on a new thread.
         */
        private void enterAnimationStart(){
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
     * Sleeps on its own thread rather than the UI thread, then posts 0x09. With the 500 ms enter
     * and exit durations, each banner takes about 500 + 1500 + 500 = 2500 ms.
     */
    private Runnable giftOutDelay = new Runnable() {
        @Override
        public void run() {
            try {
                Thread.sleep(1500);

                handler.sendEmptyMessage(0x09);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Ids "1" to "16" pick a static icon and any other id clears it with resource 0. A null id
     * leaves the previous icon in place.
     */
    private void setGiftImage(String giftId) {
        if(giftId != null) {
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
}
