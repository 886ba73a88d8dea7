/*
 * Shows one MediaData row as either an image loaded by Glide or a link card whose title,
 * description and thumbnail come from a link-preview crawl. setData picks the layout by type and
 * starts the load. A link's preview arrives later through the holder's single callback, which
 * writes only if the holder still shows that URL. Clicks on the row and on its delete button go to
 * the static clickListener, with the holder's position read at click time.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.container.listener.EditorClickListener;
import com.renvivex.manager.Definition;
import com.renvivex.manager.GlideApp;
import com.renvivex.model.Common.MediaData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;

public class EditorPhotoViewHolder extends RecyclerView.ViewHolder {

    public MediaData mediaData;
    Context mContext;

    TextView linkURLTitle, linkURL;
    ImageView imgContents, imgLink;
    RelativeLayout layoutContents, layoutLinkContents, layoutImgContents;
    /**
     * Public so the adapter can attach its drag-start touch listener on each bind.
     */
    public final Button btnSort;
    Button btnDelete;

    TextCrawler textCrawler;
    LinkPreviewCallback linkPreviewCallback;

    /**
     * Static and shared by every holder; the adapter sets it when its first holder is created, and
     * it must be non-null before any click.
     */
    public static EditorClickListener clickListener;

    public EditorPhotoViewHolder(View itemView) {
        super(itemView);

        linkURLTitle = itemView.findViewById(R.id.linkURLTitle);
        linkURL = itemView.findViewById(R.id.linkURL);

        imgLink = itemView.findViewById(R.id.imgLink);
        imgContents = itemView.findViewById(R.id.imgContents);

        btnSort = itemView.findViewById(R.id.btnSort);
        btnDelete = itemView.findViewById(R.id.btnDelete);

        layoutContents = itemView.findViewById(R.id.layoutContents);
        layoutLinkContents = itemView.findViewById(R.id.layoutLinkContents);
        layoutImgContents = itemView.findViewById(R.id.layoutImgContents);

        MApp.getMAppContext().setNormalFontToView(linkURL, linkURLTitle);

        layoutContents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the position reflects drags and
                // inserts made since the last bind.
                clickListener.onItemClick(getAdapterPosition(), v);
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemDelete(getAdapterPosition(), v);
            }
        });

    }

    /**
     * Stores the item before branching so later preview callbacks can compare against it; a type
     * that is neither image nor link leaves both layouts as they were.
     */
    public void setData(MediaData mediaData, Context mContext) {

        this.mContext = mContext;
        this.mediaData = mediaData;

        if(mediaData.type == Definition.POST_TYPE_IMAGE) { //이미지 컨텐츠

            layoutImgContents.setVisibility(View.VISIBLE);
            layoutLinkContents.setVisibility(View.GONE);

            // Clears the previous picture and bounds so a recycled holder shows nothing old while
            // Glide loads the new one.
            imgContents.layout(0,0,0,0);
            imgContents.setImageResource(0);
            imgContents.setImageDrawable(null);
            imgContents.setImageURI(null);

            // Any contents string containing ".gif" is decoded as an animated GIF and cached at
            // every disk level; other images use Glide's default caching.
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

            // The raw URL shows as the title, and the description stays empty until the preview
            // callback fills both.
            linkURLTitle.setText(mediaData.contents);
            linkURL.setText("");

            // The crawler and callback are created once per holder and reused on every later link
            // bind; a preview of a link that the holder no longer shows is dropped.
            if(textCrawler == null) textCrawler = new TextCrawler(); // 링크 미리보기 컨트롤러

            if(linkPreviewCallback == null) {
                linkPreviewCallback =
                        new LinkPreviewCallback() {

                            @Override
                            public void onPre() {

                            }

                            @Override
                            public void onPos(SourceContent sourceContent, boolean isNull) {
                                // Reads the holder's field, not the setData parameter this
                                // callback captured on its first bind, so the check compares
                                // against the item bound now.
                                if(!sourceContent.getUrl().equals(EditorPhotoViewHolder.this.mediaData.contents)) return;

                                try {

                                    // Only the first image found on the page is used; an empty
                                    // list, or any exception while handling it, falls back to the
                                    // write_link drawable.
                                    if(sourceContent.getImages().size() > 0) {

                                        String img = sourceContent.getImages().get(0);

                                        if(img.startsWith("http://") || img.startsWith("https://")) {

                                            // mContext here is the setData parameter captured when
                                            // this callback was built, because that parameter
                                            // shadows the field.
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

                                // Runs after the image step whether or not it succeeded, replacing
                                // the raw URL title with the page's title and description.
                                linkURLTitle.setText(sourceContent.getTitle());
                                linkURL.setText(sourceContent.getDescription());
                            }
                        };
            }

            // Starts the crawl, whose result arrives in onPos above.
            textCrawler.makePreview(linkPreviewCallback, mediaData.contents);
        }

    }
}
