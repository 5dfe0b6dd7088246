/*
 * Shows a JSON array of category objects as list rows. Each row has a colour strip, a name, a
 * picture and a nested two-column grid. ReserveItemInnerAdpater fills that grid from the object's
 * "child" array and also receives the row colour.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.miderel.wst.R;
import com.miderel.wst.views.UnScrollableGridView;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReserveItemAdapter extends BaseAdapter {
	JSONArray mArray = new JSONArray();
    private Context mContext;
	public ReserveItemAdapter(JSONArray jsonArray) {
		this.mArray=jsonArray;
	}

	@Override
	public int getCount() {
		return this.mArray.length();
	}

	@Override
	public Object getItem(int position) {
		return this.mArray.optJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DisplayMetrics displayMetrics = parent.getResources().getDisplayMetrics();
		int screenWidth = displayMetrics.widthPixels;
		ViewHolder holder = null;
		// The holder is stored as the view's tag, so recycled rows skip inflation and view
		// lookups.
		if(convertView==null){
			mContext = parent.getContext();
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve_home, null);
			 holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		JSONObject jsonObject = mArray.optJSONObject(position);
		// Color.parseColor below throws unless color holds a valid colour string such as
		// "#RRGGBB".
		String color = jsonObject.optString("color");
		String gcName = jsonObject.optString("gc_name");
		String pic = jsonObject.optString("pic");
		JSONArray child = jsonObject.optJSONArray("child");
		holder.leftTab.setBackgroundColor(Color.parseColor(color));
		holder.gcName.setText(gcName);


		// The target is a third of the screen width and 20 px wider than it is tall: on a 1080 px
		// screen it is 380 by 360.
		Picasso.with(parent.getContext()).load(pic)
				.resize(screenWidth/3+20,screenWidth/3).into(holder.pic);

		holder.usgInner.setNumColumns(2);
		// A new inner adapter replaces any earlier one on a recycled row. A missing "child" array
		// becomes an empty grid.
		holder.usgInner.setAdapter(new ReserveItemInnerAdpater(child != null ? child : new JSONArray(),color));
		
		return convertView;
	}
	
	static class ViewHolder{
		@BindView(R.id.left_tab)View  leftTab;
		@BindView(R.id.gc_name)TextView gcName;
		@BindView(R.id.usg_inner)UnScrollableGridView usgInner;
		@BindView(R.id.pic)ImageView pic;

		ViewHolder(View view){
			ButterKnife.bind(this,view);
		}
	}

}
