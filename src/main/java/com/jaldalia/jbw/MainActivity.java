/*
 * Hosts the three bottom tabs and keeps the step count in sync between a bound step-counting
 * service, the home tab and the server. onCreate starts and binds TodayStepService. Once it
 * connects, the static iSportStepInterface is set and a Handler polls the service every 500 ms,
 * and each change flows through updateStepCount to CommonHelper, HomeFragment and the server.
 * updateStepNumber sends one upload per date: today's count on resume, and the recent-days history
 * that StepAsyncTask sends while CommonHelper reports no history upload yet. Each tab is a
 * fragment added once under a tag and then shown or hidden.
 */
package com.jaldalia.jbw;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.common.appconfig.AppManager;
import com.common.basic.BaseActivity;
import com.common.bean.BaseResp;
import com.common.utils.CheckUtil;
import com.common.utils.GsonUtil;
import com.common.utils.LogUtil;
import com.common.utils.TimeUtil;
import com.common.utils.ToastUtil;
import com.common.widget.navigation.BottomMenuItem;
import com.common.widget.navigation.BottomMenuTab;
import com.google.gson.reflect.TypeToken;
import com.jaldalia.jbw.common.AppHelper;
import com.jaldalia.jbw.common.CommonHelper;
import com.jaldalia.jbw.common.UserHelper;
import com.jaldalia.jbw.common.bean.LocalStepHistory;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.stepcounter.SportStepJsonUtils;
import com.jaldalia.jbw.stepcounter.TodayStepService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements BottomMenuTab.OnTabSelectedListener {

    /**
     * The message code of the self-rescheduling poll. It is removed on reconnect and in onDestroy.
     */
    private final static int REFRESH_STEP_WHAT = 0;
    private BottomMenuTab bottomMenuTab;
    /**
     * The tab currently shown. switchFragment compares against it to skip reselecting the same
     * tab.
     */
    private int lastSelectedPosition = 0;
    /**
     * Written by generateFragmetWithTag and read by isSelectTab to mark the highlighted tab when
     * the bar is built.
     */
    private int position = 0;
    private Fragment lastFragment;
    private long exitTime = 0;
    private HomeFragment mHomeFragment;
    /**
     * Static, and set only in onServiceConnected. It stays null until the service binds, so
     * updateStepHis and the poll both check it first.
     */
    public static ISportStepInterface iSportStepInterface;
    /**
     * The last count read from the service. Each poll compares against it so updateStepCount runs
     * only when the count changes.
     */
    private int mStepSum;
    private long TIME_INTERVAL_REFRESH = 500;
    /**
     * Created on the main thread, so TodayStepCounterCall runs there and can touch the fragments
     * directly.
     */
    private Handler mDelayHandler = new android.os.Handler(new TodayStepCounterCall());

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        bottomMenuTab = (BottomMenuTab) findViewById(R.id.bottom_navigation_bar);
        initNavigationBar();
        // show=true forces the first add and show, because position and lastSelectedPosition both
        // start at 0 and would otherwise skip it.
        switchFragment(position, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindService connects asynchronously, so updateStepHis below only uploads if an earlier
        // instance left the static interface set. Otherwise the upload is retried from
        // updateStepCount once the connection arrives.
        initTodayStep();
        AppHelper.init();
        updateStepHis();
        //获取档案
        UserHelper.getArchives(null);
    }

    @Override
    protected void initToolbar() {
        hideToolBar();
    }

    private void initNavigationBar() {
        //底部导航栏的item就是首页，运动，我
        bottomMenuTab.clearAll();
        bottomMenuTab.setTabSelectedListener(this);
        bottomMenuTab
                .addItem(new BottomMenuItem(this, R.drawable.ic_tab_home, R.drawable.ic_tab_home_p, "首页", isSelectTab(0)))
                .addItem(new BottomMenuItem(this, R.drawable.ic_tab_motion, R.drawable.ic_tab_motion_p, "运动", isSelectTab(1)))
                .addItem(new BottomMenuItem(this, R.drawable.ic_tab_info, R.drawable.ic_tab_info_p, "我", isSelectTab(2)))
                .initialise();
    }

    private boolean isSelectTab(int currentPosition) {
        return (currentPosition == position);
    }

    // 上传步数历史记录（尚未上传时）
    private void updateStepHis() {
        // The task calls the interface from a background thread, so it only starts once the
        // service is bound and no history upload has been recorded.
        if (iSportStepInterface != null) {
            if (!CommonHelper.isUploadStepHistory()) {
                new StepAsyncTask().execute();
            }
        }
    }

    /**
     * 同步步数
     *
     * @param competitionDate
     */
    public static void updateStepNumber(String competitionDate, int stepNumber) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The weekday text from TimeUtil.getWeek, with "星期" replaced by "周".
        hashMap.put("weekDate", TimeUtil.getWeek(competitionDate).replaceAll("星期", "周"));
        hashMap.put("competitionDate", competitionDate);
        hashMap.put("stepNumber", stepNumber);
        hashMap.put("km", SportStepJsonUtils.getDistanceByStep(stepNumber));
        hashMap.put("calorie", SportStepJsonUtils.getCalorieByStep(stepNumber));

        //更新步数到后台
        AppClient.newInstance().updateHistory(hashMap).subscribe(new BaseSubscriber<BaseResp<String>>() {
            @Override
            public void onNext(BaseResp<String> baseResp) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pushes the count that updateStepCount last stored in CommonHelper, so the server gets
        // today's total each time the activity comes back.
        updateStepNumber(TimeUtil.getToday(), CommonHelper.getStepNumber());
    }

    private void switchFragment(int position, boolean show) {
        // Selecting the tab that is already visible does nothing unless show forces it.
        if (position != lastSelectedPosition || show) {
            this.lastSelectedPosition = position;
            // The tag is position + 1: tab 0 is "1" and tab 2 is "3".
            Fragment fragment = generateFragmetWithTag("" + (position + 1), position);
            // A fragment is added only once. After that it stays in the manager and is only hidden
            // or shown, which keeps its state across tab switches.
            if (!fragment.isAdded()) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.content_frame, fragment, "" + (position + 1));
                fragmentTransaction.commitAllowingStateLoss();
            }
            if (lastFragment != null) {
                // commitAllowingStateLoss does not throw after onSaveInstanceState, but a change
                // committed then can be lost on restore.
                getSupportFragmentManager().beginTransaction().hide(lastFragment).commitAllowingStateLoss();
            }
            lastFragment = fragment;
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    private Fragment generateFragmetWithTag(String tag, int position) {
        // Looking up by tag reuses a fragment the FragmentManager restored, rather than adding a
        // duplicate on top of it.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        // A side effect: it records the chosen tab for isSelectTab.
        this.position = position;
        if (fragment == null || fragment.isDetached()) {
            switch (position) {
                case 0:
                    mHomeFragment = HomeFragment.newInstance();
                    fragment = mHomeFragment;
                    break;
                case 1:
                    fragment = MotionFragment.newInstance();
                    break;
                case 2:
                    fragment = InfoFragment.newInstance();
                    break;
                default:
                    break;
            }
        } else if (position == 0) {
            // A home fragment restored with the activity is found by tag.
            mHomeFragment = (HomeFragment) fragment;
        }
        return fragment;
    }

    @Override
    public void onTabSelected(int position) {
        switchFragment(position, false);
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first press (exitTime 0) always shows the toast and records the time. A second
            // press within 2000 ms exits: pressing at t=1000 and then at t=2500 exits, while
            // pressing at t=4000 only shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.show("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityCompat.finishAfterTransition(this);
                AppManager.getInstance().AppExit();
            }
            // Consuming the key stops the default back handling from finishing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initTodayStep() {
        Intent stepService = new Intent(this, TodayStepService.class);
        // Starting the service as well as binding to it keeps it running after unbindService in
        // onDestroy. BIND_AUTO_CREATE creates it if it is not running yet.
        startService(stepService);
        bindService(stepService, stepServiceConnection, Context.BIND_AUTO_CREATE);
    }
    private ServiceConnection stepServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
            try {
                // An initial read, so the home tab gets a count before the first poll. If the read
                // fails, the error is toasted and logged and polling still starts.
                mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                updateStepCount();
            } catch (RemoteException e) {
                ToastUtil.show(e.getMessage());
                LogUtil.e(TAG, e);
            }
            // A reconnect keeps the one polling loop.
            mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
            mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the pending message ends the poll loop, which would otherwise keep rescheduling
        // and holding the activity after it is destroyed.
        mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
        unbindService(stepServiceConnection);
        super.onDestroy();
    }

    class TodayStepCounterCall implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_STEP_WHAT:
                    if (iSportStepInterface != null) {
                        // 步数从service里获取
                        int step = mStepSum;
                        try {
                            // If the remote call fails, step keeps mStepSum, so that poll changes
                            // nothing.
                            step = iSportStepInterface.getCurrentTimeSportStep();
                        } catch (RemoteException e) {
                            LogUtil.e(TAG, e);
                        }
                        if (mStepSum != step) {
                            mStepSum = step;
                            updateStepCount();
                        }
                    }
                    // Reschedules itself every 500 ms, whether or not the service is bound, until onDestroy.
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run too, which does nothing for
            // a plain Handler.
            return false;
        }
    }

    private class StepAsyncTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Asks the service for 8 days starting at the date 7 days before today, formatted
                // yyyy-MM-dd, and gets them back as a JSON list.
                String psStepResult = iSportStepInterface.getTodaySportStepArrayByStartDateAndDays(TimeUtil.format(TimeUtil.getDateBefore(new Date(), 7), "yyyy-MM-dd"), 8);
                if (!CheckUtil.isEmpty(psStepResult)) {
                    ArrayList<LocalStepHistory> healthRecords = GsonUtil.strToList(psStepResult, new TypeToken<List<LocalStepHistory>>() {
                    }.getType());
                    // Keyed by date, so if the JSON has the same day twice the later entry wins
                    // and each date is uploaded once.
                    Map<String, Integer> myRecord = new HashMap<String, Integer>();
                    for (LocalStepHistory healthRecord : healthRecords) {
                        myRecord.put(healthRecord.getToday(), healthRecord.getStepNum());
                    }
                    for (Map.Entry<String, Integer> entry : myRecord.entrySet()) {
                        updateStepNumber(entry.getKey(), entry.getValue());
                    }
                    // Recorded only after a non-empty result. After an empty result or an
                    // exception the flag stays unset, so the next updateStepHis call tries again.
                    CommonHelper.setUploadStepHistory(TimeUtil.getToday());
                }
            } catch (Exception e) {
                // Any failure, including malformed JSON or a remote error, is only logged.
                LogUtil.e(TAG, e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    private void updateStepCount() {
        //活动触发
        if (mStepSum >= 10000) {
            //赠送红包
            if (!CommonHelper.isToRedPacket()) {
                updateStepNumber(TimeUtil.getToday(), mStepSum);
            }
        }
        // The count is stored and shown only after the home fragment exists. Before that, it lives
        // only in mStepSum. Each change also retries the history upload through updateStepHis.
        if (mHomeFragment != null) {
            CommonHelper.setStepNumber(mStepSum);
            mHomeFragment.updateStepCount(mStepSum);
            updateStepHis();
        }
    }
}
