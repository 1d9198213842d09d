/*
 * Keeps HomeAdapter's binding and tap handling unchanged and swaps only the inflated row layout,
 * which still needs an ivImage view.
 */
package com.fennolor.content.studio_01.adapter;

import android.content.Context;

import com.fennolor.content.studio_01.R;

/**
 * HomeAdapter with one full-width row a HomeModel, for the design preview screenshots.
 */
public class MenuTextDetailAdapter extends HomeAdapter {

    public MenuTextDetailAdapter(Context context, OnItemClickListener listener) {
        super(context, listener, R.layout.item_menu_text_detail);
    }
}
