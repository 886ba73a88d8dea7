/*
 * Runs the main screen. onCreate wires the ten buttons to onClick, enqueues the background
 * lock-screen work and shows the feed. Each list is shown through showList, which swaps the
 * RecyclerView's adapter and layout manager, hides the editor controls, detaches the drag helper
 * and remembers that pair so back can return to it. Opening a post or photo sets its adapter
 * directly and leaves that memory alone. Every list starts empty and fills when its reply reaches
 * onSuccess on the main thread. The editor's blocks live in editorAdapter, which addBlock,
 * uploadImage and post all use, so those need showEditor to have run.
 */
package com.renvivex.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.google.gson.Gson;
import com.renvivex.container.list.EditorPhotoAdapter;
import com.renvivex.container.list.EditorPhotoViewHolder;
import com.renvivex.container.list.FollowingListAdapter;
import com.renvivex.container.list.PhotoAdapter;
import com.renvivex.container.list.PhotoListAdapter;
import com.renvivex.container.list.PostAdapter;
import com.renvivex.container.list.RankListAdapter;
import com.renvivex.container.list.SearchListAdapter;
import com.renvivex.container.list.TagSideListAdapter;
import com.renvivex.container.listener.EditorClickListener;
import com.renvivex.container.listener.EditorPhotoDragListener;
import com.renvivex.container.listener.EditorTouchHelperCallback;
import com.renvivex.container.listener.FollowListClickListener;
import com.renvivex.container.listener.MainListClickListener;
import com.renvivex.container.listener.TagClickListener;
import com.renvivex.manager.DataManager;
import com.renvivex.manager.Definition;
import com.renvivex.manager.UtilManager;
import com.renvivex.model.Common.MediaData;
import com.renvivex.model.Common.PostData;
import com.renvivex.model.Request.AddPost;
import com.renvivex.model.Request.FollowingList;
import com.renvivex.model.Request.GetMedia;
import com.renvivex.model.Request.PostList;
import com.renvivex.model.Request.RankList;
import com.renvivex.model.Request.SearchList;
import com.renvivex.model.Request.TagList;
import com.renvivex.model.Response.RAddPost;
import com.renvivex.model.Response.RFollowingList;
import com.renvivex.model.Response.RGetMedia;
import com.renvivex.model.Response.RImageUpload;
import com.renvivex.model.Response.RPostList;
import com.renvivex.model.Response.RRankList;
import com.renvivex.model.Response.RSearchList;
import com.renvivex.model.Response.RTagList;
import com.renvivex.model.Response.Result;
import com.renvivex.network.RManager.ReplyCallback;
import com.renvivex.network.RManager.RetrofitManager;
import com.renvivex.service.IWallpaperServiceO;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * The launcher screen. It starts the lock screen service and shows one list at a time in one
 * RecyclerView: the feed, photos, ranking, search results, tags, following and the post editor,
 * switched by the row of buttons. A tapped post opens in the same view, and back returns to the
 * list.
 */
public class MainActivity extends Activity implements View.OnClickListener, EditorPhotoDragListener {

    RecyclerView recyclerView;
    EditText editKeyword, editTitle, editLink;
    View layoutEditor;

    /**
     * Created by showEditor and used by addBlock, the upload reply and post; it stays null until
     * the editor has been opened once.
     */
    EditorPhotoAdapter editorAdapter;
    /**
     * Made by showEditor; showList detaches it, so drag gestures reach the RecyclerView only while
     * the editor is the list shown.
     */
    ItemTouchHelper itemTouchHelper;

    // the list shown before a post was opened, for back
    RecyclerView.Adapter listAdapter;
    /**
     * Kept with listAdapter so back restores the same layout as well, e.g. the 3-column grid of a
     * post list.
     */
    RecyclerView.LayoutManager listLayoutManager;

    // rows of the ranking, search and post lists open nothing
    final MainListClickListener noAction = new MainListClickListener() {
        @Override
        public void onItemClick(int position, View view) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recyclerView);
        editKeyword = findViewById(R.id.editKeyword);
        editTitle = findViewById(R.id.editTitle);
        editLink = findViewById(R.id.editLink);
        layoutEditor = findViewById(R.id.layoutEditor);
        for (int id : new int[]{R.id.btnFeed, R.id.btnPhoto, R.id.btnRank, R.id.btnTag, R.id.btnFollow,
                R.id.btnWrite, R.id.btnSearch, R.id.btnAddLink, R.id.btnImage, R.id.btnPost}) {
            findViewById(id).setOnClickListener(this);
        }

