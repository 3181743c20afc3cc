package com.PrilaTra.book.data;

import java.io.Serializable;

/**
 * One frame: the path of its image under assets.
 */
public class FrameInfo implements Serializable {
    /**
     * FrameInfo is Serializable, so it can travel as an Intent extra; the frame flow passes it
     * that way.
     */
    private final String assetPath;

    public FrameInfo(String assetPath) {
        this.assetPath = assetPath;
    }

    public String getAssetPath() {
        return assetPath;
    }
}
