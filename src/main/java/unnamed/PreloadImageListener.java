/*
 * Stores each image the loader finishes into the preload task's cache at the task's position,
 * where getBitmap can later return it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class PreloadImageListener extends SimpleImageLoadingListener {
    private ImagePreloadTask task;
    private final int position;

    PreloadImageListener(ImagePreloadTask task, int position) {
        this.task = task;
        this.position = position;
    }

    @Override
    public final void onLoadingComplete(String url, View view, Bitmap bitmap) {
        // Failed or cancelled loads do not reach this method, so their slot stays empty.
        this.task.cache.putBitmap(this.position, bitmap);
    }
}
