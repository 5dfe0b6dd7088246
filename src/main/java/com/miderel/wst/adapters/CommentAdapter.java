/*
 * Turns a JSON array of comments into list rows showing user name, content, goods name, formatted
 * time and a strip of thumbnails. getView reuses rows through the holder, rebuilds the thumbnail
 * strip from the comma-separated "geval_image" field, and loads each image with Picasso from the
 * server's upload folder. The add time is read as milliseconds and formatted as a date-time
 * string.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.miderel.wst.R;
import com.miderel.wst.constants.Constant;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 评论消息列表 Adapter
 */

public class CommentAdapter extends BaseAdapter {

    private JSONArray mCommentArr;
    private Context mContext;

    public CommentAdapter(JSONArray commentArr) {
        mCommentArr = commentArr;
    }

    @Override
    public int getCount() {
        return mCommentArr.length();
    }

    @Override
    public Object getItem(int position) {
        return mCommentArr.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        DisplayMetrics displayMetrics = parent.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;

        if (convertView == null) {
            // Captured on first inflation and reused to create the thumbnail ImageViews and
            // Picasso requests for every row.
            mContext = parent.getContext();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        JSONObject commentItem = mCommentArr.optJSONObject(position);
        String geval_goodsname = commentItem.optString("geval_goodsname");
        String geval_content = commentItem.optString("geval_content");
        String geval_addtime = commentItem.optString("geval_addtime");
        String geval_image = commentItem.optString("geval_image");
        // Guarding the empty case matters because splitting an empty string yields one empty
        // element, which would add a thumbnail with no file name; "a.jpg,b.jpg" gives two entries.
        String[] split = geval_image.isEmpty() ? new String[0] : geval_image.split(",");
        //动态加载图片
        viewHolder.llContent.removeAllViews();
        // The strip of a recycled row has just been emptied, so each row ends up with only its own
        // thumbnails.
        for (int i = 0; i < split.length; i++) {
            // Swaps the "mobile/index.php" part of the server address for the shared upload folder
            // and appends the file name, so the image lives beside the API path on the same host.
            String url = Constant.server().replace("mobile/index.php", "data/upload/shop/common/") + split[i];
            ImageView iv = new ImageView(mContext);
            // Thumbnails are square at a quarter of the screen width, e.g. 270px on a 1080px
            // screen, with 10px margins on every side; the Picasso resize below uses the same
            // size.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth / 4, screenWidth / 4);
            params.setMargins(10, 10, 10, 10);
            iv.setLayoutParams(params);
            Log.i("url", url);
            Picasso.with(mContext)
                    .load(url)
                    .resize(screenWidth / 4, screenWidth / 4)
                    .into(iv);
            viewHolder.llContent.addView(iv);
        }
        viewHolder.tvCommentBody.setText(geval_content);
        viewHolder.tvUserName.setText(commentItem.optString("geval_frommembername"));
        viewHolder.gevalGoodsname.setText(geval_goodsname);
        //对时间戳进行转化
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        // geval_addtime must be a numeric millisecond value; Long.valueOf throws
        // NumberFormatException on an empty or non-numeric string.
        c.setTimeInMillis(Long.valueOf(geval_addtime));
        Log.i("Calendar", c.getTime() + "");
        Date d = new Date(Long.valueOf(geval_addtime));
        Log.i("date", d + "");
        // SimpleDateFormat formats in the device's default time zone, so the same timestamp can
        // show different clock times on different devices.
        viewHolder.commentDate.setText(sdf.format(d));
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_comment_body)
        TextView tvCommentBody;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.sv_content)
        HorizontalScrollView svContent;
        @BindView(R.id.comment_date)
        TextView commentDate;
        @BindView(R.id.geval_goodsname)
        TextView gevalGoodsname;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
