/*
 * Fixes the setup order shared by every screen that extends it: onCreate sets the layout, binds
 * annotated views, then runs the subclass hooks for views, listeners and processing in turn.
 */
package com.miderel.wst;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

public abstract class BaseActivity extends FragmentActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the views by id
        // in it.
        bindView();
        ButterKnife.bind(this);
        findAllViews();
        setAllListeners();
        doProcess();
    }
    public abstract void bindView();
    public abstract void findAllViews();
    public abstract void setAllListeners();
    public abstract void doProcess();
    public void showToast(String msg){
        // A null message shows no toast.
        if(msg!=null){
            Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        }
    }
}
