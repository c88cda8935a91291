/*
 * Holds questions and their bitmaps keyed by list position in two SparseArrays, plus the
 * ImageLoader that ImagePreloadTask and QuestionImageLoadTask use to fill the bitmap side.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.ixvolio.duoihinhbatchu.data.models.Question;
import com.nostra13.universalimageloader.core.ImageLoader;

public final class ImageCache {
    public static ImageCache instance;
    SparseArray<Question> questions = new SparseArray<>();
    private SparseArray<Bitmap> bitmaps = new SparseArray<>();
    boolean loaded = false;
    ImageLoader imageLoader;


    public ImageCache(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }


    public final Question getQuestion(int position) {
        // Null for a position with no stored question.
        return this.questions.get(position);
    }

    public final void putBitmap(int position, Bitmap bitmap) {
        this.bitmaps.put(position, bitmap);
    }

    public final Bitmap getBitmap(int position) {
        // Null until a load for that position has completed.
        return this.bitmaps.get(position);
    }
}
