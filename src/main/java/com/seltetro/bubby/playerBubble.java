/*
 * The player sprite, which eases toward a target point and can grow. movePlayer measures from the
 * sprite's centre to the input point. It then moves by weight times that offset on each axis, so
 * the step shrinks as the sprite closes in. getX, getY and getSize expose the lower-left corner
 * and the width for collision tests. grow and setSize change the drawn width and height.
 */
package com.seltetro.bubby;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class playerBubble {
    private Vector2 position;
    /**
     * Fraction of the remaining distance covered in each movePlayer call. It is public, so other
     * code can change how fast the player follows.
     */
    public double weight = .01;
    private Texture meebaCharacter = new Texture(Gdx.files.internal("meebaCharacter.png"));
    private float playerX;
    private float playerY;
    private float playerWidth;
    private float playerHeight;
    private float playerGrowIncrement;

    public playerBubble(float playerXThrow, float playerYThrow, float playerWidthThrow, float playerHeightThrow, float playerGrowIncrementThrow) {
        playerX = playerXThrow;
        playerY = playerYThrow;
        playerWidth = playerWidthThrow;
        playerHeight = playerHeightThrow;
        playerGrowIncrement = playerGrowIncrementThrow;
    }

    public void draw(SpriteBatch playerbatch) {
        playerbatch.draw(meebaCharacter, playerX, playerY, playerWidth, playerHeight);
    }

    public float getX() {
        return (playerX);
    }

    public void movePlayer(Vector2 input) {
        // The centre uses half the width on both axes. With playerX 0, width 100, input x 250 and
        // weight 0.01, distanceX is 200 and the sprite moves 2 pixels.
        double distanceX = input.x - (playerX + playerWidth * .5);
        double distanceY = input.y - (playerY + playerWidth * .5);
        double distance = Math.sqrt(distanceX * distanceX + distanceY * distanceY);
        // Movement stops once the centre is within 1 pixel of the target, so the player does not
        // keep creeping closer.
        if (distance > 1) {
            moveX(distanceX);
            moveY(distanceY);
        }
    }

    public float getY() {
        return (playerY);
    }

    /**
     * Returns the width only, which matches the height as long as size is changed through setSize
     * or grow.
     */
    public float getSize() {
        return (playerWidth);
    }

    public void moveX(double vector) {
        playerX = (float) (playerX + (weight * vector));
    }

    public void moveY(double vector) {
        playerY = (float) (playerY + (weight * vector));
    }

    public void setX(float newX) {
        playerX = newX;
    }

    public void setY(float newY) {
        playerY = newY;
    }

    public void setSize(float newSize) {
        playerWidth = newSize;
        playerHeight = newSize;
    }

    /**
     * Adds the increment to both sides, so a square player stays square.
     */
    public void grow() {
        playerWidth = playerWidth + playerGrowIncrement;
        playerHeight = playerHeight + playerGrowIncrement;
    }
}
