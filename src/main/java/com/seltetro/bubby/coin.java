/*
 * Runs collectable coins and keeps a lasting coin count. createLabel must be called once before
 * draw or drawLabel, because it loads the sound and font and starts the repeating timer that shows
 * a coin. Each draw call tests the bubble against the visible coin. On a hit it adds a coin,
 * pauses the coin, restarts the timer and moves the coin to a random spot. It then writes the
 * count to preferences. drawLabel shows that same count, so the saved total and the label always
 * match.
 */
package com.seltetro.bubby;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Timer;

public class coin {
    /**
     * The coin total lives under the key "coins"; getInteger gives 0 when the key has never been
     * written.
     */
    Preferences prefs = Gdx.app.getPreferences("My Preferences");
    private Texture coin = new Texture(Gdx.files.internal("coin.png"));
    private Texture menya = new Texture(Gdx.files.internal("menya.png"));
    private boolean drawCoin = false;
    private boolean drawLabel = false;
    private int coinX = MathUtils.random(Gdx.graphics.getHeight() / 32, Gdx.graphics.getWidth());
    private int coinY = MathUtils.random(Gdx.graphics.getWidth() / 32, Gdx.graphics.getHeight());
    private int coinSize = 50;
    public int coins = prefs.getInteger("coins");
    private Timer coinTimer = new Timer();
    private Music coinSound;
    boolean muteSound = false;
    private BitmapFont font;
    private FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Nuttype.ttf"));
    private FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

    public void draw(SpriteBatch batch, float bubbleX, float bubbleY, float bubbleSize) {
        // Compares squared distance with squared summed radii, so no square root is needed. With
        // coinSize 50 (integer half 25) and bubbleSize 100, the sum is 75, so a hit needs the
        // points under 75 pixels apart.
        boolean coinHit = (coinX - bubbleX) * (coinX - bubbleX) + (coinY - bubbleY) * (coinY - bubbleY) < (bubbleSize / 2 + coinSize / 2) * (bubbleSize / 2 + coinSize / 2);
        if (drawCoin) {
            if (coinHit) {
                drawCoin = false;
                coins++;
                // Restarting the timer lets its task show the coin again about one interval later.
                coinTimer.start();
                coinX = MathUtils.random(0, Gdx.graphics.getWidth());
                coinY = MathUtils.random(0, Gdx.graphics.getHeight());
                if (!muteSound)
                    coinSound.play();
            }
            batch.draw(coin, coinX, coinY, coinSize, coinSize);
        }
        // Runs on every call, hit or not, so the stored total always follows coins.
        prefs.putInteger("coins",coins);
        prefs.flush();
        coins = prefs.getInteger("coins");
    }

    void purchaseCoins(){

    }

    public void createLabel() {
        // Sets coinSound, which draw plays on a hit, so draw must not run before this method.
        coinSound = Gdx.audio.newMusic(Gdx.files.internal("coinsound.mp3"));
        parameter.size = 40;
        font = generator.generateFont(parameter);
        // The generator is disposed right after use, so calling this method a second time would
        // use a disposed generator.
        generator.dispose();
        // The task first runs after 20 seconds and repeats every 20. Each run shows the coin and
        // pauses the timer until a pickup starts it again.
        coinTimer.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                drawCoin = true;
                coinTimer.stop();
            }
        }, 20, 20);
    }

    void drawLabel(SpriteBatch batch) {
        // Integer division places the text one sixteenth below the top, so a 1600-pixel-high
        // screen gives y = 1500.
        font.draw(batch, "Coins: " + coins, 0, Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 16);
    }
    void muteSound(boolean muteCatch) {
        muteSound = muteCatch;
    }
}
