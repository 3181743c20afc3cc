/*
 * Three modes the photo editor can be opened in, passed as an intent extra.
 */
package com.PrilaTra.book.model;

public enum PhotoAction {
    PHOTO_EDITOR, PHOTO_COLLAGE, PHOTO_FRAME
}
