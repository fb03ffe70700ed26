/*
 * Wraps each ApiService call so that the request runs on RxJava's I/O scheduler and its result
 * arrives on the Android main thread, all behind one shared instance. newInstance gets that
 * instance lazily from RetrofitClient.getHttpTool and caches it in a static field. Every instance
 * method then reads the inherited mApiService and applies subscribeOn(Schedulers.io()) and
 * observeOn(AndroidSchedulers.mainThread()). Most wrappers pass the caller's map through
 * unchanged, but sendShortMessage and the six read-count methods build a one-entry map themselves.
 * The static upLoadAction builds a multipart image body and sends it through the shared instance.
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

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RetrofitClient supplies mApiService and the getHttpTool factory; this class adds no state apart
 * from the cached instance.
 */
public class AppClient extends RetrofitClient {

    /**
     * Stays null until the first newInstance call, and nothing in this class resets it afterwards.
     */
    private static AppClient mAppClient;

    /**
     * Creates the client on first use and returns the same object afterwards, so every caller,
     * upLoadAction included, shares one mApiService.
     */
    public static AppClient newInstance() {
        if (mAppClient == null) {
            // Hands construction to RetrofitClient.getHttpTool with the AppClient class token and
            // keeps the typed result for later calls.
            mAppClient = RetrofitClient.getHttpTool(AppClient.class);
        }
        return mAppClient;
    }

