/*
 * Callback interface with one method, run when an ad closes.
 */
package com.brilevel.fakevideo.AdConfig;

public interface AdCloseListener {

    void onClose();
}
