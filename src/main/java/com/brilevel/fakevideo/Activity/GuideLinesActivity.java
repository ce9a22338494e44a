/*
 * Shows a two-page image walkthrough on first launch, then hands off to SplashActivity. A boolean
 * "isFirstTime" in the private "MYPREF" preferences gates it: onCreate reads it, and onClick
 * writes false before leaving, so later launches go straight to the splash screen. init must run
 * before setViewPager, because setViewPager uses the pager, indicator and Done label that init
 * binds. The page listener shows the Done label only on the last page.
 */
package com.brilevel.fakevideo.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevel.fakevideo.Adapter.SlidingImage_Adapter;
import com.brilevel.fakevideo.R;
import com.brilevel.fakevideo.view.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Arrays;

public class GuideLinesActivity extends AppCompatActivity implements View.OnClickListener {
    TextView mTxtSkip,mTxtDone;
    ImageView mImgClose;
    private ViewPager mPager;
    CirclePageIndicator mIndicator;
    SharedPreferences sp;

    /**
     * Drawables shown as pages, in this order. The listener's index-1 check treats the second one
     * as the last page.
     */
    private Integer[] mImages = {R.drawable.one,  R.drawable.two};
    private ArrayList<Integer> mImagesArray = new ArrayList<Integer>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_lines);
        sp = getSharedPreferences("MYPREF", MODE_PRIVATE);
        // getBoolean returns the default true when the key was never written, so a fresh install
        // shows the guide.
        if (sp.getBoolean("isFirstTime", true)) {
            //the app is being launched for first time,
            init();
            setViewPager();
        } else {
            //the app is not launched for first time
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }

    private void init() {
        mPager = findViewById(R.id.pager);
        mIndicator = findViewById(R.id.indicator);
        mTxtDone = findViewById(R.id.txt_done);
        mTxtSkip = findViewById(R.id.txt_skip);
        mImgClose = findViewById(R.id.img_close);
        mTxtDone.setOnClickListener(this);
        mTxtSkip.setOnClickListener(this);
        mImgClose.setOnClickListener(this);

    }

    private void setViewPager() {
        // Converts the 5dp indicator radius to pixels. With density 2.0 the radius is 10px.
        float density = getResources().getDisplayMetrics().density;
        // Copies the drawable ids into the list the adapter pages through. setViewPager runs once
        // per onCreate, so the list holds two entries.
        mImagesArray.addAll(Arrays.asList(mImages));
        SlidingImage_Adapter mAdapter = new SlidingImage_Adapter(GuideLinesActivity.this, mImagesArray);
        mPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mPager);
        mIndicator.setRadius(5 * density);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1 is the second and last page, so Done appears only there, and swiping
                // back to page 0 hides it again.
                if (position==1){
                    mTxtDone.setVisibility(View.VISIBLE);
                }
                else{
                    mTxtDone.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Done, close and skip all end the guide the same way. Only the view id decides, so
            // any other id does nothing.
            case R.id.txt_done:
            case R.id.img_close:
            case R.id.txt_skip:
                SharedPreferences.Editor e = sp.edit();

                e.putBoolean("isFirstTime", false);
                // apply writes the flag asynchronously, so the activity moves on without waiting
                // for the disk write.
                e.apply();
                startActivity(new Intent(this, SplashActivity.class));
                finish();
                break;
            default:
                break;
        }

    }
}
