/*
 * Holds one category entry: a long category id, its display name and an image path, exposed
 * through getters only.
 */
package me.torravel.yny.javabeans;

public class OneWebCategoryComBean {

    private long category;
    private String categoryName;
    private String imagePath;

    public long getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImagePath() {
        return imagePath;
    }
}
