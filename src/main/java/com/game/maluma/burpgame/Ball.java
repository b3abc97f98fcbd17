package com.game.maluma.burpgame;

/**
 * Boss: a big ball that comes in from a side and bounces across the floor. The monster must avoid
 * it, as it does a bomb. Food comes again once the ball is gone.
 */
public class Ball extends Bomb {
    public Ball() {
        super(0, StartGame.h / 2, "image/Ball.png", StartGame.h / 6);
        body.getFixtureList().first().setRestitution(0.9f);
        body.setLinearVelocity(StartGame.w / 4, 0);
    }

    @Override
    public boolean remove() {
        StartGame.monster = 0;
        return super.remove();
    }
}
