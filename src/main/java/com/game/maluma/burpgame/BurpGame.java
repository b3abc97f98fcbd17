package com.game.maluma.burpgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The libGDX game that MyActivity hosts. Its statics are shared by the screens: the activity, the
 * screen size in pixels, the font and the burp sounds that Splash loads.
 */
public class BurpGame extends Game {
    static MyActivity myActivity;
    static float w;
    static float h;
    static BitmapFont font;
    static Sound[] wavSound;
    static int nSound = 2;

    public BurpGame(MyActivity activity) {
        myActivity = activity;
    }

    @Override
    public void create() {
        w = Gdx.graphics.getWidth();
        h = Gdx.graphics.getHeight();
        font = new BitmapFont();
        setScreen(new Splash(this));
    }
}