    /**
     * 获取老师
     */
    public Observable<BaseListResp<Teacher>> getTeacherList(HashMap<String, Object> map) {
        // Every wrapper below follows this pattern. The Observable is cold, so nothing is sent
        // until a caller subscribes. subscribeOn moves the blocking network call onto the I/O
        // pool, and observeOn delivers onNext and onError on the main thread so that subscribers
        // may update views. Without observeOn, results would arrive on an I/O thread. The map goes
        // into the query string as given, and a null value in it makes the request fail.
        return mApiService.getTeacherList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取运动信息
     */
    public Observable<BaseListResp<FitnessInfo>> getFitnessInfo(HashMap<String, Object> map) {
        return mApiService.getFitnessInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取活动信息
     */
    public Observable<BaseListResp<MotionInfo>> getActivityInfo(HashMap<String, Object> map) {
        return mApiService.getActivityInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取景点精品
     */
    public Observable<BaseListResp<ScenicSpotInfo>> getScenicspotFine(HashMap<String, Object> map) {
        return mApiService.getScenicspotFine(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取景点信息
     */
    public Observable<BaseListResp<ScenicSpotInfo>> getScenicspotInfo(HashMap<String, Object> map) {
        return mApiService.getScenicspotInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取医院
     */
    public Observable<BaseListResp<Hospital>> getHospitalList(HashMap<String, Object> map) {
        return mApiService.getHospitalList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 医院详情
     */
    public Observable<BaseResp<Hospital>> getHospitalLists(HashMap<String, Object> map) {
        // Despite its plural name, this endpoint yields a single Hospital inside a BaseResp,
        // whereas getHospitalList above yields a list.
        return mApiService.getHospitalLists(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取科室信息
     */
    public Observable<BaseListResp<HospitalSection>> getHospitalOffice(HashMap<String, Object> map) {
        return mApiService.getHospitalOffice(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取医生信息
     */
    public Observable<BaseListResp<Doctor>> getHospitalOfficeUserList(HashMap<String, Object> map) {
        return mApiService.getHospitalOfficeUserList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取广告信息
     */
    public Observable<BaseListResp<AdvertisementInfo>> getAdvertisementInfo(HashMap<String, Object> map) {
        return mApiService.getAdvertisementInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取资讯信息
     */
    public Observable<BaseListResp<MationInfo>> getInfomation(HashMap<String, Object> map) {
        return mApiService.getInfomation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取现金资讯信息
     */
    public Observable<BaseListResp<MationInfo>> getNowInfomation(HashMap<String, Object> map) {
        return mApiService.getNowInfomation(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取现金红包排行榜
     */
    public Observable<BaseResp<NowMationRanking>> getNowRanking(
    ) {
        return mApiService.getNowRanking()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 加入活动
     */
    public Observable<RespString> registrationActivity(HashMap<String, Object> map) {
        return mApiService.registrationActivity(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 注册
     */
    public Observable<BaseResp<UserInfo>> register(HashMap<String, Object> map) {
        // Unlike most wrappers, register and appLogin send the map as a form-encoded body, because
        // ApiService marks them @FieldMap, so their entries stay out of the URL.
        return mApiService.register(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 登陆
     */
    public Observable<BaseResp<UserInfo>> appLogin(HashMap<String, Object> map) {
        return mApiService.appLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取验证码
     */
    public Observable<BaseResp<String>> sendShortMessage(String phone) {
        // Builds the one-entry map here so callers pass only the phone number. For example, phone
        // "123" produces api/sendShortMessage.do?phone=123 relative to the base URL. A null phone
        // is still stored in the map, and Retrofit then rejects the request.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        return mApiService.sendShortMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取优惠券列表
     */
    public Observable<BaseListResp<Coupon>> getMyYhj(HashMap<String, Object> map) {
        return mApiService.getMyYhj(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取红包记录
     */
    public Observable<BaseResp<IncomeInfo>> getMyHongBao(HashMap<String, Object> map) {
        return mApiService.getMyHongBao(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 领取红包
     */
    public Observable<BaseResp<RedPacket>> getHongBao(HashMap<String, Object> map) {
        return mApiService.getHongBao(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改密码
     */
    public Observable<BaseResp<String>> updatePwd(HashMap<String, Object> map) {
        // Sent as a form-encoded body, as appLogin is, not as query parameters.
        return mApiService.updatePwd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 忘记密码
     */
    public Observable<BaseResp<String>> forgetPassword(HashMap<String, Object> map) {
        return mApiService.forgetPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 比赛排行榜
     */
    public Observable<RespRankingInfo> competitionRankings(HashMap<String, Object> map) {
        return mApiService.competitionRankings(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 活动排行榜
     */
    public Observable<RespRankingInfo> activityRank(HashMap<String, Object> map) {
        return mApiService.activityRank(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 减脂比赛
     */
    public Observable<RespRankingInfo> weightLossCompetition(HashMap<String, Object> map) {
        return mApiService.weightLossCompetition(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 体检中心
     */
    public Observable<BaseResp<TiJian>> myTiJian(HashMap<String, Object> map) {
        return mApiService.myTiJian(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 运动记录
     */
    public Observable<BaseListResp<StepHistory>> getMyHistory(HashMap<String, Object> map) {
        return mApiService.getMyHistory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 数据字典
     */
    public Observable<RespBusinessInfo> getSysCodeList(
    ) {
        return mApiService.getSysCodeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传运动步数
     */
    public Observable<BaseResp<String>> updateHistory(HashMap<String, Object> map) {
        return mApiService.updateHistory(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改用户资料
     */
    public Observable<BaseResp<UserInfo>> sysUserEdit(HashMap<String, Object> map) {
        // The only wrapper backed by a GET, so every profile field placed in the map ends up in
        // the query string.
        return mApiService.sysUserEdit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 视频列表
     */
    public Observable<BaseListResp<VideoInfo>> getFitnessVideo(HashMap<String, Object> map) {
        return mApiService.getFitnessVideo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 认证
     */
    public Observable<BaseResp<UserInfo>> certification(HashMap<String, Object> map) {
        return mApiService.certification(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加活动人员
     */
    public Observable<BaseResp<String>> addActivityUser(HashMap<String, Object> map) {
        return mApiService.addActivityUser(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取我的资料
     */
    public Observable<BaseResp<UserInfo>> getMyArchive(HashMap<String, Object> map) {
        return mApiService.getMyArchive(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 收益
     */
    public Observable<BaseListResp<GainRecord>> gainRecording(HashMap<String, Object> map) {
        return mApiService.gainRecording(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 提现记录
     */
    public Observable<BaseListResp<ResentRecord>> resentRecord(HashMap<String, Object> map) {
        return mApiService.resentRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 系统数据
     */
    public Observable<BaseResp<String>> peiZhi(
    ) {
        // Like getNowRanking and getSysCodeList, this takes no arguments and sends a POST with no
        // parameters.
        return mApiService.peiZhi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提现
     */
    public Observable<BaseResp<Cash>> tiXian(HashMap<String, Object> map) {
        // The withdrawal parameters travel in the query string of a POST, as with most wrappers
        // here.
        return mApiService.tiXian(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 活动阅读量修改
     */
    public Observable<RespString> updateActivityReadCount(String id) {
        // Each of the six read-count wrappers from here down sends only the given id, as query
        // parameter id. For id "42", this one posts to api/activityReadCount.do?id=42. The six
        // differ only in which endpoint they call.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mApiService.updateActivityReadCount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 资讯阅读量修改
     */
    public Observable<RespString> updateInfomationReadCount(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mApiService.updateInfomationReadCount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 运动阅读量修改
     */
    public Observable<RespString> updateFitnessReadCount(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mApiService.updateFitnessReadCount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 景点精品阅读量修改
     */
    public Observable<RespString> updateSceniscpotFineReadCount(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mApiService.updateSceniscpotFineReadCount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 景点信息阅读量修改
     */
    public Observable<RespString> updateSceniscpotInfoReadCount(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mApiService.updateSceniscpotInfoReadCount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 运动视频信息阅读量修改
     */
    public Observable<RespString> fitnessVideoReadCount(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        return mApiService.fitnessVideoReadCount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传图片
     */
    public Observable<RespImage> base64Upload(String base64Img) {
        // Sends the string as form field base64String in the request body rather than in the URL,
        // so a long encoded image does not lengthen the URL. Retrofit leaves out a @Field whose
        // value is null.
        return mApiService.base64Upload(base64Img)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 处理上传
     *
     * @param file 要上传的图片文件
     */
    public static Observable<RespImage> upLoadAction(File file) {
        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        // Goes through newInstance so the shared client is created if needed. It then reads
        // mApiService directly and applies the same I/O and main-thread scheduling as the instance
        // wrappers.
        return AppClient.newInstance().mApiService.upload(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
