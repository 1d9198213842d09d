/*
 * Holds one home item: a title, a drawable resource id, an asset url, optional text and html, an
 * unlock flag and an ads marker. It is Serializable because the image fragments put it into their
 * argument Bundles.
 */
package com.fennolor.content.studio_01.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeModel implements Serializable {
    private String Name = "";
    private int Image=0;
    /**
     * Starts empty; the image fragments treat an empty url as "use Image" and call equals on it,
     * so it must not be set to null.
     */
    private String url = "";
    private String text;
    /**
     * Defaults to true, so every constructor except the four-argument one yields an unlocked item.
     */
    private boolean unlock = true;
    private String html = "";
    private boolean isAds = false;

    public HomeModel(){
        Name = "";
        url = "";
    }
    public HomeModel(int image){
        this.Image = image;
    }

    public HomeModel(String url) {
        this.url = url;
    }

    public HomeModel(String name, int image, boolean unlock, String html){
        this.Name = name;
        this.Image = image;
        this.unlock = unlock;
        this.html = html;
    }
    /**
     * Builds a placeholder marked as an ad, with every other field left at its default.
     */
    public HomeModel(boolean isAds){this.isAds = isAds;}

    public HomeModel(String url, String text){this.url = url; this.text = text;}

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public List<HomeModel> getHomeData(){
        List<HomeModel> homeData = new ArrayList<>();
        return homeData;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean ads) {
        isAds = ads;
    }
}
