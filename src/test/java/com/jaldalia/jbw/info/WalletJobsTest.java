/*
 * Checks the wallet screens against the server's money records: the balance, the withdrawal flow
 * and its limits, the gain and withdrawal lists, and the coupon list. Money enters through claim,
 * which uploads steps and takes the day's red packets in turn so that the seeded user receives a
 * chosen kind. Withdrawals go through the two-screen form or a direct tiXian call. Balances are
 * read back with getMyHongBao, and the list tests read only the first row through text.
 */
package com.jaldalia.jbw.info;

import android.view.View;
import android.widget.TextView;

import com.common.basic.BaseRefreshListActivity;
import com.common.utils.TimeUtil;
import com.jaldalia.jbw.AppTestBase;
import com.jaldalia.jbw.MainActivity;
import com.jaldalia.jbw.R;
import com.jaldalia.jbw.common.bean.RedPacket;
import com.jaldalia.jbw.common.http.AppClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22 and 23: the wallet, withdrawing, gain and withdrawal records; the coupons. The seeded user holds 20.00. */
public class WalletJobsTest extends AppTestBase {

    @Test
    public void walletShowsTheServersBalanceAndOpensItsScreens() throws Exception {
        // Claiming the first packet adds 1.88 to the seeded 20.00, so the wallet shows 21.88.
        claim(1);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        idle();
        assertEquals("21.88", wallet.money.getText().toString());
        // items and screens are parallel, so clicking items[i] must start screens[i].
        int[] items = {R.id.TXian, R.id.SYi, R.id.tiXianJiLv};
        Class<?>[] screens = {TiXianActivity.class, ShouYiActivity.class, TiXianJiLvActivity.class};
        for (int i = 0; i < items.length; i++) {
            wallet.findViewById(items[i]).performClick();
            idle();
            nextStarted(wallet, screens[i]);
        }
    }

    @Test
    public void withdrawalIsRecorded() {
        login();
        TiXianActivity amount = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        assertEquals("20.00", amount.yuETv.getText().toString());
        // 6 lies between the 5 minimum and the 20.00 balance, so the amount screen passes it on to
        // the card screen.
        amount.moneyTv.setText("6");
        amount.submit.performClick();
        idle();
        TiXianCardActivity card = Robolectric.buildActivity(TiXianCardActivity.class,
                nextStarted(amount, TiXianCardActivity.class)).setup().get();
        card.nameEd.setText("王五");
        card.cardEd.setText("6222020000000001");
        card.cardAddressEd.setText("工商银行");
        card.submit.performClick();
        idle();
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // Submitting the card finishes both screens, and the server balance drops to 20.00 − 6 =
        // 14.00.
        assertTrue(card.isFinishing() && amount.isFinishing());
        assertEquals("14.00", call(AppClient.newInstance().getMyHongBao(new HashMap<String, Object>())).getData().getMoney());
    }

    /** Below 5 and above the balance go no further; the card screen needs every field. */
    @Test
    public void withdrawalRefusals() {
        login();
        TiXianActivity amount = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        // 4.99 is just under the 5 minimum and 20.01 just over the balance; each gets its own
        // toast and starts no screen.
        String[] refused = {"4.99", "20.01"};
        String[] told = {"提现金额不得小于5元", "提现金额大于余额"};
        for (int i = 0; i < refused.length; i++) {
            amount.moneyTv.setText(refused[i]);
            amount.submit.performClick();
            idle();
            assertEquals(told[i], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(amount).getNextStartedActivity());
        }
        TiXianCardActivity card = Robolectric.buildActivity(TiXianCardActivity.class,
                TiXianCardActivity.getTiXianCardIntent(amount, "6")).setup().get();
        card.cardEd.setText("6222020000000001");
        card.submit.performClick();
        idle();
        assertEquals("请输入开户名", ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());
        // The refused form sent nothing, so the balance is still 20.00.
        assertEquals("20.00", call(AppClient.newInstance().getMyHongBao(new HashMap<String, Object>())).getData().getMoney());
    }

    @Test
    public void gainRecordsListTheClaimedMoney() throws Exception {
        claim(1);
        ShouYiActivity gains = Robolectric.buildActivity(ShouYiActivity.class).setup().get();
        idle();
        assertEquals(1, gains.getAdapter().getCount());
        assertEquals("现金红包", text(gains, R.id.shouYiTitle));
        assertEquals("+1.88元", text(gains, R.id.shouYiMoney));
    }

    @Test
    public void withdrawalRecordsListTheWithdrawal() {
        login();
        HashMap<String, Object> form = new HashMap<>();
        form.put("money", "6");
        form.put("yhkName", "王五");
        form.put("yhkNum", "6222020000000001");
        form.put("yhkAddress", "工商银行");
        // Posts the withdrawal directly, skipping both screens; the record then lists it as under
        // review with −6.00.
        call(AppClient.newInstance().tiXian(form));
        TiXianJiLvActivity records = Robolectric.buildActivity(TiXianJiLvActivity.class).setup().get();
        idle();
        assertEquals(1, records.getAdapter().getCount());
        assertEquals("提现 审核中", text(records, R.id.tiXianStatus));
        assertEquals("-6.00元", text(records, R.id.tiXianMoney));
    }

    @Test
    public void couponsShowTheClaimedCoupon() throws Exception {
        // The third packet of the day is the coupon, and its begin and end dates fill the validity
        // line joined by a dash.
        RedPacket packet = claim(3);
        CardBagActivity coupons = Robolectric.buildActivity(CardBagActivity.class).setup().get();
        idle();
        assertEquals(1, coupons.getAdapter().getCount());
        assertEquals("20.00", text(coupons, R.id.cardValue));
        assertEquals("健身房体验券", text(coupons, R.id.cardName));
        assertEquals(packet.getBeginDate() + "-" + packet.getEndDate(), text(coupons, R.id.cardTime));
        assertEquals("限合作健身房使用", text(coupons, R.id.cardAddress));
    }

    /**
     * The seeded user's red packet, the nth handed out today (1 cash, 2 code, 3 coupon): new users claim
     * the ones before it. Each claimant has uploaded 10000 steps for today.
     */
    private RedPacket claim(int nth) throws Exception {
        RedPacket packet = null;
        // Example nth = 3: 13900000001 and 13900000002 each take a packet, then the seeded user
        // logs in and takes the third. The returned packet comes from the last call, so it is the
        // seeded user's.
        for (int i = 1; i <= nth; i++) {
            if (i < nth) register("1390000000" + i);
            else login();
            MainActivity.updateStepNumber(TimeUtil.getToday(), 10000);
            packet = call(AppClient.newInstance().getHongBao(new HashMap<String, Object>())).getData();
        }
        return packet;
    }

    private static String text(BaseRefreshListActivity<?> screen, int id) {
        // Only row 0 is built, as a fresh view, so these checks see the first record alone.
        View row = screen.getAdapter().getView(0, null, screen.getRefreshEndlessListView().getRefreshableView());
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
