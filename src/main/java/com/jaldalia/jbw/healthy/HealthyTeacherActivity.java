/*
 * Shows a paged, refreshable list of teachers. The base list screen asks for pages through
 * onLoadData, and each request goes to the teacher-list endpoint. The response goes back to
 * displayData with the refresh flag, so the base class can tell a fresh load from a further page.
 */
package com.jaldalia.jbw.healthy;

import android.os.Bundle;

import com.common.adapter.ABaseAdapter;
import com.common.basic.BaseRefreshListActivity;
import com.common.bean.BaseListResp;
import com.jaldalia.jbw.common.bean.Teacher;
import com.jaldalia.jbw.common.http.AppClient;
import com.jaldalia.jbw.common.http.BaseSubscriber;
import com.jaldalia.jbw.healthy.adapter.TeacherAdapter;

import java.util.HashMap;

public class HealthyTeacherActivity extends BaseRefreshListActivity<Teacher> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("教师专家");
    }

    @Override
    protected ABaseAdapter<Teacher> createAdapter() {
        return new TeacherAdapter(getContext(), null);
    }

    @Override
    protected void onLoadData(final boolean isRefresh) {
        HashMap<String, Object> params = new HashMap<>();
        // A refresh asks for page 1 and any other load asks for listNumber + 1, so with listNumber
        // at 2 the request is for page 3, with 10 rows per page.
        params.put("pageNum", isRefresh ? 1 : listNumber + 1);
        params.put("pageSize", 10);
        AppClient.newInstance().getTeacherList(params).subscribe(new BaseSubscriber<BaseListResp<Teacher>>() {

            @Override
            public void onNext(BaseListResp<Teacher> teacherBaseListResp) {
                displayData(teacherBaseListResp, isRefresh);
            }
        });

    }
}
