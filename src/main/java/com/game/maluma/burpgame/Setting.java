/*
 * Runs the settings screen, with two on/off toggles for vibration and sound stored in shared
 * preferences as "vibrate" and "sound", both true by default. vi and so hold the index of the
 * toggle sprite to draw for each, and a tap on either position flips the index and saves the new
 * value at once. render polls MyActivity.menu, set by the back button, to dispose this screen and
 * switch to GameMenu. The screen disposes the Stage it is given.
 */
package com.game.maluma.burpgame;

import android.content.SharedPreferences;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class Setting implements Screen, GestureDetector.GestureListener {
    private Stage stage;
    private Game game;
    SpriteBatch batch;
    /**
     * vi is 0 or 1 and so is 2 or 3; each is a direct index into toggles.
     */
    private int so,vi;
    Sprite spritea,toggles[]=new Sprite[4];
    Float x,y[] =new Float[2];

    public Setting(final Game game, Stage stage) {
        this.stage = stage;
        this.game = game;
        for (int i = 0; i < 4; i++) {
            toggles[i] = new Sprite(new Texture(Gdx.files.internal("image/Setting/Setting"+i+".png")));
            // The scale makes each toggle appear half the screen wide; with the origin at its
            // centre, it scales about that centre.
            toggles[i].setScale(BurpGame.w/(toggles[i].getWidth()*2));
            toggles[i].setOrigin(toggles[i].getWidth()/ 2, toggles[i].getHeight() / 2);
        }
            // The unscaled rectangle is centred horizontally, so the scaled sprite stays centred
            // as well.
            x=BurpGame.w / 2-toggles[0].getWidth() / 2;
            y[0]=BurpGame.h/ 2+toggles[0].getHeight()/1.1f;
        y[1]=BurpGame.h/ 2-toggles[0].getHeight()/1.1f;

        // Sprites 0/1: vibration on/off, sprites 2/3: sound on/off
        for (int i = 0; i < 4; i++) {
            if (i<2)
            toggles[i].setPosition(x,y[0]);
            else
                toggles[i].setPosition(x,y[1]);}
        // A missing key counts as true, so vibration and sound start enabled.
        if (MyActivity.Pref.getBoolean("vibrate", true))
            vi=0;
        else
            vi=1;
        if (MyActivity.Pref.getBoolean("sound", true))
            so=2;
        else
            so=3;
        batch=new SpriteBatch();
        stage.addActor(new Background(true));
        // The gesture detector replaces whatever input processor was active before.
        Gdx.input.setInputProcessor(new GestureDetector(this));
    }

    @Override
    public void render(float delta) {
        Gdx.graphics.getGL20().glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        batch.begin();
        toggles[vi].draw(batch);
        toggles[so].draw(batch);
        batch.end();
        // The flag is cleared after the switch so that a later screen does not see the same back
        // press.
        if (MyActivity.menu==true){
            dispose();
            game.setScreen(new GameMenu(game));
            MyActivity.menu=false;
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {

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
        // The Stage passed to the constructor is disposed here, so the caller must not use it
        // afterwards.
        stage.dispose();
        for (int i = 0; i < 4; i++)
            toggles[i].getTexture().dispose();
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        // Gesture y is measured from the top, so it is flipped to the sprites' bottom-up
        // coordinates. Both sprites of a pair share one position and scale, so either test matches
        // the same area.
        if (toggles[0].getBoundingRectangle().contains(x,BurpGame.h -y)||toggles[1].getBoundingRectangle().contains(x,BurpGame.h -y)) {
            Boolean b;
            // b is the new stored value: vi 0 means on, so tapping it switches to 1 and saves
            // false.
            if (vi==0){
                vi=1;
                b=false;
            }
            else{
            vi=0;
                b=true;
            }
            SharedPreferences.Editor prefsEditor = MyActivity.Pref.edit();
            prefsEditor.putBoolean("vibrate", b);
            prefsEditor.commit();
        }
        if (toggles[2].getBoundingRectangle().contains(x,BurpGame.h -y)||toggles[3].getBoundingRectangle().contains(x,BurpGame.h -y)) {
            Boolean b;
            if (so==2){
                so=3;
                b=false;
            }
            else{
                so=2;
                b=true;
            }
            SharedPreferences.Editor prefsEditor = MyActivity.Pref.edit();
            prefsEditor.putBoolean("sound", b);
            prefsEditor.commit();
        }
        // Every tap is reported as handled, whether or not it hit a toggle.
        return true;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {
    }
}
