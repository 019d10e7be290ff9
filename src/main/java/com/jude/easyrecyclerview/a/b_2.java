package com.jude.easyrecyclerview.a;

/**
 * Told about data changes: a() before a clear, a(count) with the number of items being added, 0
 * for null.
 */
public interface b_2 {
    void a();

    void a(int count);
}
