package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod implements TransformationMethod {
    private final Locale locale;

    public AllCapsTransformationMethod(final Context context) {
        // Read once, so a later locale change only applies to instances created after it.
        this.locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public final CharSequence getTransformation(final CharSequence source, final View view) {
        // Returns a plain String, so any spans in the source are dropped; null stays null.
        return (source != null) ? source.toString().toUpperCase(this.locale) : null;
    }

    /**
     * The result does not depend on focus, so there is nothing to do here.
     */
    @Override
    public final void onFocusChanged(final View view, final CharSequence text, final boolean focused,
            final int direction, final Rect previouslyFocusedRect) {
    }
}
