/*
 * Pairs a requested URL with its target ImageView, so staleness can be checked against the view's
 * latest URL.
 */
package org.solmeto.common;

import android.widget.ImageView;

class ImageRequest {
    public String url;
    public ImageView imageView;
    final ImageLoader owner;

    public ImageRequest(ImageLoader ownerLoader, String url, ImageView imageView) {
        this.owner = ownerLoader;
        this.url = url;
        this.imageView = imageView;
    }
}
