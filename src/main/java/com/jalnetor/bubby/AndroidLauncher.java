/*
 * Android entry point: when the activity is created, it hands a new Bubby game to the libGDX
 * Android backend with default configuration.
 */
package com.jalnetor.bubby;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.seltetro.bubby.Bubby;

public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initialize(new Bubby(), new AndroidApplicationConfiguration());
	}
}
