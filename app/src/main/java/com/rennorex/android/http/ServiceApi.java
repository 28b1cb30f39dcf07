package com.rennorex.android.http;

import com.rennorex.android.bean.AccountBalanceBean;
import com.rennorex.android.bean.AllRankTodayBean;
import com.rennorex.android.bean.AllRankTotalRankBean;
import com.rennorex.android.bean.AnchorInfoBean;
import com.rennorex.android.bean.AnchorInfosBean;
import com.rennorex.android.bean.AnchorVideos;
import com.rennorex.android.bean.AuthRspBean;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.bean.BaseRespBean;
import com.rennorex.android.bean.BlindPhoneNumBean;
import com.rennorex.android.bean.ChangPasswordBean;
import com.rennorex.android.bean.ConcerAnchorsBean;
import com.rennorex.android.bean.CourseDetailsBean;
import com.rennorex.android.bean.DoorStoreListResult;
import com.rennorex.android.bean.FansRankBean;
import com.rennorex.android.bean.FansShareBean;
import com.rennorex.android.bean.FindByDateBean;
import com.rennorex.android.bean.FindMyFansBean;
import com.rennorex.android.bean.FinishLiveBean;
import com.rennorex.android.bean.FriendsBean;
import com.rennorex.android.bean.GetVersionResult;
import com.rennorex.android.bean.GiftPriceListBean;
import com.rennorex.android.bean.HomeBannerBean;
import com.rennorex.android.bean.HomeSearchBean;
import com.rennorex.android.bean.HotLiveBean;
import com.rennorex.android.bean.LiveByTagNameBean;
import com.rennorex.android.bean.LiveDetailsBean;
import com.rennorex.android.bean.LoginRspBean;
import com.rennorex.android.bean.LoginThirdBean;
import com.rennorex.android.bean.MemberInfoBean;
import com.rennorex.android.bean.ModifyMemberInfoNoPicBean;
import com.rennorex.android.bean.ModifyMemberInfoPicBean;
import com.rennorex.android.bean.MyConcernAnchorUnderFriendsBean;
import com.rennorex.android.bean.MyLevelMessageBean;
import com.rennorex.android.bean.NearAnchorBean;
import com.rennorex.android.bean.NewlyPlayInfoBean;
import com.rennorex.android.bean.PayAnyMoneyInfoAppBean;
import com.rennorex.android.bean.PollingDataBean;
import com.rennorex.android.bean.RankBaen;
import com.rennorex.android.bean.RankLiveBean;
import com.rennorex.android.bean.ReceiveGiftBean;
import com.rennorex.android.bean.RegRspBean;
import com.rennorex.android.bean.StartLiveBean;
import com.rennorex.android.bean.SumPlayInfoBean;
import com.rennorex.android.bean.Switch;
import com.rennorex.android.bean.SyPushMessageInfoBean;
import com.rennorex.android.bean.SyWithdrawDepositBean;
import com.rennorex.android.bean.TopicAnchorPlayInfoBean;
import com.rennorex.android.bean.TopicListBean;
import com.rennorex.android.bean.UpLoadCoverBean;
import com.rennorex.android.bean.WactchHistoryBean;
import com.rennorex.android.bean.ZFBMoneyInfoAppBean;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface  ServiceApi {
    /**
     * 公共地址
     */
    String domain = "https://www.api-host.example/";

    /**
     * 发送短信验证码
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("sms/smsCode")
    Observable<AuthRspBean> smsCode(@Field("mobile") String mobile);

    /**
     * 获取验证码
     * @param mobile
     * @param business
     * @return
     */
    @GET("message/getMobileAuthCode")
    Observable<AuthRspBean> getAuth(@Query("mobile") String mobile, @Query("business") String business);








    /**
     * 赠送礼物
     * @param liveId 直播ID
     * @param count 礼物数量
     * @param giftId 礼物ID
     * @param memberId 用户ID
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("ntGiftApp/giveQdGift")
    Observable<BaseBean> giveGift(@Field("liveId") String liveId, @Field("count")int count,@Field("giftId") String giftId
            ,@Field("memberId") String memberId,@Field("token") String token);


    /**
     * APP查询个人信息
     * @param memberId 用户ID
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("personalPC/getMemberInfoApp")
    Observable<AccountBalanceBean> getAccountBalance(@Field("memberId") String memberId,@Field("token") String token);


    /**
     * 修改个人信息不带图像
     * @param nickname
     * @param sex
     * @param birth
     * @param view1
     * @param view2
     * @param email
     * @return
     */
    @FormUrlEncoded
    @POST("personalPC/modifyMemberInfoPc2/")
    Observable<ModifyMemberInfoNoPicBean> modifyMemberInfoPcNoPic(@Field("nickname") String nickname, @Field("sex") String sex, @Field("birth") String birth, @Field("view1") String view1, @Field("view2") String view2, @Field("email") String email);


    /**
     * 微信支付
     * @param memberId
     * @param token
     * @param money
     * @param lyb
     * @param name
     * @return
     */
    @FormUrlEncoded
    @POST("lyWeiXin/wxPayQdApp")
    Observable<PayAnyMoneyInfoAppBean> wxPayApp(@Field("memberId")String memberId,@Field("token")String token,@Field("money")String money,@Field("lyb")String lyb,@Field("name")String name);

    /**
     * 查询提现记录
     * @param memberId 用户ID
     * @param pageSize 每页个数
     * @param pageNo 页码
     * @return
     */
    @FormUrlEncoded
    @POST("syWithdrawDeposit/getSyWithdrawDeposit")
    Observable<SyWithdrawDepositBean> getSyWithdrawDeposit(@Field("memberId") String memberId,@Field("pageSize") int pageSize,@Field("pageNo") int pageNo);

    /**
     * 观看记录详述
     * @param memberId 用户ID
     * @param token
     * @param pageNo 页码
     * @param pageSize 每页个数
     * @return
     */
    @FormUrlEncoded
    @POST("watch/getWatchHistroy")
    Observable<WactchHistoryBean> getWatchHistroy(@Field("memberId") String memberId,@Field("token") String token,@Field("pageNo") int pageNo,@Field("pageSize") int pageSize);

    /**
     * 提交反馈意见
     * @param member
     * @param infomation
     * @param photo1
     * @param photo2
     * @param photo3
     * @param photo4
     * @param qq
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFeedback/addFeedback")
    Observable<HomeBannerBean> addFeedback(@Field("member") String member, @Field("infomation") String infomation, @Field("photo1") String photo1, @Field("photo2") String photo2, @Field("photo3") String photo3, @Field("photo4") String photo4, @Field("qq") String qq, @Field("mobile") String mobile);

    /**
     * 关闭直播
     * @param map 参数集合
     * @return
     */
    @FormUrlEncoded
    @POST("qidianApp/finishLive")
    Observable<FinishLiveBean> finshLive(@FieldMap Map<String, String> map);


    /**
     * 支付宝支付
     * @param memberId
     * @param token
     * @param money 消费金额
     * @param lyb 鹭元宝数量
     * @param name 产品名称
     * @return
     */
    @FormUrlEncoded
    @POST("pay/createAliOrder")
    Observable<ZFBMoneyInfoAppBean> createQdOrder(@Field("memberId")String memberId,@Field("token")String token,@Field("money")String money,@Field("lyb")String lyb,@Field("name")String name);


    /**
     * 登陆
     * @param mobile
     * @param password
     * @param xgPush
     * @return
     */
    @FormUrlEncoded
    @POST("member/loginByMobile")
    Observable<LoginRspBean> login(@Field("mobile") String mobile, @Field("password") String password, @Field("xgPush") String xgPush);

    /**
     * 退出登录
     * @param memberId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("member/logout")
    Observable<BaseRespBean> logout(@Field("memberId") String memberId, @Field("token") String token);


    /**
     * 注册
     * @param mobile
     * @param password
     * @param code
     * @param business
     * @return
     */
    @FormUrlEncoded
    @POST("member/addMemberByMore")
    Observable<RegRspBean> register(@Field("mobile") String mobile, @Field("password") String password,@Field("code")String code, @Field("business") String business);

    /**
     * 绑定手机号
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("memberThird/blindAndPhone")
    Observable<BlindPhoneNumBean> blindPhoneNum(@FieldMap Map<String, String> map);


    /**
     * 第三方登录
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("memberThird/loginThird")
    Observable<LoginThirdBean> loginThird(@FieldMap Map<String, String> map);

    /**
     * 修改头像带图片
     *
     * @param fileName
     * @param fileContent
     * @return
     */
    @FormUrlEncoded
    @POST("personalPC/modifyMemberInfoPc1/")
    Observable<ModifyMemberInfoPicBean> modifyMemberInfoPcPic(@Field("fileName") String fileName, @Field("fileContent") String fileContent);

    @FormUrlEncoded
    @POST("personalPC/modifyMemberInfoApp3")
    Observable<BaseRespBean> editUserInfo(@FieldMap Map<String, String> map);


    /**
     * 修改密码
     * @param mobile
     * @param code
     * @param oldPassword
     * @param newPassword
     * @return
     */
    @FormUrlEncoded
    @POST("member/updateMemberPw")
    Observable<ChangPasswordBean> changPassowrd(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String oldPassword,@Field("newPassword") String newPassword);

    /**
     * 找回密码
     * @param mobile
     * @param code
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("personal/returnPassword")
    Observable<BaseBean> returnPassword(@Field("mobile") String mobile, @Field("code") String code, @Field("password") String password);


    /**
     * 获取banner图接口
     *
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("banner/getBanner")
    Observable<HomeBannerBean> getBanner(@Field("pageSize") int pageSize);

    /**
     * 搜索直播
     *
     * @return
     */
    @FormUrlEncoded
    @POST("playInfolive/getPlayInfoAndMember")
    Observable<HomeSearchBean> getPlayInfoAndMember(@FieldMap Map<String, Object> map);

    /**
     * 获取最新直播信息
     *
     * @param map
     * @return
     */
    @GET("playInfolive/getNewlyPlayInfo")
    Observable<NewlyPlayInfoBean> getNewlyPlayInfo(@QueryMap Map<String, String> map);


    /**
     * 主播资料有视频
     *
     * @param anchorId 主播id
     * @param pageNo   页码
     * @param pageSize 个数
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/otherAnchorVideos")
    Observable<AnchorVideos> otherAnchorVideos(@Field("anchorId") String anchorId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 用户资料视频
     *
     * @param peopleId 用户id
     * @param pageNo   页码
     * @param pageSize 个数
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/otherMemberVideos")
    Observable<AnchorVideos> otherMemberVideos(@Field("peopleId") String peopleId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 查询主播资料
     *
     * @param anchorId 主播id
     * @param memberId
     * @param token
     * @param state
     * @param pageNo   页码
     * @param pageSize 个数
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/otherAnchorInfos")
    Observable<AnchorInfosBean> otherAnchorInfos(@Field("anchorId") String anchorId, @Field("memberId") String memberId, @Field("token") String token, @Field("state") String state, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 查询用户资料
     *
     * @param peopleId 用户id
     * @param memberId
     * @param token
     * @param state
     * @param pageNo   页码
     * @param pageSize 个数
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/otherMemberInfos")
    Observable<AnchorInfosBean> otherMemberInfos(@Field("peopleId") String peopleId, @Field("memberId") String memberId, @Field("token") String token, @Field("state") String state, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 添加关注
     *
     * @param anchor
     * @param member
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/addFans")
    Observable<BaseBean> followAnchor(@Field("anchor.id") int anchor, @Field("member.id") String member);


    /**
     * 取消关注
     *
     * @param anchor
     * @param member
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/deleteFans")
    Observable<BaseBean> deleteFans(@Field("anchor.id") int anchor, @Field("member.id") String member);

    /**
     * 查询主播信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/getAnchorInfo")
    Observable<AnchorInfoBean> getAnchorInfo(@FieldMap Map<String, String> map);

    /**
     * 获取直播流地址
     *
     * @param map 参数集合
     * @return
     */
    @FormUrlEncoded
    @POST("ntLiveApp/getQdLiveDetails")
    Observable<LiveDetailsBean> getLiveDetails(@FieldMap Map<String, String> map);


    /**
     * 轮训私聊
     *
     * @param map 参数集合
     * @return
     */
    @FormUrlEncoded
    @POST("chatApp/retrieveChatList")
    Observable<BaseBean<PollingDataBean>> retrieveChatList(@FieldMap Map<String, Object> map);

    /**
     * 发送聊天内容
     *
     * @param liveId   直播ID
     * @param memberId 用户ID
     * @param token
     * @param content  内容
     * @return
     */
    @FormUrlEncoded
    @POST("chatApp/addChatContentMG")
    Observable<BaseBean> addChatContentMG(@Field("liveId") String liveId, @Field("memberId") String memberId, @Field("token") String token, @Field("content") String content);

    /**
     * 开始直播
     *
     * @param token        token标识
     * @param anchor       主播ID
     * @param headerApp    封面截图
     * @param name         直播名称
     * @param playType     直播类型
     * @param playStatus   直播状态
     * @param authType     公开类型
     * @param codeViewSet  观看密码
     * @param payViewPrice 门票金额
     * @param topicName    话题名称
     * @param latitude     纬度
     * @param longtitude   经度
     * @param topic        话题合集id
     * @param playSpot     地址
     * @return
     */
    @FormUrlEncoded
    @POST("qidianApp/startLive")
    Observable<StartLiveBean> startLive(@Field("token") String token, @Field("anchorId") String anchor, @Field("headerApp") String headerApp, @Field("name") String name, @Field("playType") String playType, @Field("playStatus") String playStatus, @Field("authType") String authType, @Field("codeViewSet") String codeViewSet, @Field("payViewPrice") String payViewPrice, @Field("topic.name") String topicName, @Field("latitude") String latitude, @Field("longtitude") String longtitude, @Field("topic.id") String topic, @Field("playSpot") String playSpot);

    /**
     * 退出直播房间
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("qidianApp/quitLiveRoom")
    Observable<BaseBean> quitLiveRoom(@FieldMap Map<String, String> map);

    /**
     * 查询主播信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/memberInfo")
    Observable<MemberInfoBean> memberInfo(@FieldMap Map<String, String> map);

    /**
     * 查询用户信息
     *
     * @param peopleId 对方Id
     * @param memberId 我方Id
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/memberInfo")
    Observable<MemberInfoBean> memberInfo(@Field("peopleId") String peopleId, @Field("memberId") String memberId);

    /**
     * @param memberId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("personal/sysInformationPager")
    Observable<SyPushMessageInfoBean> getSyPushMessageInfoById(@Field("memberId") String memberId, @Field("token") String token, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 获取我的关注列表
     *
     * @param memberId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/findMyConcern")
    Observable<ConcerAnchorsBean> findMyConcern(@Field("memberId") String memberId, @Field("token") String token);

    /**
     * 获取我的粉丝列表
     *
     * @param pageNo   页码
     * @param pageSize 个数
     * @param memberId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/findMyFans")
    Observable<FindMyFansBean> findMyFans(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("memberId") String memberId, @Field("token") String token);

    /**
     * 获取我的粉丝列表
     *
     * @param memberId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/findMyFans")
    Observable<FindMyFansBean> findMyFans(@Field("memberId") String memberId, @Field("token") String token);

    /**
     * 查询用户个人信息-拉取当前用户信息（新）
     *
     * @param memberId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/sumPlayInfo")
    Observable<SumPlayInfoBean> getSumPlayInfo(@Field("memberId") String memberId, @Field("token") String token);

    /**
     * 添加意见反馈
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFeedback/addFeedback")
    Observable<BaseRespBean> commitFeedBack(@FieldMap Map<String, String> map);

    /**
     * 回放
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("playInfolive/getLivesByTagName")
    Observable<LiveByTagNameBean> getLivesByTagName(@FieldMap Map<String, String> map);

    /**
     * 附近直播
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("playInfolive/getNearlive")
    Observable<NearAnchorBean> getNearlive(@FieldMap Map<String, String> map);

    /**
     * 获取礼物列表
     *
     * @return
     */
    @POST("ntLiveApp/giftInfos")
    Observable<GiftPriceListBean> giftInfos();

    /**
     * 查询等级排行
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("levelController/memberLevelOrder")
    Observable<AllRankTodayBean> getMemberLevelOrderToday(@Field("type") int type);

    /**
     * 查询等级排行
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("levelController/memberLevelOrder")
    Observable<AllRankTotalRankBean> getMemberLevelOrderTotal(@Field("type") int type);

    /**
     * 查询我的等级信息
     *
     * @param id
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("levelController/myLevelMessage")
    Observable<MyLevelMessageBean> myLevelMessage(@Field("id") String id, @Field("type") int type);
    
    /**
     * 查询点赞排行--今日
     *
     * @param dayType
     * @return
     */
    @FormUrlEncoded
    @POST("rankController/getLikeRank")
    Observable<AllRankTodayBean> getLikeRankToday(@Field("dayType") int dayType);

    /**
     * 查询点赞排行-总
     *
     * @param dayType
     * @return
     */
    @FormUrlEncoded
    @POST("rankController/getLikeRank")
    Observable<AllRankTotalRankBean> getLikeRankkTotal(@Field("dayType") int dayType);

    /**
     * 查询赠送礼物排行--今日
     *
     * @param type
     * @param dayType
     * @return
     */
    @FormUrlEncoded
    @POST("rankController/getGiftRank")
    Observable<AllRankTodayBean> getGiftRankToday(@Field("type") int type, @Field("dayType") int dayType);

    /**
     * 查询赠送礼物排行--总
     *
     * @param type
     * @param dayType
     * @return
     */
    @FormUrlEncoded
    @POST("rankController/getGiftRank")
    Observable<AllRankTotalRankBean> getGiftRankTotal(@Field("type") int type, @Field("dayType") int dayType);

    /**
     * 查询主播礼物排行
     *
     * @param anchorId 主播id
     * @param dayType
     * @param memberId
     * @param pageNo   页码
     * @param pageSize 条数
     * @return
     */
    @FormUrlEncoded
    @POST("ntGiftApp/anchorGiftRankList")
    Observable<RankBaen> anchorGiftRankList(@Field("anchorId") String anchorId, @Field("dayType") String dayType, @Field("memberId") String memberId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 查询用户礼物排行
     *
     * @param peopleId 用户id
     * @param dayType
     * @param memberId
     * @param pageNo   页码
     * @param pageSize 条数
     * @return
     */
    @FormUrlEncoded
    @POST("ntGiftApp/peopleGiftRankList")
    Observable<RankBaen> peopleGiftRankList(@Field("peopleId") String peopleId, @Field("dayType") String dayType, @Field("memberId") String memberId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 查询粉丝排行
     *
     * @param memberId
     * @param pageNo   页码
     * @param pageSize 条数
     * @return
     */
    @FormUrlEncoded
    @POST("fansRankController/getFanRank")
    Observable<FansRankBean> getFanRank(@Field("memberId") String memberId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 查询主播分享排行
     *
     * @param memberId
     * @param pageNo    页码
     * @param pageSize 页数
     * @return
     */
    @FormUrlEncoded
    @POST("fansRankController/getShareRank")
    Observable<FansShareBean> getShareRank(@Field("memberId") String memberId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 查询会员接收礼物排行
     *
     * @param memberId 会员id
     * @param pageNo    页码
     * @param pageSize 页数
     * @return
     */
    @FormUrlEncoded
    @POST("ntGiftApp/getGiftListByMember")
    Observable<ReceiveGiftBean> getGiftListByMember(@Field("memberId") String memberId, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 查询直播等级排行
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("live/getQdRankOfLives")
    Observable<RankLiveBean> getLiveRank(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 获取关注主播信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/findMyConcernAnchorUnderFriends")
    Observable<MyConcernAnchorUnderFriendsBean> getMyConcernAnchorUnderFriends(@FieldMap Map<String, String> map);

    /**
     * 获取关注主播下的好友
     *
     * @param pageNo   页码
     * @param pageSize 个数
     * @param memberId 用户ID
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/findMyConcernAnchorUnderFriends")
    Observable<FriendsBean> findMyConcernAnchorUnderFriends(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("memberId") String memberId, @Field("token") String token);

    /**
     * 搜索话题
     *
     * @param tagSetName 传入话题名称
     * @return
     */
    @FormUrlEncoded
    @POST("ntLiveApp/getTagSetListByCondition")
    Observable<TopicListBean> searchByKeyWord(@Field("syTagSetName") String tagSetName);

    /**
     * 获取直播中话题
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("ntLiveApp/getTagSetList")
    Observable<TopicListBean> getTopicList(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 热点直播分页
     *
     * @param type
     * @param pageNo
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("live/getQdHotLives")
    Observable<HotLiveBean> getHotLives(@Field("type") String type, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 话题主播播放历史
     *
     * @param tagName 话题名称
     * @return
     */
    @FormUrlEncoded
    @POST("playInfolive/getQdLivesByTagName")
    Observable<TopicAnchorPlayInfoBean> getTopicAnchorPlayInfo(@Field("tagName") String tagName, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 查询我的关注主播
     *
     * @param pageNo   页码
     * @param pageSize 个数
     * @param memberId 用户ID
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/findMyConcern")
    Observable<ConcerAnchorsBean> findMyConcern(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize, @Field("memberId") String memberId, @Field("token") String token);

    /**
     * 获取关注主播
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFans/findMyConcernAnchor")
    Observable<ConcerAnchorsBean> getfindMyConcernAnchors(@FieldMap Map<String, String> map);

    /**
     * 搜索主播
     *
     * @param memberId
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("qdMemberActivity/searchMember")
    Observable<AnchorInfoBean> searchMember(@Field("memberId") String memberId, @Field("mobile") String mobile);


    /**
     * 购票支付
     *
     * @param liveId   直播ID
     * @param memberId
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("ntLiveApp/payQdLive")
    Observable<LiveDetailsBean> payLive(@Field("liveId") String liveId, @Field("memberId") String memberId, @Field("token") String token);


    /**
     * 提现
     *
     * @param memberId   用户ID
     * @param token
     * @param name       姓名
     * @param method     提现方式
     * @param cardNumber 账号
     * @param amount     金额
     * @return
     */
    @FormUrlEncoded
    @POST("syWithdrawDeposit/addSyWithdrawDeposit")
    Observable<BaseBean> addSyWithdrawDeposit(@Field("memberId") String memberId, @Field("token") String token, @Field("name") String name, @Field("method") String method, @Field("cardNumber") String cardNumber, @Field("amount") String amount);


    /**
     * 系统消息详情
     *
     * @param id 消息id
     * @return
     */
    @FormUrlEncoded
    @POST("personal/sysInformation")
    Observable<BaseBean<SyPushMessageInfoBean.ResultBean.ResultListBean>> sysInfomation(@Field("id") int id);


    /**
     * 获取推送消息开关
     *
     * @param memberId 用户id
     * @return
     */
    @FormUrlEncoded
    @POST("remindApp/getSwitch")
    Observable<Switch> getSwitch(@Field("memberId") String memberId);

    /**
     * 设置推送消息开关
     *
     * @param member       用户id
     * @param switchStatus 开关状态
     * @return
     */
    @FormUrlEncoded
    @POST("remindApp/setSwitch3")
    Observable<HomeBannerBean> setSwitch(@Field("member") String member, @Field("switchStatus") String switchStatus);

    /**
     * 设置推送消息开关
     *
     * @param memberId     用户id
     * @param switchStatus 开关状态
     * @return
     */
    @FormUrlEncoded
    @POST("remindApp/setSwitch1")
    Observable<BaseBean> setSwitch1(@Field("memberId") String memberId, @Field("switchStatus") String switchStatus);

    /**
     * 设置推送消息开关
     *
     * @param memberId     用户id
     * @param switchStatus 开关状态
     * @return
     */
    @FormUrlEncoded
    @POST("remindApp/setSwitch3")
    Observable<BaseBean> setSwitch3(@Field("memberId") String memberId, @Field("switchStatus") String switchStatus);


    /**
     * 检测更新
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("personal/getVersion")
    Observable<BaseBean<GetVersionResult>> getVersion(@Field("type") String type);

    /**
     * 分享信息进入数据库
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("qidianApp/shareAfter")
    Observable<BaseBean> shareAfter(@FieldMap Map<String, String> map);

    /**
     * 添加分享记录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("sysHTshare/addShareRecord")
    Observable<BaseBean> addShareRecord(@FieldMap Map<String, String> map);

    /**
     * 举报直播
     *
     * @param reportSetting 举报类型
     * @param message       举报内容
     * @param anchor        主播ID
     * @param member        用户ID
     * @param syPlayInfo    直播ID
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("liveReport/add")
    Observable<BaseBean> reportLive(@Field("reportSetting") String reportSetting, @Field("message") String message, @Field("anchor.id") String anchor, @Field("member.id") String member, @Field("syPlayInfo.id") String syPlayInfo, @Field("token") String token);

    /**
     * 当前用户是否实名
     *
     * @param memberId
     * @return
     */
    @FormUrlEncoded
    @POST("hTRealName/realNameStatus")
    Observable<BaseBean> realNameStatus(@Field("memberId") String memberId, @Field("token") String token);

    /**
     * 实名认证
     *
     * @param memberId   用户id
     * @param token      验证
     * @param type       实名类型
     * @param certifileFront 证件正面照
     * @param certifileBack  证件反面照
     * @return
     */
    @FormUrlEncoded
    @POST("hTRealName/add")
    Observable<BaseRespBean> addRealNameIdentifaction(@Field("memberId") String memberId, @Field("token") String token, @Field("type") String type, @Field("certifile_pu") String certifileFront, @Field("certifile_pd") String certifileBack);


    /**
     * This overload takes numeric ids and posts them as decimal text to the same endpoint and the
     * same dotted keys as followAnchor. For example, anchorId 42 and member 7 send
     * anchor.id=42&member.id=7. The keys are sent literally with the dot; they are not nested
     * objects. The only other difference from followAnchor is that the reply is parsed as
     * BaseRespBean rather than BaseBean.
     */
    @FormUrlEncoded
    @POST("sysQDFans/addFans")
    Observable<BaseRespBean> addFans(@Field("anchor.id") long anchorId, @Field("member.id") long member);

    /**
     * This overload matches deleteFans(int, String) by path and keys. Java picks between the two
     * by argument types, so passing two long values selects this one and its BaseRespBean reply,
     * while an int with a String selects the other.
     */
    @FormUrlEncoded
    @POST("sysQDFans/deleteFans")
    Observable<BaseRespBean> deleteFans(@Field("anchor.id") long anchorId, @Field("member.id") long member);


    /**
     * 删除直播回看记录
     */
    @FormUrlEncoded
    @POST("https://www.api-host.example/qdtvsys/syPlayInfo/deletePlayInfo")
    Observable<BaseBean<String>> deletePlayInfo(@Field("ids") int ids);

    /**
     * 上传图片
     *
     * @param fileName
     * @param fileContent
     * @return
     */
    @FormUrlEncoded
    @POST("sysQDFeedback/imageUpload")
    Observable<UpLoadCoverBean> upLoadFeedBackImg(@Field("fileName") String fileName, @Field("fileContent") String fileContent);

    /**
     * 上传图片
     *
     * @param fileName
     * @param fileContent
     * @return
     */
    @FormUrlEncoded
    @POST("base/imageUploadByBase64")
    Observable<UpLoadCoverBean> upLoadCover(@Field("fileName") String fileName, @Field("fileContent") String fileContent);

    /**
     * 上传图片文件
     *
     * @param file multipart 的 "file" 段，带图片内容：MultipartBody.Part.createFormData("file", 文件名, RequestBody)
     */
    @Multipart
    @POST("sysQDFeedback/imageUpload")
    Observable<HomeBannerBean> imageUpload(@Part MultipartBody.Part file);

    /**
     * 查询所有亲子门店列表
     * @return
     */
    @FormUrlEncoded
    @POST("qdMemberActivity/shops")
    Observable<BaseBean<DoorStoreListResult>> shops(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize);

    /**
     * 点击报名
     * @return
     */
    @FormUrlEncoded
    @POST("qdMemberActivity/addQdApplyActivity")
    Observable<BaseBean> addApplyActivity(@Field("activityId") int activityId,@Field("token") String token,@Field("memberId") String memberId);

    /**
     * 根据id查询详情
     *
     * activityId活动id
     * @return
     */
    @FormUrlEncoded
    @POST("qdMemberActivity/getActivityById")
    Observable<CourseDetailsBean> getActivityById(@Field("activityId") int activityId,@Field("token") String token,@Field("memberId") String memberId);

    /**
     *  亲子活动
     * @return
     */
    @FormUrlEncoded
    @POST("qdMemberActivity/memberShops")
    Observable<BaseBean<DoorStoreListResult>> memberShops(@Field("pageNo") int pageNo, @Field("pageSize") int pageSize,@Field("memberId")String memberId,@Field("token")String token);

    /**
     *  亲子按时间查询活动
     * @return
     */
    @FormUrlEncoded
    @POST("qdMemberActivity/shopActivities")
    Observable<FindByDateBean> findActivityByDate(@Field("token")String token,@Field("shopId")String shopId,
                                                  @Field("memberId")String memberId,@Field("activityDay")String activityDay,
                                                  @Field("pageNo")int pageNo,@Field("pageSize")int pageSize);

}
