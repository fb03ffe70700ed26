/*
 * Holds the logged-in user's profile in a lazily built static UserInfo backed by a preference
 * store named "userInfo". getUser fills the object from stored keys on first use. setUser writes
 * every field back to the store and drops the cached object so the next getUser rebuilds it.
 * deleteUser wipes the store and both static references. Key names must match between setUser and
 * getUser; for example, "poistion" is spelled the same way on both sides.
 */
package com.jaldalia.jbw.common;

import com.common.utils.PreferenceUtil;
import com.jaldalia.jbw.common.bean.UserInfo;

/**
 * 用户缓存实体类，单例模式
 */

public class UserCache {
    /**
     * This is the cached copy; null means the next getUser reloads it from preferences.
     */
    private static UserInfo mUser;
    /**
     * This monitor is used only for creating the preference store, separate from the class lock
     * that guards mUser.
     */
    private static Byte[] lock = new Byte[0];
    private static String cacheName = "userInfo";
    private static PreferenceUtil userPreference;

    /**
     * 获取用户信息
     *
     * @return mUser 用户信息
     */
    public static synchronized UserInfo getUser() {
        // Fast path once the profile is loaded; the method is also synchronized on the class, so
        // the inner block re-enters the same lock.
        if (mUser != null) {
            return mUser;
        }
        synchronized (UserCache.class) {
            if (mUser == null) {
                PreferenceUtil preferenceUtil = getPreferenceUtil();
                mUser = new UserInfo();
                mUser.setId(preferenceUtil.get("id"));
                mUser.setLoginName(preferenceUtil.get("loginName"));
                mUser.setCardNo(preferenceUtil.get("cardNo"));
                mUser.setHeight(preferenceUtil.get("height"));
                mUser.setBim(preferenceUtil.get("bim"));
                mUser.setLbp(preferenceUtil.get("lbp"));
                mUser.setWeight(preferenceUtil.get("weight"));
                mUser.setHeadImg(preferenceUtil.get("headImg"));
                mUser.setPhone(preferenceUtil.get("phone"));
                mUser.setSex(preferenceUtil.get("sex"));
                // isLogin is read with an explicit default of false, so a store without that key
                // yields a logged-out user.
                mUser.setLogin(preferenceUtil.get("isLogin", false));
                mUser.setToken(preferenceUtil.get("token"));
                mUser.setPartyStatus(preferenceUtil.get("partyStatus"));
                mUser.setTargetNum(preferenceUtil.get("targetNum"));
                mUser.setName(preferenceUtil.get("name"));
                mUser.setMoney(preferenceUtil.get("money"));
                mUser.setBirthday(preferenceUtil.get("birthday"));
                mUser.setBloodGlucose(preferenceUtil.get("bloodGlucose"));
                mUser.setBloodPressure(preferenceUtil.get("bloodPressure"));
                mUser.setHipline(preferenceUtil.get("hipline"));
                mUser.setWaistline(preferenceUtil.get("waistline"));
                mUser.setPoistion(preferenceUtil.get("poistion"));
                mUser.setYhkAddress(preferenceUtil.get("yhkAddress"));
                mUser.setYhkName(preferenceUtil.get("yhkName"));
                mUser.setYhkNum(preferenceUtil.get("yhkNum"));
                mUser.setNikeName(preferenceUtil.get("nikeName"));
                mUser.setBloodDiastolic(preferenceUtil.get("bloodDiastolic"));
                mUser.setBloodContraction(preferenceUtil.get("bloodContraction"));
            }
        }
        return mUser;
    }

    /**
     * 获取用户唯一标识
     *
     * @return 唯一标识
     */
    public static String getUserToken() {
        // Goes through getUser, so it loads the profile from preferences if it is not yet cached.
        return getUser().getToken();
    }

    /**
     * 存储用户信息
     *
     * @param user 用户信息
     */
    public static void setUser(UserInfo user) {
        if (user != null) {
            synchronized (UserCache.class) {
                // Clearing the cache first means later readers get a fresh object built from the
                // values written below, not the old instance.
                mUser = null;
                PreferenceUtil preferenceUtil = getPreferenceUtil();
                preferenceUtil.set("phone", user.getPhone());
                preferenceUtil.set("sex", user.getSex());
                preferenceUtil.set("loginName", user.getLoginName());
                preferenceUtil.set("id", user.getId());
                preferenceUtil.set("height", user.getHeight());
                preferenceUtil.set("bim", user.getBim());
                preferenceUtil.set("lbp", user.getLbp());
                preferenceUtil.set("weight", user.getWeight());
                preferenceUtil.set("headImg", user.getHeadImg());
                preferenceUtil.set("cardNo", user.getCardNo());
                preferenceUtil.set("isLogin", user.isLogin());
                preferenceUtil.set("token", user.getToken());
                preferenceUtil.set("targetNum", user.getTargetNum());
                preferenceUtil.set("name", user.getName());
                preferenceUtil.set("partyStatus", user.getPartyStatus());
                preferenceUtil.set("money", user.getMoney());
                preferenceUtil.set("birthday", user.getBirthday());
                // These four health fields go through setDontIgnoreEmpty while the rest use set;
                // UserHelper's full update also always sends these four keys.
                preferenceUtil.setDontIgnoreEmpty("bloodGlucose", user.getBloodGlucose());
                preferenceUtil.setDontIgnoreEmpty("bloodPressure", user.getBloodPressure());
                preferenceUtil.setDontIgnoreEmpty("hipline", user.getHipline());
                preferenceUtil.setDontIgnoreEmpty("waistline", user.getWaistline());
                preferenceUtil.set("poistion", user.getPoistion());
                preferenceUtil.set("yhkAddress", user.getYhkAddress());
                preferenceUtil.set("yhkName", user.getYhkName());
                preferenceUtil.set("yhkNum", user.getYhkNum());
                preferenceUtil.set("nikeName", user.getNikeName());
                preferenceUtil.set("bloodDiastolic", user.getBloodDiastolic());
                preferenceUtil.set("bloodContraction", user.getBloodContraction());
            }
        }
    }


    private static PreferenceUtil getPreferenceUtil() {
        // Creation is double-checked under lock; after deleteUser resets the reference, the next
        // call makes a new PreferenceUtil for the same store name.
        if (userPreference == null) {
            synchronized (lock) {
                if (userPreference == null) {
                    userPreference = new PreferenceUtil(cacheName);
                }
            }
        }
        return userPreference;
    }

    /**
     * 删除用户资料操作
     */
    public static void deleteUser() {
        // The store is cleared before the references are dropped, so a later getUser rebuilds the
        // profile from the emptied store.
        getPreferenceUtil().delete();
        mUser = null;
        userPreference = null;
    }
}
