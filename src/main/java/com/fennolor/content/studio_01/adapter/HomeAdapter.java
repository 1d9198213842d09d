/*
 * Binds a list of HomeModel to RecyclerView cells inflated from a layout fixed at construction.
 * The public constructor uses item_home, and subclasses pass their own row layout through the
 * package-private one. setItems replaces the whole list and redraws every cell. Each bind sets the
 * cell's ivImage and sends taps to the one shared listener.
 */
package com.fennolor.content.studio_01.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.content.studio_01.R;
import com.fennolor.content.studio_01.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One image cell a HomeModel, loaded as the fragments load it: an empty url selects the drawable
 * resource from getImage(), any other url is read as a path under the app's assets.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private final Context context;
    private final OnItemClickListener listener;
    private final int layout;
    /**
     * Starts empty, so getItemCount is 0 before setItems. setItems keeps the caller's list object,
     * so later edits to that list show only after another notify.
     */
    private List<HomeModel> items = new ArrayList<>();

    public HomeAdapter(Context context, OnItemClickListener listener) {
        this(context, listener, R.layout.item_home);
    }

    /**
     * Package-private, so only adapters in this package, such as MenuTextDetailAdapter, can swap
     * the row layout. The layout must contain an ImageView with id ivImage, or binding fails on a
     * null view.
     */
    HomeAdapter(Context context, OnItemClickListener listener, int layout) {
        this.context = context;
        this.listener = listener;
        this.layout = layout;
    }

    public void setItems(List<HomeModel> items) {
        this.items = items;
        // The old and new lists are never compared, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeModel model = items.get(position);
        ImageView imageView = holder.itemView.findViewById(R.id.ivImage);
        // equals is called on the url itself, so a model's url must be non-null.
        if (model.getUrl().equals("")) {
            imageView.setImageResource(model.getImage());
        } else {
            // try-with-resources closes the asset stream once it is decoded. A missing path throws
            // IOException, which is only logged, and the image view is not set for that bind.
            try (InputStream ims = context.getAssets().open(model.getUrl())) {
                imageView.setImageDrawable(Drawable.createFromStream(ims, null));
            } catch (IOException ex) {
                Log.e("errorImage", "= " + ex.getMessage());
            }
        }
        // The model is captured at bind time, but the position is read when the tap happens. It is
        // -1 (NO_POSITION) if the holder was removed before the tap.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getAdapterPosition(), model));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
