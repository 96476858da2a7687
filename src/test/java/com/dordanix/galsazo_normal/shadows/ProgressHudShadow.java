package com.dordanix.galsazo_normal.shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import com.dordanix.galsazo.modulepackage.dialog_lib.loading_dialog.SVProgressHUD;

/** Notes each message that SVProgressHUD shows for a second (info, success, error), then shows it as the class does. */
@Implements(value = SVProgressHUD.class, isInAndroidSdk = false)
public class ProgressHudShadow {
	private static final List<String> shown = new ArrayList<>();

	@RealObject
	private SVProgressHUD real;

	/** The messages shown since the last call. */
	public static synchronized List<String> take() {
		List<String> out = new ArrayList<>(shown);
		shown.clear();
		return out;
	}

	private static synchronized void note(String status) {
		shown.add(status);
	}

	@Implementation
	protected void showInfoWithStatus(String status, boolean cancelable) {
		note(status);
		reflector(Hud.class, real).showInfoWithStatus(status, cancelable);
	}

	@Implementation
	protected void showSuccessWithStatus(String status, boolean cancelable) {
		note(status);
		reflector(Hud.class, real).showSuccessWithStatus(status, cancelable);
	}

	@Implementation
	protected void showErrorWithStatus(String status, boolean cancelable) {
		note(status);
		reflector(Hud.class, real).showErrorWithStatus(status, cancelable);
	}

	@Resetter
	public static synchronized void reset() {
		shown.clear();
	}

	@ForType(SVProgressHUD.class)
	interface Hud {
		@Direct
		void showInfoWithStatus(String status, boolean cancelable);

		@Direct
		void showSuccessWithStatus(String status, boolean cancelable);

		@Direct
		void showErrorWithStatus(String status, boolean cancelable);
	}
}
