/*
 * Lists the user's messages with sender, time and body, held in the adapter's own list. addMessage
 * either replaces the list on refresh or appends a further page, then redraws. getView fills a
 * recycled or new row through a ViewHolder.
 */
package com.miderel.wst.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miderel.wst.R;
import com.miderel.wst.eintities.MessageEntity;
import com.miderel.wst.utils.ParseUtils;

import java.util.ArrayList;
import java.util.List;

/** 我的消息列表: 发送人, 时间, 内容 */
public class MessageAdapter extends BaseAdapter {
    /**
     * Starts empty, so the list shows nothing until the first addMessage.
     */
    private List<MessageEntity> messageList = new ArrayList<>();

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public Object getItem(int position) {
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageEntity message = messageList.get(position);
        holder.fromMemberName.setText(message.getFrom_member_name());
        holder.messageBody.setText(message.getMessage_body());
        String message_time = message.getMessage_time();
        // Empty or non-digit times are shown unchanged; all-digit values are converted by
        // ParseUtils.timestamp2Date.
        holder.messageTime.setText(TextUtils.isEmpty(message_time) || !TextUtils.isDigitsOnly(message_time)
                ? message_time : ParseUtils.timestamp2Date(message_time));
        return convertView;
    }

    /**
     * With isRefresh true, a page of 10 arriving while 20 are shown leaves 10 rows; with false it
     * leaves 30. The list must be non-null.
     */
    public void addMessage(List<MessageEntity> list, boolean isRefresh) {
        if (isRefresh) {
            messageList.clear();
        }
        messageList.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView fromMemberName;
        TextView messageTime;
        TextView messageBody;

        ViewHolder(View view) {
            fromMemberName = view.findViewById(R.id.from_member_name);
            messageTime = view.findViewById(R.id.message_time);
            messageBody = view.findViewById(R.id.message_body);
        }
    }
}
