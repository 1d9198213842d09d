/*
 * Exercises LocalDataSource's static getters and setters against Hawk storage. It covers the
 * defaults when nothing is stored, round trips for scalars and a Date, and lists of HomeModel and
 * MenuModel that must come back with their fields. Each test gets a new Robolectric application
 * with empty storage, so the defaults test never sees values written by the round-trip tests.
 */
package com.fennolor.content.studio_01.localData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fennolor.content.studio_01.R;
import com.fennolor.content.studio_01.model.HomeModel;
import com.fennolor.content.studio_01.model.MenuModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The Application has initialised Hawk before each test, as in the running app. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataSourceTest {

    @Test
    public void defaultsBeforeAnythingIsStored() {
        assertEquals("", LocalDataSource.getStartappDevid());
        assertEquals("", LocalDataSource.getStartappId());
        // Unset values do not throw. The boolean reads as false, and the lists and both counters
        // read as null, so callers must check for null before iterating or unboxing to int.
        assertFalse(LocalDataSource.getSplashAds());
        assertNull(LocalDataSource.getHome());
        assertNull(LocalDataSource.getMenu());
        assertNull(LocalDataSource.getMenu2());
        assertNull(LocalDataSource.getAutoIntersLimit());
        assertNull(LocalDataSource.getAutoIntersCount());

        // The date is never null even when nothing was stored, and two reads in a row must compare
        // equal.
        Date first = LocalDataSource.getAutoIntersDate();
        assertNotNull(first);
        assertEquals(first, LocalDataSource.getAutoIntersDate());
    }

    @Test
    public void valuesSurviveRoundTrips() {
        LocalDataSource.setStartappDevid("dev-7");
        LocalDataSource.setStartappId("app-9");
        LocalDataSource.setSplashAds(true);
        LocalDataSource.setAutoIntersLimit(5);
        LocalDataSource.setAutoIntersCount(2);
        // new Date(0) is the epoch, and it must come back equal by value, not as the same object.
        Date date = new Date(0);
        LocalDataSource.setAutoIntersDate(date);

        assertEquals("dev-7", LocalDataSource.getStartappDevid());
        assertEquals("app-9", LocalDataSource.getStartappId());
        assertTrue(LocalDataSource.getSplashAds());
        assertEquals(Integer.valueOf(5), LocalDataSource.getAutoIntersLimit());
        assertEquals(Integer.valueOf(2), LocalDataSource.getAutoIntersCount());
        assertEquals(date, LocalDataSource.getAutoIntersDate());
    }

    @Test
    public void listsComeBackWithTheirFields() {
        // One model is built from an asset path and a text and one from a drawable id, so both
        // constructor forms must keep their fields through storage.
        LocalDataSource.setHome(Arrays.asList(new HomeModel("Honeycomb/screenshot01.webp", "bees"), new HomeModel(R.drawable.home)));
        List<HomeModel> homes = LocalDataSource.getHome();
        assertEquals(2, homes.size());
        assertEquals("Honeycomb/screenshot01.webp", homes.get(0).getUrl());
        assertEquals("bees", homes.get(0).getText());
        assertEquals(R.drawable.home, homes.get(1).getImage());

        // A fresh MenuModel's getMenus2 gives the 52-entry catalogue that MenuModelTest checks.
        List<MenuModel> menus = new MenuModel().getMenus2();
        LocalDataSource.setMenu(menus.subList(0, 4));
        LocalDataSource.setMenu2(Collections.singletonList(menus.get(30)));
        // Position 2 is Blue Mountains, and position 3 is an ad entry, since 3 % 4 == 3.
        assertEquals("Blue Mountains", LocalDataSource.getMenu().get(2).getMainText());
        assertTrue(LocalDataSource.getMenu().get(3).isAds());
        MenuModel locked = LocalDataSource.getMenu2().get(0);
        assertEquals("Nordic Blues", locked.getMainText());
        // Position 30 is the first locked entry, because only positions below 30 are unlocked. Its
        // drawable id and its lock flag must survive storage.
        assertEquals(R.drawable.paint_white, locked.getImage());
        assertFalse(locked.isUnlock());
    }
}
