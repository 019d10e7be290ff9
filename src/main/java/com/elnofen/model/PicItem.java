/*
 * Holds one picture entry taken from an HTML element: a thumbnail address, a heading title and a
 * link.
 */
package com.elnofen.model;

import org.jsoup.nodes.Element;

public class PicItem {

    private String image;
    private String title;
    private String url;

    public static PicItem parse(Element element) {
        PicItem picItem = new PicItem();
        // The image address comes from the data-image attribute of the .thumb element, not from an
        // img src.
        picItem.setImage(element.select(".thumb").attr("data-image"));
        picItem.setTitle(element.select("h3").text());
        // Takes the href of the first matched link that has one; if none matches, the result is an
        // empty string.
        picItem.setUrl(element.select("a").attr("href"));
        return picItem;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
