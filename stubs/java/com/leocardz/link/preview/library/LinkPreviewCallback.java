// Stand-in for the link preview library, which no registry serves: written from the app's callers.
package com.leocardz.link.preview.library;

/**
 * Told before a page is fetched, and after, with what was read from it.
 */
public interface LinkPreviewCallback {
    void onPre();

    /**
     * isNull is true when the page could not be read; the content is then empty.
     */
    void onPos(SourceContent sourceContent, boolean isNull);
}
