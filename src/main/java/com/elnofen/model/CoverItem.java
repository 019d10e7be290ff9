/*
 * Holds one cover entry read from an HTML element with jsoup. parse takes the title and link from
 * the .bname element, the image from an img src, the popularity from a label and the author from
 * .author. The row view reads these values back through the getters.
 */
package com.elnofen.model;

import org.jsoup.nodes.Element;

public class CoverItem {
    private String title;
    private String image;
    private String url;
    private String author;
    private int popularity;

    public static CoverItem parse(Element element){
        CoverItem coverItem = new CoverItem();
        // jsoup gives empty strings when nothing matches, so a missing part leaves an empty field
        // and not null.
        coverItem.setTitle(element.select(".bname").text());
        coverItem.setImage(element.select("img").attr("src"));
        coverItem.setUrl(element.select(".bname").attr("href"));
        try {
            // Strips the full-width prefix and any spaces before parsing. For example, "人气： 350"
            // becomes "350" and then 350. Any other text throws.
            int popularity = Integer.parseInt(element.select("label").text().replace("人气：", "").replace(" ", ""));
            coverItem.setPopularity(popularity);
        } catch (NumberFormatException e){
            e.printStackTrace();
        }
        coverItem.setAuthor(element.select(".author").text());
        return coverItem;
    }

    public String getUrl() {
        return url;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public int getPopularity() {
        return popularity;
    }
}
