/*
 * Gives the rest of the app static getters and setters over the Hawk key-value store, one fixed
 * key per setting: ad network ids, a splash-ad flag, cached home and menu lists, and a date, limit
 * and count for automatic interstitials. Hawk has to be initialised before any of these methods
 * run. Each getter reads the same key its setter writes, so renaming a key constant leaves values
 * stored earlier unreachable.
 */
package com.fennolor.content.studio_01.localData;

import com.fennolor.content.studio_01.model.HomeModel;
import com.fennolor.content.studio_01.model.MenuModel;
import com.orhanobut.hawk.Hawk;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LocalDataSource {
    private static final String STARTAPP_DEVID = "STARTAPP_DEVID";
    private static final String STARTAPP_ID = "STARTAPP_ID_V2";
    private static final String SPLASH_ADS="SPLASH_ADS";
    private static final String HOME="HOME_v1";
    private static final String MENU = "MENU_V1";
    private static final String MENU2 = "MENU2_V1";
    private static final String AUTO_INTERS_DATE = "AUTO_INTERS_DATE";
    private static final String AUTO_INTERS_COUNT = "AUTO_INTERS_COUNT";
    private static final String AUTO_INTERS_LIMIT = "AUTO_INTERS_LIMIT";


    /**
     * Get and set StartApp devId /app-id
     */

    public static void setStartappDevid(String value) { Hawk.put(STARTAPP_DEVID, value);}
    public static String getStartappDevid() {return Hawk.get(STARTAPP_DEVID,"");}

    public static void setStartappId(String value) { Hawk.put(STARTAPP_ID, value);}
    public static String getStartappId() {return Hawk.get(STARTAPP_ID ,"");}

    /**
     * Splash ad.
     */

    public static void setSplashAds(boolean value) { Hawk.put(SPLASH_ADS, value);}
    public static boolean getSplashAds() {return Hawk.get(SPLASH_ADS ,false);}

    /** HomeData **/

    public static void setHome(List<HomeModel> homes){
        Hawk.put(HOME, homes);
    }

    public static List<HomeModel> getHome(){
        // Returns null, not an empty list, when nothing has been stored yet.
        return Hawk.get(HOME, null);
    }

    /** MenuData **/
    public static void setMenu(List<MenuModel> menus){
        Hawk.put(MENU, menus);
    }
    public static List<MenuModel> getMenu(){
        // Both reads give null when the key is absent, so callers must handle a null list.
        if (Hawk.get(MENU)==null) return null;
        return Hawk.get(MENU,null);
    }

    public static void setMenu2(List<MenuModel> menus){
        Hawk.put(MENU2, menus);
    }

    public static List<MenuModel> getMenu2(){
        if (Hawk.get(MENU2)==null) return null;
        return Hawk.get(MENU2,null);
    }

    /** Time Auto intersitial **/

    public static void setAutoIntersDate(Date autoIntersDate) {
        Hawk.put(AUTO_INTERS_DATE,autoIntersDate);
    }
    public static Date getAutoIntersDate() {

        // The first read stores the current time and returns it, so that moment becomes the
        // starting date until setAutoIntersDate replaces it.
        if (Hawk.get(AUTO_INTERS_DATE)==null)
        {
            Hawk.put(AUTO_INTERS_DATE, Calendar.getInstance().getTime());
        }
        return Hawk.get(AUTO_INTERS_DATE);
    }
    public static void setAutoIntersLimit(Integer limit) {Hawk.put(AUTO_INTERS_LIMIT,limit);}
    /**
     * Limit and count have no default and come back as null until set, so unboxing either one to
     * int before its setter has run throws NullPointerException.
     */
    public static Integer getAutoIntersLimit() {
        return Hawk.get(AUTO_INTERS_LIMIT);
    }
    public static void setAutoIntersCount(Integer count) {Hawk.put(AUTO_INTERS_COUNT,count);}
    public static Integer getAutoIntersCount() {return Hawk.get(AUTO_INTERS_COUNT);}
}
