/*
 * Lets an editor tab tell its host that it was hidden.
 */
package com.PrilaTra.book.listener;

public interface EditorTabListener {
    void onTabHidden();
}
