package com.PrilaTra.book.listener;

public interface FilterSelectListener {
    /** index is 1-based: filter N is asset filter/filterN.png. */
    void onFilterSelected(int index);
}
