/*
 * Paged list of hospitals built on BaseRefreshListActivity. createAdapter supplies the row
 * adapter, and onLoadData requests one page of ten, handing successful responses to displayData
 * together with the refresh flag. Tapping a row opens HospitalIntroductionActivity for that
 * hospital.
 */
package com.jaldalia.jbw.expert;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.common.adapter.ABaseAdapter;
import com.common.basic.BaseRefreshListActivity;
import com.common.bean.BaseListResp;
import com.jaldalia.jbw.common.bean.Hospital;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.expert.adapter.HospitalListAdapter;

import java.util.HashMap;

public class HospitalListActivity extends BaseRefreshListActivity<Hospital> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("专家问诊");
    }

    @Override
    protected ABaseAdapter<Hospital> createAdapter() {
        return new HospitalListAdapter(getContext(), null);
    }

    @Override
    protected void onLoadData(final boolean isRefresh) {
        HashMap<String, Object> infoMap = new HashMap<>();
        // A refresh asks for page 1, and loading more asks for the page after the inherited
        // listNumber, so a listNumber of 2 requests page 3.
        infoMap.put("pageNum", isRefresh ? 1 : listNumber + 1);
        infoMap.put("pageSize", 10);

        AppClient.newInstance()
                .getHospitalList(infoMap)
                .subscribe(new BaseSubscriber<BaseListResp<Hospital>>() {
                    @Override
                    public void onNext(BaseListResp<Hospital> listResp) {

                        // displayData is only called for a successful response, so a failure
                        // leaves the list unchanged.
                        if (listResp.isSuccess()) {
                            displayData(listResp, isRefresh);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // super runs first so the base class keeps its own click handling.
        super.onItemClick(parent, view, position, id);
        Hospital hospital = (Hospital) parent.getItemAtPosition(position);
        if (hospital != null) {
            startActivity(HospitalIntroductionActivity.getHospitalIntroduction(getContext(),hospital));
        }
    }

}
