/*
 * Turns a list of JSON object strings into rows of text, one inflated TextView per entry showing
 * that entry's gc_name. addData appends entries and refreshes the list.
 */
package com.miderel.wst.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miderel.wst.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** 筛选弹窗的分类列表, 每行一个显示 gc_name 的 TextView */
public class FilteAdapter extends BaseAdapter {
    /**
     * Each entry is a raw JSON object string, parsed again on every getView call.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView == null) {
            tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filte, parent, false);
        } else {
            tv = (TextView) convertView;
        }
        String gc_name = "";
        // Text that is not valid JSON leaves the row blank. A valid object without gc_name also
        // gives an empty string, through optString.
        try {
            gc_name = new JSONObject(mList.get(position)).optString("gc_name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        tv.setText(gc_name);
        return tv;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each entry twice.
     */
    public void addData(ArrayList<String> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
