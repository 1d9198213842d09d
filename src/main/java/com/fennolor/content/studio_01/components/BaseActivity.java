/*
 * Gives screens one helper that places an ad banner. Nothing here calls it, so each subclass must
 * call it itself.
 */
package com.fennolor.content.studio_01.components;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.fennolor.content.studio_01.R;
import com.startapp.sdk.ads.banner.Banner;

/**
 * Base of the app's screens. Each screen's layout holds a bannerContainer at its bottom.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Puts the ad banner into the layout's bannerContainer, so it must run after setContentView.
     */
    protected void setupBanner() {
        // If the layout lacks bannerContainer, findViewById returns null and addView throws a
        // NullPointerException.
        ViewGroup bannerContainer = findViewById(R.id.bannerContainer);
        bannerContainer.addView(new Banner(this));
    }
}
