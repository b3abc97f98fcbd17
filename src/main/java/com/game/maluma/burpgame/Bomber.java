package com.game.maluma.burpgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Boss that flies once across the top, left to right, dropping a bomb every 400 ms. Food comes
 * again once it is past the right edge.
 */
public class Bomber extends Actor {
    private Texture texture = new Texture(Gdx.files.internal("image/Bomber.png"));
    private long lastDrop = System.currentTimeMillis();

    public Bomber() {
        setBounds(-StartGame.w / 5, StartGame.h - StartGame.w / 10, StartGame.w / 5, StartGame.w / 10);
    }

    @Override
    public void act(float delta) {
        moveBy(StartGame.w / 4 * delta, 0);
        if (System.currentTimeMillis() - lastDrop > 400 && getX() > 0) {
            getStage().addActor(new Bomb(getX() + getWidth() / 2, getY()));
            lastDrop = System.currentTimeMillis();
        }
        if (getX() > StartGame.w) {
            StartGame.monster = 0;
            remove();
        }
    }

    @Override
    public void draw(Batch batch, float alpha) {
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }
}
