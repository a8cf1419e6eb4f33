/*
 * Holds a single image path nested under data; getData returns null when no data object was
 * filled.
 */
package me.torravel.yny.javabeans;

public class ShowImageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }
    }
}
