// Stand-in for the house-ad library's skip listeners.
package com.prelax.moreapp.SkipDesigns;

public interface SkipListener {

    interface OnSkipListener {
        void onClick();
    }
}
