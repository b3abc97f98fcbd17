/*
 * Shows a number at a point as a scene2d actor that rises faster each act call and removes itself
 * after about twenty calls. It draws with the shared BurpGame font, so the colour and scale it
 * sets also apply to other users of that font.
 */
package com.game.maluma.burpgame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Point extends Actor {
    private BitmapFont font= BurpGame.font;
    private Float add=0.0f;
    private Float actorX,actorY;
    private int score;
    public Point(Float x,Float y,int points){
        font.setColor(Color.WHITE);
        font.getData().setScale(StartGame.h / 450);
        score=points;
        actorX=x;
        actorY=y;
    }
    @Override
    public void draw(Batch batch, float alpha){
            font.draw(batch, "" + score, actorX, actorY);
    }

    @Override
    public void act(float delta) {
            // Float upwards with increasing speed, then disappear
            add += 0.005f;
            // Each step adds 0.005 to the speed, so the total rise before removal is roughly 0.005
            // × (1 + … + 20), about 1.05 units.
            actorY+=add;
            if (add>0.099999994f)
            remove();
    }
}
