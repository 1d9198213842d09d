/*
 * Drives MenuGambarDetailActivity under Robolectric with native graphics, so image checks compare
 * real decoded pixels. Each check compares the top-left pixel of the shown bitmap with the
 * top-left pixel of the expected asset or drawable. The launch extra picks the mode. An image
 * extra gives a one-page preview with only the save action. An index extra gives a three-column
 * grid, and tapping a cell opens a pager with all three actions. Toasts, wallpaper bitmaps and the
 * next started activity are read back from Robolectric shadows after the main looper is idled.
 */
package com.fennolor.content.studio_01;

import static com.fennolor.content.studio_01.MenuTextDetailActivityTest.assetColour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.karumi.dexter.DexterActivity;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuGambarDetailActivityTest {
    /**
     * Robolectric gives each test a new Application, so granted permissions and shadow state do
     * not carry over from one test to the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MenuGambarDetailActivity start(Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the layout is inflated
        // and attached before idle runs.
        MenuGambarDetailActivity activity = Robolectric.buildActivity(MenuGambarDetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every task posted to the main looper so far. Under Robolectric's paused looper,
        // work posted during onCreate or a click would otherwise still be waiting when the asserts
        // run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Grid mode at the given index, with its first cell tapped. */
    private MenuGambarDetailActivity openGridItem(int index) {
        // The grid must have laid out at least one child by now; if the index gives an empty grid,
        // getChildAt(0) is null and the click throws.
        MenuGambarDetailActivity activity = start(new Intent(app, MenuGambarDetailActivity.class).putExtra("index", index));
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        grid.getChildAt(0).performClick();
        // Idling after the tap lets the pager it opens be shown with its first page's image set.
        idle();
        return activity;
    }

    private static int pageColour(MenuGambarDetailActivity activity) {
        ImageView photo = activity.findViewById(R.id.photoView);
        // The cast fails the test if the page holds anything other than a BitmapDrawable. Pixel
        // (0,0) as an ARGB int then tells which image is shown.
        return ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static int visibility(MenuGambarDetailActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void imagePreviewShowsOnePageAndSaveOnly() throws Exception {
        String image = "Charming_Check/screenshot01.webp";
        // Granting WRITE_EXTERNAL_STORAGE up front lets the save click go straight to saving, with
        // no Dexter dialog to answer as in saveAsksForPermissionThenSaves.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MenuGambarDetailActivity activity = start(new Intent(app, MenuGambarDetailActivity.class).putExtra("image", image));

        // An image extra gives a pager of exactly one page showing that asset. The toolbar and the
        // two wallpaper actions are hidden, and only save (action_c) stays.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(assetColour(image), pageColour(activity));
        assertEquals(View.GONE, visibility(activity, R.id.toolbar));
        assertEquals(View.GONE, visibility(activity, R.id.action_a));
        assertEquals(View.GONE, visibility(activity, R.id.action_b));
        assertEquals(View.VISIBLE, visibility(activity, R.id.action_c));
        // Proves setupBanner ran after setContentView, because the Banner is the container's first
        // child.
        assertTrue(((ViewGroup) activity.findViewById(R.id.bannerContainer)).getChildAt(0) instanceof Banner);

        activity.findViewById(R.id.action_c).performClick();
        assertEquals("Image saved successfully!!", ShadowToast.getTextOfLatestToast());

        // In preview mode close finishes the activity, while in grid mode it only hides the pager,
        // as gridTapOpensPagerAndCloseHidesIt checks.
        activity.findViewById(R.id.closeBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imagePreviewComesBackAfterRecreation() throws Exception {
        String image = "Charming_Check/screenshot01.webp";
        // recreate() destroys the activity and builds it again from the same intent, so the
        // preview must come back showing the same asset and close must still finish it.
        MenuGambarDetailActivity activity = Robolectric.buildActivity(MenuGambarDetailActivity.class,
                new Intent(app, MenuGambarDetailActivity.class).putExtra("image", image)).setup().recreate().get();
        idle();

        assertEquals(assetColour(image), pageColour(activity));
        activity.findViewById(R.id.closeBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gridTapOpensPagerAndCloseHidesIt() throws Exception {
        // Index 5 gives a grid of one cell whose image is Bright_Colour_Blocks' first screenshot.
        // The counter reads 1/1 because the pager holds only that image.
        MenuGambarDetailActivity activity = openGridItem(5);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);

        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, visibility(activity, R.id.viewPager));
        assertEquals(View.VISIBLE, visibility(activity, R.id.multiple_actions));
        assertEquals("1/1", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
        assertEquals(assetColour("Bright_Colour_Blocks/screenshot01.webp"), pageColour(activity));

        activity.findViewById(R.id.closeBtn).performClick();
        assertEquals(View.GONE, visibility(activity, R.id.viewPager));
        assertEquals(View.GONE, visibility(activity, R.id.multiple_actions));
        assertEquals(View.GONE, visibility(activity, R.id.tvCount));
        // Closing in grid mode returns to the grid, so the activity stays alive.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void setWallpaperAppliesTheDrawableOfAnIndexWithoutDesign() {
        // Index 4 has no design asset, so the grid cell, and therefore the system wallpaper set by
        // action_a, comes from the home drawable.
        MenuGambarDetailActivity activity = openGridItem(4);
        activity.findViewById(R.id.action_a).performClick();

        // The wallpaper manager's shadow keeps the bitmap set for each flag, so it can be read
        // back and compared pixel by pixel.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        int home = BitmapFactory.decodeResource(app.getResources(), R.drawable.home).getPixel(0, 0);
        assertEquals(home, wallpaper.getPixel(0, 0));
        assertEquals("Wallpaper Set Successfully!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setLockScreenAppliesTheAssetToTheLockScreen() throws Exception {
        MenuGambarDetailActivity activity = openGridItem(3);
        activity.findViewById(R.id.action_b).performClick();

        WallpaperManager manager = WallpaperManager.getInstance(app);
        assertEquals(assetColour("Blue_Mountains/screenshot01.webp"), shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK).getPixel(0, 0));
        // A null system bitmap proves action_b set only the lock screen and left the home
        // wallpaper alone.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Lock Screen Set Successfully!!", ShadowToast.getTextOfLatestToast());
    }

    private void answerPermissionDialog(int result) {
        // Dexter asks for permission by starting its own DexterActivity, so the test takes that
        // intent from the shadow application in place of a system dialog.
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dialog.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, dialog).setup().get();
        idle();
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The permission is granted in the shadow before the result is delivered, so any later
            // permission check agrees with the answer passed below.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The result arrays, not user input, decide the outcome, and idling afterwards delivers
        // Dexter's callback to the screen.
        dexter.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
        idle();
    }

    @Test
    public void saveAsksForPermissionThenSaves() {
        // Nothing is granted beforehand, so the save click must go through Dexter's dialog first.
        MenuGambarDetailActivity activity = openGridItem(1);
        activity.findViewById(R.id.action_c).performClick();
        answerPermissionDialog(PackageManager.PERMISSION_GRANTED);

        assertEquals("Image saved successfully!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveDeniedDoesNothing() {
        MenuGambarDetailActivity activity = openGridItem(1);
        activity.findViewById(R.id.action_c).performClick();
        answerPermissionDialog(PackageManager.PERMISSION_DENIED);

        // No toast at all shows that a denied permission neither saves nor reports anything.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawableToBitmapKeepsBitmapsAndDrawsOthers() {
        Bitmap own = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        // A BitmapDrawable's own bitmap comes back as the same object, not a copy.
        assertSame(own, MenuGambarDetailActivity.drawableToBitmap(new BitmapDrawable(app.getResources(), own)));

        // A ColorDrawable has no intrinsic size (-1 by -1), so the method falls back to a 1x1
        // bitmap, and drawing into it turns pixel (0,0) red.
        Bitmap empty = MenuGambarDetailActivity.drawableToBitmap(new ColorDrawable(Color.RED));
        assertEquals(1, empty.getWidth());
        assertEquals(1, empty.getHeight());
        assertEquals(Color.RED, empty.getPixel(0, 0));

        GradientDrawable sized = new GradientDrawable();
        sized.setColor(Color.BLUE);
        sized.setSize(20, 10);
        // setSize gives the GradientDrawable an intrinsic size of 20x10, so the bitmap takes that
        // size. The far corner pixel (19,9) proves the fill was drawn across all of it.
        Bitmap drawn = MenuGambarDetailActivity.drawableToBitmap(sized);
        assertEquals(20, drawn.getWidth());
        assertEquals(10, drawn.getHeight());
        assertEquals(Color.BLUE, drawn.getPixel(19, 9));
    }
}
