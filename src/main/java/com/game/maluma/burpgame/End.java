package com.game.maluma.burpgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Game-over panel with two choices: play again (0) and menu (1).
 */
public class End extends Actor {
    private Sprite panel, choice[] = new Sprite[2];

    public End() {
        panel = new Sprite(new Texture(Gdx.files.internal("image/End.png")));
        panel.setBounds(StartGame.w / 10, StartGame.h / 3, StartGame.w * 0.8f, StartGame.h / 3);
        for (int i = 0; i < 2; i++) {
            choice[i] = new Sprite(new Texture(Gdx.files.internal("image/End" + i + ".png")));
            // Side by side in the lower half of the panel.
            choice[i].setBounds(StartGame.w * (0.15f + 0.4f * i), StartGame.h * 0.37f, StartGame.w * 0.3f, StartGame.h / 10);
        }
    }

    @Override
    public void draw(Batch batch, float alpha) {
        panel.draw(batch);
        choice[0].draw(batch);
        choice[1].draw(batch);
    }

    /**
     * x and y in box units, y counted from the top as gestures give it. Gives the choice touched,
     * or -1.
     */
    public int isTouch(float x, float y) {
        for (int i = 0; i < 2; i++)
            if (choice[i].getBoundingRectangle().contains(x, StartGame.h - y))
                return i;
        return -1;
    }
}
