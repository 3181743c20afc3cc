package com.PrilaTra.book.Other;

/**
 * This stays 0 until it is set, and anything sized from it before then is sized to zero.
 */
public class ScreenConfig {
    /** Screen width in px; BaseActivity sets it before any screen sizes its views. */
    public static int screenSize;
}
