/*
 * Custom view that draws one dot per page of an attached ViewPager, filling the selected page's
 * dot. It listens to the pager for page selections; until setViewPager is called, or while the
 * pager has no adapter, nothing is drawn.
 */
package com.brilevel.fakevideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One dot a page of a ViewPager; the current page's dot is filled, the others are rings.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;
    private float radius = 10;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintFill.setColor(Color.DKGRAY);
        paintStroke.setColor(Color.DKGRAY);
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setStrokeWidth(2);
    }

    public void setViewPager(ViewPager view) {
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        // Reads the starting page so the right dot is filled before any page change arrives.
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    /**
     * The dots' radius, in pixels.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        // Dot centres sit three radii apart, and the row is centred: width 300, radius 10 and four
        // pages give spacing 30, left (300 - 90) / 2 = 105, and centres 105, 135, 165, 195.
        float spacing = radius * 3;
        float left = (getWidth() - (count - 1) * spacing) / 2;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * spacing, getHeight() / 2f, radius, i == currentPage ? paintFill : paintStroke);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only selection redraws; scrolling between pages leaves the filled dot where it was.
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
