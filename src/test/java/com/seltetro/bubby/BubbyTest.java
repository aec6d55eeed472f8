/*
 * Runs the Bubby game under a headless libGDX backend with mocked GL, graphics and input, so each
 * render call is one frame the test drives. startBackend builds this once for all tests. Before
 * each test, both preference stores are emptied and the back key released, so no test sees coins,
 * upgrades or key state left by another. start builds a fresh game, frame stubs the pointer and
 * touch and then renders once, and tap is a frame with a touch; tests then check gameState, sizes,
 * coins and saved preferences.
 */
package com.seltetro.bubby;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.android.IAP;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.stubbing.Answer;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.*;

/** Drives the game frame by frame on an 800 x 600 screen; y of a tap counts down from the top. */
class BubbyTest {
	/**
	 * These must match the mocked graphics size, since every tap coordinate is chosen against
	 * them.
	 */
	static final int W = 800, H = 600;
	static Input input;
	Bubby game;
	Preferences prefs, prefs2;

	@BeforeAll
	static void startBackend() {
		// The constructor installs Gdx.app and file-backed preferences, plus its own graphics and
		// input, so the mocks below are assigned after it to replace those. getType reports
		// Android so code that branches on it takes the Android path.
		new HeadlessApplication(new ApplicationAdapter() {}) {
			@Override
			public ApplicationType getType() {
				return ApplicationType.Android;
			}
		};
		GL20 gl = mock(GL20.class);
		// Writes 1 into the status buffer (third argument) so shader compile and program link
		// checks read success; left at 0 they would report failure.
		Answer<Void> ok = call -> {
			call.<IntBuffer>getArgument(2).put(0, 1);
			return null;
		};
		// A nonzero handle, since 0 from these calls means creation failed.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(W);
		when(Gdx.graphics.getHeight()).thenReturn(H);
		// Kept static so frame() can restub pointer and touch on the same mock each frame.
		Gdx.input = input = mock(Input.class);
	}

	@BeforeEach
	void clearPreferences() {
		// Cleared and flushed because headless preferences persist to files between tests and
		// runs.
		prefs = Gdx.app.getPreferences("My Preferences");
		prefs2 = Gdx.app.getPreferences("My Preferences 2");
		prefs.clear();
		prefs.flush();
		prefs2.clear();
		prefs2.flush();
		// backKeyReturnsToTheMenu stubs BACK as held on the shared mock, so it is reset here.
		when(input.isKeyPressed(Input.Keys.BACK)).thenReturn(false);
	}

	/**
	 * Can be called again within a test to build a new game that reads what the previous one
	 * saved.
	 */
	void start() {
		game = new Bubby();
		game.create();
		frame(0, 0, false);
	}

	/**
	 * Later stubbings replace earlier ones, so justTouched is true only for the frame a tap asks
	 * for.
	 */
	void frame(int x, int y, boolean touched) {
		when(input.getX()).thenReturn(x);
		when(input.getY()).thenReturn(y);
		when(input.justTouched()).thenReturn(touched);
		game.render();
	}

	void tap(int x, int y) {
		frame(x, y, true);
	}

	/** Moves all enemies away but enemy i, which is put on the player with the given size. */
	void touchEnemy(int i, float size) {
		// Far below the screen, so only enemy i can touch the player.
		for (enemyBubble enemy : game.enBubs) enemy.setY(-10000);
		game.enBubs[i].setX(game.pBub.getX());
		game.enBubs[i].setY(game.pBub.getY());
		game.enBubs[i].setSize(size);
		frame(W / 2, H / 2, false);
	}

	/**
	 * Enters play from the menu, then a size-100 enemy touches the player, which starts at size
	 * 50.
	 */
	void die() {
		tap(100, H / 2);
		touchEnemy(1, 100);
	}

	@Test
	void startsOnTheMenu() {
		start();
		assertEquals("menu", game.gameState);
		assertFalse(game.died);
	}

	@Test
	void menuRegionsLeadToTheirScreens() {
		int[][] taps = {{100, 300}, {500, 500}, {760, 50}};
		String[] screens = {"play", "shop", "options"};
		for (int i = 0; i < taps.length; i++) {
			start();
			tap(taps[i][0], taps[i][1]);
			assertEquals(screens[i], game.gameState);
		}
	}

	@Test
	void playerFollowsPointerEatsSmallerAndDiesOnBigger() {
		start();
		tap(100, H / 2);
		float x = game.pBub.getX(), y = game.pBub.getY();
		// The player starts at x = W/2 = 400 and moves toward 700. A tap y of 100 is near the top,
		// yet game y grows, so the game flips the tap's y axis.
		frame(700, 100, false);
		assertTrue(game.pBub.getX() > x && game.pBub.getY() > y);

		// A size-10 enemy is smaller than the player's 50, so it is eaten: the player grows to 53,
		// and the enemy returns to SPAWN.
		touchEnemy(0, 10);
		assertEquals(53f, game.pBub.getSize());
		assertEquals(game.SPAWN, game.enBubs[0].getY());
		assertEquals("play", game.gameState);

		touchEnemy(1, 100);
		assertEquals("gameOver", game.gameState);
		assertTrue(game.died);
		assertEquals(50f, game.pBub.getSize());
	}

