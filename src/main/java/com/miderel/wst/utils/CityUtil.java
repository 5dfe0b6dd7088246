/*
 * Reads a province, city and district tree from an XML asset once, in the constructor, using a
 * pull parser. It keeps an array of province names and two maps keyed by name: province to its
 * cities, and city to its districts. Each list is started on a start tag and stored as an array on
 * the matching end tag. The getters return the stored array and maps themselves.
 */
package com.miderel.wst.utils;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 省市区数据, 读自 assets/province_data.xml */
public class CityUtil {
    private String[] mProvinceDatas;
    private Map<String, String[]> mCitiesDatasMap = new HashMap<>();
    private Map<String, String[]> mDistrictDatasMap = new HashMap<>();

    public CityUtil(Context context) {
        List<String> provinces = new ArrayList<>();
        List<String> cities = new ArrayList<>();
        List<String> districts = new ArrayList<>();
        String province = null;
        String city = null;
        try {
            InputStream in = context.getAssets().open("province_data.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String tag = parser.getName();
                if (event == XmlPullParser.START_TAG) {
                    // Each province start tag opens a fresh city list, so cities never carry over
                    // from one province to the next.
                    if ("province".equals(tag)) {
                        province = parser.getAttributeValue(null, "name");
                        provinces.add(province);
                        cities = new ArrayList<>();
                    } else if ("city".equals(tag)) {
                        city = parser.getAttributeValue(null, "name");
                        cities.add(city);
                        districts = new ArrayList<>();
                    } else if ("district".equals(tag)) {
                        districts.add(parser.getAttributeValue(null, "name"));
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    // Keyed by the city name alone: if two cities share a name, the map keeps the
                    // districts of the one that closes last.
                    if ("city".equals(tag)) {
                        mDistrictDatasMap.put(city, districts.toArray(new String[districts.size()]));
                    } else if ("province".equals(tag)) {
                        mCitiesDatasMap.put(province, cities.toArray(new String[cities.size()]));
                    }
                }
                event = parser.next();
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Built after the try block, so the array is never null; it is empty if the asset could
        // not be read at all.
        mProvinceDatas = provinces.toArray(new String[provinces.size()]);
    }

    public String[] getmProvinceDatas() {
        return mProvinceDatas;
    }

    public Map<String, String[]> getmCitiesDatasMap() {
        return mCitiesDatasMap;
    }

    public Map<String, String[]> getmDistrictDatasMap() {
        return mDistrictDatasMap;
    }
}
