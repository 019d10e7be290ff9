package com.elnofen;

/**
 * Told when a page's video enters or leaves fullscreen.
 */
interface FullscreenListener {
    /**
     * enter is true when fullscreen starts and false when it ends.
     */
    void onFullscreenChanged(boolean enter);
}