        // Queues IWallpaperServiceO's work through enqueueWork; the system runs it later as a job
        // rather than here.
        IWallpaperServiceO.enqueueWork(this, new Intent(this, IWallpaperServiceO.class));

        // The feed is the first list, so it becomes the back target from the start.
        showFeed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFeed:
                showFeed();
                break;
            case R.id.btnPhoto:
                showPhotos();
                break;
            case R.id.btnRank:
                showRanking();
                break;
            case R.id.btnTag:
                showTags();
                break;
            case R.id.btnFollow:
                showFollowing();
                break;
            case R.id.btnWrite:
                showEditor();
                break;
            case R.id.btnSearch:
                // The keyword is sent as typed, an empty field included.
                search(editKeyword.getText().toString());
                break;
            case R.id.btnAddLink:
                // editorAdapter is set only by showEditor, so this relies on the editor having
                // been opened; the typed text becomes the block as is, and the field is cleared
                // for the next link.
                addBlock(Definition.POST_TYPE_LINK, editLink.getText().toString());
                editLink.setText("");
                break;
            case R.id.btnImage:
                Intent picker = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                // The pick comes back in onActivityResult under this request code.
                startActivityForResult(picker, Definition.REQ_IMAGE_PICKER);
                break;
            case R.id.btnPost:
                post(editTitle.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for another request code, is ignored.
        if (requestCode == Definition.REQ_IMAGE_PICKER && resultCode == RESULT_OK) {
            uploadImage(data.getData());
        }
    }

