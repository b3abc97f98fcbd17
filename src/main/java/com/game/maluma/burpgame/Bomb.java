package com.game.maluma.burpgame;

/**
 * Falls and bounces like food, but the monster must avoid it: touching it ends the game.
 */
public class Bomb extends Food {
    public Bomb(float x, float y) {
        super(x, y, "image/Bomb.png", StartGame.w / 12);
    }

    Bomb(float x, float y, String image, float size) {
        super(x, y, image, size);
    }
}
