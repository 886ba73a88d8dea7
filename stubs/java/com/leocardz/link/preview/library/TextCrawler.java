// Stand-in for the link preview library, which no registry serves: written from the app's callers.
package com.leocardz.link.preview.library;

import android.os.Handler;
import android.os.Looper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a page with OkHttp off the main thread, reads its title, description and images with
 * jsoup, and calls onPre, then onPos, on the main thread.
 */
public class TextCrawler {
    private static final OkHttpClient client = new OkHttpClient();
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void makePreview(final LinkPreviewCallback callback, final String url) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPre();
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final SourceContent content = new SourceContent();
                content.url = url;
                boolean isNull = true;
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful() && response.body() != null) {
                        read(Jsoup.parse(response.body().string(), url), content);
                        isNull = false;
                    }
                } catch (Exception ignored) {
                    // an unreadable page gives the empty content, with isNull true
                }
                final boolean nothing = isNull;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPos(content, nothing);
                    }
                });
            }
        });
    }

    static void read(Document document, SourceContent content) {
        content.title = first(document, "meta[property=og:title]", document.title());
        content.description = first(document, "meta[property=og:description]",
                first(document, "meta[name=description]", ""));
        Element ogImage = document.selectFirst("meta[property=og:image]");
        if (ogImage != null && !ogImage.absUrl("content").isEmpty()) {
            content.images.add(ogImage.absUrl("content"));
        }
        for (Element image : document.select("img[src]")) {
            content.images.add(image.absUrl("src"));
        }
    }

    private static String first(Document document, String query, String fallback) {
        Element meta = document.selectFirst(query);
        return meta != null && !meta.attr("content").isEmpty() ? meta.attr("content") : fallback;
    }
}