    @Override
    public void onBackPressed() {
        // An opened post or photo leaves the RecyclerView holding an adapter other than the
        // remembered list, so back first restores that list; otherwise the activity handles back
        // as usual.
        if (listAdapter != null && recyclerView.getAdapter() != listAdapter) {
            showList(listAdapter, listLayoutManager);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Read from preferences for every request, 0 when no id is stored.
     */
    long userId() {
        return MApp.getMAppContext().getDataManager().getPrefLong(Definition.USER_ID, 0);
    }

    /**
     * Every list switch passes here: the editor controls are hidden and the drag helper detached
     * so the editor's gestures stop, and the pair is stored as the back target before it is set on
     * the view.
     */
    void showList(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        layoutEditor.setVisibility(View.GONE);
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        listAdapter = adapter;
        listLayoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    PostList postList(String selectedTag) {
        PostList postList = new PostList();
        postList.user_id = userId();
        postList.selected_tag = selectedTag;
        // Offset 0 asks for the first page; selectedTag is null for the feed and photos.
        postList.post_offset = 0;
        return postList;
    }

    public void showFeed() {
        showPosts(RetrofitManager.getInstance().getPostList(postList(null)), false);
    }

    public void showPhotos() {
        showPosts(RetrofitManager.getInstance().getPhotoList(postList(null)), true);
    }

    public void showTagPosts(String tag) {
        showPosts(RetrofitManager.getInstance().getTagPostList(postList(tag)), false);
    }

    /**
     * A grid of posts; a tap opens the post, or in the photo list its photo blocks.
     */
    void showPosts(Call<RPostList> call, final boolean photos) {
        final PhotoListAdapter adapter = new PhotoListAdapter(this, null);
        adapter.clickListener = new MainListClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // photos is fixed when showPosts is called, so the feed and tag lists open the
                // post view and the photo list opens the photo view.
                if (photos) openPhoto(adapter.getItem(position));
                else openPost(adapter.getItem(position));
            }
        };
        // The list is shown empty at once; the reply later fills this adapter object whether or
        // not it is still on screen.
        showList(adapter, new GridLayoutManager(this, 3));

        call.enqueue(new ReplyCallback<RPostList>() {
            @Override
            public Result result(RPostList reply) {
                return reply.getResult();
            }

            @Override
            public void onSuccess(RPostList reply) {
                // addList appends, but the adapter is new for each call, so the grid holds only
                // this reply's posts.
                adapter.addList(reply.getParam().getPost_list());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the post's blocks, then a last row with media_id -1 for its nickname and date.
     */
    public void openPost(PostData postData) {
        // The post is kept in the static DataManager.postData before the request, so it is already
        // in place when its blocks are shown.
        DataManager.postData = postData;
        showMedia(postData, false);
    }

    public void openPhoto(PostData postData) {
        // Unlike openPost, this leaves DataManager.postData as it was.
        showMedia(postData, true);
    }

    /**
     * Does not go through showList, so listAdapter keeps the list the post was opened from and
     * back returns there. The adapter is swapped in only when the reply arrives, so until then the
     * old list stays on screen.
     */
    void showMedia(PostData postData, final boolean photos) {
        GetMedia getMedia = new GetMedia();
        getMedia.user_id = userId();
        getMedia.post_id = postData.post_id;
        RetrofitManager.getInstance().getMedia(getMedia).enqueue(new ReplyCallback<RGetMedia>() {
            @Override
            public Result result(RGetMedia reply) {
                return reply.getResult();
            }

            @Override
            public void onSuccess(RGetMedia reply) {
                RecyclerView.Adapter adapter;
                if (photos) {
                    PhotoAdapter photoAdapter = new PhotoAdapter(MainActivity.this, noAction);
                    photoAdapter.addMediaList(reply.getParam().getMedia_list());
                    adapter = photoAdapter;
                } else {
                    PostAdapter postAdapter = new PostAdapter(MainActivity.this, noAction);
                    postAdapter.addMediaList(reply.getParam().getMedia_list());
                    // Added after the server's blocks: with 4 blocks it sits at position 4 and
                    // getItemCount is 5.
                    MediaData bottom = new MediaData();
                    bottom.media_id = -1;
                    postAdapter.addMediaData(bottom);
                    adapter = postAdapter;
                }
                // The layout manager is set before the adapter, the same order showList uses.
                recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                recyclerView.setAdapter(adapter);
            }
        });
    }

    public void showRanking() {
        final RankListAdapter adapter = new RankListAdapter(this, noAction);
        showList(adapter, new LinearLayoutManager(this));

        RankList rankList = new RankList();
        rankList.user_id = userId();
        // Ranking, search, tags and following all ask for offset 0, the first page.
        rankList.rank_offset = 0;
        RetrofitManager.getInstance().getRankList(rankList).enqueue(new ReplyCallback<RRankList>() {
            @Override
            public Result result(RRankList reply) {
                return reply.getResult();
            }

            @Override
            public void onSuccess(RRankList reply) {
                adapter.addList(reply.getParam().getRank_list());
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void search(String keyword) {
        final SearchListAdapter adapter = new SearchListAdapter(this, noAction);
        showList(adapter, new LinearLayoutManager(this));

        SearchList searchList = new SearchList();
        searchList.user_id = userId();
        searchList.keyword = keyword;
        searchList.keyword_offset = 0;
        RetrofitManager.getInstance().getSearchList(searchList).enqueue(new ReplyCallback<RSearchList>() {
            @Override
            public Result result(RSearchList reply) {
                return reply.getResult();
            }

            @Override
            public void onSuccess(RSearchList reply) {
                adapter.addList(reply.getParam().getSearch_list());
                // Sorted once all rows are in, then the whole list is redrawn.
                adapter.sort();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The tags; a tap shows that tag's posts.
     */
    public void showTags() {
        final TagSideListAdapter adapter = new TagSideListAdapter(this);
        // clickListener is a static field of the adapter class, so this replaces the listener for
        // every TagSideListAdapter; it holds this adapter, so positions resolve against the newest
        // tag list.
        TagSideListAdapter.clickListener = new TagClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // showTagPosts goes through showList, so the tag's posts become the back target;
                // back from them does not return to the tags.
                showTagPosts(adapter.getItem(position).getTag());
            }
        };
        showList(adapter, new LinearLayoutManager(this));

        TagList tagList = new TagList();
        tagList.user_id = userId();
        tagList.tag_offset = 0;
        RetrofitManager.getInstance().getTagList(tagList).enqueue(new ReplyCallback<RTagList>() {
            @Override
            public Result result(RTagList reply) {
                return reply.getResult();
            }

            @Override
            public void onSuccess(RTagList reply) {
                adapter.addList(reply.getParam().getTag_list());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The users that the signed-in user follows.
     */
    public void showFollowing() {
        // Both row actions are empty, so a tap or a follow on a row changes nothing.
        final FollowingListAdapter adapter = new FollowingListAdapter(this, new FollowListClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public void onItemFollow(int position) {

            }
        });
        showList(adapter, new LinearLayoutManager(this));

        FollowingList followingList = new FollowingList();
        followingList.user_id = userId();
        // The profile whose followings are listed is the user's own id, narrowed to int.
        followingList.profile_id = (int) userId();
        followingList.follow_offset = 0;
        RetrofitManager.getInstance().getFollowingList(followingList).enqueue(new ReplyCallback<RFollowingList>() {
            @Override
            public Result result(RFollowingList reply) {
                return reply.getResult();
            }

            @Override
            public void onSuccess(RFollowingList reply) {
                adapter.addList(reply.getParam().getFollowing_list());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The editor: the post's blocks in the list, dragged by their sort handle and deleted by their
     * delete button, with the title, link, image and post controls above.
     */
    public void showEditor() {
        // A new adapter each time, so opening the editor starts with no blocks; the activity is
        // both its context and its drag listener through onStartDrag.
        editorAdapter = new EditorPhotoAdapter(this, this);
        EditorPhotoAdapter.clickListener = new EditorClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public void onItemDelete(int position, View view) {
                // A row being removed or detached reports NO_POSITION (-1), which must not be used
                // as an index.
                if (position == RecyclerView.NO_POSITION) return;
                // The data is removed before notifyItemRemoved, so the adapter's count already
                // matches when RecyclerView animates the removal.
                editorAdapter.delDataPosition(position);
                editorAdapter.notifyItemRemoved(position);
            }
        };
        showList(editorAdapter, new LinearLayoutManager(this));
        // showList has just hidden the controls and detached the old helper, so the controls are
        // shown and the new helper attached only after it.
        layoutEditor.setVisibility(View.VISIBLE);
        itemTouchHelper = new ItemTouchHelper(new EditorTouchHelperCallback(editorAdapter));
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onStartDrag(EditorPhotoViewHolder viewHolder) {
        // Called from a row's sort handle; the moves that follow are handled by
        // EditorTouchHelperCallback.
        itemTouchHelper.startDrag(viewHolder);
    }

    void addBlock(int type, String contents) {
        MediaData mediaData = new MediaData();
        mediaData.type = type;
        mediaData.contents = contents;
        editorAdapter.addData(mediaData);
        // The new block goes at the end: with 2 blocks already, addData makes it index 2, and
        // getItemCount - 1 = 2 is the position reported as inserted.
        editorAdapter.notifyItemInserted(editorAdapter.getItemCount() - 1);
    }

    /**
     * Sends the picked image with setTmpUpload; the URL the server keeps it under becomes an image
     * block.
     */
    public void uploadImage(Uri uri) {
        byte[] bytes;
        // try-with-resources closes the stream whether reading ends or fails; an open or read
        // error is logged and the pick is dropped.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads 8192 bytes at a time until read returns -1; a 20000-byte file comes in chunks
            // of 8192, 8192 and 3616.
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            UtilManager.ELog("MainActivity", "image " + uri + " " + e);
            return;
        }
        String type = getContentResolver().getType(uri);
        RequestBody file = RequestBody.create(MediaType.parse(type == null ? "image/*" : type), bytes);
        // Sent as the multipart part named file, with the URI's last path segment as its file
        // name.
        MultipartBody.Part image = MultipartBody.Part.createFormData("file", uri.getLastPathSegment(), file);
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(userId()));
        RetrofitManager.getInstance().setTmpUpload(userId, null, null, image).enqueue(new ReplyCallback<RImageUpload>() {
            @Override
            public Result result(RImageUpload reply) {
                return reply.getResult();
            }

            @Override
            public void onSuccess(RImageUpload reply) {
                // The block is added when the reply arrives, so it lands after any block added in
                // the meantime.
                addBlock(Definition.POST_TYPE_IMAGE, reply.getParam().getImg_url());
            }
        });
    }

    /**
     * Sends the title and the blocks, in their order, as JSON in media_data; the feed then shows
     * the new post first.
     */
    public void post(String title) {
        List<MediaData> blocks = editorAdapter.getList();
        for (int i = 0; i < blocks.size(); i++) {
            // order is rewritten from each block's current position, so drags and deletes count:
            // after the middle of three blocks is deleted, the remaining two get 0 and 1.
            blocks.get(i).order = i;
        }
        AddPost addPost = new AddPost();
        addPost.user_id = userId();
        addPost.title = title;
        // The blocks travel as one JSON array string inside the request, not as separate fields.
        addPost.media_data = new Gson().toJson(blocks);
        RetrofitManager.getInstance().addPost(addPost).enqueue(new ReplyCallback<RAddPost>() {
            @Override
            public Result result(RAddPost reply) {
                return reply.getResult();
            }

            @Override
            public void onSuccess(RAddPost reply) {
                // Only the title field is cleared; the blocks stay in editorAdapter until
                // showEditor makes a new one, and showFeed switches to a fresh feed request.
                editTitle.setText("");
                showFeed();
            }
        });
    }
}
