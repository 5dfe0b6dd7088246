/*
 * Shows distribution members in a list, one row per member with avatar, name, level and join time.
 * addData swaps in a whole new list and redraws. getView fills a recycled or new row through a
 * ViewHolder, formats numeric times, and loads avatars with Picasso through CircleTransform.
 */
package com.miderel.wst.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.miderel.wst.R;
import com.miderel.wst.eintities.MemberEntity;
import com.miderel.wst.utils.CircleTransform;
import com.miderel.wst.utils.ParseUtils;

import java.util.ArrayList;
import java.util.List;

/** 分销会员列表: 头像, 会员名, 等级, 加入时间 */
public class MemberAdapter extends BaseAdapter {
    private List<MemberEntity> memberList = new ArrayList<>();

    @Override
    public int getCount() {
        return memberList.size();
    }

    @Override
    public Object getItem(int position) {
        return memberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_member, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MemberEntity member = memberList.get(position);
        holder.memberName.setText(member.getMember_name());
        holder.levelName.setText(member.getLevel_name());
        String member_time = member.getMember_time();
        // Empty or null times are shown as they are; isEmpty short-circuits, so isDigitsOnly never
        // sees null. A value with any non-digit, such as abc1, is also shown raw. Only all-digit
        // values such as 1500000000 go through ParseUtils.timestamp2Date.
        holder.memberTime.setText(TextUtils.isEmpty(member_time) || !TextUtils.isDigitsOnly(member_time)
                ? member_time : ParseUtils.timestamp2Date(member_time));
        // With no avatar the placeholder is set directly; because rows are recycled, this also
        // replaces an image left by a previous member.
        if (TextUtils.isEmpty(member.getMember_avatar())) {
            holder.memberAvatar.setImageResource(R.drawable.placeholder);
        } else {
            Picasso.with(context).load(member.getMember_avatar())
                    .placeholder(R.drawable.placeholder)
                    .transform(new CircleTransform())
                    .into(holder.memberAvatar);
        }
        return convertView;
    }

    /**
     * Replaces rather than appends: the old rows are cleared first. A null list is ignored and
     * leaves the current rows shown.
     */
    public void addData(ArrayList<MemberEntity> list) {
        if (list != null) {
            memberList.clear();
            memberList.addAll(list);
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        ImageView memberAvatar;
        TextView memberName;
        TextView levelName;
        TextView memberTime;

        ViewHolder(View view) {
            memberAvatar = view.findViewById(R.id.member_avatar);
            memberName = view.findViewById(R.id.member_name);
            levelName = view.findViewById(R.id.level_name);
            memberTime = view.findViewById(R.id.member_time);
        }
    }
}
