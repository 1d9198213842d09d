/*
 * Shows a single HomeModel image in a full fragment layout: the one-argument constructor stores
 * the model in the argument Bundle, onCreate restores it, and onViewCreated loads it into the
 * photoView either from a drawable resource or from an asset path.
 */
package com.fennolor.content.studio_01.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

public class Menu2PhotoFragment extends Fragment {
    private HomeModel homeModel;

    public Menu2PhotoFragment() {
    }

    /**
     * The model goes into the Bundle as a Serializable, so a fragment the system recreates with
     * the empty constructor still finds it in onCreate.
     */
    public Menu2PhotoFragment(HomeModel homeModel){
        Bundle args = new Bundle();
        args.putSerializable("homeModel", homeModel);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeModel = (HomeModel) requireArguments().getSerializable("homeModel");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView photoView = view.findViewById(R.id.photoView);

        // getUrl must not return null here, since equals is called on it; the empty string that
        // HomeModel starts with selects the resource branch.
        if (homeModel.getUrl().equals("")){
            photoView.setImageDrawable(ContextCompat.getDrawable(getContext(),homeModel.getImage()));
        } else {
            try {
                InputStream ims = getContext().getAssets().open(homeModel.getUrl());
                Drawable d = Drawable.createFromStream(ims, null);
                photoView.setImageDrawable(d);
                ims.close();
            } catch(IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu2_photo, container, false);
    }
}
