package com.seltetro.bubby;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the phone: runs the game in a desktop window the way the phone does. It reports
 * itself as an Android application (so gdx-pay looks for its Android store), draws at most 60
 * frames a second as the phone's screen does, and takes Escape as the phone's back key.
 */
public class PhoneLauncher extends Lwjgl3Application {

	public PhoneLauncher(Lwjgl3ApplicationConfiguration config) {
		super(new Bubby(), config);
	}

	@Override
	public ApplicationType getType() {
		return ApplicationType.Android;
	}

	@Override
	public Lwjgl3Input createInput(Lwjgl3Window window) {
		return new DefaultLwjgl3Input(window) {
			@Override
			public int getGdxKeyCode(int lwjglKeyCode) {
				return lwjglKeyCode == GLFW.GLFW_KEY_ESCAPE ? Input.Keys.BACK : super.getGdxKeyCode(lwjglKeyCode);
			}
		};
	}

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setForegroundFPS(60);
		new PhoneLauncher(config);
	}
}
