/*
 * Pages the main ViewPager over a fixed list of views handed in by the caller. A view is added to
 * the container when its page is instantiated and removed when it is destroyed. The view itself
 * serves as the page's key object.
 */
package com.elnofen;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

class MainPagerAdapter extends PagerAdapter {
    /**
     * Titles are looked up by position, so the views list must hold at most these eleven entries
     * or getPageTitle throws. Titles and view order must match.
     */
    static final String[] TITLES = {"主页", "动漫新闻", "游戏中心", "新番动漫", "动漫剧场", "国漫精品",
            "绅士仓库", "Cosplay", "动漫美图", "动漫周边", "三次元剧"};

    final MainActivity activity;
    final ArrayList<View> views;

    MainPagerAdapter(MainActivity activity, ArrayList<View> views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
