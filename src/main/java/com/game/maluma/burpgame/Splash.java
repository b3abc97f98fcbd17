/*
 * Shows a background and a logo while a background thread loads the burp sounds into
 * BurpGame.wavSound, then hands over to GameMenu. The thread sets the shared static flag finish
 * once every sound is loaded. render draws each frame and polls that flag. It switches screens
 * only when the flag is set and more than 1.5 s have passed since construction, and it frees its
 * own batch and textures first.
 */
package com.game.maluma.burpgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Splash implements Screen {

    static volatile Boolean finish = false;

    private float WORLD_TO_BOX=0.01f;
    private float BOX_TO_WORLD=100f;

    private long time;
    Game game;
    private SpriteBatch batch;
    private Sprite background;
    private Sprite logo;


    public Splash(Game g) {
        game = g;
        time = System.currentTimeMillis();
        batch = new SpriteBatch();
        background=new Sprite(new Texture(Gdx.files.internal("image/Sfondo.png")));
        background.setSize(BurpGame.w, BurpGame.h);
        logo =new Sprite(new Texture(Gdx.files.internal("image/BurpGame.png")));
        // Height is scaled by the same factor as width, so the aspect ratio is kept; a 400x100
        // logo on an 800-wide screen becomes 800x200.
        logo.setSize(BurpGame.w,logo.getHeight()*(BurpGame.w/ logo.getWidth()));
        logo.setY(BurpGame.h / 2f - logo.getHeight() / 2f);
    }


    @Override
    public void render(float delta) {
        Gdx.graphics.getGL20().glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        background.draw(batch);
        logo.draw(batch);
        batch.end();

        // Both conditions are needed: if loading ends after 200 ms, the splash still stays up
        // until 1500 ms have passed since the constructor ran.
        if (finish) {
            if (System.currentTimeMillis() - time > 1500) {

                dispose();
                game.setScreen(new GameMenu(game));
                // finish is static, so it is reset here; otherwise a later Splash would switch
                // away on its first frame without waiting for its own load.
                finish = false;
            }
        }
        // Drops any menu request raised while the splash shows, so StartGame, which acts on this
        // flag, does not inherit it.
        if (MyActivity.menu) {
            MyActivity.menu = false;
        }

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        // load sounds in background, then let render switch to the menu
        new Thread(new Runnable() {
            public void run() {
                soundLoad();
                finish = true;
            }
        }).start();
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        batch.dispose();
        background.getTexture().dispose();
        logo.getTexture().dispose();
    }

    private void textureLoad() {

    }

    private void soundLoad() {
        // Files are read as sound/burp0.wav up to burp(nSound-1).wav; StartGame plays indices 0
        // and 1, so it relies on at least two sounds.
        BurpGame.wavSound=new Sound[BurpGame.nSound];
        for (int g=0;g<BurpGame.nSound;g++) {
            BurpGame.wavSound[g] = Gdx.audio.newSound(Gdx.files.internal("sound/burp" + g + ".wav"));
        }
    }
}
