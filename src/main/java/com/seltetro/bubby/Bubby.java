/*
 * A libGDX game loop for a bubble-eating game: create loads saved values, audio and textures, and
 * builds a player bubble plus twenty enemy bubbles. Each render call branches on the gameState
 * string to draw one full-screen texture for the menu, play, gameOver, shop, options or buyCoins
 * screen, and maps touch positions to screen regions that switch state or change values. During
 * play the player follows the touch and each enemy is tested with areColliding and checkSize: a
 * smaller enemy is eaten and a larger or equal one ends the run. Shop purchases spend coins.coins
 * and raise upgrade values, which the end of every render writes to prefs so that create can read
 * them back on the next launch.
 */
package com.seltetro.bubby;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.Transaction;

import java.util.Random;

public class Bubby extends ApplicationAdapter {
	SpriteBatch batch;
	Texture img;
	float growIncrement;
	playerBubble pBub;
	enemyBubble[] enBubs;
	Texture meebaCharacter;
	Texture enemyCharacter;
	coin coins;
	/**
	 * Holds menu, play, gameOver, shop, options or buyCoins; render checks the states in that
	 * order, so a state set by an earlier block is acted on by a later block in the same frame.
	 */
	String gameState = "menu";
	Music music;
	Music eatPop;
	Music diePop;
	/**
	 * True only between a losing collision and a restart; the menu and play blocks need it false
	 * and the gameOver block needs it true.
	 */
	boolean died;
	Texture background;
	Texture menya;
	Texture youdied;
	Texture coin;
	Texture options;
	Texture shop;
	Texture buyCoins;
	final int ENEMY_NUMBER = 20;
	/**
	 * Enemies are placed at this y on every reset and respawned once their y passes the screen
	 * height, so they cross the screen from below.
	 */
	float SPAWN = -300.0f;
	shop shops;
	/**
	 * Upper bound for random enemy sizes, which start at 2f; each smaller-enemies upgrade lowers
	 * it by 3.
	 */
	float SIZE_RANGE = 200;

	boolean muteMusic = false;
	boolean muteButton = false;
	public boolean muteSound = false;
	boolean muteSoundButton = false;
	Preferences prefs;
	/**
	 * In the shop, a touch seen while a flag is false only sets it, and region checks run only on
	 * touches where it is already true. Because tapped is shared by three shop blocks, a touch
	 * that arms it in the first block is still checked by the later blocks in the same frame.
	 */
	boolean tapped = false;
	boolean tapped2 = false;
	boolean tapped3 = false;
	boolean tapped4 = false;
	/**
	 * Stays true until the purchase system has been set up once with a manager present.
	 */
	boolean startPurchaseSystem = true;

