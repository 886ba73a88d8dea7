/*
 * Backs a reorderable RecyclerView of MediaData items with a plain list that callers edit
 * directly, and binds each row with EditorPhotoViewHolder. Touching a row's sort button hands that
 * holder to the drag listener. The item-touch callback then reports each move back through
 * onItemMove, which swaps the list entries and notifies the view. Row clicks and deletes travel
 * from the holder's static listener through holderClickListener to this class's static
 * clickListener, so clickListener must be set before any row is tapped.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.R;
import com.renvivex.container.listener.EditorClickListener;
import com.renvivex.container.listener.EditorPhotoDragListener;
import com.renvivex.container.listener.EditorTouchHelperCallback;
import com.renvivex.model.Common.MediaData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditorPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements EditorTouchHelperCallback.OnItemMoveListener{
    private Context mContext;
    private List<MediaData> mediaDataList = new ArrayList<>();

    private final EditorPhotoDragListener dragListener;

    /**
     * Shared by all instances and read at each click, so replacing it redirects the clicks of
     * every existing row.
     */
    public static EditorClickListener clickListener;

    /**
     * Forwards the holders' clicks to clickListener at click time. It is made in a static context,
     * so it holds no adapter and no Context.
     */
    private static final EditorClickListener holderClickListener = new EditorClickListener() {
        @Override
        public void onItemClick(int position, View view) {clickListener.onItemClick(position, view);}

        @Override
        public void onItemDelete(int position, View view) {
            clickListener.onItemDelete(position, view);
        }
    };

    public EditorPhotoAdapter(Context mContext, EditorPhotoDragListener dragListener) {
        this.mContext = mContext;
        this.dragListener = dragListener;
    }

    /**
     * None of the list mutators notify the adapter, so callers must call the matching notify
     * method after each change to keep the view and getItemCount in step.
     */
    public void addList(List<MediaData> mediaDataList) { this.mediaDataList.addAll(mediaDataList); }
    public void addListAtFirst(List<MediaData> mediaDataList) { this.mediaDataList.addAll(0, mediaDataList); }
    public void addData(MediaData mediaData) { mediaDataList.add(mediaData); }
    public void addDataAtPosition(MediaData mediaData, int position) { mediaDataList.add(position, mediaData); }
    public void replaceData(MediaData mediaData, int position) { mediaDataList.remove(position); mediaDataList.add(position, mediaData); }
    public void delData(MediaData mediaData) { mediaDataList.remove(mediaData); }

    public void delDataPosition(int position) {
        mediaDataList.remove(position);
    }

    public void clear() { mediaDataList.clear(); }

    public MediaData getItem(int position) {
        return mediaDataList.get(position);
    }

    /**
     * Returns the backing list itself, so edits made through it act like the mutators above and
     * also need a notify.
     */
    public List<MediaData> getList() {
        return mediaDataList;
    }

    @Override
    public int getItemCount() {
        return mediaDataList.size();
    }


    // create new view
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_edit_photo, parent, false) ;

        EditorPhotoViewHolder vh = new EditorPhotoViewHolder(v);

        // The holder's listener is static and shared, so it is set once, when the first holder is
        // created, and left alone afterwards.
        if(EditorPhotoViewHolder.clickListener == null) {
            EditorPhotoViewHolder.clickListener = holderClickListener;
        }

        return vh ;

    }

    // replace the contents of the view
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final EditorPhotoViewHolder editorViewHolder = (EditorPhotoViewHolder) holder;

        // The listener is reattached on every bind so it always targets the holder now being
        // bound; returning false leaves the touch unconsumed for the button's other handling.
        editorViewHolder.btnSort.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent ev) {
                switch(ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        dragListener.onStartDrag(editorViewHolder);
                    }
                    break;
                }
                return false;
            }
        });

        // Skips the bind when the position lies past the list end, which can happen when the list
        // shrank before RecyclerView was told.
        if(mediaDataList.size() > 0 && position < mediaDataList.size()) {
            editorViewHolder.setData(mediaDataList.get(position), mContext);
        }

    }

    @Override
    public boolean onItemMove(int from_position, int to_position) {
        // Swaps the two entries and animates the move, so for [A, B, C] a move from 1 to 2 gives
        // [A, C, B]; returning true tells the touch helper the move was accepted.
        Collections.swap(mediaDataList, from_position, to_position);
        notifyItemMoved(from_position, to_position);
        return true;
    }
}
