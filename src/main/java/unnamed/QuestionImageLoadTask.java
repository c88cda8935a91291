/*
 * Starts loading a given question's image and has CacheImageListener store the bitmap in the cache
 * at the given position.
 */
package unnamed;

import com.ixvolio.duoihinhbatchu.data.models.Question;

final class QuestionImageLoadTask implements Runnable {
    ImageCache cache;
    private final Question question;
    private final int position;

    QuestionImageLoadTask(ImageCache cache, Question question, int position) {
        this.cache = cache;
        this.question = question;
        this.position = position;
    }

    @Override
    public final void run() {
        // Unlike ImagePreloadTask, the question comes from the constructor, not from the cache.
        this.cache.imageLoader.loadImage(this.question.getUrl(), new CacheImageListener(this, this.position));
    }
}
