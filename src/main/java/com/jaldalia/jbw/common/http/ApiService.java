/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps one relative path
 * under api/ to a call that returns an RxJava 1 Observable of a typed response: BaseResp for one
 * object, BaseListResp for lists, or dedicated types such as RespString, RespImage and
 * RespRankingInfo. Most methods put a HashMap into the URL query string via @QueryMap. Five
 * methods marked @FormUrlEncoded send form fields in the request body instead, and upload sends a
 * prebuilt multipart RequestBody. The interface holds no state; AppClient calls the same-named
 * methods on mApiService and adds thread scheduling.
 */
package com.jaldalia.jbw.common.http;

import com.common.bean.BaseListResp;
import com.common.bean.BaseResp;
import com.common.bean.RespString;
import com.jaldalia.jbw.common.bean.AdvertisementInfo;
import com.jaldalia.jbw.common.bean.Cash;
import com.jaldalia.jbw.common.bean.Coupon;
import com.jaldalia.jbw.common.bean.Doctor;
import com.jaldalia.jbw.common.bean.FitnessInfo;
import com.jaldalia.jbw.common.bean.GainRecord;
import com.jaldalia.jbw.common.bean.Hospital;
import com.jaldalia.jbw.common.bean.HospitalSection;
import com.jaldalia.jbw.common.bean.IncomeInfo;
import com.jaldalia.jbw.common.bean.MationInfo;
import com.jaldalia.jbw.common.bean.MotionInfo;
import com.jaldalia.jbw.common.bean.NowMationRanking;
import com.jaldalia.jbw.common.bean.RedPacket;
import com.jaldalia.jbw.common.bean.ResentRecord;
import com.jaldalia.jbw.common.bean.RespBusinessInfo;
import com.jaldalia.jbw.common.bean.RespImage;
import com.jaldalia.jbw.common.bean.RespRankingInfo;
import com.jaldalia.jbw.common.bean.ScenicSpotInfo;
import com.jaldalia.jbw.common.bean.StepHistory;
import com.jaldalia.jbw.common.bean.Teacher;
import com.jaldalia.jbw.common.bean.TiJian;
import com.jaldalia.jbw.common.bean.UserInfo;
import com.jaldalia.jbw.common.bean.VideoInfo;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit implements this interface at runtime, and it needs an RxJava 1 call adapter to produce
 * these Observable return types. A call does nothing until its Observable is subscribed, and each
 * subscription sends a fresh request. Map keys and values become parameter names and values
 * through Retrofit's string conversion, which is toString by default. A null map, key or value
 * makes the request fail instead of being sent. Query-mapped calls such as tiXian carry their
 * parameters in the URL even though they are POSTs, while appLogin, register, updatePwd and
 * forgetPassword send theirs in a form body. sysUserEdit is the only GET, and peiZhi,
 * getNowRanking and getSysCodeList take no parameters.
 */
public interface ApiService {

    /**
     * 上传图片
     */
    @POST("api/upload.do")
    Observable<RespImage> upload(
            @Body RequestBody params
    );

    /**
     * 上传图片（base64）
     */
    @FormUrlEncoded
    @POST("api/base64Upload.do")
    Observable<RespImage> base64Upload(
            @Field("base64String") String base64String
    );

    /**
     * 系统数据
     */
    @POST("api/peiZhi.do")
    Observable<BaseResp<String>> peiZhi(
    );

