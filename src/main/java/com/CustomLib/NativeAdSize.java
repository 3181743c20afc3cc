package com.CustomLib;

/**
 * Height, in dp, of the container that a native ad fills.
 */
public enum NativeAdSize {
    /**
     * 280 is in dp; dpToPx makes it 840 px at density 3.
     */
    HEIGHT_LARGER(280);

    private final int value;

    NativeAdSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
