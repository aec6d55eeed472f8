/*
 * Loads four upgrade values from the preferences store "My Preferences 2" and draws them on the
 * shop screen. Each value defaults to 2 when it has never been saved. createLabel must be called
 * once before drawLabel, because it makes the font and disposes the generator. drawLabel takes the
 * coin count from its caller and places every number at fractions of the screen size.
 */
package com.seltetro.bubby;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class shop {

    private BitmapFont font;
    private FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("Nuttype.ttf"));
    private FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
    Preferences prefs2 = Gdx.app.getPreferences("My Preferences 2");
    public float largerSpawnSize = prefs2.getFloat("Larger Spawn Size", 2);
    public float lowerWeight = prefs2.getFloat("Lower Weight", 2);
    public float slowerEnemies = prefs2.getFloat("Slower Enemies", 2);
    public float smallerEnemies = prefs2.getFloat("Smaller Enemies", 2);

    /**
     * The generator is disposed after one font is made, so this method cannot run twice.
     */
    public void createLabel() {
        parameter.size = 40;
        font = generator.generateFont(parameter);
        generator.dispose();
    }

    void drawLabel(SpriteBatch batch, int coins) {
        // The values are cast to int, so 2.7 shows as 2. On an 800 by 1600 screen, the left column
        // is at x = 400 - 100 = 300 and the top row at y = 800 + 50 = 850.
        font.draw(batch, "" + (int)largerSpawnSize, Gdx.graphics.getWidth() / 2 - Gdx.graphics.getWidth() / 8, Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 2 + Gdx.graphics.getHeight() / 32);
        // The right column sits at half plus a third plus a thirty-second of the width, so 400 +
        // 266 + 25 = 691 on an 800-wide screen.
        font.draw(batch, "" + (int)slowerEnemies, Gdx.graphics.getWidth() / 2 + Gdx.graphics.getWidth() / 3 + Gdx.graphics.getWidth() / 32, Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 2 + Gdx.graphics.getHeight() / 32);
        // The bottom row is at half minus a quarter plus a thirty-second of the height, so 800 -
        // 400 + 50 = 450 on a 1600-high screen.
        font.draw(batch, "" + (int)lowerWeight, Gdx.graphics.getWidth() / 2 - Gdx.graphics.getWidth() / 8, Gdx.graphics.getHeight() / 2 - Gdx.graphics.getHeight() / 4 + Gdx.graphics.getHeight() / 32);
        font.draw(batch, "" + (int)smallerEnemies, Gdx.graphics.getWidth() / 2 + Gdx.graphics.getWidth() / 3 + Gdx.graphics.getWidth() / 32, Gdx.graphics.getHeight() / 2 - Gdx.graphics.getHeight() / 4 + Gdx.graphics.getHeight() / 32);
        // Integer division gives y = 1600 - 800 - 533 - 100 = 167 and x = 200 + 100 = 300 on an
        // 800 by 1600 screen.
        font.draw(batch, "My Coins: " + coins, Gdx.graphics.getWidth() / 4 + Gdx.graphics.getWidth() / 8, Gdx.graphics.getHeight() - Gdx.graphics.getHeight() / 2 - Gdx.graphics.getHeight() / 3 - Gdx.graphics.getHeight() / 16);
    }
}
