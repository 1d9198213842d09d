/*
 * Shows wallpaper images in a three-column grid and a full-screen pager, and lets the user set the
 * current image as the home or lock-screen wallpaper or save it to the gallery. The images come
 * from an "image" intent extra or from a catalogue entry picked by the "index" extra. getData
 * rebuilds the image list on each call from the intent and the position field, and every button
 * handler reads the pager's current page from it, so position must be set before the grid and
 * pager are built. Each PhotoFragment gets this activity as its PhotoDelegate. onClickClose hides
 * the pager layer, and tapping a grid cell shows it again. In preview mode, set by the "image"
 * extra, the toolbar and wallpaper buttons are hidden and closing goes back.
 */
package com.fennolor.content.studio_01;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fennolor.content.studio_01.adapter.HomeAdapter;
import com.fennolor.content.studio_01.adapter.SimpleFragmentPagerAdapter;
import com.fennolor.content.studio_01.components.BaseActivity;
import com.fennolor.content.studio_01.fragment.PhotoFragment;
import com.fennolor.content.studio_01.model.HomeModel;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import jahirfiquitiva.libs.fabsmenu.FABsMenu;
import jahirfiquitiva.libs.fabsmenu.TitleFAB;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements PhotoDelegate so that each PhotoFragment created in setupViewPager or
 * setupImagePreview can report a close tap back to this activity.
 */
public class MenuGambarDetailActivity extends BaseActivity implements PhotoDelegate {

    /**
     * Grid adapter, created only in catalogue mode by setupRecyclerView; it stays null in preview
     * mode.
     */
    private HomeAdapter adapter;
    public Toolbar toolbar;
    ViewPager viewPager;
    TextView tvCount;
    /**
     * Holds the set, lock and save buttons; it is shown and hidden together with the pager and the
     * counter.
     */
    FABsMenu floatingActionsMenu;

    /**
     * Catalogue entry number read from the "index" extra, 1 when the extra is absent; getData maps
     * it to an asset path. It stays 1 in preview mode, where getData ignores it.
     */
    private int position = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setContentView(R.layout.activity_menu_gambar_detail);

        // The counter and the button menu are looked up before the setup calls because
        // setupViewPager, setupImagePreview and the grid click handler all use them.
        tvCount = findViewById(R.id.tvCount);
        floatingActionsMenu = findViewById(R.id.multiple_actions);

        // setupNavigation assigns toolbar, so it has to run before the preview branch below hides
        // the toolbar.
        setupNavigation();

        if (getIntent().getStringExtra("image") != null) {
            setupImagePreview();
            toolbar.setVisibility(View.GONE);
        } else {
            // position must be stored before the grid and pager are built, because both fill
            // themselves through getData.
            position = getIntent().getIntExtra("index", 1);
            setupRecyclerView();
            setupViewPager();
        }

