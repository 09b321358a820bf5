/*
 * Lets a fragment report that it finished, passing an Intent and an OK, CANCEL or BACK code.
 */
package com.syranor.torrentdownloader.presentation.old.fragments;

import android.content.Intent;

public interface FragmentCallback {

	enum ResultCode {
		OK,
		CANCEL,
		BACK
	}

	String TAG = FragmentCallback.class.getSimpleName();

	void fragmentFinished(Intent intent, ResultCode code);
}