	/**
	 * Player size at every (re)spawn, saved under "Larger Spawn Size" with a default of 50.
	 */
	float startingSize;
	float speedVariable = 3f;
	/**
	 * Enemy speed is nextFloat()*(speedVariable-1)+1, a value from 1 up to speedVariable; with 3f
	 * that is 1 to 3. create overwrites this starting value before any enemy uses it.
	 */
	float enemySpeed = new Random().nextFloat()*(speedVariable-1) + 1;


	
	@Override
	public void create () {
		// The same preferences object is written and flushed at the end of every render.
		prefs = Gdx.app.getPreferences("My Preferences");
		startingSize = prefs.getFloat("Larger Spawn Size", 50f);

		music = Gdx.audio.newMusic(Gdx.files.internal("music.mp3"));
		eatPop = Gdx.audio.newMusic(Gdx.files.internal("eatpop.mp3"));
		diePop = Gdx.audio.newMusic(Gdx.files.internal("diepop.mp3"));

		growIncrement = 3f;
		batch = new SpriteBatch();
		meebaCharacter = new Texture(Gdx.files.internal("meebaCharacter.png"));
		enemyCharacter = new Texture(Gdx.files.internal("enemy.png"));
		background = new Texture(Gdx.files.internal("background.png"));
		menya = new Texture(Gdx.files.internal("menya.png"));
		youdied = new Texture(Gdx.files.internal("youdied.png"));
		options = new Texture(Gdx.files.internal("options.png"));
		shop = new Texture(Gdx.files.internal("shop.png"));
		buyCoins = new Texture(Gdx.files.internal("buyCoins.png"));

		// The player starts centred, its width and height both equal to the saved starting size.
		pBub = new playerBubble(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2, startingSize, startingSize, growIncrement);
		coins = new coin();
		shops = new shop();

		// Labels are created here, before render calls drawLabel on them.
		coins.createLabel();
		shops.createLabel();

		// getFloat without a default returns 0 for a missing key, so 0 is treated as unset and
		// replaced by 0.01.
		pBub.weight = prefs.getFloat("Lower Weight");
		if (pBub.weight == 0){
			pBub.weight+=0.01;
		}

		// A stored 0 means no saved value, so the speed bound falls back to 3.
		speedVariable = prefs.getFloat("Slower Enemies");
		if (speedVariable == 0){
			speedVariable += 3f;
		}

		SIZE_RANGE = prefs.getFloat("Smaller Enemies");
		if (SIZE_RANGE == 0){
			SIZE_RANGE += 200;
		}
		// Each enemy gets a random x across the screen width, the spawn y, a fresh speed and a
		// size between 2 and SIZE_RANGE.
		enBubs = new enemyBubble[ENEMY_NUMBER];
		for (int i = 0; i < enBubs.length; i++) {
			enemySpeed = new Random().nextFloat()*(speedVariable-1) + 1;
			enBubs[i] = new enemyBubble(MathUtils.random(0, Gdx.graphics.getWidth()), SPAWN, enemySpeed, MathUtils.random(2f,SIZE_RANGE));
		}


	}

	/**
	 * Circles overlap when the centre distance is at most the sum of the radii, so touching counts
	 * as colliding. Example: centres 3 and 4 apart give distance 5; radii 2 and 3 sum to 5, so the
	 * result is true.
	 */
	public static boolean areColliding(float bubAX, float bubBX, float bubAY, float bubBY, float rA, float rB) {
		double distance = Math.sqrt(Math.pow(bubAX - bubBX, 2) + Math.pow(bubAY - bubBY, 2));
		if (rA + rB < distance) {
			return false;
		} else
			return true;
	}

	/**
	 * Returns true only when the enemy is strictly smaller; equal sizes give false, so meeting an
	 * equal bubble kills the player. Example: 10 and 10 return false.
	 */
	public static boolean checkSize(float enB, float pBub){
		boolean larger = false;
		if (enB < pBub){
			larger = true;
		}
		if (enB > pBub){
			larger = false;
		}
		return larger;
	}
	
