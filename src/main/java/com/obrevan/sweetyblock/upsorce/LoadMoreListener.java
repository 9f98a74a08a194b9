/*
 * Asked at the list's end; returning true makes the list show its spinner.
 */
package com.obrevan.sweetyblock.upsorce;

public interface LoadMoreListener {
    boolean canLoadMore();
}
