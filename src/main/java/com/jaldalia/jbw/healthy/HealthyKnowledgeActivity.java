/*
 * A paged, pull-to-refresh list of knowledge articles built on BaseRefreshListActivity. The base
 * class calls onLoadData with the refresh flag, and the response is handed back through
 * displayData together with that same flag. Tapping a row opens the article's detail screen.
 */
package com.jaldalia.jbw.healthy;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.adapter.ABaseAdapter;
import com.common.basic.BaseRefreshListActivity;
import com.common.bean.BaseListResp;
import com.jaldalia.jbw.common.bean.FitnessInfo;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.healthy.adapter.KnowledgeAdapter;

import java.util.HashMap;

/**
 * Description: 健康知识
 */

public class HealthyKnowledgeActivity extends BaseRefreshListActivity<FitnessInfo> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("健康知识");
    }

    @Override
    protected ABaseAdapter<FitnessInfo> createAdapter() {
        // Starts empty. Pages arrive through displayData.
        return new KnowledgeAdapter(getContext(), null);
    }

    @Override
    protected void onLoadData(boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        // A refresh always asks for page 1. Loading more asks for the page after listNumber, so
        // with listNumber 2 it requests page 3.
        params.put("pageNum", isRefresh ? 1 : listNumber + 1);
        // Ten items per page.
        params.put("pageSize", 10);
        AppClient.newInstance().getFitnessInfo(params).subscribe(new BaseSubscriber<BaseListResp<FitnessInfo>>() {
            @Override
            public void onNext(BaseListResp<FitnessInfo> response) {
                // The flag captured from this call tells displayData whether to replace the list
                // or append to it.
                displayData(response, isRefresh);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The base handler runs first, then the article opens.
        super.onItemClick(parent, view, position, id);
        FitnessInfo item = (FitnessInfo) parent.getItemAtPosition(position);
        // Rows without a FitnessInfo item are ignored.
        if (item != null){
            startActivity(HealthyKnowledgeDetailActivity.getHealthyKnowledgeDetail(getContext(), item));
        }
    }
}
