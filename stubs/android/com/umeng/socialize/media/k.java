/*
 * Stand-in for the Umeng share SDK (not served): the web page of a share, in the form the app's
 * code names it: its URL, b(title), a(thumbnail image) and a(description).
 */
package com.umeng.socialize.media;

public class k {

    final String url;
    String title;
    h thumb;
    String description;

    public k(String url) {
        this.url = url;
    }

    public void b(String title) {
        this.title = title;
    }

    public void a(h thumb) {
        this.thumb = thumb;
    }

    public void a(String description) {
        this.description = description;
    }
}
