/*
 * Shows a vertical list holding a single catalogue entry chosen by the "index" intent extra, plus
 * a description text view. getData both builds the list and writes the description, so the text
 * view and position must be set before setupRecyclerView runs. Tapping the list does nothing, and
 * the toolbar's up arrow finishes the activity.
 */
package com.fennolor.content.studio_01;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fennolor.content.studio_01.adapter.MenuTextDetailAdapter;
import com.fennolor.content.studio_01.components.BaseActivity;
import com.fennolor.content.studio_01.model.HomeModel;

import java.util.ArrayList;
import java.util.List;

public class MenuTextDetailActivity extends BaseActivity {

    private MenuTextDetailAdapter adapter;
    public Toolbar toolbar;
    TextView textView;

    /**
     * Catalogue entry number from the "index" extra, 1 when the extra is absent; getData maps it
     * to an asset path.
     */
    private int position = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setContentView(R.layout.activity_menu_text_detail);

        // Looked up before setupRecyclerView runs because getData writes into it.
        textView = findViewById(R.id.tvDesc);

        // setupNavigation has to run before the menu callbacks can rely on the toolbar acting as
        // the action bar.
        setupNavigation();

        // Stored before the list is built, since the adapter is filled from getData, which reads
        // this field.
        position = getIntent().getIntExtra("index", 1);
        setupRecyclerView();
        setupBanner();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The up arrow enabled in setupNavigation arrives as android.R.id.home and closes the screen;
     * other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lint's WrongConstant check is turned off for this method.
     */
    @SuppressLint("WrongConstant")
    private void setupRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The click listener is empty, so tapping the entry has no effect.
        adapter = new MenuTextDetailAdapter(this, (view, position, model) -> {
        });
        recyclerView.setAdapter(adapter);
        adapter.setItems(getData());
    }

    /**
     * getSupportActionBar returns the toolbar only after setSupportActionBar, so this order is
     * needed for the calls below.
     */
    private void setupNavigation() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Returns a new one-entry list and, as a side effect, sets the description text. Each listed
     * index pairs its asset path with an empty second argument and leaves the text empty. Any
     * other index, such as 0, 4 or 53, falls to default, which wraps the home drawable and sets a
     * fixed text.
     */
    private List<HomeModel> getData() {
        List<HomeModel> images = new ArrayList<>();
        // Stays empty for every listed index; only the default branch replaces it.
        String desc = "";

        switch (position) {
            case 1:
                images.add(new HomeModel("3D_Boxes/screenshot01.webp", ""));
                break;
            case 2:
                images.add(new HomeModel("Blended_Grey/screenshot01.webp", ""));
                break;
            case 3:
                images.add(new HomeModel("Blue_Mountains/screenshot01.webp", ""));
                break;
            case 5:
                images.add(new HomeModel("Bright_Colour_Blocks/screenshot01.webp", ""));
                break;
            case 6:
                images.add(new HomeModel("Charming_Check/screenshot01.webp", ""));
                break;
            case 7:
                images.add(new HomeModel("Circle_Ombre/screenshot01.webp", ""));
                break;
            case 9:
                images.add(new HomeModel("Colourful_Fish_Scales/screenshot01.webp", ""));
                break;
            case 10:
                images.add(new HomeModel("Colourful_Geometrics/screenshot01.webp", ""));
                break;
            case 11:
                images.add(new HomeModel("Connecting_Dots/screenshot01.webp", ""));
                break;
            case 13:
                images.add(new HomeModel("Cross-stitched_Accent/screenshot01.webp", ""));
                break;
            case 14:
                images.add(new HomeModel("Dividing_Diamonds/screenshot01.webp", ""));
                break;
            case 15:
                images.add(new HomeModel("Dripping_Mountains/screenshot01.webp", ""));
                break;
            case 17:
                images.add(new HomeModel("Elegant_Lines/screenshot01.webp", ""));
                break;
            case 18:
                images.add(new HomeModel("Elegant_Minimalist/screenshot01.webp", ""));
                break;
            case 19:
                images.add(new HomeModel("Floral_Doodle/screenshot01.webp", ""));
                break;
            case 21:
                images.add(new HomeModel("Flower_Accent/screenshot01.webp", ""));
                break;
            case 22:
                images.add(new HomeModel("Gingham_Style/screenshot01.webp", ""));
                break;
            case 23:
                images.add(new HomeModel("Graded_Ombre/screenshot01.webp", ""));
                break;
            case 25:
                images.add(new HomeModel("Grey_Diagonals/screenshot01.webp", ""));
                break;
            case 26:
                images.add(new HomeModel("Grunge_Watercolour/screenshot01.webp", ""));
                break;
            case 27:
                images.add(new HomeModel("Hand_Drawn_Herringbone/screenshot01.webp", ""));
                break;
            case 29:
                images.add(new HomeModel("Honeycomb/screenshot01.webp", ""));
                break;
            case 30:
                images.add(new HomeModel("Into_the_Woods/screenshot01.webp", ""));
                break;
            case 31:
                images.add(new HomeModel("Nordic_Blues/screenshot01.webp", ""));
                break;
            case 32:
                images.add(new HomeModel("Orange_Burst/screenshot01.webp", ""));
                break;
            case 33:
                images.add(new HomeModel("Origami_Accent/screenshot01.webp", ""));
                break;
            case 34:
                images.add(new HomeModel("Painted_Wood_Planks/screenshot01.webp", ""));
                break;
            case 35:
                images.add(new HomeModel("Paint_Drips/screenshot01.webp", ""));
                break;
            case 36:
                images.add(new HomeModel("Pastel_Geometrics/screenshot01.webp", ""));
                break;
            case 37:
                images.add(new HomeModel("Pastel_Triangles/screenshot01.webp", ""));
                break;
            case 38:
                images.add(new HomeModel("Patterned_Pastels/screenshot01.webp", ""));
                break;
            case 39:
                images.add(new HomeModel("Prints_and_Patterns/screenshot01.webp", ""));
                break;
            case 40:
                images.add(new HomeModel("Rainbow_Splatter/screenshot01.webp", ""));
                break;
            case 41:
                images.add(new HomeModel("Rainbow_Wall/screenshot01.webp", ""));
                break;
            case 42:
                images.add(new HomeModel("Random_Curves/screenshot01.webp", ""));
                break;
            case 43:
                images.add(new HomeModel("Random_Lines/screenshot01.webp", ""));
                break;
            case 44:
                images.add(new HomeModel("Random_Rectangles/screenshot01.webp", ""));
                break;
            case 45:
                images.add(new HomeModel("Red_Grunge_Fade/screenshot01.webp", ""));
                break;
            case 46:
                images.add(new HomeModel("Sunset_Ombre/screenshot01.webp", ""));
                break;
            case 47:
                images.add(new HomeModel("Turquoise_Ombre/screenshot01.webp", ""));
                break;
            case 48:
                images.add(new HomeModel("Unfinished_Half/screenshot01.webp", ""));
                break;
            case 49:
                images.add(new HomeModel("Vertical_Divide/screenshot01.webp", ""));
                break;
            case 50:
                images.add(new HomeModel("Vertical_Lines/screenshot01.webp", ""));
                break;
            case 51:
                images.add(new HomeModel("Vertical_Stripes/screenshot01.webp", ""));
                break;
            case 52:
                images.add(new HomeModel("Watercolour_Effect/screenshot01.webp", ""));
                break;
            default:
                images.add(new HomeModel(R.drawable.home));
                desc = "SSSS ROLL";
        }

        // This runs on every call, so calling getData again rewrites the description.
        textView.setText(desc);
        return images;
    }

}
