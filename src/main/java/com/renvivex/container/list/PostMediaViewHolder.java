/*
 * Binds one block of a post's body, showing one of three layouts chosen by the block type and
 * hiding the other two. Text blocks get their size, color, gravity and weight from an
 * underscore-separated options string through setOptions. Image blocks load through Glide, with a
 * caption taken from options. Link blocks show the raw URL at first and then fill in the title,
 * description and thumbnail when the TextCrawler preview arrives. The holder keeps the last bound
 * MediaData so a late preview can be checked against what the row shows now. A row tap reports the
 * adapter position to the listener.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.renvivex.container.listener.MainListClickListener;
import com.renvivex.manager.Definition;
import com.renvivex.manager.GlideApp;
import com.renvivex.manager.UtilManager;
import com.renvivex.model.Common.MediaData;
import com.renvivex.view.custom.DynamicImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.leocardz.link.preview.library.LinkPreviewCallback;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;

public class PostMediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public MainListClickListener clickListener;
    Context mContext;
    /**
     * Replaced on every bind; the link preview callback reads it to check that its result still
     * belongs to this row.
     */
    private MediaData mediaData;

    TextView textContents, linkURLTitle, linkURL, textImgContents;
    View viewSpace;
    ImageView imgLink;
    DynamicImageView imgContents;
    RelativeLayout layoutContents, layoutLinkContents, layoutImgContents;

    LinkPreviewCallback linkPreviewCallback;
    TextCrawler textCrawler;


    public PostMediaViewHolder(@NonNull View itemView, MainListClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;

        itemView.setOnClickListener(this);

        textContents = itemView.findViewById(R.id.textContents);

        linkURLTitle = itemView.findViewById(R.id.linkURLTitle);
        linkURL = itemView.findViewById(R.id.linkURL);
        viewSpace = itemView.findViewById(R.id.viewSpace);
        imgLink = itemView.findViewById(R.id.imgLink);

        imgContents = itemView.findViewById(R.id.imgContents);
        textImgContents = itemView.findViewById(R.id.textImgContents);        

        layoutContents = itemView.findViewById(R.id.layoutContents);
        layoutLinkContents = itemView.findViewById(R.id.layoutLinkContents);
        layoutImgContents = itemView.findViewById(R.id.layoutImgContents);
        MApp.getMAppContext().setNormalFontToView(linkURL, linkURLTitle, textImgContents);
    }

    public void setData(MediaData mediaData, Context mContext){
        this.mContext = mContext;
        this.mediaData = mediaData;

        // Only the first row gets the extra top spacer; recycled holders must hide it again, which
        // is why both branches set visibility.
        if (getAdapterPosition() == 0) viewSpace.setVisibility(View.VISIBLE);
        else viewSpace.setVisibility(View.GONE);

        // Each branch shows its own layout and hides the other two, because a recycled holder may
        // still show a layout from a different type.
        if (mediaData.type == Definition.POST_TYPE_TEXT){
            textContents.setVisibility(View.VISIBLE);
            layoutLinkContents.setVisibility(View.GONE);
            layoutImgContents.setVisibility(View.GONE);

            textContents.setText(mediaData.contents);

            // Options must hold at least four integer parts, in the order size, color, gravity and
            // bold. For "16_2000_0_1" the text is 16sp and blue, gravity 0 goes straight to
            // setGravity, and the bold font is used because the last part isn't 0. Fewer parts or
            // a part that isn't a number throws.
            String[] options = mediaData.options.split("_");

            setOptions(Integer.valueOf(options[0]), Integer.valueOf(options[1]),
                    Integer.valueOf(options[2]), Integer.valueOf(options[3]));
        } else if (mediaData.type == Definition.POST_TYPE_IMAGE){
            layoutImgContents.setVisibility(View.VISIBLE);
            textContents.setVisibility(View.GONE);
            layoutLinkContents.setVisibility(View.GONE);

            // 이미지 넣기
            if (mediaData.options != null && mediaData.options.length() > 0){
                textImgContents.setText(mediaData.options);
                textImgContents.setVisibility(View.VISIBLE);
            } else textImgContents.setVisibility(View.GONE);

            // A recycled view that already has a size keeps that size as fixed layout params, so
            // the row doesn't collapse while Glide loads the new image.
            if (imgContents.getHeight() > 0){
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgContents.getLayoutParams();
                lp.width = imgContents.getWidth();
                lp.height = imgContents.getHeight();
                imgContents.setLayoutParams(lp);
            }

            // Any URL containing ".gif" is decoded as an animated GIF, and only the decoded
            // resource is cached on disk; everything else uses Glide's default loading.
            if (mediaData.contents.contains(".gif")){
                GlideApp.with(mContext).asGif().load(mediaData.contents)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                        .into(imgContents);
            } else {
                GlideApp.with(mContext).load(mediaData.contents)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imgContents);
            }

        } else if (mediaData.type == Definition.POST_TYPE_LINK){
            layoutLinkContents.setVisibility(View.VISIBLE);
            layoutImgContents.setVisibility(View.GONE);
            textContents.setVisibility(View.GONE);

            // Until the preview arrives the title shows the raw URL and the description is blank,
            // so text left over from a previous link is not shown.
            linkURLTitle.setText(mediaData.contents);
            linkURL.setText("");

            // The crawler and the callback are created once per holder and reused on later binds;
            // a preview of a link that the holder no longer shows is dropped.
            if (textCrawler == null) textCrawler = new TextCrawler();

            if (linkPreviewCallback == null) {
                linkPreviewCallback = new LinkPreviewCallback() {
                    @Override
                    public void onPos(SourceContent sourceContent, boolean isNull) {
                        // Crawls can finish after the holder has been rebound to another link;
                        // their results are dropped by comparing the crawled URL with the current
                        // contents.
                        if (!sourceContent.getUrl().equals(PostMediaViewHolder.this.mediaData.contents)) return;
                        try {
                            String imageUrl;
                            if (sourceContent.getImages().size() > 0) {
                                imageUrl = sourceContent.getImages().get(0);
                                if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
                                    String schemeUrl = "http:" + imageUrl;
                                    if (!schemeUrl.startsWith("http://")) schemeUrl = "http://" + imageUrl;
                                    GlideApp.with(mContext).load(schemeUrl)
                                            .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                                            .into(imgLink);
                                } else {
                                    GlideApp.with(mContext).load(imageUrl)
                                            .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                                            .into(imgLink);
                                }
                            } else {
                                imgLink.setImageResource(R.drawable.write_link);
                            }
                        } catch (Exception e) {
                            imgLink.setImageResource(R.drawable.write_link);
                        }

                        // Title
                        linkURLTitle.setText(sourceContent.getTitle());

                        // Description
                        linkURL.setText(sourceContent.getDescription());
                    }

                    @Override
                    public void onPre() {

                    }
                };
            }

            // Starts a crawl for the current link on every bind; the result comes back through the
            // shared callback above.
            textCrawler.makePreview(linkPreviewCallback, mediaData.contents);
        }
    }

    /**
     * Applies text styling decoded from the options string: the size is in sp, gravity is passed
     * through unchanged, and 0 in isBold means the normal font while any other value means bold.
     */
    public void setOptions(int fontSize, int fontColor, int gravity, int isBold){
        textContents.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // Each color can be given either as a numeric code or as the value of the dimension
        // resource id listed with it, and both map to the same color. Any other value keeps the
        // view's current color, which may be left over from a recycled row.
        switch (fontColor){
            case 1000:
            case R.dimen.abc_text_size_body_1_material:
                textContents.setTextColor(UtilManager.getColor(mContext, R.color.color_black));
                break;
            
            case 2000:
            case R.dimen.abc_text_size_display_2_material:
                textContents.setTextColor(UtilManager.getColor(mContext, R.color.color_blue));
                break;
            
            case 3000:
            case R.dimen.item_touch_helper_swipe_escape_max_velocity:
                textContents.setTextColor(UtilManager.getColor(mContext, R.color.color_pink));
                break;

            case 4000:
            case R.dimen.notification_top_pad_large_text:
                textContents.setTextColor(UtilManager.getColor(mContext, R.color.color_yellow));
                break;

            case 5000:
            case R.dimen.abc_text_size_title_material_toolbar:
                textContents.setTextColor(UtilManager.getColor(mContext, R.color.color_dark_gray));
                break;
        }
        textContents.setGravity(gravity);
        
        if(isBold == 0){
            MApp.getMAppContext().setNormalFontToView(textContents);
        } else {
            MApp.getMAppContext().setBoldFontToView(textContents);
        }
    }

    @Override
    public void onClick(View view) {
        clickListener.onItemClick(getAdapterPosition(), view);
    }
}
