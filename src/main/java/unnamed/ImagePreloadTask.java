/*
 * Starts loading the image of the cached question at a position, with PreloadImageListener storing
 * the result in the same cache slot.
 */
package unnamed;

final class ImagePreloadTask implements Runnable {
    ImageCache cache;
    private final int position;

    ImagePreloadTask(ImageCache cache, int position) {
        this.cache = cache;
        this.position = position;
    }

    @Override
    public final void run() {
        // getQuestion returns null for an unknown position, so a question must already be stored
        // there.
        this.cache.imageLoader.loadImage(this.cache.getQuestion(this.position).getUrl(), new PreloadImageListener(this, this.position));
    }
}
