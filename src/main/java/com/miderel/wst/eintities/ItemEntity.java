/*
 * One home-page or banner entry. image, type and data describe a tile, while adv_id and adv_img
 * describe an advert. HomeLifeAdapter shows image and, for type "goods", passes data on as the
 * gc_id extra.
 */
package com.miderel.wst.eintities;

/** 首页/轮播条目 (image, type, data; adv_id, adv_img) */
public class ItemEntity {
    private String image;
    private String type;
    private String data;
    private String adv_id;
    private String adv_img;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setAdv_id(String adv_id) {
        this.adv_id = adv_id;
    }

    public String getAdv_img() {
        return adv_img;
    }

    public void setAdv_img(String adv_img) {
        this.adv_img = adv_img;
    }
}
