// Stand-in for the link preview library, which no registry serves: written from the app's callers.
package com.leocardz.link.preview.library;

import java.util.ArrayList;
import java.util.List;

/**
 * What TextCrawler read from a page: the address it was asked for, the page's title, its
 * description and the addresses of its images, the page's own preview image first.
 */
public class SourceContent {
    String url = "";
    String title = "";
    String description = "";
    final List<String> images = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImages() {
        return images;
    }
}
