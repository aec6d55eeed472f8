/*
 * An enemy sprite that falls or rises in a straight column. Each draw call renders it at its
 * current spot and then adds enemySpeed to Y, so the speed is in pixels per frame. Callers read
 * the position and size through the getters to test for hits. They reposition the enemy with the
 * setters or resetBubble.
 */
package com.seltetro.bubby;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class enemyBubble {
    private Texture enemyCharacter = new Texture(Gdx.files.internal("enemy.png"));
    private float enemyX;
    /**
     * Keeps the X given at construction. resetBubble and setX leave it unchanged, so getReset
     * always returns that first X.
     */
    private float enemyReset;
    private float enemyY;
    private float enemySpeed;
    private float enemySize;

    public enemyBubble(float enemyXThrow, float enemyYThrow, float enemySpeedThrow, float enemySizeThrow) {
        enemyX = enemyXThrow;
        enemyReset = enemyXThrow;
        enemyY = enemyYThrow;
        enemySpeed = enemySpeedThrow;
        enemySize = enemySizeThrow;
    }

    public void draw(SpriteBatch enemybatch) {
        enemybatch.draw(enemyCharacter, enemyX, enemyY, enemySize, enemySize);
        // Y moves after drawing, so the new position shows on the next frame. In libGDX a negative
        // speed moves the sprite down.
        enemyY = enemyY + enemySpeed;
    }

    public float getX() {
        return (enemyX);
    }

    public float getY() {
        return (enemyY);
    }

    public float getSpeed() {
        return (enemySpeed);
    }

    public float getSize() {
        return (enemySize);
    }

    public float getReset() {
        return (enemyReset);
    }

    public void setX(float newX) {
        enemyX = newX;
    }

    public void setY(float newY) {
        enemyY = newY;
    }

    public void setSpeed(float newSpeed) {
        enemySpeed = newSpeed;
    }

    public void setSize(float newSize) {
        enemySize = newSize;
    }

    /**
     * Replaces position, speed and size at once but leaves enemyReset as it was.
     */
    public void resetBubble(float newX, float newY, float newSpeed, float newSize) {
        enemyX = newX;
        enemyY = newY;
        enemySpeed = newSpeed;
        enemySize = newSize;
    }
}