        // Runs after the pager exists because the button handlers read viewPager's current item,
        // and because it hides the wallpaper buttons in preview mode.
        setFloatingActions();
        setupBanner();
    }

    /**
     * Delegate callback. In preview mode it leaves the screen. Otherwise it hides the pager, the
     * counter and the button menu, and the grid click handler in setupRecyclerView makes them
     * visible again.
     */
    @Override
    public void onClickClose() {
        if (getIntent().getStringExtra("image") != null) {
            onBackPressed();
        } else {
            floatingActionsMenu.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            tvCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in setupNavigation, arrives as android.R.id.home and
        // closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Wires the three floating buttons. Each handler runs later, on a tap, and decodes the current
     * page's image afresh instead of reusing a cached bitmap.
     */
    private void setFloatingActions() {
        TitleFAB titleFABSet = findViewById(R.id.action_a);
        titleFABSet.setOnClickListener(v -> {

            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

            Bitmap bitmap;
            // An empty url means the entry is a drawable resource, which is decoded by its id from
            // getImage. Any other url is opened as a path inside the app's assets, for example
            // 3D_Boxes/screenshot01.webp.
            if (getData().get(viewPager.getCurrentItem()).getUrl().equals("")) {
                bitmap = BitmapFactory.decodeResource(getResources(), getData().get(viewPager.getCurrentItem()).getImage());
            } else {
                //to load image from assets
                InputStream is = null;
                try {
                    is = getAssets().open(getData().get(viewPager.getCurrentItem()).getUrl());
                    Drawable d = Drawable.createFromStream(is, null);
                    bitmap = ((BitmapDrawable) d).getBitmap();
                    is.close();
                } catch (IOException e) {
                    // If the asset cannot be opened or read, the tap ends here with no toast and
                    // the wallpaper is left unchanged.
                    return;
                }

            }

            try {
                // Replaces the home-screen wallpaper. An IOException from the wallpaper service is
                // reported with the failure toast instead of the success toast.
                wallpaperManager.setBitmap(bitmap);
                Toast.makeText(this, "Wallpaper Set Successfully!!", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(this, "Setting WallPaper Failed!!", Toast.LENGTH_SHORT).show();
            }

        });

        TitleFAB titleFABLock = findViewById(R.id.action_b);
        titleFABLock.setOnClickListener(v -> {

            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());

            Bitmap bitmap;

            // The outer try also wraps the decode, but an IOException from the asset is still
            // caught by the inner try and ends the tap silently.
            try {


                if (getData().get(viewPager.getCurrentItem()).getUrl().equals("")) {
                    bitmap = BitmapFactory.decodeResource(getResources(), getData().get(viewPager.getCurrentItem()).getImage());
                } else {
                    //to load image from assets
                    InputStream is = null;
                    try {
                        is = getAssets().open(getData().get(viewPager.getCurrentItem()).getUrl());
                        Drawable d = Drawable.createFromStream(is, null);
                        bitmap = ((BitmapDrawable) d).getBitmap();
                        is.close();
                    } catch (IOException e) {
                        return;
                    }
                }

                // Setting only the lock screen needs the flags overload, which exists from API
                // level 24 (N). On older devices nothing is set and the failure toast is shown.
                // The null crop hint uses the whole bitmap, and true allows the image to be backed
                // up.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    Toast.makeText(this, "Lock Screen Set Successfully!!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Setting Lock Screen Failed!!", Toast.LENGTH_SHORT).show();
                }

            } catch (IOException e) {
                Toast.makeText(this, "Setting Lock Screen Failed!!", Toast.LENGTH_SHORT).show();
            }

        });

        // In preview mode only the save button stays visible.
        if (getIntent().getStringExtra("image") != null) {
            titleFABSet.setVisibility(View.GONE);
            titleFABLock.setVisibility(View.GONE);
        }

        TitleFAB titleFABSave = findViewById(R.id.action_c);
        titleFABSave.setOnClickListener(v -> {

            saveImageToGallery();

        });

    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through Dexter. When it is granted, this decodes the current
     * page's image and inserts it into the system image store through MediaStore, titled with the
     * current Date's toString text. On denial nothing is saved and no message is shown.
     */
    private void saveImageToGallery() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Date now = new Date();
                        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);
                        try {

                            Bitmap bitmap;
                            if (getData().get(viewPager.getCurrentItem()).getUrl().equals("")) {
                                bitmap = BitmapFactory.decodeResource(getResources(), getData().get(viewPager.getCurrentItem()).getImage());
                            } else {
                                //to load image from assets
                                InputStream is = null;
                                try {
                                    is = getAssets().open(getData().get(viewPager.getCurrentItem()).getUrl());
                                    Drawable d = Drawable.createFromStream(is, null);
                                    bitmap = ((BitmapDrawable) d).getBitmap();
                                    is.close();
                                } catch (IOException e) {
                                    return;
                                }

                            }

                            // insertImage writes the bitmap into the media store and returns the
                            // new entry's URI as text. Only a non-empty result shows the success
                            // toast.
                            String mPath = MediaStore.Images.Media.insertImage(
                                    getContentResolver(),
                                    bitmap,
                                    now + "",
                                    "Image of bird");
                            if (!mPath.equals("")) {
                                Toast.makeText(MenuGambarDetailActivity.this, "Image saved successfully!!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Throwable e) {
                            // Any failure, including a failed gallery insert or an error thrown
                            // while decoding, is logged and shown as a failure toast.
                            e.printStackTrace();
                            Toast.makeText(MenuGambarDetailActivity.this, "Saving Image Failed!!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the request lets the system permission prompt appear instead
                        // of stopping at the rationale step.
                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }
                }).check();
    }

    /**
     * Writes the current page's bitmap to the public Pictures directory at quality 100. When
     * isShareMode is true, the file is passed to shareToMedia. Otherwise a saved toast is shown.
     */
    private void takeScreenshot(boolean isShareMode) {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Date now = new Date();
                        android.text.format.DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);

                        try {
                            // The file name is the Date's toString text plus the .webp suffix,
                            // placed directly in the public Pictures directory.
                            String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + now + ".webp";

                            Bitmap bitmap;
                            if (getData().get(viewPager.getCurrentItem()).getUrl().equals("")) {
                                bitmap = BitmapFactory.decodeResource(getResources(), getData().get(viewPager.getCurrentItem()).getImage());
                            } else {
                                //to load image from assets
                                InputStream is = null;
                                try {
                                    is = getAssets().open(getData().get(viewPager.getCurrentItem()).getUrl());
                                    Drawable d = Drawable.createFromStream(is, null);
                                    bitmap = ((BitmapDrawable) d).getBitmap();
                                    is.close();
                                } catch (IOException e) {
                                    return;
                                }

                            }

                            File imageFile = new File(mPath);

                            // Any exception while opening or writing the file reaches the outer
                            // catch, which only prints the stack trace and shows no toast.
                            FileOutputStream outputStream = new FileOutputStream(imageFile);
                            int quality = 100;
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                            outputStream.flush();
                            outputStream.close();

                            if (isShareMode) {
                                // In share mode the written file goes to the chooser, and no saved
                                // toast is shown.
                                shareToMedia(imageFile);
                            } else {

                                Toast.makeText(MenuGambarDetailActivity.this, "Image saved successfully!!", Toast.LENGTH_SHORT).show();

                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }
                }).check();
    }

    /**
     * Returns a BitmapDrawable's own bitmap directly. Any other drawable is painted onto a new
     * ARGB_8888 bitmap at its minimum size. Sizes of 0 or less become 1, so a drawable reporting 0
     * by 0 yields a 1 by 1 bitmap instead of the exception createBitmap throws for a non-positive
     * size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int w = drawable.getMinimumWidth();
        int h = drawable.getMinimumHeight();

        Bitmap bitmap = Bitmap.createBitmap(w <= 0 ? 1: w, h <= 0 ? 1: h, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        // The bounds are set to the whole canvas so that the drawable fills the new bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    private void shareToMedia(File file) {

        // The authority must match a FileProvider declared in the app manifest, and the file must
        // lie under one of that provider's configured paths, or getUriForFile throws
        // IllegalArgumentException.
        Uri photoUri = FileProvider.getUriForFile(
                this,
                "com.fennolor.content.studio_01.fileprovider",
                file
        );

        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, photoUri);
        share.setType("image/*");
        startActivity(Intent.createChooser(share, "Share Image"));
    }

    /**
     * Fills a three-column grid from getData. Tapping a cell moves the pager to that cell's index
     * without animation and shows the pager, the counter and the buttons.
     */
    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The lambda's position parameter is the tapped adapter index, and it hides the position
        // field inside the lambda.
        adapter = new HomeAdapter(this, (view, position, model) -> {
            floatingActionsMenu.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(position, false);
            viewPager.setVisibility(View.VISIBLE);
        });
        recyclerView.setAdapter(adapter);
        adapter.setItems(getData());
    }

    /**
     * Builds one PhotoFragment per entry from getData, each given this activity as its close
     * delegate. getData returns exactly one entry, so the counter starts at 1/1.
     */
    private void setupViewPager() {
        viewPager = findViewById(R.id.viewPager);
        final List<PhotoFragment> fragments = new ArrayList<>();

        for (HomeModel s : getData()) {
            PhotoFragment photoFragment = new PhotoFragment(s, this);
            fragments.add(photoFragment);
        }
        tvCount.setText("1/" + fragments.size());
        //Create adapter
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updates on every scroll step from the leftmost visible page index, so on page 0
                // of 1 it reads 1/1.
                tvCount.setText((position + 1) + "/" + fragments.size());
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Works like setupViewPager but builds its single page straight from the "image" extra. It
     * shows the pager and the buttons at once because no grid is set up in preview mode to reveal
     * them.
     */
    private void setupImagePreview() {
        viewPager = findViewById(R.id.viewPager);
        final List<PhotoFragment> fragments = new ArrayList<>();

        PhotoFragment photoFragment = new PhotoFragment(new HomeModel(getIntent().getStringExtra("image")), this);
        fragments.add(photoFragment);

        tvCount.setText("1/" + fragments.size());
        //Create adapter
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tvCount.setText((position + 1) + "/" + fragments.size());
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        viewPager.setCurrentItem(position, false);
        viewPager.setVisibility(View.VISIBLE);
        floatingActionsMenu.setVisibility(View.VISIBLE);
    }

    /**
     * getSupportActionBar returns the toolbar only after setSupportActionBar, so the two calls
     * below rely on this order.
     */
    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Builds a new one-entry list on every call. In preview mode the entry wraps the "image"
     * extra. Otherwise position picks an asset path; for example, index 3 gives
     * Blue_Mountains/screenshot01.webp, which the button handlers later open from assets.
     */
    private List<HomeModel> getData() {
        List<HomeModel> images = new ArrayList<>();
        if (getIntent().getStringExtra("image") != null) {
            images.add(new HomeModel(getIntent().getStringExtra("image")));
        } else {
            switch (position) {
                case 1:
                    images.add(new HomeModel("3D_Boxes/screenshot01.webp"));
                    break;
                case 2:
                    images.add(new HomeModel("Blended_Grey/screenshot01.webp"));
                    break;
                case 3:
                    images.add(new HomeModel("Blue_Mountains/screenshot01.webp"));
                    break;
                case 5:
                    images.add(new HomeModel("Bright_Colour_Blocks/screenshot01.webp"));
                    break;
                case 6:
                    images.add(new HomeModel("Charming_Check/screenshot01.webp"));
                    break;
                case 7:
                    images.add(new HomeModel("Circle_Ombre/screenshot01.webp"));
                    break;
                case 9:
                    images.add(new HomeModel("Colourful_Fish_Scales/screenshot01.webp"));
                    break;
                case 10:
                    images.add(new HomeModel("Colourful_Geometrics/screenshot01.webp"));
                    break;
                case 11:
                    images.add(new HomeModel("Connecting_Dots/screenshot01.webp"));
                    break;
                case 13:
                    images.add(new HomeModel("Cross-stitched_Accent/screenshot01.webp"));
                    break;
                case 14:
                    images.add(new HomeModel("Dividing_Diamonds/screenshot01.webp"));
                    break;
                case 15:
                    images.add(new HomeModel("Dripping_Mountains/screenshot01.webp"));
                    break;
                case 17:
                    images.add(new HomeModel("Elegant_Lines/screenshot01.webp"));
                    break;
                case 18:
                    images.add(new HomeModel("Elegant_Minimalist/screenshot01.webp"));
                    break;
                case 19:
                    images.add(new HomeModel("Floral_Doodle/screenshot01.webp"));
                    break;
                case 21:
                    images.add(new HomeModel("Flower_Accent/screenshot01.webp"));
                    break;
                case 22:
                    images.add(new HomeModel("Gingham_Style/screenshot01.webp"));
                    break;
                case 23:
                    images.add(new HomeModel("Graded_Ombre/screenshot01.webp"));
                    break;
                case 25:
                    images.add(new HomeModel("Grey_Diagonals/screenshot01.webp"));
                    break;
                case 26:
                    images.add(new HomeModel("Grunge_Watercolour/screenshot01.webp"));
                    break;
                case 27:
                    images.add(new HomeModel("Hand_Drawn_Herringbone/screenshot01.webp"));
                    break;
                case 29:
                    images.add(new HomeModel("Honeycomb/screenshot01.webp"));
                    break;
                case 30:
                    images.add(new HomeModel("Into_the_Woods/screenshot01.webp"));
                    break;
                case 31:
                    images.add(new HomeModel("Nordic_Blues/screenshot01.webp"));
                    break;
                case 32:
                    images.add(new HomeModel("Orange_Burst/screenshot01.webp"));
                    break;
                case 33:
                    images.add(new HomeModel("Origami_Accent/screenshot01.webp"));
                    break;
                case 34:
                    images.add(new HomeModel("Painted_Wood_Planks/screenshot01.webp"));
                    break;
                case 35:
                    images.add(new HomeModel("Paint_Drips/screenshot01.webp"));
                    break;
                case 36:
                    images.add(new HomeModel("Pastel_Geometrics/screenshot01.webp"));
                    break;
                case 37:
                    images.add(new HomeModel("Pastel_Triangles/screenshot01.webp"));
                    break;
                case 38:
                    images.add(new HomeModel("Patterned_Pastels/screenshot01.webp"));
                    break;
                case 39:
                    images.add(new HomeModel("Prints_and_Patterns/screenshot01.webp"));
                    break;
                case 40:
                    images.add(new HomeModel("Rainbow_Splatter/screenshot01.webp"));
                    break;
                case 41:
                    images.add(new HomeModel("Rainbow_Wall/screenshot01.webp"));
                    break;
                case 42:
                    images.add(new HomeModel("Random_Curves/screenshot01.webp"));
                    break;
                case 43:
                    images.add(new HomeModel("Random_Lines/screenshot01.webp"));
                    break;
                case 44:
                    images.add(new HomeModel("Random_Rectangles/screenshot01.webp"));
                    break;
                case 45:
                    images.add(new HomeModel("Red_Grunge_Fade/screenshot01.webp"));
                    break;
                case 46:
                    images.add(new HomeModel("Sunset_Ombre/screenshot01.webp"));
                    break;
                case 47:
                    images.add(new HomeModel("Turquoise_Ombre/screenshot01.webp"));
                    break;
                case 48:
                    images.add(new HomeModel("Unfinished_Half/screenshot01.webp"));
                    break;
                case 49:
                    images.add(new HomeModel("Vertical_Divide/screenshot01.webp"));
                    break;
                case 50:
                    images.add(new HomeModel("Vertical_Lines/screenshot01.webp"));
                    break;
                case 51:
                    images.add(new HomeModel("Vertical_Stripes/screenshot01.webp"));
                    break;
                case 52:
                    images.add(new HomeModel("Watercolour_Effect/screenshot01.webp"));
                    break;
                // Numbers without a case, such as 0, 4, 8 or 53, fall here and use the home
                // drawable's resource id.
                default:
                    images.add(new HomeModel(R.drawable.home));
            }
        }
        return images;
    }

}
