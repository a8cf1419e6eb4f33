/*
 * Stand-in for the Umeng share SDK (not served): the web page of a share, its URL, title,
 * thumbnail image and description.
 */
package com.umeng.socialize.media;

public class UMWeb {

    final String url;
    String title;
    UMImage thumb;
    String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
