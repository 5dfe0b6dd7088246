/*
 * Gives every fragment the same setup order. onCreateView stores the host activity as the context,
 * has the subclass inflate its root view and binds ButterKnife fields to that view. It then calls
 * findAllViews, setAllListeners and doProcess in that order.
 */
package com.miderel.wst;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View rootView = inflateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        findAllViews(rootView);
        setAllListeners();
        doProcess();
        return rootView;
    }

    public abstract View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    public abstract void findAllViews(View rootView);
    public abstract void setAllListeners();
    public abstract void doProcess();

    /**
     * Does nothing for a null message, or before onCreateView has run, because mContext is only
     * set there.
     */
    public void showToast(String msg) {
        if (msg != null && mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
