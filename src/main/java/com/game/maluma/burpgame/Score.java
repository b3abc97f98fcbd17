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
    Sprite s[]=new Sprite[2];
    private Sprite sprite;
    private int st;

    public Score() {
        font.setColor(Color.WHITE);
        st=1;

           font.getData().setScale(StartGame.h / 450);
            // Building a Score restarts the game count from zero.
            StartGame.score = 0;
            sprite=new Sprite(new Texture(Gdx.files.internal("image/Pause.png")));
            // The pause image is half the screen width, keeps its aspect ratio, and is centred on
            // screen.
            sprite.setSize(StartGame.w/2,sprite.getHeight()*StartGame.w/(sprite.getWidth()*2));
            sprite.setPosition(StartGame.w/2-sprite.getWidth()/2,StartGame.h/2-sprite.getHeight()/2);
            for(int i=0;i<2;i++) {
            s[i]= new Sprite(new Texture(Gdx.files.internal("image/Setting/State" + i + ".png")));
                // Icons are two font line heights tall, keep their aspect ratio, and sit in the
                // top-right corner.
                s[i].setSize(s[i].getWidth() * font.getLineHeight()*2 / s[i].getHeight(), font.getLineHeight()*2);
            s[i].setPosition(StartGame.w- s[i].getWidth(), StartGame.h- s[i].getHeight() + 0.099999994f);
        }
    }
    /**
     * Steps of 5 per frame, so the shown value can end up to 4 above the real one (12 shows as
     * 15).
     */
    @Override
    public void draw(Batch batch, float alpha) {
        // Displayed score counts up towards the real score
        if (score<StartGame.score)
            score+=5;
        font.draw(batch, "score:"+score , 0, StartGame.h-0.099999994f);
        s[st].draw(batch);
        if (StartGame.state == StartGame.State.PAUSE) {
            sprite.draw(batch);
            // st changes after drawing, so the icon switches one frame later.
            st=0;
        }
        else
            st=1;
    }
    @Override
    public void act(float delta) {
    }

    /**
     * Only s[0]'s rectangle is tested. A hit toggles pause, and the banner is shown while paused.
     */
    public void isTouchs(float touchedX, float touchedY) {
        if (s[0].getBoundingRectangle().contains(touchedX,touchedY)){
            if (StartGame.state == StartGame.State.PAUSE) {
                StartGame.state = StartGame.State.RUN;
                BurpGame.myActivity.hideAd();}
            else {
                StartGame.state = StartGame.State.PAUSE;
                BurpGame.myActivity.showAd();}
        }
    }
}
