/*
 * Hosts FragmentMineCollections full screen: bindView sets the layout, setAllListeners makes the
 * back icon call finish, and doProcess adds the fragment into fl_content. The back icon lookup
 * needs the layout from bindView already set.
 */
package com.miderel.wst.activities;

import android.view.View;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.fragments.FragmentMineCollections;

/**
 * 我的收藏
 */
public class MineCollectionsActivity extends BaseActivity {

    @Override
    public void bindView() {
        setContentView(R.layout.activity_mine_collections);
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
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new FragmentMineCollections()).commit();
    }
}
