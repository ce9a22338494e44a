// Stand-in for the house-ad library's exit screen: a plain text and an Exit button, built in code,
// that closes the app.
package com.prelax.moreapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SelectDesignActivity extends Activity {

    public static final int EXIT_ID = android.R.id.button3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        TextView text = new TextView(this);
        text.setText("Thanks for using the app");
        layout.addView(text);

        Button exit = new Button(this);
        exit.setId(EXIT_ID);
        exit.setText("Exit");
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
        layout.addView(exit);

        setContentView(layout);
    }
}
