/*
 * HomeAdapter calls this from each cell's click handler; position is -1 if the cell was already
 * removed.
 */
package com.fennolor.content.studio_01.adapter;

import android.view.View;

import com.fennolor.content.studio_01.model.HomeModel;

/**
 * Tap on a list item: the item's view, its adapter position and its model.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position, HomeModel model);
}
