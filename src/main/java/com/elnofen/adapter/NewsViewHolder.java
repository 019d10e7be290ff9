/*
 * Binds one NewsItem into a row inflated from item_news. The constructor finds the image, title
 * and info views. setData loads the image with MainActivity's shared display options, writes the
 * title and view count, and replaces the row's click listener.
 */
package com.elnofen.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnofen.MainActivity;
import com.elnofen.R;
import com.elnofen.model.NewsItem;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewsViewHolder extends BaseViewHolder<NewsItem> {

    private ImageView newsImage;
    private TextView newsTitle;
    private TextView newsInfo;

    public NewsViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_news);
        newsImage = (ImageView) findViewById(R.id.news_image);
        newsTitle = (TextView) findViewById(R.id.news_title);
        newsInfo = (TextView) findViewById(R.id.news_info);
    }

    @Override
    public void setData(NewsItem item) {
        ImageLoader.getInstance().displayImage(item.getImage(), newsImage, MainActivity.displayOptions);
        newsTitle.setText(item.getTitle());
        // Rebuilds the same text shape that NewsItem.parse reads. For example, 35 views become
        // "围观:35人".
        String info = "围观:" + item.getViews() + "人";
        newsInfo.setText(info);
        itemView.setClickable(true);
        // The listener is replaced on each bind so that recycled rows open the right link.
        itemView.setOnClickListener(new NewsClickListener(this, item));
    }

}
