/*
 * Stand-in for the Baidu map SDK (not served): the base of search results, carrying the error
 * code of the search.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }
}
