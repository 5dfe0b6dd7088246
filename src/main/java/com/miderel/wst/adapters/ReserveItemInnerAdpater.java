/*
 * Backs the inner grid of a reservation row. Each cell is a freshly inflated button that shows a
 * child's gc_name in the row colour. Tapping it opens FilterActivity with the reserve flag and
 * that child's gc_id and gc_name, using the Context captured in getView.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.miderel.wst.R;
import com.miderel.wst.activities.FilterActivity;
import com.miderel.wst.constants.Flag;

import org.json.JSONArray;

public class ReserveItemInnerAdpater extends BaseAdapter {

	private JSONArray childItemArray;
	private String innerColor;
	public ReserveItemInnerAdpater(JSONArray jsonArray,String color) {
		this.childItemArray = jsonArray ;
		this.innerColor = color;
	}

	@Override
	public int getCount() {
		// Logs on every call, and list views call getCount often.
		Log.i("childItemArray.length()",""+childItemArray.length());
		return this.childItemArray.length();
	}

	@Override
	public Object getItem(int position) {

		return this.childItemArray.optJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
    /**
     * Reassigned from the parent on each getView call. The click listener reads it when the button
     * is tapped, not when the listener is created.
     */
    private Context context;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int width = parent.getResources().getDisplayMetrics().widthPixels;
		context = parent.getContext();
		// convertView is ignored and a new cell is inflated each time, so no state carries over
		// between positions.
		convertView = LayoutInflater.from(context).inflate(R.layout.item_reserve_inner, null);
		// Each child must be a JSON object, since optJSONObject returns null otherwise.
		final String gc_id = childItemArray.optJSONObject(position).optString("gc_id");
		final String gc_name = childItemArray.optJSONObject(position).optString("gc_name");
		Button gc_name_button = convertView.findViewById(R.id.gc_name);
		// Full width, content height and weight 1, with 30 px side margins and 50 px top and
		// bottom margins.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		layoutParams.setMargins(30,50,30,50);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		gc_name_button.setLayoutParams(layoutParams);
		gc_name_button.setTextColor(Color.WHITE);
		gc_name_button.setBackgroundColor(Color.parseColor(innerColor));

		Log.i("ReserveItemInnerAdpater",innerColor);
		Log.i("ReserveItemInnerAdpater",gc_name);
		gc_name_button.setText(gc_name);
		gc_name_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Log.i("ReserveItemInnerAdpater","=====setOnClick==============="+gc_id);
				Intent  intent = new Intent();
				intent.setClass(context,FilterActivity.class);
				intent.putExtra("flag", Flag.RESERVE_TAG);
				intent.putExtra("gc_id",gc_id);
				intent.putExtra("gc_name",gc_name);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

}
