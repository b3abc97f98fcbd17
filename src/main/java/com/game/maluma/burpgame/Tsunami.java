/*
 * Boss actor that moves an emitter back and forth just above the screen at y = h+2 and drops mixed
 * Food and Bomb actors under reduced gravity. After reaching its quota, it waits until fewer than
 * 10 actors remain on stage. Then it restores gravity to -8, sets StartGame.monster to 0 so food
 * spawning resumes, and removes itself.
 */
package com.game.maluma.burpgame;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Random;

public class Tsunami extends Actor {
    private int count=0;
    private Float actorX=(StartGame.w/2);
    private Float actorY=(StartGame.h+2);
    private Long lastDrop=System.currentTimeMillis();
    private int direction;
    public Tsunami() {
        StartGame.world.setGravity(new Vector2(0,-2));
        direction=1;
    }

    @Override
    public void act(float delta) {
        // Drops a burst of 10 items every 100 ms until count reaches level*50, for example 100
        // items at level 2.
        if (count<StartGame.level*50 &&System.currentTimeMillis()-lastDrop>100) {
            actorX+=3.5f*direction;
            // Direction flips only after x passes an edge, so x can overshoot by up to 3.5.
            if (actorX>StartGame.w)
                direction=-1;
            else if (actorX<0)
                direction=1;
            for (int j = 0;j<10;j++)
            {
                // Values 4 to 9 of 0 to 9 give food, so about 60% of drops are food and 40% are
                // bombs.
                if (new Random().nextInt(10)>3) {
                    getStage().addActor(new Food(actorX, actorY));
                }
                else
                    getStage().addActor(new Bomb(actorX,actorY));
            }
            lastDrop=System.currentTimeMillis();
            count+=10;
        }
        else if (count>=StartGame.level*50)
        {
            // This count includes background, score, player and this actor itself.
            if (getStage().getActors().size<10) {
                StartGame.monster = 0;
                StartGame.world.setGravity(new Vector2(0,-8));
                remove();
            }
        }
    }
}
