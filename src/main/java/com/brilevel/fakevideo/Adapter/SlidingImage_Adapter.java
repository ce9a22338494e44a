/*
 * Pager adapter that builds one ImageView per page from a list of drawable resource ids and uses
 * the view itself as the page's key object.
 */
package com.brilevel.fakevideo.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The guide's slides, one image a page.
 */
public class SlidingImage_Adapter extends PagerAdapter {
    private Context context;
    private ArrayList<Integer> images;

    public SlidingImage_Adapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(images.get(position));
        // The pager expects the page view added to the container here, and the same object
        // returned as its key.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A match is identity, because the key returned above is the view itself.
        return view == object;
    }
}
