// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.geocode.GeoCoder: it hands on to
// android.location.Geocoder.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reverse geocoding through android.location.Geocoder (with SDKInitializer's context); the
 * result reaches the listener on the main thread, RESULT_NOT_FOUND when the geocoder knows no
 * address there.
 */
public class GeoCoder {
	private static final String TAG = "GeoCoder";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public void reverseGeoCode(final ReverseGeoCodeOption option) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				String address = addressOf(option.location);
				ReverseGeoCodeResult result = address != null
						? new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, address)
						: new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
				if (listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
	}

	/** Drops the listener and any result not yet delivered. */
	public void destroy() {
		listener = null;
		handler.removeCallbacksAndMessages(null);
	}

	private static String addressOf(LatLng point) {
		if (point == null || !Geocoder.isPresent()) {
			return null;
		}
		try {
			List<Address> found = new Geocoder(SDKInitializer.getContext(), Locale.CHINA)
					.getFromLocation(point.latitude, point.longitude, 1);
			if (found == null || found.isEmpty()) {
				return null;
			}
			Address a = found.get(0);
			if (a.getMaxAddressLineIndex() >= 0 && !TextUtils.isEmpty(a.getAddressLine(0))) {
				return a.getAddressLine(0);
			}
			StringBuilder sb = new StringBuilder();
			String city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
			for (String part : new String[] {a.getAdminArea(), city, a.getSubLocality(),
					a.getThoroughfare(), a.getSubThoroughfare()}) {
				if (!TextUtils.isEmpty(part)) {
					sb.append(part);
				}
			}
			return sb.length() > 0 ? sb.toString() : null;
		} catch (IOException | IllegalArgumentException e) {
			Log.w(TAG, "geocoder: " + e);
			return null;
		}
	}
}