	@Override
	public void render () {
		//music
		if (!muteMusic) {
			music.setLooping(true);
			music.play();
		}
		if (muteMusic) {
			music.stop();
		}

		// Every draw below must happen before the matching batch.end at the end of render.
		batch.begin();
		//menu gamestate
		if (gameState == "menu" && !died) {

			// Touch coordinates have their origin at the top-left. The shop region spans x from
			// w/2 to 3w/4 and y below 2h/3; at 800x600 that is x 400 to 600 and y over 400.
			if (Gdx.input.justTouched()) {
				if (Gdx.input.getX() > Gdx.graphics.getWidth() / 2
						&& Gdx.input.getX() < Gdx.graphics.getWidth() / 2 + Gdx.graphics.getWidth() / 4
						&& Gdx.input.getY() > Gdx.graphics.getHeight() / 2 + Gdx.graphics.getHeight() / 6) {
					gameState = "shop";
					// Clearing tapped4 on entry means the first touch in the shop only arms the
					// smaller-enemies block.
					tapped4 = false;
				}
			}

			//options menu traversal
			if (Gdx.input.justTouched()){
				// Top-right corner: at 800x600 that is x over 720 and y under 100 (300 minus 200).
				if (Gdx.input.getX() > Gdx.graphics.getWidth() / 2 + (Gdx.graphics.getWidth()/ 2.5)
						&& Gdx.input.getY() < Gdx.graphics.getHeight() / 2 - Gdx.graphics.getHeight() / 3){
					gameState = "options";
				}
			}

			Gdx.gl.glClearColor(1, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);


			batch.draw(menya, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			// Any touch on the left half starts play, and the play block then runs in this same
			// frame.
			if (Gdx.input.justTouched()) {
				if (Gdx.input.getX() < Gdx.graphics.getWidth() / 2) {
					gameState = "play";
				}
			}

		}

		if (gameState == "play" && !died) {
			Gdx.gl.glClearColor(1, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);


			// The y axis is flipped because touch y counts down from the top while drawing y
			// counts up.
			Vector2 input = new Vector2(Gdx.input.getX() , Gdx.graphics.getHeight() - Gdx.input.getY());
			batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			coins.draw(batch, pBub.getX(), pBub.getY(), pBub.getSize());
			pBub.draw(batch);
			coins.drawLabel(batch);
			pBub.movePlayer(input);
			for (int i = 0; i < enBubs.length; i++) {
				enBubs[i].draw(batch);

				// Centres are taken as position plus half the size, and the radius is half the
				// size, so getSize acts as a diameter.
				if (areColliding(pBub.getX()+pBub.getSize()/2, enBubs[i].getX()+enBubs[i].getSize()/2, pBub.getY()+pBub.getSize()/2, enBubs[i].getY()+enBubs[i].getSize()/2, pBub.getSize()/2, enBubs[i].getSize()/2)) {
					// The eaten enemy is respawned at the bottom with a new speed and size before
					// the player grows.
					if (checkSize(enBubs[i].getSize(), pBub.getSize())) {
						enemySpeed = new Random().nextFloat()*(speedVariable-1) + 1;
						enBubs[i].resetBubble(MathUtils.random(0, Gdx.graphics.getWidth()), SPAWN, enemySpeed, MathUtils.random(2f,SIZE_RANGE));
						pBub.grow();
						if (!muteSound) {
							eatPop.play();
						}
					}
					else {

						// The player size is reset at once, so a retry from the gameOver screen
						// starts at startingSize.
						pBub.setSize(startingSize);
						died = true;
						if (!muteSound) {
							diePop.play();
						}
						gameState = "gameOver";
					}
				}
				// Enemies that pass the top edge are recycled with new random values, so the array
				// stays at twenty live bubbles.
				if (enBubs[i].getY() > Gdx.graphics.getHeight()) {
					enemySpeed = new Random().nextFloat()*(speedVariable-1) + 1;
					enBubs[i].resetBubble(MathUtils.random(0, Gdx.graphics.getWidth()), SPAWN, enemySpeed, MathUtils.random(2f,SIZE_RANGE));
				}
			}
		}
		if (died && gameState == "gameOver"){
			// All enemies are reset on every frame while this screen shows, so play resumes with
			// fresh positions.
			for (int i = 0;i<enBubs.length;i++){
				enemySpeed = new Random().nextFloat()*(speedVariable-1) + 1;
				enBubs[i].resetBubble(MathUtils.random(0, Gdx.graphics.getWidth()), SPAWN, enemySpeed, MathUtils.random(2f,SIZE_RANGE));
			}
			Gdx.gl.glClearColor(1, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);

			batch.draw(youdied, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

			if (Gdx.input.justTouched()){
				// Retry region: x from w/3 to w/2 and y from h/2.5 to 5h/6; at 800x600 that is x
				// 266 to 400 and y 240 to 500.
				if (Gdx.input.getX() < (Gdx.graphics.getWidth()/2) && Gdx.input.getX() > Gdx.graphics.getWidth()/3 && Gdx.input.getY() > (Gdx.graphics.getHeight()/2.5 )&& Gdx.input.getY()<(Gdx.graphics.getHeight()/2 + Gdx.graphics.getHeight()/3)) {
					died = false;
					gameState = "play";
					pBub.setX(Gdx.graphics.getWidth() / 2);
					pBub.setY(Gdx.graphics.getHeight() / 2);

				}
			}
			if (Gdx.input.justTouched()) {
				if (Gdx.input.getX() > Gdx.graphics.getWidth() / 2
						&& Gdx.input.getX() < Gdx.graphics.getWidth() / 2 + Gdx.graphics.getWidth() / 4
						&& Gdx.input.getY() > Gdx.graphics.getHeight() / 2 + Gdx.graphics.getHeight() / 6) {
					gameState = "shop";
					tapped4 = false;
				}
			}

			//options menu traversal
			if (Gdx.input.justTouched()){
				if (Gdx.input.getX() > Gdx.graphics.getWidth() / 2 + (Gdx.graphics.getWidth()/ 2.5)
						&& Gdx.input.getY() < Gdx.graphics.getHeight() / 2 - Gdx.graphics.getHeight() / 3){
					gameState = "options";
				}
			}
		}
		//shop gamestate
		if (gameState == "shop"){

			batch.draw(shop, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			shops.drawLabel(batch, coins.coins);

			//play menu
			if (Gdx.input.justTouched()){
				// Top-left corner (y under h/3, x under w/4) returns to play with all enemies, the
				// player's position and its size reset.
				if (Gdx.input.getY() < Gdx.graphics.getHeight() / 3
						&& Gdx.input.getX() < (Gdx.graphics.getWidth()/4)){
					gameState = "play";

					for (int i = 0; i < enBubs.length; i++) {
						enemySpeed = new Random().nextFloat()*(speedVariable-1) + 1;
						enBubs[i].resetBubble(MathUtils.random(0, Gdx.graphics.getWidth()), SPAWN, enemySpeed, MathUtils.random(2f,SIZE_RANGE));
					}
					pBub.setX(Gdx.graphics.getWidth() / 2);
					pBub.setY(Gdx.graphics.getHeight() / 2);
					pBub.setSize(startingSize);
					died = false;
				}

			}

			//buyCoins traversal
			if (Gdx.input.justTouched() && !tapped){
				// Arms the shared flag; the check below moves to buyCoins from the top-right
				// corner, x over 3w/4.
				tapped = true;
			} else if (Gdx.input.justTouched()) {

				if (Gdx.input.getY() < Gdx.graphics.getHeight() / 3
						&& Gdx.input.getX() > Gdx.graphics.getWidth()/2 + Gdx.graphics.getWidth()/4&& tapped) {
					gameState = "buyCoins";
					tapped = false;
				}

			}

			//bigger spawn upgrade
			if (Gdx.input.justTouched() && !tapped){
				tapped = true;
			} else
				if (Gdx.input.justTouched()){
					if (Gdx.input.getY() < Gdx.graphics.getHeight()/2+Gdx.graphics.getHeight()/8
					&& Gdx.input.getY() > Gdx.graphics.getHeight()/3 && Gdx.input.getX() < Gdx.graphics.getWidth()/2 && tapped){
						// The middle band of the left half, y from h/3 to 5h/8. A purchase needs
						// coins at least equal to the price; the price then doubles. Example:
						// price 10 with 25 coins leaves 15 coins and a price of 20, and the spawn
						// size grows by 3.
						if (coins.coins >= shops.largerSpawnSize) {
							coins.coins -= shops.largerSpawnSize;
							shops.largerSpawnSize *= 2f;
							startingSize += 3f;
							shops.prefs2.putFloat("Larger Spawn Size", shops.largerSpawnSize);
							shops.prefs2.flush();
						}
						// The flag is cleared after any touch in the region, whether or not the
						// purchase went through.
						tapped = false;
					}
				}

			//lower weight upgrade
			if (Gdx.input.justTouched() && !tapped){
				tapped = true;
			} else if (Gdx.input.justTouched()){
				if (Gdx.input.getY() > Gdx.graphics.getHeight()/2+Gdx.graphics.getHeight()/8
						&& Gdx.input.getX() < Gdx.graphics.getWidth()/2&& tapped){
					// The lower band of the left half, below 5h/8; each purchase adds 0.01 to the
					// player's weight and doubles the price.
					if (coins.coins >= shops.lowerWeight) {
						coins.coins -= shops.lowerWeight;
						shops.lowerWeight *= 2f;
						pBub.weight += 0.01;
						shops.prefs2.putFloat("Lower Weight", shops.lowerWeight);
						shops.prefs2.flush();
					}
					tapped = false;
				}
			}

			//slower enemies upgrade
			if (Gdx.input.justTouched() && !tapped3){
				tapped3 = true;
			} else if (Gdx.input.justTouched()){
				if (Gdx.input.getY() < Gdx.graphics.getHeight()/2+Gdx.graphics.getHeight()/8 && Gdx.input.getY() > Gdx.graphics.getHeight()/3
						&& Gdx.input.getX() > Gdx.graphics.getWidth()/2&& tapped3){
					// The right half's middle band; taking 0.1 off the speed bound turns a range
					// of 1 to 3 into 1 to 2.9 for enemies reset afterwards.
					if (coins.coins >= shops.slowerEnemies) {
						coins.coins -= shops.slowerEnemies;
						shops.slowerEnemies *= 2f;
						speedVariable -= 0.1;
						shops.prefs2.putFloat("Slower Enemies", shops.slowerEnemies);
						shops.prefs2.flush();
					}

					tapped3 = false;
				}
			}

			//smaller enemies upgrade
			if (Gdx.input.justTouched() && !tapped4){
				tapped4 = true;
			} else if (Gdx.input.justTouched()){
				if (Gdx.input.getY() > Gdx.graphics.getHeight()/2+Gdx.graphics.getHeight()/8
						&& Gdx.input.getX() > Gdx.graphics.getWidth()/2&& tapped4){
					// The right half's lower band; each purchase lowers the enemy size cap by 3,
					// from 200 to 197 on the first buy.
					if (coins.coins >= shops.smallerEnemies) {
						coins.coins -= shops.smallerEnemies;
						shops.smallerEnemies *= 2f;
						SIZE_RANGE -= 3;
						shops.prefs2.putFloat("Smaller Enemies", shops.smallerEnemies);
						shops.prefs2.flush();
					}
					tapped4 = false;
				}
			}

		}
		if (gameState == "options"){

			batch.draw(options, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			// The band from h/4 to h/2 toggles sound; muteSoundButton follows muteSound, and the
			// coin object is told of the change as well.
			if (Gdx.input.justTouched() && Gdx.input.getY() < (Gdx.graphics.getHeight()/2) && Gdx.input.getY() > Gdx.graphics.getHeight()/4 && !muteSoundButton) {
				muteSound = true;
				muteSoundButton = true;
				coins.muteSound(true);
			} else if (Gdx.input.justTouched() && Gdx.input.getY() < (Gdx.graphics.getHeight()/2) && Gdx.input.getY() > Gdx.graphics.getHeight()/4 && muteSoundButton){
				muteSound = false;
				muteSoundButton = false;
				coins.muteSound(false);
			}

			// Indicator near the right edge: the enemy texture when sound is muted, the player
			// texture otherwise.
			if (muteSoundButton){
				batch.draw(enemyCharacter, Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/6, Gdx.graphics.getHeight()/2+Gdx.graphics.getHeight()/16, 50, 50);
			}
			else if ( !muteSoundButton){
				batch.draw(meebaCharacter, Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/6, Gdx.graphics.getHeight()/2+Gdx.graphics.getHeight()/16, 50, 50);
			}

			//mute music button
			if (Gdx.input.justTouched() && Gdx.input.getY() < (Gdx.graphics.getHeight()/2 + Gdx.graphics.getHeight()/8) && Gdx.input.getY() > Gdx.graphics.getHeight()/2 && !muteMusic) {
				// The band from h/2 to 5h/8 toggles music; the check at the top of render starts
				// or stops it on the next frame.
				muteMusic = true;

			}
			else if (Gdx.input.justTouched() && Gdx.input.getY() < (Gdx.graphics.getHeight()/2 + Gdx.graphics.getHeight()/8) && Gdx.input.getY() > Gdx.graphics.getHeight()/2 &&muteMusic) {
				muteMusic = false;
			}

			if (!muteMusic){
				batch.draw(meebaCharacter, Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/6, Gdx.graphics.getHeight()/2-Gdx.graphics.getHeight()/16, 50, 50);
			}
			if (muteMusic){
				batch.draw(enemyCharacter, Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/6, Gdx.graphics.getHeight()/2-Gdx.graphics.getHeight()/16, 50, 50);
			}

			batch.draw(meebaCharacter, Gdx.graphics.getWidth()-Gdx.graphics.getWidth()/6, Gdx.graphics.getHeight()/2-Gdx.graphics.getHeight()/4, 50, 50);


			//go to main menu
			if (Gdx.input.justTouched()){
				// The bottom sixth, y over 5h/6, returns to the menu.
				if (Gdx.input.getY() > Gdx.graphics.getHeight()/2+Gdx.graphics.getHeight()/3 ){
					gameState = "menu";
					died = false;
				}
			}

			//reset data
			if (Gdx.input.justTouched()){
				// The band from 7h/10 to 5h/6 restores the in-memory defaults used by create; the
				// save at the end of this frame writes them to prefs. Shop prices are not changed
				// here.
				if (Gdx.input.getY() > Gdx.graphics.getHeight()/2+Gdx.graphics.getHeight()/5
						&& Gdx.input.getY() < Gdx.graphics.getHeight()/2+Gdx.graphics.getHeight()/3){
					coins.coins = 0;
					startingSize = 50f;
					pBub.weight = 0.01;
					speedVariable = 3f;
					SIZE_RANGE = 200;
				}
			}
		}
		//buyCoins gamestate
		if (gameState == "buyCoins"){

			batch.draw(buyCoins, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

			// The first frame on this screen sets up the purchase system; if no manager is present
			// the flag stays true and setup is tried again next frame.
			if (startPurchaseSystem) {

				PurchaseSystem.onAppRestarted();

// INSTALL A NEW PURCHASE OBSERVER.
				if (PurchaseSystem.hasManager()){

					PurchaseManagerConfig purchaseManagerConfig = new PurchaseManagerConfig();

					// Purchases are credited through this observer, not at the moment the buttons
					// are touched.
					PurchaseSystem.install(new PurchaseObserver() {

// notifications on consumed/restored events
						@Override
						public void handleInstall() {
						}

						@Override
						public void handleInstallError(Throwable e) {
						}

						@Override
						public void handleRestore(Transaction[] transactions) {
						}

						@Override
						public void handleRestoreError(Throwable e) {
						}

						// notifications on purchased events

						@Override
						public void handlePurchase(Transaction transaction) {

							// Credits only when the identifier exactly matches an offer id below,
							// including its spelling; any other identifier adds nothing.
							if (transaction.getIdentifier().equals("50coinss")){
								coins.coins+=50;
							}

							if (transaction.getIdentifier().equals("200coins")){
								coins.coins+=200;
							}

							if (transaction.getIdentifier().equals("500coins")){
								coins.coins+=500;
							}

							if (transaction.getIdentifier().equals("2000coins")){
								coins.coins+=2000;
							}

						}

						@Override
						public void handlePurchaseError(Throwable e) {
						}

						@Override
						public void handlePurchaseCanceled () {
						}
					}, purchaseManagerConfig);

					// 50 coins
					purchaseManagerConfig.addOffer(
							new Offer()
									.setType(OfferType.ENTITLEMENT)
									.setIdentifier("50coinss")
					);

					// 200 coins
					purchaseManagerConfig.addOffer(
							new Offer()
									.setType(OfferType.ENTITLEMENT)
									.setIdentifier("200coins")
					);

					// 500 coins
					purchaseManagerConfig.addOffer(
							new Offer()
									.setType(OfferType.ENTITLEMENT)
									.setIdentifier("500coins")
					);

					//2000 coins
					purchaseManagerConfig.addOffer(
							new Offer()
									.setType(OfferType.ENTITLEMENT)
									.setIdentifier("2000coins")
					);

					purchaseManagerConfig.addStoreParam(PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE, "YOUR_GOOGLE_PLAY_LICENSE_KEY");
					startPurchaseSystem = false;
				}
			}
			if (Gdx.input.justTouched()){
				// Same top-left return to play as in the shop, with the same full reset.
				if (Gdx.input.getY() < Gdx.graphics.getHeight()/3
						&& Gdx.input.getX() < (Gdx.graphics.getWidth()/4)){
					gameState = "play";

					for (int i = 0; i < enBubs.length; i++) {
						enemySpeed = new Random().nextFloat()*(speedVariable-1) + 1;
						enBubs[i].resetBubble(MathUtils.random(0, Gdx.graphics.getWidth()), SPAWN, enemySpeed, MathUtils.random(2f,SIZE_RANGE));
					}
					pBub.setX(Gdx.graphics.getWidth() / 2);
					pBub.setY(Gdx.graphics.getHeight() / 2);
					pBub.setSize(startingSize);
					died = false;
				}

			}

			if (Gdx.input.justTouched() && !tapped2){
				// The first touch only arms the flag; a later touch in the top-right corner
				// returns to the shop and clears it.
				tapped2 = true;
			} else if (Gdx.input.justTouched()) {

				if (Gdx.input.getY() < Gdx.graphics.getHeight() / 3
						&& Gdx.input.getX() > Gdx.graphics.getWidth()/2 + Gdx.graphics.getWidth()/4&& tapped2) {
					gameState = "shop";
					tapped2 = false;
				}

			}

			//buy 50 coins
			if (Gdx.input.justTouched()) {
				// The buy regions follow the shop layout: 50 in the left middle band, 200 in the
				// left part below 3h/4, 500 in the right middle band, 2000 in the right part below
				// 3h/4.
				if (Gdx.input.getY() < Gdx.graphics.getHeight()/2+Gdx.graphics.getHeight()/8
				&& Gdx.input.getY() > Gdx.graphics.getHeight()/3 && Gdx.input.getX() < Gdx.graphics.getWidth()/2) {
					Gdx.app.log("TEST50", "TEST50");
					PurchaseSystem.purchase("50coinss");
					PurchaseSystem.getInformation("50coinss");
				}

			}
			//buy 200 coins
			if (Gdx.input.justTouched()) {
				if (Gdx.input.getY() > Gdx.graphics.getHeight()/2+Gdx.graphics.getHeight()/4
				&& Gdx.input.getX() < Gdx.graphics.getWidth()/2) {
					Gdx.app.log("TEST200", "TEST200");
					PurchaseSystem.purchase("200coins");
					PurchaseSystem.getInformation("200coins");
				}

			}

			//buy 500 coins
			if (Gdx.input.justTouched()) {

				if (Gdx.input.getY() < Gdx.graphics.getHeight()/2+Gdx.graphics.getHeight()/8
				&& Gdx.input.getY() > Gdx.graphics.getHeight()/3 && Gdx.input.getX() > Gdx.graphics.getWidth()/2){
					Gdx.app.log("TEST500", "TEST500");
					PurchaseSystem.purchase("500coins");
					PurchaseSystem.getInformation("500coins");
				}
			}

			//buy 2000 coins
			if (Gdx.input.justTouched()) {

				if (Gdx.input.getY() > Gdx.graphics.getHeight()/2 + Gdx.graphics.getHeight()/4
				&& Gdx.input.getX() > Gdx.graphics.getWidth()/2){
					Gdx.app.log("TEST2000", "TEST2000");
					PurchaseSystem.purchase("2000coins");
					PurchaseSystem.getInformation("2000coins");
				}
			}
		}

		//escape back to main menu
		Gdx.input.setCatchBackKey(true);
		// The back key is caught so it does not leave the app, and it returns to the menu on each
		// frame it is held down.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			gameState = "menu";
			died = false;
		}


		batch.end();

		// Saved on every frame, under the same keys that create reads at start-up.
		prefs.putFloat("Larger Spawn Size", startingSize);

		prefs.putFloat("Lower Weight", (float) pBub.weight);

		prefs.putFloat("Slower Enemies", speedVariable);

		prefs.putFloat("Smaller Enemies", SIZE_RANGE);

		prefs.putInteger("coins", coins.coins);

		prefs.flush();

	}


}
