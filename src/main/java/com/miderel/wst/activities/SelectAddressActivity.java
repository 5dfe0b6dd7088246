/*
 * Shows three linked wheel pickers for province, city and district, fills them from the tables
 * CityUtil loads, and returns the chosen names to the caller. bindView inflates the layout and
 * builds CityUtil. init then finds the views and wires the listeners, and initData fills the
 * province wheel and cascades through updateCities and updateAreas. Every wheel change goes to
 * onChanged, which rebuilds the wheels below the one moved and keeps the three current names
 * matching the wheel positions. Confirm puts those names and their concatenation into a RESULT_OK
 * intent.
 */
package com.miderel.wst.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miderel.wst.BaseActivity;
import com.miderel.wst.R;
import com.miderel.wst.utils.CityUtil;
import com.miderel.wst.wheeladapter.ArrayWheelAdapter;
import com.miderel.wst.widget.OnWheelChangedListener;
import com.miderel.wst.widget.WheelView;

import java.util.HashMap;
import java.util.Map;

public class SelectAddressActivity extends BaseActivity implements View.OnClickListener, OnWheelChangedListener {
    private TextView title;
    private Button cancel;
    private Button confirm;

    /**
     * Current selection names. updateCities, updateAreas and onChanged keep them equal to the
     * wheel positions, and onClick reads them on confirm.
     */
    private String curProvinceName;
    private String curCityName;
    private String curDistrictName;
    //所有省
    private String[] provinceDatas;
    //key - 省 value - 市
    private Map<String, String[]> citiesDatasMap = new HashMap<>();
    //key - 市 values - 区
    private Map<String, String[]> districtDatasMap = new HashMap<>();
    /**
     * Supplies the province array, the province-to-cities map and the city-to-districts map that
     * initData copies into the fields above.
     */
    private CityUtil cityUtil;

    private WheelView provinceWheelView;
    private WheelView cityWheelView;
    private WheelView districtWheelView;


    @Override
    public void bindView() {
        setContentView(R.layout.pop_address);
        // Must be built before initData, which reads all three tables from it.
        cityUtil = new CityUtil(this);
        init();
        initData();
    }

    @Override
    public void findAllViews() {

    }

    @Override
    public void setAllListeners() {

    }

    @Override
    public void doProcess() {

    }


    private void init() {
        // The "from" extra only picks the title. A missing extra defaults to 5, which gets the
        // first title. Any value other than 5, 121 or 10 gets the last title.
        int from = getIntent().getIntExtra("from", 5);
        title = findViewById(R.id.pop_address_title);
        provinceWheelView = findViewById(R.id.pop_province_select);
        cityWheelView = findViewById(R.id.pop_city_select);
        districtWheelView = findViewById(R.id.pop_district_select);
        cancel = findViewById(R.id.pop_address_cancel);
        confirm = findViewById(R.id.pop_address_confirm);
        if (from == 5) {
            title.setText("请选择你的现居地址");
        } else if (from == 121) {
            title.setText("请选择你的收货地址");
        } else if (from == 10) {
            title.setText("请选择企业地址");
        } else {
            title.setText("请选择你的家乡");
        }


        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        // All three wheels report to this activity's onChanged, which tells them apart by
        // reference.
        provinceWheelView.addChangingListener(this);
        cityWheelView.addChangingListener(this);
        districtWheelView.addChangingListener(this);
    }

    private void initData() {
        provinceDatas = cityUtil.getmProvinceDatas();
        citiesDatasMap = cityUtil.getmCitiesDatasMap();
        districtDatasMap = cityUtil.getmDistrictDatasMap();
        // Only the province wheel gets its adapter here. The city and district adapters are
        // rebuilt by updateCities and updateAreas each time the parent selection changes.
        provinceWheelView.setViewAdapter(new ArrayWheelAdapter<String>(this, R.layout.wheelview_item, R.id.wheelview_item_text, provinceDatas));
        provinceWheelView.setVisibleItems(5);
        cityWheelView.setVisibleItems(5);
        districtWheelView.setVisibleItems(5);

        // Starts the cascade so the city and district wheels and all three names are filled before
        // the user touches anything.
        updateCities();
    }

    //根据当前的市设置区的信息
    private void updateAreas() {
        // The city wheel index is looked up in the current province's city array. If that province
        // has no entry, curCityName becomes "" and the district lookup below falls back to the
        // placeholder.
        int pCurrent = cityWheelView.getCurrentItem();
        String[] cities = citiesDatasMap.get(curProvinceName);
        curCityName = cities == null ? "" : cities[pCurrent];
        String[] areas = districtDatasMap.get(curCityName);
        if (areas == null) {
            // A single empty entry keeps the wheel non-empty and keeps areas[0] valid.
            areas = new String[]{""};
        }
        districtWheelView.setViewAdapter(new ArrayWheelAdapter<String>(this, R.layout.wheelview_item, R.id.wheelview_item_text, areas));
        // The wheel goes back to the first district on every city change, so curDistrictName must
        // be areas[0].
        districtWheelView.setCurrentItem(0);
        curDistrictName = areas[0];

    }

    private void updateCities() {
        int pCurrent = provinceWheelView.getCurrentItem();
        // The province wheel index is used directly as an index into provinceDatas.
        curProvinceName = provinceDatas[pCurrent];
        String[] cities = citiesDatasMap.get(curProvinceName);
        if (cities == null) {
            cities = new String[]{""};
        }
        cityWheelView.setViewAdapter(new ArrayWheelAdapter<String>(this, R.layout.wheelview_item, R.id.wheelview_item_text, cities));
        // The wheel is reset to index 0 before updateAreas, which reads the city wheel's current
        // item to pick the city name.
        cityWheelView.setCurrentItem(0);
        updateAreas();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pop_address_cancel:
                finish();
                break;
            case R.id.pop_address_confirm:
                Intent intent = new Intent();
                // The names are joined with no separator, e.g. "A", "B" and "C" give "ABC". The
                // three parts are also sent as separate extras.
                String text = curProvinceName + curCityName + curDistrictName;
                intent.putExtra("text", text);
                intent.putExtra("province", curProvinceName);
                intent.putExtra("city", curCityName);
                intent.putExtra("district", curDistrictName);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change rebuilds the cities and districts, a city change rebuilds only the
        // districts, and a district change only updates the name.
        if (wheel == provinceWheelView) {
            updateCities();
        } else if (wheel == cityWheelView) {
            updateAreas();
        } else if (wheel == districtWheelView) {
            String[] areas = districtDatasMap.get(curCityName);
            // newValue is the new district index within the current city's district array.
            curDistrictName = areas == null ? "" : areas[newValue];
        }
    }
}
