/*
 * Holds one news entry parsed from an HTML element. The first p is the title, the second p holds
 * the view count, and the image and link come from the first matching img src and a href.
 */
package com.elnofen.model;

import org.jsoup.nodes.Element;

public class NewsItem {

    String title;
    String image;
    String url;
    int views;

    public static NewsItem parse(Element element){
        NewsItem newsItem = new NewsItem();
        // The element needs at least two p children; otherwise get throws and parse fails.
        newsItem.setTitle(element.select("p").get(0).text());
        newsItem.setImage(element.select("img").attr("src"));
        newsItem.setUrl(element.select("a").attr("href"));
        String info = element.select("p").get(1).text();
        // Cuts out the number between the prefix and "人". For "围观:35人", this is substring(3, 5),
        // which gives "35". If "人" is missing, indexOf returns -1 and substring throws.
        String viewsText =info.substring("围观:".length(),info.indexOf("人"));
        // Non-digit text throws NumberFormatException. Unlike in CoverItem, it is not caught, so
        // it reaches the caller.
        int views = Integer.valueOf(viewsText);
        newsItem.setViews(views);
        return newsItem;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

}