    /**
     * 运动视频阅读量修改
     */
    @POST("api/fitnessVideoReadCount.do")
    Observable<RespString> fitnessVideoReadCount(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 景点精品阅读量修改
     */
    @POST("api/sceniscpotFineReadCount.do")
    Observable<RespString> updateSceniscpotFineReadCount(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 景点信息阅读量修改
     */
    @POST("api/sceniscpotInfoReadCount.do")
    Observable<RespString> updateSceniscpotInfoReadCount(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 运动信息阅读量修改
     */
    @POST("api/fitnessReadCount.do")
    Observable<RespString> updateFitnessReadCount(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 资讯信息阅读量修改
     */
    @POST("api/infomationReadCount.do")
    Observable<RespString> updateInfomationReadCount(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 活动信息阅读量修改
     */
    @POST("api/activityReadCount.do")
    Observable<RespString> updateActivityReadCount(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 认证
     */
    @POST("api/certification.do")
    Observable<BaseResp<UserInfo>> certification(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 添加活动人员
     */
    @POST("api/addActivityUser.do")
    Observable<BaseResp<String>> addActivityUser(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 提现记录
     */
    @POST("api/resentRecord.do")
    Observable<BaseListResp<ResentRecord>> resentRecord(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 收益
     */
    @POST("api/gainRecording.do")
    Observable<BaseListResp<GainRecord>> gainRecording(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 修改用户资料
     */
    @GET("api/sysUserEdit.do")
    Observable<BaseResp<UserInfo>> sysUserEdit(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 提现
     */
    @POST("api/tiXian.do")
    Observable<BaseResp<Cash>> tiXian(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 个人中心
     */
    @POST("api/getMyArchive.do")
    Observable<BaseResp<UserInfo>> getMyArchive(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 体检中心
     */
    @POST("api/myTiJian.do")
    Observable<BaseResp<TiJian>> myTiJian(
            @QueryMap HashMap<String, Object> map
    );


    /**
     * 获取运动信息
     */
    @POST("api/getFitnessInfo.do")
    Observable<BaseListResp<FitnessInfo>> getFitnessInfo(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 获取活动信息
     */
    @POST("api/getActivityInfo.do")
    Observable<BaseListResp<MotionInfo>> getActivityInfo(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 景点精品列表
     */
    @POST("api/getScenicspotFine.do")
    Observable<BaseListResp<ScenicSpotInfo>> getScenicspotFine(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 获取景点信息
     */
    @POST("api/getScenicspotInfo.do")
    Observable<BaseListResp<ScenicSpotInfo>> getScenicspotInfo(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 获取医院
     */
    @POST("api/getHospitalList.do")
    Observable<BaseListResp<Hospital>> getHospitalList(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 医院详情
     */
    @POST("api/getHospitalLists.do")
    Observable<BaseResp<Hospital>> getHospitalLists(
            @QueryMap HashMap<String, Object> map
    );


    /**
     * 获取科室信息
     */
    @POST("api/getHospitalOffice.do")
    Observable<BaseListResp<HospitalSection>> getHospitalOffice(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 获取医生信息
     */
    @POST("api/getHospitalOfficeUserList.do")
    Observable<BaseListResp<Doctor>> getHospitalOfficeUserList(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 获取老师
     */
    @POST("api/getTeacherList.do")
    Observable<BaseListResp<Teacher>> getTeacherList(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 获取广告信息
     */
    @POST("api/getAdvertisementInfo.do")
    Observable<BaseListResp<AdvertisementInfo>> getAdvertisementInfo(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 获取资讯信息
     */
    @POST("api/getInfomation.do")
    Observable<BaseListResp<MationInfo>> getInfomation(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 获取资讯信息现金红包
     */
    @POST("api/getNowInfomation.do")
    Observable<BaseListResp<MationInfo>> getNowInfomation(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 我的运动记录
     */
    @POST("api/getMyHistory.do")
    Observable<BaseListResp<StepHistory>> getMyHistory(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 获取现金红包排行榜
     */
    @POST("api/getNowRanking.do")
    Observable<BaseResp<NowMationRanking>> getNowRanking(
    );

    /**
     * 上传用户运动
     */
    @POST("api/updateHistory.do")
    Observable<BaseResp<String>> updateHistory(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("api/updatePwd.do")
    Observable<BaseResp<String>> updatePwd(
            @FieldMap HashMap<String, Object> map
    );

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("api/forgetPassword.do")
    Observable<BaseResp<String>> forgetPassword(
            @FieldMap HashMap<String, Object> map
    );

    /**
     * 获取手机验证码
     */
    @POST("api/sendShortMessage.do")
    Observable<BaseResp<String>> sendShortMessage(
            @QueryMap HashMap<String, Object> map
    );


    /**
     * 登陆
     */
    @FormUrlEncoded
    @POST("api/appLogin.do")
    Observable<BaseResp<UserInfo>> appLogin(
            @FieldMap HashMap<String, Object> map
    );

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("api/register.do")
    Observable<BaseResp<UserInfo>> register(
            @FieldMap HashMap<String, Object> map
    );

    /**
     * 获取优惠信息
     */
    @POST("api/getMyYhj.do")
    Observable<BaseListResp<Coupon>> getMyYhj(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 获取红包列表
     */
    @POST("api/getMyHongBao.do")
    Observable<BaseResp<IncomeInfo>> getMyHongBao(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 领取红包
     */
    @POST("api/getHongBao.do")
    Observable<BaseResp<RedPacket>> getHongBao(
            @QueryMap HashMap<String, Object> map
    );


    /**
     * 加入活动
     */
    @POST("api/registrationActivity.do")
    Observable<RespString> registrationActivity(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 比赛排行榜
     */
    @POST("api/competitionRankings.do")
    Observable<RespRankingInfo> competitionRankings(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 活动排行榜
     */
    @POST("api/activityRank.do")
    Observable<RespRankingInfo> activityRank(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 减脂比赛
     */
    @POST("api/weightLossCompetition.do")
    Observable<RespRankingInfo> weightLossCompetition(
            @QueryMap HashMap<String, Object> map
    );


    /**
     * 视频列表
     */
    @POST("api/getFitnessVideo.do")
    Observable<BaseListResp<VideoInfo>> getFitnessVideo(
            @QueryMap HashMap<String, Object> map
    );

    /**
     * 获取数据字典列表
     */
    @POST("api/getSysCodeList.do")
    Observable<RespBusinessInfo> getSysCodeList(
    );
}
