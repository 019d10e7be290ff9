/*
 * Shows one CoverItem in a row inflated from item_cover. The constructor looks up the four child
 * views once. setData runs on every bind: it loads the image through the shared ImageLoader with
 * MainActivity's display options, fills in the title, popularity and author, and attaches a
 * listener that opens the item's link.
 */
package com.elnofen.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnofen.MainActivity;
import com.elnofen.R;
import com.elnofen.model.CoverItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CoverViewHolder extends BaseViewHolder<CoverItem> {

    private ImageView coverImage;
    private TextView coverTitle;
    private TextView coverInfo;
    private TextView coverIntro;

    public CoverViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_cover);
        coverImage = (ImageView) findViewById(R.id.cover_image);
        coverTitle = (TextView) findViewById(R.id.cover_title);
        coverInfo = (TextView) findViewById(R.id.cover_info);
        coverIntro = (TextView) findViewById(R.id.cover_intro);
    }

    @Override
    public void setData(CoverItem item) {
        ImageLoader.getInstance().displayImage(item.getImage(), coverImage, MainActivity.displayOptions);
        coverTitle.setText(item.getTitle());
        // Adds a fixed prefix, so a popularity of 350 is shown as "人气:350". An item whose label
        // could not be parsed shows 0.
        String info = "人气:" + item.getPopularity();
        coverInfo.setText(info);
        // The intro view shows the author name.
        coverIntro.setText(item.getAuthor());
        itemView.setClickable(true);
        // A new listener is set on every bind, so a recycled row opens the item it shows now and
        // not the one it showed before.
        itemView.setOnClickListener(new CoverClickListener(this, item));
    }

}
