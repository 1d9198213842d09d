/*
 * Walks the whole catalogue from getMenus2 and checks its layout rules. Positions 3, 7, and so on
 * up to 27 are ads, and every entry from 30 on is locked. Every non-ad entry needs a drawable and
 * a first-screenshot asset named after its main text.
 */
package com.fennolor.content.studio_01.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuModelTest {

    @Test
    public void catalogueHasAdsLocksAndADesignForEveryNamedEntry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<MenuModel> menus = new MenuModel().getMenus2();
        assertEquals(52, menus.size());

        for (int position = 0; position < menus.size(); position++) {
            MenuModel menu = menus.get(position);
            // Position 31 is not an ad even though 31 % 4 == 3, because it is past 27.
            boolean ad = position % 4 == 3 && position <= 27;
            assertEquals("ad at " + position, ad, menu.isAds());
            assertEquals("unlocked at " + position, position < 30, menu.isUnlock());
            if (!ad) {
                // Each non-ad entry needs a loadable drawable and an asset whose folder is its
                // main text with spaces turned into underscores, so Blue Mountains gives
                // Blue_Mountains/screenshot01.webp. open throws if that asset is missing.
                assertNotNull(ContextCompat.getDrawable(context, menu.getImage()));
                // MenuTextDetailActivity shows this asset at index position + 1.
                context.getAssets().open(menu.getMainText().replace(' ', '_') + "/screenshot01.webp").close();
            }
        }
    }
}
