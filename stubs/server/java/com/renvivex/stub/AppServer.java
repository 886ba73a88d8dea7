// Stand-in for the app's server: a small replacement on 127.0.0.1 (okhttp3 MockWebServer with a
// Dispatcher) for the endpoints that the app's jobs call. It answers from an in-memory store seeded
// from appserver/data.json, and serves the images and pages that its data names.
package com.renvivex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class AppServer extends Dispatcher {
    /** Result codes of the server's protocol. */
    static final int SUCCESS = 0;
    static final int MISSING_PARAMETER = 1000;
    static final int INVALID_PARAMETER = 1001;
    static final int FAILED = 9900;
    /** Items a list reply carries at most; the offsets in the requests page through the rest. */
    static final int PAGE = 20;

    private static AppServer shared;
    /** Held here, as Logger keeps only a weak reference and a collected logger loses its level. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final Map<String, RecordedRequest> lastRequests = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private Store store;

    static class User {
        long user_id;
        String nickname;
        String profile_url;
        int heart;
    }

    static class Tag {
        String tag;
        int score;
    }

    static class Follow {
        long user_id;
        List<Long> following;
    }

    static class Media {
        int media_id;
        int post_id;
        int type;
        String contents;
        int order;
        String options;
    }

    static class Post {
        int post_id;
        long user_id;
        String title;
        String tag;
        String date;
        int star;
        int comment;
        List<Media> media;
    }

    static class Store {
        List<User> users;
        List<Tag> tags;
        List<Follow> follows;
        List<Post> posts;
    }

    /**
     * The one server of this process, started on its first use, with its store seeded anew.
     */
    public static synchronized AppServer start() throws IOException {
        if (shared == null) {
            SERVER_LOG.setLevel(Level.WARNING);
            shared = new AppServer();
            shared.server.setDispatcher(shared);
            shared.server.start(InetAddress.getByName("127.0.0.1"), 0);
        }
        shared.reset();
        return shared;
    }

    public String url(String path) {
        return server.url(path).toString();
    }

    /**
     * The last request that reached the path, or null.
     */
    public RecordedRequest lastRequest(String path) {
        return lastRequests.get(path);
    }

    synchronized void reset() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(resource("/data.json"), StandardCharsets.UTF_8)) {
            store = gson.fromJson(reader, Store.class);
        }
        int mediaId = 0;
        for (Post post : store.posts) {
            for (int i = 0; i < post.media.size(); i++) {
                Media media = post.media.get(i);
                media.media_id = ++mediaId;
                media.post_id = post.post_id;
                media.order = i;
            }
        }
        lastRequests.clear();
        uploads.clear();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        lastRequests.put(path, request);
        if (!"POST".equals(request.getMethod())) {
            return file(path.split("\\?")[0]);
        }
        if (path.equals("/iw_common/tmp_upload")) {
            return upload(request);
        }
        JsonObject body = gson.fromJson(request.getBody().clone().readUtf8(), JsonObject.class);
        switch (path) {
            case "/iw_posting/get_post_list_menu":
                return postList(body, store.posts);
            case "/iw_posting/get_photo_list":
                return postList(body, withImage(store.posts));
            case "/iw_posting/get_tag_post_list":
                return postList(body, withTag(store.posts, stringOf(body, "selected_tag")));
            case "/iw_posting/get_media":
                return media(body);
            case "/iw_posting/add_post":
                return addPost(body);
            case "/iw_common/get_rank_list":
                return rankList(body);
            case "/iw_common/get_search_list":
                return searchList(body);
            case "/iw_common/get_tag_list":
                return tagList(body);
            case "/iw_common/get_follow_list":
                return followList(body);
            case "/iw_lockscreen/get_lockscreen":
                return lockscreen(body);
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private MockResponse postList(JsonObject body, List<Post> posts) {
        List<Post> newestFirst = new ArrayList<>(posts);
        newestFirst.sort((a, b) -> b.post_id - a.post_id);
        JsonArray list = new JsonArray();
        for (Post post : page(newestFirst, intOf(body, "post_offset"))) {
            list.add(postJson(post));
        }
        JsonObject param = new JsonObject();
        param.addProperty("post_num", newestFirst.size());
        param.add("post_list", list);
        return reply(param);
    }

    private MockResponse media(JsonObject body) {
        Post post = post(intOf(body, "post_id"));
        if (post == null) {
            return error(INVALID_PARAMETER, "no post " + intOf(body, "post_id"));
        }
        JsonArray list = new JsonArray();
        for (Media media : post.media) {
            JsonObject item = gson.toJsonTree(media).getAsJsonObject();
            item.addProperty("contents", media.type == 0 ? media.contents : absolute(media.contents));
            list.add(item);
        }
        JsonObject param = new JsonObject();
        param.add("media_list", list);
        return reply(param);
    }

    /**
     * Keeps the multipart's "file" part and answers the URL it is served under.
     */
    private MockResponse upload(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        // ISO-8859-1 maps each byte to one char and back, so the file's bytes come through as sent
        String body = request.getBody().clone().readString(StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.substring(0, headersEnd).contains("name=\"file\"")) continue;
            byte[] bytes = part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String path = "/media/upload_" + (uploads.size() + 1) + ".png";
            uploads.put(path, bytes);
            JsonObject param = new JsonObject();
            param.addProperty("img_url", url(path));
            param.addProperty("complete_flag", 1);
            return reply(param);
        }
        return error(MISSING_PARAMETER, "no file");
    }

    /**
     * Stores a new post, newest of all, with the blocks of media_data in their order.
     */
    private MockResponse addPost(JsonObject body) {
        Media[] media = gson.fromJson(stringOf(body, "media_data"), Media[].class);
        if (stringOf(body, "title").isEmpty() || media == null || media.length == 0) {
            return error(MISSING_PARAMETER, "a post needs a title and a block");
        }
        if (user(intOf(body, "user_id")) == null) {
            return error(INVALID_PARAMETER, "no user " + intOf(body, "user_id"));
        }
        Post post = new Post();
        for (Post other : store.posts) {
            post.post_id = Math.max(post.post_id, other.post_id);
        }
        post.post_id++;
        post.user_id = intOf(body, "user_id");
        post.title = stringOf(body, "title");
        post.tag = stringOf(body, "post_tag");
        post.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        post.media = new ArrayList<>(Arrays.asList(media));
        int mediaId = 0;
        for (Post other : store.posts) {
            for (Media block : other.media) mediaId = Math.max(mediaId, block.media_id);
        }
        for (int i = 0; i < post.media.size(); i++) {
            Media block = post.media.get(i);
            block.media_id = ++mediaId;
            block.post_id = post.post_id;
            block.order = i;
        }
        store.posts.add(post);
        JsonObject param = new JsonObject();
        param.addProperty("post_id", post.post_id);
        param.addProperty("complete_flag", 1);
        return reply(param);
    }

    /**
     * The newest post with an image, among those with the asked post_tag when one is given.
     */
    private MockResponse lockscreen(JsonObject body) {
        String tag = stringOf(body, "post_tag");
        List<Post> shown = withImage(tag.isEmpty() ? store.posts : withTag(store.posts, tag));
        if (shown.isEmpty()) {
            return error(FAILED, "no picture");
        }
        shown.sort((a, b) -> b.post_id - a.post_id);
        Post post = shown.get(0);
        JsonObject param = new JsonObject();
        param.addProperty("post_id", post.post_id);
        param.addProperty("total_num", shown.size());
        param.addProperty("image_url", absolute(firstImage(post)));
        param.add("post_data", postJson(post));
        return reply(param);
    }

    /**
     * Users by heart, highest first; the rank of a user without hearts is 0.
     */
    private List<User> ranked() {
        List<User> ranked = new ArrayList<>();
        for (User user : store.users) {
            if (user.heart > 0) ranked.add(user);
        }
        ranked.sort((a, b) -> b.heart != a.heart ? b.heart - a.heart : Long.compare(a.user_id, b.user_id));
        return ranked;
    }

    private JsonObject rankJson(User user, List<User> ranked) {
        JsonObject json = new JsonObject();
        json.addProperty("user_id", user.user_id);
        json.addProperty("nickname", user.nickname);
        json.addProperty("profile_url", absolute(user.profile_url));
        json.addProperty("rank", ranked.indexOf(user) + 1);
        json.addProperty("heart", user.heart);
        return json;
    }

    private MockResponse rankList(JsonObject body) {
        return userList("rank_list", ranked(), intOf(body, "rank_offset"));
    }

    /**
     * Users whose nickname holds the keyword, in the store's order, each with its rank.
     */
    private MockResponse searchList(JsonObject body) {
        String keyword = stringOf(body, "keyword").toLowerCase(Locale.ROOT);
        List<User> found = new ArrayList<>();
        for (User user : store.users) {
            if (user.nickname.toLowerCase(Locale.ROOT).contains(keyword)) found.add(user);
        }
        return userList("search_list", found, intOf(body, "keyword_offset"));
    }

    private MockResponse userList(String key, List<User> users, int offset) {
        List<User> ranked = ranked();
        JsonArray list = new JsonArray();
        for (User user : page(users, offset)) {
            list.add(rankJson(user, ranked));
        }
        JsonObject param = new JsonObject();
        param.add(key, list);
        return reply(param);
    }

    private MockResponse tagList(JsonObject body) {
        List<Tag> tags = new ArrayList<>(store.tags);
        tags.sort((a, b) -> b.score - a.score);
        JsonObject param = new JsonObject();
        param.add("tag_list", gson.toJsonTree(page(tags, intOf(body, "tag_offset"))));
        return reply(param);
    }

    /**
     * The users that profile_id follows.
     */
    private MockResponse followList(JsonObject body) {
        List<User> following = new ArrayList<>();
        for (Follow follow : store.follows) {
            if (follow.user_id == intOf(body, "profile_id")) {
                for (long userId : follow.following) following.add(user(userId));
            }
        }
        JsonArray list = new JsonArray();
        for (User user : page(following, intOf(body, "follow_offset"))) {
            JsonObject json = new JsonObject();
            json.addProperty("user_id", user.user_id);
            json.addProperty("nickname", user.nickname);
            json.addProperty("profile_url", absolute(user.profile_url));
            json.addProperty("enable", true);
            list.add(json);
        }
        JsonObject param = new JsonObject();
        param.add("following_list", list);
        return reply(param);
    }

    private static List<Post> withImage(List<Post> posts) {
        List<Post> found = new ArrayList<>();
        for (Post post : posts) {
            if (firstImage(post) != null) found.add(post);
        }
        return found;
    }

    private static List<Post> withTag(List<Post> posts, String tag) {
        List<Post> found = new ArrayList<>();
        for (Post post : posts) {
            if (tag.equals(post.tag)) found.add(post);
        }
        return found;
    }

    private JsonObject postJson(Post post) {
        User user = user(post.user_id);
        String image = firstImage(post);
        int images = 0;
        String text = "";
        for (Media media : post.media) {
            if (media.type == 1) images++;
            if (media.type == 0 && text.isEmpty()) text = media.contents;
        }
        JsonObject json = new JsonObject();
        json.addProperty("post_id", post.post_id);
        json.addProperty("user_id", post.user_id);
        json.addProperty("nickname", user.nickname);
        json.addProperty("profile_url", absolute(user.profile_url));
        json.addProperty("title", post.title);
        json.addProperty("text", text);
        json.addProperty("image_url", image == null ? "" : absolute(image));
        json.addProperty("image_num", images);
        json.addProperty("date", post.date);
        json.addProperty("tag", post.tag);
        json.addProperty("comment", post.comment);
        json.addProperty("star", post.star);
        return json;
    }

    private static String firstImage(Post post) {
        for (Media media : post.media) {
            if (media.type == 1) return media.contents;
        }
        return null;
    }

    private Post post(int postId) {
        for (Post post : store.posts) {
            if (post.post_id == postId) return post;
        }
        return null;
    }

    private User user(long userId) {
        for (User user : store.users) {
            if (user.user_id == userId) return user;
        }
        return null;
    }

    private static <T> List<T> page(List<T> items, int offset) {
        int from = Math.min(Math.max(offset, 0), items.size());
        return items.subList(from, Math.min(from + PAGE, items.size()));
    }

    /** A path of this server's own becomes a URL that reaches it; other addresses stay. */
    private String absolute(String contents) {
        return contents.startsWith("/") ? url(contents) : contents;
    }

    private MockResponse file(String path) {
        if (uploads.containsKey(path)) {
            return new MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(new Buffer().write(uploads.get(path)));
        }
        try (InputStream in = resource(path)) {
            if (in == null) {
                return new MockResponse().setResponseCode(404);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            String type = path.endsWith(".html") ? "text/html; charset=utf-8" : "image/png";
            return new MockResponse().setHeader("Content-Type", type)
                    .setBody(new Buffer().write(bytes.toByteArray()));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }

    private static InputStream resource(String path) {
        return path.contains("..") ? null : AppServer.class.getResourceAsStream("/appserver" + path);
    }

    private MockResponse reply(JsonObject param) {
        return json(SUCCESS, "success", param);
    }

    private MockResponse error(int code, String msg) {
        return json(code, msg, new JsonObject());
    }

    private MockResponse json(int code, String msg, JsonObject param) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        JsonObject reply = new JsonObject();
        reply.add("Result", result);
        reply.add("Param", param);
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(reply));
    }

    static int intOf(JsonObject body, String key) {
        JsonElement value = body == null ? null : body.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    static String stringOf(JsonObject body, String key) {
        JsonElement value = body == null ? null : body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
