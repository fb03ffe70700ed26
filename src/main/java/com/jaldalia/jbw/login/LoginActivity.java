/*
 * Entry screen with the toolbar hidden and a ViewPager holding two tabs, login and register, each
 * backed by its own fragment. The tab strip takes its titles from the pager adapter. Pressing back
 * twice within two seconds exits the app.
 */
package com.jaldalia.jbw.login;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import butterknife.BindView;

import com.common.adapter.ABaseFragmentPager;
import com.common.appconfig.AppManager;
import com.common.basic.BaseActivity;
import com.common.utils.ToastUtil;
import com.common.widget.TriangularTabStripView;
import com.jaldalia.jbw.R;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TriangularTabStripView tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The page titles are also the keys that MPagerAdapter.getItem matches to pick a fragment, so
     * titleLogin and titleRegister must stay distinct.
     */
    private ArrayList<String> mTitle = new ArrayList<>();
    private  String titleLogin="登录";
    private  String titleRegister="注册";
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_login);
    }
    @Override
    protected void initToolbar() {
        hideToolBar();
    }

    @Override
    protected void initData() {
        mTitle.add(titleLogin);
        mTitle.add(titleRegister);
        MPagerAdapter adpter = new MPagerAdapter(mTitle, getSupportFragmentManager());
        viewPager.setAdapter(adpter);
        tabs.setViewPager(viewPager);
        // With an offscreen limit of 1 and only two pages, both fragments stay alive while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(1);
    }
    /**
     * Holds the time of the last back press that showed the exit hint. It starts at 0, so the
     * first press always shows the hint.
     */
    private long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at time t followed by another at t+1500 ms exits the app, while a
            // second press at t+2500 ms shows the hint again and moves exitTime forward.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.show("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityCompat.finishAfterTransition(this);
                AppManager.getInstance().AppExit();
            }
            // Returning true consumes the back key in both branches, so the default back handling
            // never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pages are built from the title list, and getPageTitle returns the entry at the same position
     * that getItem was given.
     */
    private class MPagerAdapter extends ABaseFragmentPager<String> {
        public MPagerAdapter(List<String> data, FragmentManager fm) {
            super(data, fm);
        }

        @Override
        public Fragment getItem(int position, String data) {
            // The fragment is chosen by title text rather than by position; a title other than the
            // two known ones gives null.
            if(data.equals(titleLogin)){
                return LoginFragment.newInstance();
            }else if(data.equals(titleRegister)){
                return RegisterFragment.newInstance();
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getData().get(position);
        }
    }
}
