/*
 * Binds one editor item of text, image or link type to a row that holds a styled text block, an
 * image with an editable caption, or a link preview card. setData picks the visible layout by
 * type. Text items carry their styling in options, which setOptions parses and applies, while
 * image items keep their caption there and the caption field writes every edit straight back. Link
 * items use the same crawl-and-check flow as the photo holder, and row clicks and deletes go to
 * the shared static clickListener with the position read at click time.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.container.listener.EditorClickListener;
import com.renvivex.manager.Definition;
import com.renvivex.manager.GlideApp;
import com.renvivex.manager.UtilManager;
import com.renvivex.model.Common.MediaData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;

public class EditorViewHolder extends RecyclerView.ViewHolder {

    public MediaData mediaData;
    Context mContext;

    TextView textContents, linkURLTitle, linkURL;
    ImageView imgContents, imgLink;
    /**
     * Caption of an image item, mirrored into mediaData.options by the watcher below.
     */
    EditText editImgContents;
    RelativeLayout layoutContents, layoutLinkContents, layoutImgContents;
    Button btnDelete;

    /**
     * Public so code outside the holder can attach a drag touch listener.
     */
    public final Button btnSort;

    TextCrawler textCrawler;
    LinkPreviewCallback linkPreviewCallback;

    /**
     * Static, so all holders share one listener, and it must be set before any row is clicked.
     */
    public static EditorClickListener clickListener;

    public EditorViewHolder(View itemView) {
        super(itemView);

        textContents = itemView.findViewById(R.id.textContents);

        linkURLTitle = itemView.findViewById(R.id.linkURLTitle);
        linkURL = itemView.findViewById(R.id.linkURL);

        imgLink = itemView.findViewById(R.id.imgLink);
        imgContents = itemView.findViewById(R.id.imgContents);
        editImgContents = itemView.findViewById(R.id.editImgContents);

        btnSort = itemView.findViewById(R.id.btnSort);
        btnDelete = itemView.findViewById(R.id.btnDelete);

        layoutContents = itemView.findViewById(R.id.layoutContents);
        layoutLinkContents = itemView.findViewById(R.id.layoutLinkContents);
        layoutImgContents = itemView.findViewById(R.id.layoutImgContents);

        MApp.getMAppContext().setNormalFontToView(linkURL, linkURLTitle, editImgContents);

        editImgContents.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                // Writes into whichever item is bound now, so edits follow the item rather than
                // the row. The setText call in setData also triggers this; because mediaData is
                // assigned before that call, it writes the new item's own caption back rather than
                // into the previous item.
                mediaData.options = editable.toString();
            }
        });

        layoutContents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { clickListener.onItemClick(getAdapterPosition(), v); }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { clickListener.onItemDelete(getAdapterPosition(), v); }
        });

    }

    public void setData(MediaData mediaData, Context mContext) {

        this.mContext = mContext;
        // Must stay ahead of the branches, because the caption watcher and the link callback both
        // read this field.
        this.mediaData = mediaData;

        if(mediaData.type == Definition.POST_TYPE_TEXT) { //텍스트 컨텐츠

            textContents.setVisibility(View.VISIBLE);
            layoutLinkContents.setVisibility(View.GONE);
            layoutImgContents.setVisibility(View.GONE);

            textContents.setText(mediaData.contents);

            // Text options take the form size_color_align_font, so "18_1000_17_0" gives 18sp, code
            // 1000 (black), gravity 17 and the normal font; fewer than four parts, or a
            // non-numeric part, throws here.
            String[] options = mediaData.options.split("_");
            setOptions(Integer.valueOf(options[0]), Integer.valueOf(options[1]), Integer.valueOf(options[2]), Integer.valueOf(options[3]));

        } else if(mediaData.type == Definition.POST_TYPE_IMAGE) { //이미지 컨텐츠

            layoutImgContents.setVisibility(View.VISIBLE);
            textContents.setVisibility(View.GONE);
            layoutLinkContents.setVisibility(View.GONE);

            // Clears the previous picture and bounds so a recycled row shows nothing old while the
            // new image loads.
            imgContents.layout(0,0,0,0);
            imgContents.setImageResource(0);
            imgContents.setImageDrawable(null);
            imgContents.setImageURI(null);
            editImgContents.setText(mediaData.options);

            // A contents string containing ".gif" loads as an animated GIF cached at every disk
            // level; any other string loads as a still image.
            if(mediaData.contents.contains(".gif")) {

                GlideApp.with(mContext)
                        .asGif()
                        .load(mediaData.contents)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                        .into(imgContents);

            } else {

                GlideApp.with(mContext)
                        .load(mediaData.contents)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                        .into(imgContents);
            }

        } else if(mediaData.type == Definition.POST_TYPE_LINK) { //링크 컨텐츠

            layoutLinkContents.setVisibility(View.VISIBLE);
            layoutImgContents.setVisibility(View.GONE);
            textContents.setVisibility(View.GONE);

            // The raw URL shows as the title until the preview arrives.
            linkURLTitle.setText(mediaData.contents);
            linkURL.setText("");

            // The crawler and callback are created once per holder and reused on later link binds;
            // a preview of a link that the holder no longer shows is dropped.
            if(textCrawler == null) textCrawler = new TextCrawler(); // 링크 미리보기 컨트롤러

            if(linkPreviewCallback == null) {
                linkPreviewCallback =
                        new LinkPreviewCallback() {

                    @Override
                    public void onPre() {

                    }

                    @Override
                    public void onPos(SourceContent sourceContent, boolean isNull) {
                        // Compares against the holder's field rather than the captured setData
                        // parameter from the first link bind, since that parameter never changes.
                        if(!sourceContent.getUrl().equals(EditorViewHolder.this.mediaData.contents)) return;

                        try {

                            // Only the first page image is used; no images, or an exception while
                            // handling one, falls back to the write_link drawable.
                            if(sourceContent.getImages().size() > 0) {

                                String img = sourceContent.getImages().get(0);

                                if(img.startsWith("http://") || img.startsWith("https://")) {

                                    // mContext here is the setData parameter captured when this
                                    // callback was built, because that parameter shadows the
                                    // field.
                                    Glide.with(mContext)
                                            .load(img)
                                            .transition(DrawableTransitionOptions.withCrossFade())
                                            .into(imgLink);

                                } else {

                                    String change = "http:" + img;
                                    if(!change.startsWith("http://")) change = "http://" + img;

                                    Glide.with(mContext)
                                            .load(change)
                                            .transition(DrawableTransitionOptions.withCrossFade())
                                            .into(imgLink);
                                }

                            } else {
                                imgLink.setImageResource(R.drawable.write_link);
                            }


                        } catch (Exception e) {
                            imgLink.setImageResource(R.drawable.write_link);
                        }

                        // Runs after the image step whatever its outcome, replacing the raw URL
                        // with the page's title and description.
                        linkURLTitle.setText(sourceContent.getTitle());
                        linkURL.setText(sourceContent.getDescription());
                    }
                };
            }

            // Starts the crawl, whose result arrives in onPos above.
            textCrawler.makePreview(linkPreviewCallback, mediaData.contents);
        }

    }

    /**
     * Applies text styling: size in sp, a color code, a gravity value passed through unchanged,
     * and 0 for the normal font with any other value for bold; colors are read through mContext,
     * so setData must have stored it first.
     */
    public void setOptions(int sizeValue, int colorValue, int alignValue, int fontValue) {
        // 글자 설정 작업
        textContents.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeValue);

        // Each color matches either its code from 1000 to 5000 or one resource id; any other value
        // has no case and leaves the current text color, which on a recycled row is whatever the
        // last item set.
        switch (colorValue) {
            case 1000:
            case R.dimen.abc_text_size_body_1_material:
                //블랙
                textContents.setTextColor(UtilManager.getColor(mContext, R.color.color_black));
                break;

            case 2000:
            case R.dimen.abc_text_size_display_2_material:
                //블루
                textContents.setTextColor(UtilManager.getColor(mContext, R.color.color_blue));

                break;

            case 3000:
            case R.dimen.item_touch_helper_swipe_escape_max_velocity:
                //핑크
                textContents.setTextColor(UtilManager.getColor(mContext, R.color.color_pink));

                break;

            case 4000:
            case R.dimen.notification_top_pad_large_text:
                //옐로우
                textContents.setTextColor(UtilManager.getColor(mContext, R.color.color_yellow));
                break;

            case 5000:
            case R.dimen.abc_text_size_title_material_toolbar:
                //그레이
                textContents.setTextColor(UtilManager.getColor(mContext, R.color.color_dark_gray));
                break;
        }

        textContents.setGravity(alignValue);

        if(fontValue == 0) {
            MApp.getMAppContext().setNormalFontToView(textContents);
        } else {
            MApp.getMAppContext().setBoldFontToView(textContents);
        }
    }
}
