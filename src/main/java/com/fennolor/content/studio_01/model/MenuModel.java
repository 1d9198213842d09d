/*
 * Holds one menu row and builds the fixed list for the second menu. A row is either a content
 * entry, with a title, an optional subtitle or drawable id, an unlock flag and an html string, or
 * an ad slot marked by isAds. getMenus2 produces the full list in display order, with ad slots
 * mixed in between content entries; LocalDataSource can store such lists under its menu keys.
 */
package com.fennolor.content.studio_01.model;

import com.fennolor.content.studio_01.R;

import java.util.ArrayList;
import java.util.List;

public class MenuModel {
    /**
     * No constructor sets this; it stays 0 unless setIndex is called.
     */
    private int index;
    private int image;
    private String mainText;
    private String subText;
    private boolean unlock;
    private String html;
    private boolean isAds;

    /**
     * Leaves every field at its Java default: null strings, zero ints and false flags, so such a
     * row is locked and is not an ad.
     */
    public MenuModel(){}
    /**
     * Ad slots are unlocked and get an empty title, so code reading mainText sees a string;
     * subText and html stay null and image stays 0.
     */
    public MenuModel(boolean isAds){
        this.isAds      = isAds;
        this.unlock     = true;
        this.mainText   = "";
    }

    /**
     * Text-only row: image and index stay 0.
     */
    public MenuModel(String mainText, String subText,boolean unlock,String html){
        this.mainText   = mainText;
        this.subText = subText;
        this.unlock = unlock;
        this.html = html;
    }

    /**
     * Image row: subText stays null, so callers that show a subtitle must handle null.
     */
    public MenuModel(String mainText, int image, boolean unlock,String html){
        this.mainText = mainText;
        this.image = image;
        this.unlock = unlock;
        this.html = html;
    }

    public String getMainText() {
        return mainText;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public List<MenuModel> getMenus(){

        List<MenuModel> menus = new ArrayList<>();
        return menus;
    }

    /**
     * Builds a new list on each call, so changes to it do not affect later results. It holds 52
     * rows. The first 30 repeat a pattern of three unlocked titles followed by one ad slot, which
     * puts the 7 ad slots at indexes 3, 7, 11, 15, 19, 23 and 27, and two more unlocked titles at
     * 28 and 29 end that run. Indexes 30 to 51 hold 22 locked titles with no ad slots between
     * them. Every title row uses the same paint_white drawable and an empty html string.
     */
    public List<MenuModel> getMenus2(){
        List<MenuModel> menus2 = new ArrayList<>();
        menus2.add(new MenuModel("3D Boxes",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel("Blended Grey",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel("Blue Mountains",R.drawable.paint_white,true,""));
        // This ad slot sits at index 3, after 3D Boxes, Blended Grey and Blue Mountains; each
        // later ad follows three more titles, so inserting a title above it shifts every later ad
        // index by one.
        menus2.add(new MenuModel(true));
        menus2.add(new MenuModel("Bright Colour Blocks",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel("Charming Check",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel("Circle Ombre",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel(true));
        menus2.add(new MenuModel("Colourful Fish Scales",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel("Colourful Geometrics",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel("Connecting Dots",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel(true));
        menus2.add(new MenuModel("Cross-stitched Accent",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel("Dividing Diamonds",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel("Dripping Mountains",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel(true));
        menus2.add(new MenuModel("Elegant Lines",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel("Elegant Minimalist",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel("Floral Doodle",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel(true));
        menus2.add(new MenuModel("Flower Accent",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel("Gingham Style",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel("Graded Ombre",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel(true));
        menus2.add(new MenuModel("Grey Diagonals",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel("Grunge Watercolour",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel("Hand Drawn Herringbone",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel(true));
        // Honeycomb and Into the Woods are the 22nd and 23rd of the 23 unlocked titles, placed
        // after the last ad slot at index 27.
        menus2.add(new MenuModel("Honeycomb",R.drawable.paint_white,true,""));
        menus2.add(new MenuModel("Into the Woods",R.drawable.paint_white,true,""));

        // From Nordic Blues onward every row is locked (unlock false), covering indexes 30 through
        // 51.
        menus2.add(new MenuModel("Nordic Blues",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Orange Burst",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Origami Accent",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Painted Wood Planks",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Paint Drips",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Pastel Geometrics",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Pastel Triangles",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Patterned Pastels",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Prints and Patterns",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Rainbow Splatter",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Rainbow Wall",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Random Curves",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Random Lines",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Random Rectangles",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Red Grunge Fade",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Sunset Ombre",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Turquoise Ombre",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Unfinished Half",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Vertical Divide",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Vertical Lines",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Vertical Stripes",R.drawable.paint_white,false,""));
        menus2.add(new MenuModel("Watercolour Effect",R.drawable.paint_white,false,""));

        return menus2;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * True for rows built with MenuModel(true) or changed through setAds.
     */
    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean ads) {
        isAds = ads;
    }
}
