/*
 * Shows the activity_wst layout with only its back icon wired to finish. findAllViews and
 * doProcess do nothing, so all visible content comes from the layout itself.
 */
package com.miderel.wst.activities;

import android.view.View;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;

/**
 * 平台介绍、联系我们、公告
 */
public class WstActivity extends BaseActivity {

    @Override
    public void bindView() {
        setContentView(R.layout.activity_wst);
    }

    @Override
    public void findAllViews() {
    }

    @Override
    public void setAllListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doProcess() {
    }
}
