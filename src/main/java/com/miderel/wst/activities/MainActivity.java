/*
 * Shows four tab pages in a ViewPager and keeps them in step with a RadioGroup of tab buttons.
 * findAllViews creates the fragments in tab order, and setAllListeners adds the pager adapter and
 * two listeners that mirror each other. doProcess checks the first button, so page 0 shows at
 * start. Each button's position among the group's children must match the index of its fragment in
 * the list.
 */
package com.miderel.wst.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.fragments.FragmentFaXian;
import com.miderel.wst.fragments.FragmentHome;
import com.miderel.wst.fragments.FragmentJingXuan;
import com.miderel.wst.fragments.FragmentMine;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：首页、精选、发现、我的
 */
public class MainActivity extends BaseActivity {
    public ViewPager vpMain;
    public RadioGroup rgMain;
    /**
     * Kept in a field as well as in the list, so the same instance can be reached directly; it is
     * the fourth page, index 3.
     */
    public FragmentMine fragmentMine;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void bindView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void findAllViews() {
        vpMain = findViewById(R.id.vp_main);
        rgMain = findViewById(R.id.rg_main);
        fragmentMine = new FragmentMine();
        fragments.add(new FragmentHome());
        fragments.add(new FragmentJingXuan());
        fragments.add(new FragmentFaXian());
        fragments.add(fragmentMine);
    }

    @Override
    public void setAllListeners() {
        vpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked button into its child index, so checking the third button
                // (index 2) shows the third fragment.
                vpMain.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        // Swiping works the other way: the page index picks the child at that index, which must be
        // a RadioButton or the cast fails.
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rgMain.getChildAt(position)).setChecked(true);
            }
        });
    }

    @Override
    public void doProcess() {
        ((RadioButton) rgMain.getChildAt(0)).setChecked(true);
    }
}
