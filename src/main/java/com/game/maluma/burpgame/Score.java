/*
 * Draws the game's heads-up display: a score that counts up towards StartGame.score, a pause or
 * run icon in the top-right corner, and a pause banner centred on screen while paused. isTouch
 * toggles StartGame.state when the icon is hit, and it shows or hides the activity's banner ad at
 * the same time. Creating a Score resets StartGame.score to 0.
 */
package com.game.maluma.burpgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Score extends Actor {
    private int score=0;
    private BitmapFont font= BurpGame.font;
    Sprite icons[]=new Sprite[2];
    private Sprite pauseSprite;
    private int icon;

    public Score() {
        font.setColor(Color.WHITE);
        icon=1;

           // The scale is set on the shared font and applies to other users of it.
           font.getData().setScale(StartGame.h / 450);
            StartGame.score = 0;
            pauseSprite=new Sprite(new Texture(Gdx.files.internal("image/Pause.png")));
            pauseSprite.setSize(StartGame.w/2,pauseSprite.getHeight()*StartGame.w/(pauseSprite.getWidth()*2));
            pauseSprite.setPosition(StartGame.w/2-pauseSprite.getWidth()/2,StartGame.h/2-pauseSprite.getHeight()/2);
            for(int i=0;i<2;i++) {
            icons[i]= new Sprite(new Texture(Gdx.files.internal("image/Setting/State" + i + ".png")));
                // Each icon is two font line heights tall, and its width keeps the texture's
                // aspect ratio.
                icons[i].setSize(icons[i].getWidth() * font.getLineHeight()*2 / icons[i].getHeight(), font.getLineHeight()*2);
            icons[i].setPosition(StartGame.w- icons[i].getWidth(), StartGame.h- icons[i].getHeight() + 0.099999994f);
        }
    }
    @Override
    public void draw(Batch batch, float alpha) {
        // Displayed score counts up towards the real score
        if (score<StartGame.score)
            score+=5;
        font.draw(batch, "score:"+score , 0, StartGame.h-0.099999994f);
        // Index 1 is drawn while running and index 0 while paused.
        icons[icon].draw(batch);
        if (StartGame.state == StartGame.State.PAUSE) {
            pauseSprite.draw(batch);
            // icon changes after drawing, so the icon switches one frame later.
            icon=0;
        }
        else
            icon=1;
    }
    @Override
    public void act(float delta) {
    }

    /**
     * Only icons[0]'s rectangle is tested. A hit toggles pause, and the banner is shown while
     * paused.
     */
    public void isTouch(float touchedX, float touchedY) {
        // The touch point must use the same world units and bottom-left origin as the sprite
        // positions.
        if (icons[0].getBoundingRectangle().contains(touchedX,touchedY)){
            if (StartGame.state == StartGame.State.PAUSE) {
                StartGame.state = StartGame.State.RUN;
                BurpGame.myActivity.hideAd();}
            else {
                StartGame.state = StartGame.State.PAUSE;
                BurpGame.myActivity.showAd();}
        }
    }
}
