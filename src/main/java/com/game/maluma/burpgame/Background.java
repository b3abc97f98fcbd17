package com.game.maluma.burpgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Full-screen background: in screen pixels on the menus' stages (true), in box units on the game's
 * stage (false).
 */
public class Background extends Actor {
    private Texture texture = new Texture(Gdx.files.internal("image/Sfondo.png"));

    public Background(boolean pixels) {
        if (pixels)
            setSize(BurpGame.w, BurpGame.h);
        else
            setSize(StartGame.w, StartGame.h);
    }

    @Override
    public void draw(Batch batch, float alpha) {
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }
}
