// Part of the replacement of the app's two backends: paging of a filtered list by page number
// (starting at 1) and page size, whatever the parameters are called on a path.
package yny.backend;

import java.util.ArrayList;
import java.util.List;

final class Paging {
    private Paging() {
    }

    /**
     * The page named by pageName, of the size named by the first present of sizeNames (else
     * defaultSize). A page past the end is empty; the last page may be short.
     */
    static <T> List<T> page(List<T> all, Request request, String pageName, int defaultSize, String... sizeNames) {
        int page = request.page(pageName);
        int size = request.size(defaultSize, sizeNames);
        long from = (long) (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }
}
