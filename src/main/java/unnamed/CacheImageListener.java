/*
 * Stores each image the loader finishes into the owning task's cache under the position the task
 * was given.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class CacheImageListener extends SimpleImageLoadingListener {
    private QuestionImageLoadTask task;
    private final int position;

    CacheImageListener(QuestionImageLoadTask task, int position) {
        this.task = task;
        this.position = position;
    }

    @Override
    public final void onLoadingComplete(String url, View view, Bitmap bitmap) {
        // Keyed by position, so a later load for the same position replaces the earlier bitmap.
        this.task.cache.putBitmap(this.position, bitmap);
    }
}
