/*
 * Fills a row inflated from item_pic with one PicItem. The constructor looks up the picture and
 * title views. setData loads the image with MainActivity's display options, sets the title and
 * attaches a listener that opens the item's link.
 */
package com.elnofen.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnofen.MainActivity;
import com.elnofen.R;
import com.elnofen.model.PicItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PicViewHolder extends BaseViewHolder<PicItem> {
    private ImageView picImage;
    private TextView picTitle;

    public PicViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_pic);
        picImage = (ImageView) findViewById(R.id.pic_image);
        picTitle = (TextView) findViewById(R.id.pic_title);
    }

    @Override
    public void setData(PicItem item) {
        ImageLoader.getInstance().displayImage(item.getImage(), picImage, MainActivity.displayOptions);
        picTitle.setText(item.getTitle());
        itemView.setClickable(true);
        // Replaced on every bind, so a reused row opens the link of its current item.
        itemView.setOnClickListener(new PicClickListener(this, item));
    }

}
