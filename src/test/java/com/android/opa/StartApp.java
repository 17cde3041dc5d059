/*
 * Starts the backend from its data file, then launches whichever activity the package manager
 * resolves for the launcher intent, with a full Robolectric setup(). It prints the tree of visible
 * text views that the activity shows.
 */
package com.android.opa;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app in its host: the backend stand-in, then the launcher activity, and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// The backend is started before the activity is built, so it is already listening during
		// setup().
		Backend.start("stubs/backend/data.json");
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The activity class comes from the manifest's launcher entry rather than being named in
		// the test.
		String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name;
		Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
		System.out.println("Screen: " + name);
		print(screen.getWindow().getDecorView(), "");
	}

	static void print(View view, String indent) {
		// Returning here skips the whole subtree of a hidden view, not just the view itself.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Any TextView subclass, such as Button or EditText, prints its class name, its text and,
		// when present, its hint in brackets. Each nesting level adds two spaces of indent.
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println(indent + view.getClass().getSimpleName() + ": " + text.getText()
					+ (text.getHint() != null ? " [" + text.getHint() + "]" : ""));
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
