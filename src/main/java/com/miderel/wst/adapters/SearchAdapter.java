/*
 * Shows search results grouped by category. Each row holds a map from a category key to a JSON
 * array of hits, shown as a title and icon chosen by the key above a grid fed by
 * SearchInnerAdapter. addData appends groups and refreshes the list, and rows reuse a holder
 * stored as the view's tag.
 */
package com.miderel.wst.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miderel.wst.R;
import com.miderel.wst.views.ShowAllGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public class SearchAdapter extends BaseAdapter {

    private List<HashMap<String, JSONArray>> dataList = new ArrayList<HashMap<String, JSONArray>>();

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HashMap<String, JSONArray> dataMap = dataList.get(position);
        // Every key in the map is visited. With more than one key, each later key overwrites the
        // title, icon and grid, and HashMap iteration order decides which one is left.
        Iterator<String> iterator = dataMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Only "farm", "life" and "reserve" set a title and icon. Any other key keeps whatever
            // a recycled row showed but still replaces the grid.
            if (key.equals("farm")) {
                viewHolder.tvCateName.setText("WP农场");
                viewHolder.cateIcon.setImageResource(R.drawable.town_explain);
            }
            if (key.equals("life")) {
                viewHolder.tvCateName.setText("WP生活");
                viewHolder.cateIcon.setImageResource(R.drawable.shenghuo_icon);
            }
            if (key.equals("reserve")) {
                viewHolder.tvCateName.setText("WP预订");
                viewHolder.cateIcon.setImageResource(R.drawable.yuding_icon);
            }
            JSONArray dataArray = dataMap.get(key);
            viewHolder.gvInnerContent.setAdapter(new SearchInnerAdapter(dataArray, key));
        }

        return convertView;
    }

    /**
     * Appends to the groups already held rather than replacing them. The list must not be null,
     * since ArrayList.addAll throws on null.
     */
    public void addData(List<HashMap<String, JSONArray>> list) {
       dataList.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_cate_name) TextView tvCateName;
        @BindView(R.id.gv_inner_content) ShowAllGridView gvInnerContent;
        @BindView(R.id.cate_icon) ImageView cateIcon;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
