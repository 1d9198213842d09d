/*
 * Run by hand rather than as a check: it asserts nothing. Its one method builds the chosen
 * activity on a fixed 360x640dp xhdpi screen and idles the main looper. It then prints a tree of
 * the visible views and draws the whole window into a PNG. System properties edit the launcher's
 * intent before the activity is built, so with no properties the app opens exactly as a launcher
 * would.
 */
package com.fennolor.content.studio_01;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric, as the README says: the package's launch intent, with
 * -Dindex=N and -Dimage=PATH as extras and -Dactivity=NAME for another screen of the app (an image
 * opens MenuGambarDetailActivity). Prints what the screen shows and writes it to target/screen.png.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Starting from the launcher intent keeps its default target, action and category when no
        // activity is named.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String image = System.getProperty("image");
        // An image with no -Dactivity defaults to MenuGambarDetailActivity. With neither set,
        // activity stays null and the launcher's target is kept.
        String activity = System.getProperty("activity", image == null ? null : "MenuGambarDetailActivity");
        if (activity != null) {
            // The name is taken relative to the app package, so
            // -Dactivity=MenuGambarDetailActivity becomes
            // com.fennolor.content.studio_01.MenuGambarDetailActivity.
            intent.setClassName(app, app.getPackageName() + "." + activity);
        }
        if (System.getProperty("index") != null) {
            // A non-numeric -Dindex throws NumberFormatException here, ending the run before any
            // activity starts.
            intent.putExtra("index", Integer.parseInt(System.getProperty("index")));
        }
        if (image != null) {
            intent.putExtra("image", image);
        }
        // Class.forName throws if the named class does not exist, and asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The decor view is the whole window, including the toolbar and the banner container, not
        // just the content layout.
        View screen = Robolectric.buildActivity(type, intent).setup().get().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();

        // getExtras() is null when no extra was added, and the line then prints null.
        System.out.println("Screen: " + type.getSimpleName() + " " + intent.getExtras());
        describe(screen, "");
        // The bitmap takes the window's laid-out size. At xhdpi's scale of 2, the configured
        // 360x640dp is 720x1280 pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if no target
        // folder exists there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    /** Prints each shown view that has an id of the app's, or something to show. */
    private static void describe(View view, String indent) {
        // A view that is not visible is skipped together with all its children, so hidden panels
        // such as a closed pager add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = "";
        if (view instanceof Toolbar) {
            line = "title \"" + ((Toolbar) view).getTitle() + "\"";
        } else if (view instanceof TextView) {
            // Any TextView subclass, buttons included, prints its text here; a TitleFAB, for
            // example, prints its title.
            line = "text \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> items = ((RecyclerView) view).getAdapter();
            // A RecyclerView with no adapter yet reports 0 items.
            line = (items == null ? 0 : items.getItemCount()) + " items";
        } else if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            // Pages print from 1, so current item 0 of 3 shows as page 1 of 3.
            line = "page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount();
        } else if (view instanceof ImageView) {
            line = ((ImageView) view).getDrawable() == null ? "no image" : "an image";
        }
        String id = "";
        try {
            Resources resources = view.getResources();
            // Only ids in the app's own package get a name, so framework ids such as
            // android:id/content stay unnamed. Ids of 0 or below, such as View.NO_ID (-1), are
            // skipped before any lookup.
            if (view.getId() > 0 && resources.getResourcePackageName(view.getId()).equals(view.getContext().getPackageName())) {
                id = resources.getResourceEntryName(view.getId()) + " ";
            }
        } catch (Resources.NotFoundException generated) {
            // An id made at run time has no name.
        }
        // A view with neither an app id nor a label prints nothing. Its children are still walked
        // below, each one indented one level deeper.
        if (!id.isEmpty() || !line.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
