// Stand-in for the house-ad library's skip design: a plain house view built in code, whose Skip
// button calls the skip listener set at any time before the click.
package com.prelax.moreapp.SkipDesigns;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Skip08DesignActivity {

    public static final int SKIP_ID = android.R.id.button2;

    private SkipListener.OnSkipListener onSkipListener;

    public View SkipDesignInit(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView text = new TextView(context);
        text.setText("House skip");
        layout.addView(text);

        Button skip = new Button(context);
        skip.setId(SKIP_ID);
        skip.setText("Skip");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSkipListener != null) {
                    onSkipListener.onClick();
                }
            }
        });
        layout.addView(skip);
        return layout;
    }

    public void setOnSkipClickListener(SkipListener.OnSkipListener onSkipListener) {
        this.onSkipListener = onSkipListener;
    }
}