	@Test
	void touchedCoinIsCountedAndSaved() throws Exception {
		// A starting size of 2000, far beyond the 800 x 600 screen, so the player overlaps the
		// coin.
		prefs.putFloat("Larger Spawn Size", 2000f).flush();
		// Fixed so that random(range) picks its maximum, which puts the coin at x = W.
		MathUtils.random = new RandomXS128() {
			@Override
			public int nextInt(int bound) {
				return bound - 1;
			}
		};
		Field coinX = coin.class.getDeclaredField("coinX");
		coinX.setAccessible(true);
		try {
			start();
			assertEquals(W, coinX.getInt(game.coins));
			tap(100, H / 2);
			// Real time passes here, so this test takes over 20 seconds.
			Thread.sleep(20500);
			frame(100, H / 2, false);
			assertEquals(1, game.coins.coins);
			assertEquals(1, prefs.getInteger("coins"));
			assertEquals(W, coinX.getInt(game.coins));
		} finally {
			// Restored so later tests get ordinary randomness.
			MathUtils.random = new RandomXS128();
		}
	}

	@Test
	void retryAfterDeathPlaysAgain() {
		start();
		die();
		tap(300, 400);
		assertEquals("play", game.gameState);
		assertFalse(game.died);
		// A retry puts the player back at the centre.
		assertEquals(W / 2f, game.pBub.getX());
	}

	@Test
	void shopBuysAnUpgradeOnlyWithEnoughCoins() {
		prefs.putInteger("coins", 5).flush();
		start();
		tap(500, 500);
		assertEquals("shop", game.gameState);

		// The first buy costs 2 of the 5 coins and doubles weight from the default 0.01.
		tap(100, 450);
		assertEquals(3, game.coins.coins);
		assertEquals(4f, game.shops.lowerWeight);
		assertEquals(0.02, game.pBub.weight, 1e-6);
		// A new shop reads 4 as well, so the purchase was saved.
		assertEquals(4f, new shop().lowerWeight);

		// With 3 coins left, a second buy changes nothing, so its price has risen above 3.
		tap(100, 450);
		assertEquals(3, game.coins.coins);
		assertEquals(4f, game.shops.lowerWeight);

		game.coins.coins = 20;
		tap(700, 250);
		assertEquals(18, game.coins.coins);
		assertEquals(4f, game.shops.slowerEnemies);
		tap(50, 150);
		assertEquals("play", game.gameState);
		die();
		tap(500, 500);
		assertEquals("shop", game.gameState);
		// Opening buyCoins spends nothing.
		tap(700, 150);
		assertEquals("buyCoins", game.gameState);
		assertEquals(18, game.coins.coins);
	}

	@Test
	void optionsToggleResetAndReturn() {
		prefs.putInteger("coins", 7).putFloat("Larger Spawn Size", 60f).putFloat("Lower Weight", 0.05f)
				.putFloat("Slower Enemies", 2f).putFloat("Smaller Enemies", 100f).flush();
		start();
		tap(760, 50);
		assertEquals("options", game.gameState);

		tap(100, 200);
		assertTrue(game.muteSound && game.coins.muteSound);
		tap(100, 200);
		assertFalse(game.muteSound || game.coins.muteSound);
		tap(100, 350);
		assertTrue(game.muteMusic);
		tap(100, 350);
		assertFalse(game.muteMusic);

		// Reset restores defaults for all five preferences seeded above.
		tap(100, 450);
		assertEquals(0, game.coins.coins);
		assertEquals(50f, game.startingSize);
		assertEquals(0.01, game.pBub.weight, 1e-6);
		assertEquals(3f, game.speedVariable);
		assertEquals(200f, game.SIZE_RANGE);

		tap(100, 550);
		assertEquals("menu", game.gameState);
	}

	@Test
	void afterADeathMainMenuShowsTheMenuAgain() {
		start();
		die();
		tap(760, 50);
		assertEquals("options", game.gameState);
		tap(100, 550);
		tap(100, H / 2);
		assertEquals("play", game.gameState);
	}

	@Test
	void buyCoinsAddsCoinsOnlyForACompletedPurchase() {
		start();
		tap(500, 500);
		tap(700, 100);
		assertEquals("buyCoins", game.gameState);
		// The purchase system is not started merely by opening this screen.
		assertFalse(game.startPurchaseSystem);

		// The stub answers this unpaid attempt as cancelled.
		tap(100, 250);
		assertEquals(0, game.coins.coins);

		((IAP) PurchaseSystem.getManager()).setPaid(true);
		tap(100, 500);
		assertEquals(200, game.coins.coins);
		// A new game reads the 200 back, so the purchase was saved.
		start();
		assertEquals(200, game.coins.coins);
	}

	@Test
	void backKeyReturnsToTheMenu() {
		start();
		die();
		when(input.isKeyPressed(Input.Keys.BACK)).thenReturn(true);
		frame(0, 0, false);
		assertEquals("menu", game.gameState);
		assertFalse(game.died);
	}

	@Test
	void progressIsReadBackByTheNextGame() {
		start();
		// After these fields are set, one frame renders; the next game reads them back, so the
		// frame saved them.
		game.startingSize = 56f;
		game.pBub.weight = 0.03;
		game.speedVariable = 2.8f;
		game.SIZE_RANGE = 194f;
		frame(0, 0, false);

		start();
		assertEquals(56f, game.pBub.getSize());
		assertEquals(0.03, game.pBub.weight, 1e-6);
		assertEquals(2.8f, game.speedVariable);
		assertEquals(194f, game.SIZE_RANGE);
	}
}
