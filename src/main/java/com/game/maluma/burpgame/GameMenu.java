/*
 * Draws the main menu and turns taps on it into screen changes or calls on the activity. Each
 * frame draws the background stage first, then the logo and every shown button with a separate
 * batch. Tap positions from the gesture detector are flipped to sprite coordinates before they are
 * tested against each shown button's rectangle. Whether sign in or sign out is shown is read from
 * the activity on every frame and every tap. Choosing play or settings disposes this screen before
 * switching, so it must not be drawn again after that.
 */
package com.game.maluma.burpgame;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Main menu: play, settings, leaderboard, sign in or sign out, rate. Back here closes the app
 * (MyActivity.onBackPressed looks for "GameMenu" in this screen's name).
 */
public class GameMenu extends GestureDetector.GestureAdapter implements Screen {
    /**
     * The index of each name is its case in tap and picks the image "image/Menu/<name>.png", so
     * reordering this array changes what each button does.
     */
    private static final String[] BUTTONS = {"Play", "Setting", "Scores", "SignIn", "SignOut", "Rate"};
    private Game game;
    private Stage stage;
    private SpriteBatch batch;
    /**
     * button[i] holds the sprite for BUTTONS[i].
     */
    private Sprite logo, button[] = new Sprite[BUTTONS.length];

    public GameMenu(Game g) {
        game = g;
        stage = new Stage();
        stage.addActor(new Background(true));
        batch = new SpriteBatch();
        logo = new Sprite(new Texture(Gdx.files.internal("image/BurpGame.png")));
        // The height is scaled by the same factor as the width, which keeps the logo's aspect
        // ratio; a 512 by 256 image on a 480-pixel-wide screen becomes 480 by 240.
        logo.setSize(BurpGame.w, logo.getHeight() * (BurpGame.w / logo.getWidth()));
        logo.setY(BurpGame.h - logo.getHeight());
        // Half the screen wide, one under the other; sign in and sign out share the fourth row.
        for (int i = 0; i < BUTTONS.length; i++) {
            button[i] = new Sprite(new Texture(Gdx.files.internal("image/Menu/" + BUTTONS[i] + ".png")));
            // Height times w over twice the width keeps the image's ratio at half the screen
            // width; a 400 by 80 image on a 480-wide screen becomes 240 by 48.
            button[i].setSize(BurpGame.w / 2, button[i].getHeight() * BurpGame.w / (button[i].getWidth() * 2));
            // Indices 0 to 5 map to rows 0, 1, 2, 3, 3, 4, so rate sits on the fifth row.
            int row = i < 4 ? i : i - 1;
            // Rows go down from mid-screen, 1.2 button heights apart; with h 800 and height 72,
            // row 0 is at y 400 and row 1 at 313.6.
            button[i].setPosition(BurpGame.w / 4, BurpGame.h / 2 - row * button[i].getHeight() * 1.2f);
        }
        // Taps reach tap only through this detector, which is set up as the menu is built.
        Gdx.input.setInputProcessor(new GestureDetector(this));
    }

    /**
     * Sign in is shown while signed out, sign out while signed in.
     */
    private boolean shown(int i) {
        // Hides index 3 while signed in and index 4 while signed out; every other index is always
        // shown.
        return i != (BurpGame.myActivity.isSignedIn() ? 3 : 4);
    }

    @Override
    public void render(float delta) {
        Gdx.graphics.getGL20().glClearColor(0, 0, 0, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.draw();
        batch.begin();
        logo.draw(batch);
        for (int i = 0; i < BUTTONS.length; i++)
            if (shown(i))
                button[i].draw(batch);
        batch.end();
        // The flag is reset on each frame this menu draws.
        if (MyActivity.menu) {
            MyActivity.menu = false;
        }
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        // Gesture y counts down from the top while sprite y counts up.
        for (int i = 0; i < BUTTONS.length; i++) {
            // Hidden buttons are skipped so only one of the two on the fourth row reacts; with h
            // 800, a tap at y 364 becomes 436, inside play's 400 to 472.
            if (!shown(i) || !this.button[i].getBoundingRectangle().contains(x, BurpGame.h - y))
                continue;
            switch (i) {
                case 0:
                    // The menu's resources are released before the new screen takes over.
                    dispose();
                    game.setScreen(new StartGame(game));
                    break;
                case 1:
                    dispose();
                    game.setScreen(new Setting(game, new Stage()));
                    break;
                case 2:
                    // Scores, sign in, sign out and rate keep this screen, so nothing is disposed.
                    BurpGame.myActivity.showScores();
                    break;
                case 3:
                    BurpGame.myActivity.signIn();
                    break;
                case 4:
                    BurpGame.myActivity.signOut();
                    break;
                case 5:
                    BurpGame.myActivity.rateGame();
            }
            // Shown buttons do not overlap, so at most one matches and the tap is consumed.
            return true;
        }
        return false;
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
        stage.dispose();
        batch.dispose();
        logo.getTexture().dispose();
        for (int i = 0; i < BUTTONS.length; i++)
            button[i].getTexture().dispose();
    }
}
