/*
 * Shows one slide image built from a HomeModel: the creating constructor packs the model, the
 * slide position and a translation flag into the argument Bundle, onCreate reads them back into
 * fields, and onViewCreated, which runs after onCreateView inflates the layout, can offset the
 * page sideways and then fills the ImageView either from a drawable resource or from an asset
 * file.
 */
package com.fennolor.content.studio_01.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fennolor.content.studio_01.R;
import com.fennolor.content.studio_01.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;

public class FragmentSlideShow extends Fragment {
    private HomeModel homeModel;
    private int position;
    private boolean setTranslation;

    /**
     * The framework uses this constructor to recreate the fragment; it sets no arguments, so
     * requireArguments in onCreate throws unless arguments were supplied some other way.
     */
    public FragmentSlideShow() {
    }

    /**
     * Keeps the three values only in the arguments Bundle, not in fields, so they survive when the
     * system destroys and rebuilds the fragment.
     */
    public FragmentSlideShow(HomeModel homeModel, int position, boolean setTranslation) {
        Bundle args = new Bundle();
        args.putSerializable("homeModel", homeModel);
        args.putInt("position", position);
        args.putBoolean("setTranslation", setTranslation);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeModel = (HomeModel) requireArguments().getSerializable("homeModel");
        position = requireArguments().getInt("position");
        setTranslation = requireArguments().getBoolean("setTranslation");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imageView = view.findViewById(R.id.ivImage);
        if (setTranslation) {
            // Shifts the page left by its own width for each step of position, once it is laid out.
            // For example, a width of 1080 at position 2 gives a translation of -2160.
            view.post(() -> view.setTranslationX(-1 * view.getWidth() * position));
        }

        // An empty url means the slide shows the drawable resource id held in image; any other
        // value is read as a path inside the app's assets and decoded into a Drawable.
        if (homeModel.getUrl().equals("")) {
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), homeModel.getImage()));
        } else {
            try {
                InputStream ims = getContext().getAssets().open(homeModel.getUrl());
                Drawable d = Drawable.createFromStream(ims, null);
                imageView.setImageDrawable(d);
                ims.close();
            } catch (IOException ex) {
                Log.e("errorImage", "= " + ex.getMessage());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slideshow, container, false);
    }
}
