/*
 * Shows one HomeModel image in a PhotoView with a close button whose click is passed on to a
 * PhotoDelegate. The model travels through the argument Bundle like in the other image fragments,
 * while the delegate is held only in a field. onCreate restores the model and, when no delegate
 * was passed, falls back to the host activity. onViewCreated wires the close button first and then
 * loads the image from a drawable resource or an asset path.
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

import com.fennolor.content.studio_01.PhotoDelegate;
import com.fennolor.content.studio_01.R;
import com.fennolor.content.studio_01.model.HomeModel;

import io.getstream.photoview.PhotoView;

import java.io.IOException;
import java.io.InputStream;

public class PhotoFragment extends Fragment {
    private HomeModel homeModel;
    /**
     * Set only by the two-argument constructor; onCreate fills it when it is still null.
     */
    PhotoDelegate delegate;

    public PhotoFragment() {
    }

    public PhotoFragment(HomeModel homeModel, PhotoDelegate delegate) {
        Bundle args = new Bundle();
        args.putSerializable("homeModel", homeModel);
        setArguments(args);
        this.delegate   = delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeModel = (HomeModel) requireArguments().getSerializable("homeModel");
        // A fragment that the system restores has no delegate; its host activity takes that part.
        if (delegate == null) {
            // The cast throws ClassCastException when the host activity does not implement
            // PhotoDelegate.
            delegate = (PhotoDelegate) requireActivity();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PhotoView photoView = view.findViewById(R.id.photoView);


        ImageView   closeBtn= view.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // delegate is called without a null check, so the constructor must receive a
                // non-null PhotoDelegate, or the host activity must be one.
                delegate.onClickClose();
            }
        });
        // An empty url selects the drawable resource id from getImage; any other value is opened
        // as a path under the app's assets and decoded into a Drawable.
        if (homeModel.getUrl().equals("")){
            photoView.setImageDrawable(ContextCompat.getDrawable(getContext(), homeModel.getImage()));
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
        return inflater.inflate(R.layout.fragment_image_photo_layout, container,false);
    }
}
