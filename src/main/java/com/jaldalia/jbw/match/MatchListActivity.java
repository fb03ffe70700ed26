/*
 * Lists activities of one competition type in a paged, pull-to-refresh list and opens a detail
 * screen for the tapped entry. getMatchList stores the type as an extra. initData reads it and
 * sets the title for types "1" and "2" before handing over to the base class. Each page request
 * carries pageNum, a fixed pageSize of 10 and the type, and the response goes to displayData.
 */
package com.jaldalia.jbw.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.adapter.ABaseAdapter;
import com.common.basic.BaseRefreshListActivity;
import com.common.bean.BaseListResp;
import com.jaldalia.jbw.common.bean.MotionInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.match.adapter.MatchAdapter;

import java.util.HashMap;

public class MatchListActivity extends BaseRefreshListActivity<MotionInfo> {

    private String type;

    public static Intent getMatchList(Context context, String type){
        Intent intent = new Intent(context, MatchListActivity.class);
        intent.putExtra("type", type);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        // type is read before super.initData so it is in place when onLoadData builds a request.
        type = getIntent().getStringExtra("type");
        // Any type other than "1" or "2" leaves the title unchanged here.
        if("1".equals(type)){
            setTitle("健步走竞赛");
        }else if("2".equals(type)){
            setTitle("减重竞赛");
        }
        super.initData();
    }

    @Override
    protected ABaseAdapter<MotionInfo> createAdapter() {
        return new MatchAdapter(getContext(), null);
    }

    @Override
    protected void onLoadData(final boolean isRefresh) {
        HashMap<String,Object>  hashMap = new HashMap<>();
        // A refresh always asks for page 1, and loading more asks for listNumber+1. For example,
        // with listNumber at 2 the request is for page 3.
        hashMap.put("pageNum",isRefresh?1:listNumber+1);
        hashMap.put("pageSize",10);
        hashMap.put("type",type);
        AppClient.newInstance().getActivityInfo(hashMap)
                .subscribe(new BaseSubscriber<BaseListResp<MotionInfo>>(){
                    @Override
                    public void onNext(BaseListResp<MotionInfo> listResp) {
                        // Both successful and unsuccessful responses go to displayData with the
                        // refresh flag. With no onError override, errors are left to
                        // BaseSubscriber.
                        displayData(listResp, isRefresh);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // getItemAtPosition resolves the item through the list itself, so header rows are
        // accounted for. The null check skips positions that have no item.
        MotionInfo item = (MotionInfo) parent.getItemAtPosition(position);
        if(item != null){
            startActivity(MatchRecommendActivity.getMatchRecommend(getContext(),item));
        }
    }
}
