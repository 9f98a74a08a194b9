// Stand-in for the Clevernet SDK's ClevernetView: a plain 320x50 dp view, shows no ad and calls no network.
package vn.clevernet.android.sdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class ClevernetView extends View {
	public static String age;
	public static String gender;

	public ClevernetView(Context context) {
		super(context);
	}

	public static void setAge(String value) {
		age = value;
	}

	public static void setGender(String value) {
		gender = value;
	}

	public void LoadAd(boolean test) {
		Log.i("Clevernet", "banner loaded");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec),
				resolveSize((int) (50 * density), heightMeasureSpec));
	}
}
