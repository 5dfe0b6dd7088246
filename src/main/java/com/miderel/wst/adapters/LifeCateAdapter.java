/*
 * Lists top-level categories from a JSON array; each row shows the category name, a fixed icon and
 * a grid of its children. Rows are recycled through a ViewHolder kept in the view tag. Each bind
 * gives the inner grid a new SearchInnerAdapter for that row's children, with the tag life.
 */
package com.miderel.wst.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.wst.R;
import com.miderel.wst.views.ShowAllGridView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** WP生活 分类列表: 每行一个一级分类名和它的二级分类格子 (点击进入筛选页) */
public class LifeCateAdapter extends BaseAdapter {
    private final JSONArray mClassLists;

    public LifeCateAdapter(JSONArray class_lists, ArrayList<String> level1List, ArrayList<String> level2List) {
        this.mClassLists = class_lists;
    }

    @Override
    public int getCount() {
        return mClassLists.length();
    }

    @Override
    public Object getItem(int position) {
        return mClassLists.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the layout root's own layout_ attributes are not
            // applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        JSONObject classObj = mClassLists.optJSONObject(position);
        viewHolder.tvCateName.setText(classObj.optString("gc_name"));
        viewHolder.cateIcon.setImageResource(R.drawable.shenghuo_icon);
        JSONArray child = classObj.optJSONArray("child");
        // A row without a child array gets an empty one, so the inner grid shows nothing instead
        // of keeping the previous row's children.
        viewHolder.gvInnerContent.setAdapter(new SearchInnerAdapter(child == null ? new JSONArray() : child, "life"));
        return convertView;
    }

    static class ViewHolder {
        TextView tvCateName;
        ShowAllGridView gvInnerContent;
        ImageView cateIcon;

        ViewHolder(View view) {
            tvCateName = view.findViewById(R.id.tv_cate_name);
            gvInnerContent = view.findViewById(R.id.gv_inner_content);
            cateIcon = view.findViewById(R.id.cate_icon);
        }
    }
}
