/*
 * Hosts FragmentSlideShow and Menu2PhotoFragment in a bare FragmentActivity. It checks that each
 * shows a HomeModel's image from either source, a drawable id or an asset path, by comparing pixel
 * (0,0) with the image decoded directly. It also checks the slide show's horizontal offset. Last,
 * it checks that both fragments show the same image after the activity is recreated. The
 * FragmentManager rebuilds fragments through their no-argument constructor, so each must get its
 * model back without the constructor arguments used here.
 */
package com.fennolor.content.studio_01.fragment;

import static com.fennolor.content.studio_01.MenuTextDetailActivityTest.assetColour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fennolor.content.studio_01.R;
import com.fennolor.content.studio_01.model.HomeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FragmentsTest {
    /**
     * The same asset serves every asset case and follows the Name/screenshot01.webp layout the
     * other tests use.
     */
    private static final String ASSET = "Honeycomb/screenshot01.webp";

    /** Hosts the fragment as the home screen would, and returns its image view. */
    private static ImageView show(Fragment fragment, int imageId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when requireView
        // is called; with a plain commit, requireView would throw.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView().findViewById(imageId);
    }

    private static int colour(ImageView imageView) {
        // The cast fails the test if nothing, or something other than a bitmap, was loaded.
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private static int homeColour(ImageView imageView) {
        return BitmapFactory.decodeResource(imageView.getResources(), R.drawable.home).getPixel(0, 0);
    }

    @Test
    public void slideShowShowsDrawableOrAsset() throws Exception {
        ImageView drawable = show(new FragmentSlideShow(new HomeModel(R.drawable.home), 0, false), R.id.ivImage);
        assertEquals(homeColour(drawable), colour(drawable));

        // With 2 and true, the image is shifted left by twice its own width, so a view 720 pixels
        // wide would end at translationX -1440.
        ImageView shifted = show(new FragmentSlideShow(new HomeModel(ASSET), 2, true), R.id.ivImage);
        assertEquals(assetColour(ASSET), colour(shifted));
        // The offset depends on the measured width, so layout must run before it is read. The
        // width > 0 check stops a zero width from passing trivially as 0 == -0.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shifted.getWidth() > 0);
        assertEquals(-2f * shifted.getWidth(), shifted.getTranslationX(), 0f);

        // A missing asset path still lets the fragment attach, and its image view is simply left
        // with no drawable.
        assertNull(show(new FragmentSlideShow(new HomeModel("Missing/screenshot01.webp"), 0, false), R.id.ivImage).getDrawable());
    }

    @Test
    public void menu2PhotoShowsDrawableOrAsset() throws Exception {
        ImageView drawable = show(new Menu2PhotoFragment(new HomeModel(R.drawable.home)), R.id.photoView);
        assertEquals(homeColour(drawable), colour(drawable));

        assertEquals(assetColour(ASSET), colour(show(new Menu2PhotoFragment(new HomeModel(ASSET)), R.id.photoView)));
    }

    @Test
    public void fragmentsShowTheSameImageAfterRecreation() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Both fragments share android.R.id.content. Their tags are what find the restored
        // instances after recreation, since the originals are thrown away.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FragmentSlideShow(new HomeModel(ASSET), 0, false), "slide")
                .add(android.R.id.content, new Menu2PhotoFragment(new HomeModel(ASSET)), "menu2")
                .commitNow();

        // recreate() saves state, destroys the activity and builds a new one. The FragmentManager
        // re-creates both fragments, so the asserts read new instances, not the ones constructed
        // above.
        FragmentManager restored = controller.recreate().get().getSupportFragmentManager();
        assertEquals(assetColour(ASSET), colour(restored.findFragmentByTag("slide").requireView().findViewById(R.id.ivImage)));
        assertEquals(assetColour(ASSET), colour(restored.findFragmentByTag("menu2").requireView().findViewById(R.id.photoView)));
    }
}
