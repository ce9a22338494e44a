/*
 * RecyclerView adapter for a grid of app tiles, driven by three parallel raw lists read at the
 * same index: names as strings, images as drawable resource ids, and package names. Each bind sets
 * the tile's text and image and installs a click listener that opens the Play Store details page
 * for that package.
 */
package com.brilevel.fakevideo.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevel.fakevideo.R;

import java.util.ArrayList;

/**
 * The landing grid: a tile shows an app's image and name, and a tap opens that app's store page.
 * The three lists are read by the same position.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {
    private Context context;
    private ArrayList appNames;
    private ArrayList appImages;
    private ArrayList packagename;

    public CustomAdapter(Context context, ArrayList appNames, ArrayList appImages, ArrayList packagename) {
        this.context = context;
        this.appNames = appNames;
        this.appImages = appImages;
        this.packagename = packagename;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.name.setText((String) appNames.get(position));
        // The raw lists are cast per item, so a name that is not a String or an image that is not
        // an Integer fails with ClassCastException at bind time.
        holder.image.setImageResource((Integer) appImages.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For position 2 the URL ends with the third entry of packagename; the activity
                // starts from the adapter's context.
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packagename.get(position))));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the names list sets the count, so the image and package lists must be at least as
        // long.
        return appNames.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
        }
    }
}
