/*
 * Single-method callback, onLoadMore, that takes no arguments and returns nothing.
 */
package com.albeza.flete.utils;

public interface OnLoadMoreListener {
    void onLoadMore();
}
