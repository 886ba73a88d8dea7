/*
 * Renders one media block of a post in one of three layouts chosen by MediaData.type: styled plain
 * text, an image with an optional caption, or a link card whose title, description and thumbnail
 * come from a TextCrawler preview. setData shows one layout and hides the others on every bind,
 * because a recycled holder may have shown a different type before. setOptions styles the text
 * layout from four numbers packed into the options string, and clicks report the adapter position
 * to the listener set by the adapter.
 */
package com.renvivex.container.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class PhotoMediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView textContents, linkURLTitle, linkURL, textImgContents;
    RelativeLayout layoutContents, layoutLinkContents, layoutImgContents;

    DynamicImageView imgContents;

    TextCrawler textCrawler;
    LinkPreviewCallback linkPreviewCallback;

    ImageView imgLink;

    /**
     * Reassigned on every bind together with mContext, and read later by the link-preview
     * callback.
     */
    private MediaData mediaData;

    Context mContext;

    public MainListClickListener clickListener;

    public PhotoMediaViewHolder(View rowView, MainListClickListener clickListener) {
        super(rowView);

        this.clickListener = clickListener;
        rowView.setOnClickListener(this);

        textContents = rowView.findViewById(R.id.textContents);

        linkURLTitle = rowView.findViewById(R.id.linkURLTitle);
        linkURL = rowView.findViewById(R.id.linkURL);
        imgLink = rowView.findViewById(R.id.imgLink);

        imgContents = rowView.findViewById(R.id.imgContents);
        textImgContents = rowView.findViewById(R.id.textImgContents);


        layoutContents = rowView.findViewById(R.id.layoutContents);
        layoutLinkContents = rowView.findViewById(R.id.layoutLinkContents);
        layoutImgContents = rowView.findViewById(R.id.layoutImgContents);

        MApp.getMAppContext().setNormalFontToView(linkURL, linkURLTitle, textImgContents);
    }

    public void setData(MediaData mediaData, Context context) {

        mContext = context;

        this.mediaData = mediaData;

        // A type matching none of the three constants changes no visibility, so the row keeps
        // whatever the previous bind showed.
        if(mediaData.type == Definition.POST_TYPE_TEXT) {

            textContents.setVisibility(View.VISIBLE);
            layoutLinkContents.setVisibility(View.GONE);
            layoutImgContents.setVisibility(View.GONE);

            textContents.setText(mediaData.contents);

            // options must hold at least four underscore-separated integers: text size, color
            // code, gravity and bold flag. For example, "18_1000_17_1" gives 18sp, color code
            // 1000, gravity value 17 and the bold font. Fewer parts throw
            // ArrayIndexOutOfBoundsException, and a non-number throws NumberFormatException.
            String[] option = mediaData.options.split("_");

            setOptions(Integer.valueOf(option[0]), Integer.valueOf(option[1]), Integer.valueOf(option[2]), Integer.valueOf(option[3]));
        }
        else if(mediaData.type == Definition.POST_TYPE_IMAGE) {
            layoutImgContents.setVisibility(View.VISIBLE);

            textContents.setVisibility(View.GONE);
            layoutLinkContents.setVisibility(View.GONE);

            // For images, options carries a caption instead of style numbers, and a null or empty
            // value hides the caption.
            if(mediaData.options != null && mediaData.options.length() > 0) {
                textImgContents.setText(mediaData.options);               // image description
                textImgContents.setVisibility(View.VISIBLE);
            }
            else {
                textImgContents.setVisibility(View.GONE);
            }

            // A height above zero means the view was laid out for an earlier bind. Pinning the
            // layout params to that measured width and height keeps the recycled view at its old
            // size while the new image loads. The first bind sees height 0 and skips this.
            if(imgContents.getHeight() > 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgContents.getLayoutParams();
                layoutParams.width =  imgContents.getWidth();
                layoutParams.height = imgContents.getHeight();
                imgContents.setLayoutParams(layoutParams);
            }

            // Any URL containing ".gif" anywhere, even in a query string, loads as an animated GIF
            // with its decoded resource cached on disk. Other URLs use Glide's default caching,
            // and both cross-fade in.
            if(mediaData.contents.contains(".gif")) {
                GlideApp.with(mContext).asGif().load(mediaData.contents).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)).into(imgContents);
            }
            else {
                GlideApp.with(mContext).load(mediaData.contents).transition(DrawableTransitionOptions.withCrossFade()).into(imgContents);
            }
        }
        else if(mediaData.type == Definition.POST_TYPE_LINK) {
            layoutLinkContents.setVisibility(View.VISIBLE);
            layoutImgContents.setVisibility(View.GONE);

            textContents.setVisibility(View.GONE);

            linkURLTitle.setText(mediaData.contents);
            // The title shows the raw URL and the description left from a previous bind is cleared
            // until the preview result replaces both.
            linkURL.setText("");

            // Crawler and callback are created once per holder and reused; the callback reads the
            // mContext and mediaData fields, so it uses the context from the latest bind and drops
            // a preview of a link that the holder no longer shows.
            if(textCrawler == null) {
                textCrawler = new TextCrawler();
            }

            if(linkPreviewCallback == null) {
                linkPreviewCallback = new LinkPreviewCallback() {
                    @Override
                    public void onPos(SourceContent sourceContent, boolean isNull) {
                        if(!sourceContent.getUrl().equals(PhotoMediaViewHolder.this.mediaData.contents)) return;

                        try {
                            if (sourceContent.getImages().size() > 0) {

                                String imgUrl = sourceContent.getImages().get(0);

                                if(imgUrl.startsWith("http://") || imgUrl.startsWith("https://")) {
                                    GlideApp.with(mContext).load(imgUrl).apply(RequestOptions.bitmapTransform(new CenterCrop())).into(imgLink);
                                }
                                else {
                                    String httpUrl = "http:" + imgUrl;

                                    if(!httpUrl.startsWith("http://")) {
                                        httpUrl = "http://" + imgUrl;
                                    }

                                    GlideApp.with(mContext).load(httpUrl).apply(RequestOptions.bitmapTransform(new CenterCrop())).into(imgLink);
                                }
                            } else {
                                // An empty image list falls back to the placeholder drawable, the
                                // same one used when loading throws.
                                imgLink.setImageResource(R.drawable.write_link);  // Link URL image
                            }
                        } catch (Exception e) {
                            imgLink.setImageResource(R.drawable.write_link);      // Catch : Link URL image

                        }

                        // Title and description are set after the image step even when it failed,
                        // replacing the raw URL shown at bind time.
                        linkURLTitle.setText(sourceContent.getTitle());              // Link title
                        linkURL.setText(sourceContent.getDescription());             // Link description
                    }

                    @Override
                    public void onPre() {

                    }
                };
            }

            // A new preview is requested on every bind of a link, including a rebind of the same
            // URL.
            textCrawler.makePreview(linkPreviewCallback, mediaData.contents);
        }
    }

    /**
     * Text size is applied in sp. The color code matches either 1000 to 5000 in steps of 1000 or a
     * resource id, giving black, blue, pink, yellow and dark gray in that order. Any other code
     * leaves the current color, which on a recycled holder is whatever an earlier bind set. align
     * goes straight to setGravity, so it must be a Gravity flag value.
     */
    public void setOptions(int textsize, int color, int align, int bold) {

        textContents.setTextSize(TypedValue.COMPLEX_UNIT_SP, textsize);

        if(color == 1000 || color == R.dimen.abc_text_size_body_1_material) {
            textContents.setTextColor(UtilManager.getColor(mContext, R.color.color_black));
        }
        else if(color == 2000 || color == R.dimen.abc_text_size_display_2_material) {
            textContents.setTextColor(UtilManager.getColor(mContext, R.color.color_blue));
        }
        else if(color == 3000 || color == R.dimen.item_touch_helper_swipe_escape_max_velocity) {
            textContents.setTextColor(UtilManager.getColor(mContext, R.color.color_pink));
        }
        else if(color == 4000 || color == R.dimen.notification_top_pad_large_text) {
            textContents.setTextColor(UtilManager.getColor(mContext, R.color.color_yellow));
        }
        else if(color == 5000 || color == R.dimen.abc_text_size_title_material_toolbar) {
            textContents.setTextColor(UtilManager.getColor(mContext, R.color.color_dark_gray));
        }

        textContents.setGravity(align);

        // A flag of 0 selects the normal font, and any other value selects the bold font.
        if(bold==0) {              // bold
            MApp.getMAppContext().setNormalFontToView(textContents);
        }else {
            MApp.getMAppContext().setBoldFontToView(textContents);
        }
    }

    @Override
    public void onClick(View v) {
        // The position is -1 (RecyclerView.NO_POSITION) if the row left the adapter or an update
        // is pending.
        clickListener.onItemClick(getAdapterPosition(), v);
    }
}
