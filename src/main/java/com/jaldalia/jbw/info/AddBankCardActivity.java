/*
 * Activity whose setContentView and initData hooks are both empty.
 */
package com.jaldalia.jbw.info;

import com.common.basic.BaseActivity;

public class AddBankCardActivity extends BaseActivity {


    @Override
    protected void setContentView() {

    }

    @Override
    protected void initData() {



    }



}
