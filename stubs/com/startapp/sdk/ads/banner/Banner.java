/*
 * Stand-in for the banner view of the StartApp ad SDK. Ad services are not rebuilt: this is a
 * plain view that loads no ad.
 */
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {

    public Banner(Context context) {
        super(context);
    }
}
