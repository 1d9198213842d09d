/*
 * Checks MenuTextDetailActivity, which the launch intent opens. An index extra picks one design,
 * shown as a single row whose image is either that design's first screenshot asset or the home
 * drawable. An index without a design shows the home drawable and fills the description text; a
 * design leaves it empty. Colours are compared at pixel (0,0) between the shown bitmap and the
 * same image decoded directly with BitmapFactory.
 */
package com.fennolor.content.studio_01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTextDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MenuTextDetailActivity start(Intent intent) {
        MenuTextDetailActivity activity = Robolectric.buildActivity(MenuTextDetailActivity.class, intent).setup().get();
        // Idling runs work posted during startup, so the list is bound before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int shownColour(MenuTextDetailActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Each tested index yields exactly one row. Checking the count first makes a wrong list
        // fail clearly instead of reading the wrong child.
        assertEquals(1, list.getAdapter().getItemCount());
        // The row's root view is cast straight to ImageView, so the row layout must be a bare
        // ImageView.
        ImageView row = (ImageView) list.getChildAt(0);
        return ((BitmapDrawable) row.getDrawable()).getBitmap().getPixel(0, 0);
    }

    /**
     * Shared with the other tests: decodes the asset at path and returns its top-left ARGB pixel.
     * A missing path throws IOException, which fails the calling test.
     */
    public static int assetColour(String path) throws Exception {
        return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(path)).getPixel(0, 0);
    }

    @Test
    public void launchIntentOpensFirstDesignWithBanner() throws Exception {
        // The launch intent comes from the manifest's launcher entry and carries no index extra,
        // so this pins both the start screen and its default design, 3D_Boxes.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MenuTextDetailActivity.class.getName(), launch.getComponent().getClassName());
        MenuTextDetailActivity activity = start(launch);

        // isBuilt proves App.onCreate ran under Robolectric before the activity was created.
        assertTrue(Hawk.isBuilt());
        assertEquals(assetColour("3D_Boxes/screenshot01.webp"), shownColour(activity));
        ViewGroup banner = activity.findViewById(R.id.bannerContainer);
        assertTrue(banner.getChildAt(0) instanceof Banner);
    }

    @Test
    public void indexShowsItsDesignAndUpArrowFinishes() throws Exception {
        // Index 3 is catalogue position 2, Blue Mountains, whose asset folder replaces the space
        // with an underscore.
        MenuTextDetailActivity activity = start(new Intent(app, MenuTextDetailActivity.class).putExtra("index", 3));

        assertEquals(assetColour("Blue_Mountains/screenshot01.webp"), shownColour(activity));
        assertEquals("", ((TextView) activity.findViewById(R.id.tvDesc)).getText().toString());
        // Clicking android.R.id.home stands in for the toolbar's up arrow, which must finish the
        // screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void indexWithoutDesignShowsHomeDrawable() {
        // Index 4 is catalogue position 3, an ad entry (3 % 4 == 3), so there is no design asset
        // and the home drawable is shown with a description instead.
        MenuTextDetailActivity activity = start(new Intent(app, MenuTextDetailActivity.class).putExtra("index", 4));

        int home = BitmapFactory.decodeResource(app.getResources(), R.drawable.home).getPixel(0, 0);
        assertEquals(home, shownColour(activity));
        assertEquals("SSSS ROLL", ((TextView) activity.findViewById(R.id.tvDesc)).getText().toString());
    }
}
