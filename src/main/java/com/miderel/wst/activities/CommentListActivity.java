/*
 * Shows a product's comments, passed in as JSON array text in the "goods_eval_list" extra, which
 * is read before the content view is set. doProcess parses that text, adds a header row, fills the
 * list through CommentAdapter and shows the comment count. Pull-down and pull-up refresh are both
 * turned off. The cart icon is hidden, the back icon finishes the screen and the search icon opens
 * SearchActivity.
 */
package com.miderel.wst.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.adapters.CommentAdapter;
import com.miderel.wst.pulltorefresh.PullToRefreshLayout;
import com.miderel.wst.pulltorefresh.PullableListView;

import org.json.JSONArray;
import org.json.JSONException;

public class CommentListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.plv_content)
    PullableListView plvContent;
    @BindView(R.id.shop_car)
    ImageView shopCar;
    @BindView(R.id.ptrLayout)
    PullToRefreshLayout ptrLayout;
    @BindView(R.id.tv_comment_num_top)
    TextView tvCommentNumTop;
    /**
     * Raw JSON array text from the launching intent; when it is null or empty, no header, list or
     * count is shown.
     */
    private String goods_eval_list;
    /**
     * Holds -1 when the intent has no "flag" extra.
     */
    private int flag;

    @Override
    public void bindView() {
        before();
        setContentView(R.layout.activity_comment_list);
    }

    private void before() {
        Intent intent = getIntent();
        goods_eval_list = intent.getStringExtra("goods_eval_list");
        flag = intent.getIntExtra("flag", -1);
        Log.i("list", "" + goods_eval_list);
    }

    @Override
    public void findAllViews() {
        // Requires ptrLayout to be bound already; with both directions disabled, the layout only
        // hosts the list.
        ptrLayout.setPullDownEnable(false);
        ptrLayout.setPullUpEnable(false);

    }

    @Override
    public void setAllListeners() {

    }

    @Override
    public void doProcess() {
        setValues();
        if (flag == 3) {
        }
        shopCar.setVisibility(View.GONE);
    }

    private void setValues() {
        if (!TextUtils.isEmpty(goods_eval_list)) {
            try {
                JSONArray commentArr = new JSONArray(goods_eval_list);
                // The header is added before setAdapter, which older Android versions require for
                // ListView headers.
                View headerComment = LayoutInflater.from(this).inflate(R.layout.header_comment_top, null);
                plvContent.addHeaderView(headerComment);
                plvContent.setAdapter(new CommentAdapter(commentArr));
                // The count is the array length, so three comment objects show "3". Malformed text
                // throws in the JSONArray constructor before any view is touched, which leaves the
                // header, list and count empty.
                tvCommentNumTop.setText("" + commentArr.length());
                Log.i("lenth", "" + commentArr.length());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.shop_car, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
            case R.id.shop_car:

                break;
        }
    }
}
