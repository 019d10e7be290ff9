package com.jude.easyrecyclerview.adapter;

/**
 * Told about data changes: clear() before a clear, addData(count) with the number of items being
 * added, 0 for null.
 */
public interface EventDelegate {
    void clear();

    /**
     * Called before the items are added, so getDataCount still returns the old count.
     */
    void addData(int count);
}
