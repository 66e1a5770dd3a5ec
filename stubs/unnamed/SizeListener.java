package unnamed;

import android.graphics.ImageDecoder;

// Stand-in for Glide's DefaultOnHeaderDecodedListener: scales the decode down to fit the requested size.
public final class SizeListener implements ImageDecoder.OnHeaderDecodedListener {
    private final int requestedWidth;
    private final int requestedHeight;
    private final LoadOptions options;

    public SizeListener(int requestedWidth, int requestedHeight, LoadOptions options) {
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        int width = info.getSize().getWidth();
        int height = info.getSize().getHeight();
        if (requestedWidth <= 0 || requestedHeight <= 0 || width <= 0 || height <= 0) {
            return;
        }
        float scale = Math.min(1f, Math.min((float) requestedWidth / width, (float) requestedHeight / height));
        if (scale < 1f) {
            decoder.setTargetSize(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)));
        }
    }
}
