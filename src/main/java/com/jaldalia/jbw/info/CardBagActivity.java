/*
 * Shows a refreshable list of Coupon items in a CardBagAdapter that starts empty. Each load asks
 * AppClient.getMyYhj for one page of ten, and successful responses go to the base class's
 * displayData.
 */
package com.jaldalia.jbw.info;

import android.os.Bundle;

import com.common.adapter.ABaseAdapter;
import com.common.basic.BaseRefreshListActivity;
import com.common.bean.BaseListResp;
import com.jaldalia.jbw.common.bean.Coupon;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.info.adapter.CardBagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：卡包
 */
public class CardBagActivity extends BaseRefreshListActivity<Coupon> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("卡包");
    }

    @Override
    protected ABaseAdapter<Coupon> createAdapter() {
        return new CardBagAdapter(getContext(), new ArrayList<Coupon>());
    }

    /**
     * A refresh always asks for page 1; otherwise the page after listNumber is asked for, e.g.
     * listNumber 2 requests pageNum 3.
     */
    @Override
    protected void onLoadData(final boolean isRefresh) {

        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", isRefresh ? 1 : listNumber + 1);
        param.put("pageSize", 10);

        AppClient.newInstance().getMyYhj(param).subscribe(new BaseSubscriber<BaseListResp<Coupon>>() {
            @Override
            public void onNext(BaseListResp<Coupon> response) {
                // A response that is not a success is dropped here, so the list keeps what it
                // already shows.
                if (response.isSuccess()) {
                    //处理返回数据
                    displayData(response, isRefresh);
                }
            }
        });
    }

}
