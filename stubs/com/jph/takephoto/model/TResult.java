// Stand-in for the TakePhoto library (com.jph.takephoto), which no registry serves: picks an image
// from the gallery and hands its file back, with the members the app calls.
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
