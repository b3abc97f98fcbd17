package com.game.maluma.burpgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Random;

/**
 * Boss: a flying saucer that jumps to a new place over the top every 800 ms and shoots a bomb
 * straight down. Food comes again after its eighth shot.
 */
public class Alien extends Actor {
    private Texture texture = new Texture(Gdx.files.internal("image/Alien.png"));
    private long lastShot = System.currentTimeMillis();
    private int shots = 0;

    public Alien() {
        setBounds(StartGame.w / 2, StartGame.h - StartGame.w / 8, StartGame.w / 6, StartGame.w / 8);
    }

    @Override
    public void act(float delta) {
        if (System.currentTimeMillis() - lastShot < 800)
            return;
        if (shots == 8) {
            StartGame.monster = 0;
            remove();
            return;
        }
        setX(new Random().nextFloat() * (StartGame.w - getWidth()));
        Bomb bomb = new Bomb(getX() + getWidth() / 2, getY());
        bomb.body.setLinearVelocity(0, -StartGame.h);
        getStage().addActor(bomb);
        shots++;
        lastShot = System.currentTimeMillis();
    }

    @Override
    public void draw(Batch batch, float alpha) {
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }
}
