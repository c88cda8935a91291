package example;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.Host;

/**
 * The start: does the host's part for one program. Starts the stand-in server, launches the activity
 * named by -Dactivity under Robolectric, lets the main looper and background work settle, saves a
 * PNG of the screen under target/ and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		// Used when no -Dactivity property is given.
		String name = System.getProperty("activity", "com.ixvolio.duoihinhbatchu.MainActivity");
		Host.start();
		try {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
			// setup() drives the activity through create, start and resume and makes it visible.
			Activity activity = Robolectric.buildActivity(type).setup().get();
			// Runs the main looper for about four seconds while background loads finish, so the
			// screen shows their results.
			Host.settle(4000);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// A class MainActivity in package p gives target/MainActivity-p.png.
			File png = new File("target/" + type.getSimpleName() + "-" + type.getPackage().getName() + ".png");
			save(activity.getWindow().getDecorView(), png);
			System.out.println("Screen saved to " + png.getAbsolutePath());
			System.out.println("Texts on screen:");
			printTexts(activity.getWindow().getDecorView());
			// A dialog has its own window, so its texts are not in the activity's view tree.
			if (dialog != null && dialog.isShowing()) {
				System.out.println("Dialog:");
				printTexts(dialog.getWindow().getDecorView());
			}
		} finally {
			Host.stop();
		}
	}

	private static void save(View view, File file) throws Exception {
		// A view not yet laid out reports 0, so a 480 by 800 screen is used instead.
		int width = view.getWidth() > 0 ? view.getWidth() : 480;
		int height = view.getHeight() > 0 ? view.getHeight() : 800;
		// Exact measure and layout give every child a size before drawing; without them an unlaid
		// view would draw nothing.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// Creates target/ when it is missing, so opening the file does not fail.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void printTexts(View view) {
		// An invisible or gone view is skipped together with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.toString().trim().length() > 0) {
				System.out.println("  " + text);
			}
		}
		// Walks children depth-first in child order, so texts print in tree order.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
