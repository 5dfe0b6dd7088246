/*
 * Builds a list of category labels from a JSONArray of objects with gc_name and gc_id. Tapping a
 * label opens FilterActivity with that category. The key given at construction picks which filter
 * flag is sent.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miderel.wst.R;
import com.miderel.wst.activities.FilterActivity;
import com.miderel.wst.constants.Flag;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desc 搜索框里内部moudle的适配器
 */
public class SearchInnerAdapter extends BaseAdapter {
    /**
     * Fixed at construction; getCount, getItem and getView all read from this array.
     */
    private final JSONArray mDataArr;
    private Context context;
    private final String key;

    public SearchInnerAdapter(JSONArray dataArray, String key) {
        this.mDataArr = dataArray;
        Log.i("mDataArr", "mDataArr===" + mDataArr.toString());
        this.key = key;
    }

    @Override
    public int getCount() {
        // Count follows the array length, so entries added to the same array later show up after a
        // redraw.
        return mDataArr.length();
    }

    @Override
    public Object getItem(int position) {
        // optJSONObject returns null for an entry that is not a JSON object instead of throwing.
        return mDataArr.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Context is refreshed from the parent on every call and used later by the click listener
        // to start the activity.
        context = parent.getContext();
        // No convertView reuse: each call inflates a new view whose root must be a TextView.
        final TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_search_inner, null);
        JSONObject cateItem = mDataArr.optJSONObject(position);
        // optString yields an empty string when a key is missing, so the label and id may be
        // blank.
        final String gc_name = cateItem.optString("gc_name");
        String gc_id = cateItem.optString("gc_id");
        tv.setText(gc_name);
        // The id rides in the view's tag and is read back at click time, not from the local
        // captured here.
        tv.setTag(gc_id);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FilterActivity.class);
                // "farm" and "life" both map to FARM_TAG. Every other key, including unexpected
                // ones, maps to RESERVE_TAG.
                if (key.equals("farm") || key.equals("life")) {//农场和小蜜罐的过滤界面
                    intent.putExtra("flag", Flag.FARM_TAG);
                } else {//预订的过滤界面
                    intent.putExtra("flag", Flag.RESERVE_TAG);
                }
                intent.putExtra("gc_name", gc_name);
                String gc_id = (String) tv.getTag();
                intent.putExtra("gc_id", gc_id);
                Log.i("gc_id", "===============" + gc_id);
                context.startActivity(intent);
            }
        });

        return tv;
    }
}
