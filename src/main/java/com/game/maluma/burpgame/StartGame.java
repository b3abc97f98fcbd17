/*
 * Runs one play session on a Box2D world and a scene2d stage, with sizes in box units (pixels
 * times 0.01). The constructor resets the static fields that the actors read, such as level,
 * monster, state, end and world, and it builds the world and the floor. render branches on state.
 * In RUN it advances the actors, spawns food and bosses through enemyGenerator, and steps physics
 * at 1/60 s. In PAUSE and END it draws with a zero-time step. Gestures start burps or move the
 * player only in RUN. Taps in END pick restart or menu.
 */
package com.game.maluma.burpgame;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.Random;

public class StartGame implements Screen, GestureDetector.GestureListener {
    /**
     * Converts pixels to world units; an 800 px wide screen becomes 8 units.
     */
    final static float WORLD_TO_BOX = 0.01f;
    final static float BOX_TO_WORLD = 100f;

    private long time = 0;
    private long timer = 1000;
    private long lastFrameTime;
    private long burpTime = 0;
    static long score;
    static float w;
    static float h;
    static float altezza;
    static int monster;
    /**
     * One-shot flag: while state is END, render adds the End actor once when this is true, then
     * clears it.
     */
    static boolean end;
    static World world;
    private Stage stage;
    private Game game;
    private End endAct;
    private Player player;
    Score scoreActor;

    static boolean sound = true;
    static boolean vibrate = true;
    static int level = 1;

    /**
     * Starts at -2, which no nextInt(4) result matches, so the first boss can be any type; the
     * constructor does not reset it, so it carries over between sessions.
     */
    static int lastBossType = -2;
    static int[] valScore = {5, 10, 15, 25, 30, 50, 25, 35, 20};

    public enum State {

        PAUSE, RUN, RESUME, STOPPED, END
    }

    static State state;

    public StartGame(Game g) {
        // A 1920 px tall screen gives h = 19.2.
        h = ConvertToBox(Gdx.graphics.getHeight());
        w = ConvertToBox(Gdx.graphics.getWidth());
        level = 1;
        monster = 0;
        endAct = new End();
        vibrate = MyActivity.Pref.getBoolean("vibrate", true);
        sound = MyActivity.Pref.getBoolean("sound", true);
        // Used as the floor's half-height; with h = 19.2 it is 0.96.
        altezza = h / 20;
        state = State.RUN;
        end = false;

        game = g;
        lastFrameTime = System.currentTimeMillis();
        hideAd();
        // Gravity is -8 on y; Tsunami lowers it to -2 while it runs and then restores -8.
        world = new World(new Vector2(0, -8), true);
        world.setContactListener(new ContactListener());

        stage = new Stage();
        stage.getCamera().viewportWidth = w;
        stage.getCamera().viewportHeight = h;
        stage.getCamera().position.set(w / 2, h / 2, 0);

        stage.addActor(new Background(false));
        scoreActor = new Score();
        stage.addActor(scoreActor);
        player = new Player();
        stage.addActor(player);
        Gdx.input.setInputProcessor(stage);
        // This call replaces the stage set on the line above, so all input reaches this class's
        // gesture callbacks and none goes directly to the stage.
        Gdx.input.setInputProcessor(new GestureDetector(this));
        createFloor();
    }

    private void hideAd() {
        // Android views must be changed on the UI thread, while render runs on the GL thread, so
        // the change is posted to the main looper; any exception, such as a null admobView, is
        // swallowed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {

            public void run() {
                try {
                    MyActivity.admobView.setVisibility(View.INVISIBLE);

                } catch (Exception e) {
                }

            }
        });
    }

    @Override
    public void render(float delta) {
        Gdx.graphics.getGL20().glClearColor(0, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        switch (state) {
            case RUN:
                stage.act(Gdx.graphics.getDeltaTime());
                // The elapsed time is measured with the wall clock. lastFrameTime advances only in
                // RUN, so the first delta after another state includes the time spent in that
                // state.
                enemyGenerator(System.currentTimeMillis() - lastFrameTime);
                lastFrameTime = System.currentTimeMillis();
                stage.draw();
                world.step(1f / 60f, 6, 2);
                break;
            case STOPPED:
                break;
            case PAUSE:
                // A zero-time step leaves the bodies where they are; actors are not acted, so the
                // drawn scene stays frozen.
                world.step(0, 6, 2);
                stage.draw();
                break;
            case RESUME:
                break;
            case END:
                world.step(0, 6, 2);
                if (end) {
                    stage.addActor(endAct);
                    // Removing and re-adding the score actor puts it last in draw order, so it is
                    // drawn on top of the End overlay.
                    scoreActor.remove();
                    stage.addActor(scoreActor);
                    end = false;
                }
                stage.draw();
                break;
        }
        // Checked in every state; the stage and world are disposed before the menu screen replaces
        // this one.
        if (MyActivity.menu) {
            dispose();
            game.setScreen(new GameMenu(game));
            MyActivity.menu = false;
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        BurpGame.myActivity.getEvent();
        BurpGame.myActivity.submitEvent(BurpGame.myActivity.getString(R.string.event_play));
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {
        // An ad is shown and play freezes, except after the game has ended, when the end overlay
        // stays.
        if (state != State.END) {
            BurpGame.myActivity.showAd();
            state = State.PAUSE;
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        // world is static, so any actor still holding it must not touch it after this.
        stage.dispose();
        world.dispose();
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        if (state==State.END)
        {
            // isTouch returns 0 for restart and 1 for menu; any other value leaves the end screen
            // as it is.
            switch (endAct.isTouch(ConvertToBox(x),ConvertToBox(y))){
                case 0:
                    dispose();
                    game.setScreen(new StartGame(game));
                    break;
                case 1:
                    dispose();
                    game.setScreen(new GameMenu(game));
            }
        }
        else {
            // Gesture y grows downward, so h minus the converted y gives a bottom-up box
            // coordinate for the score actor; this runs in every state except END.
            scoreActor.isTouch(ConvertToBox(x), h - ConvertToBox(y));
            if (state != State.RUN)
                return false;
            // Burp kinds: tap starts 1, long press 0, zoom 2; a new burp starts only when none is
            // in progress.
            if (!player.getBurp()) {
                player.setBurp(1);
                if (sound) BurpGame.wavSound[1].play();
            }
        }
        return true;
    }

    @Override
    public boolean longPress(float x, float y) {
        if (state != State.RUN)
            return false;
        if (!player.getBurp()) {
            player.setBurp(0);
            BurpGame.myActivity.submitAchievements(BurpGame.myActivity.getString(R.string.achievement_megaburp));
            if (sound) BurpGame.wavSound[0].play();
        }
        return true;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        if (state != State.RUN)
            return false;
        // Pan deltas are in pixels and are converted to box units before moving the player.
        player.move(ConvertToBox(deltaX), ConvertToBox(deltaY));
        return true;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {

        // zoom is called repeatedly during a pinch, so a 1500 ms cooldown on burpTime limits it to
        // one trigger per window, even when no burp starts.
        if (state != State.RUN || System.currentTimeMillis() - burpTime <= 1500)
            return false;
        burpTime = System.currentTimeMillis();
        if (!player.getBurp()) {
            player.setBurp(2);
            BurpGame.myActivity.submitAchievements(BurpGame.myActivity.getString(R.string.achievement_multiburp));
            if (sound) BurpGame.wavSound[1].play();
        }
        return true;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    /**
     * monster is 0 while food falls, 1 when a boss is due and 2 while the boss is on stage. Each
     * spawn cuts timer by level*20 ms: from 1000 at level 1, the 46th spawn leaves 80, then level
     * becomes 2 and timer 1580. level stops at 15.
     */
    private void enemyGenerator(long delta) {
        time += delta;
        // Food drops at a random x across the width and at the top edge y = h.
        if (time > timer && monster == 0) {
            stage.addActor(new Food(new Random().nextFloat() * w, h));
            time = 0;
            timer -= level * 20;
        } else if (monster == 1) {
            // Runs on the frame after monster became 1; setting it to 2 stops both food and
            // further bosses until the boss resets monster to 0.
            addBoss(new Random().nextInt(4));
            monster = 2;
        }

        // The monster == 0 check makes sure a level advances only once per boss cycle.
        if (timer < 100 && monster == 0) {
            monster = 1;
            level++;
            timer += 1500;
        }
        if (level > 15)
            level = 15;
    }


    private void addBoss(int which) {
        // Re-rolls until the type differs from the last boss, so the same boss never appears twice
        // in a row.
        if (which == lastBossType) {
            addBoss(new Random().nextInt(4));
        } else {

            switch (which) {
                case 0:
                    stage.addActor(new Alien());
                    break;
                case 1:
                    stage.addActor(new Bomber());
                    break;
                case 2:
                    stage.addActor(new Ball());
                    break;
                case 3:
                    stage.addActor(new Tsunami());
                    break;
                default:
                    addBoss(new Random().nextInt(3));
                    return;
            }
            // Recorded only after an actor was actually added.
            lastBossType = which;
        }
    }

    float ConvertToBox(float x) {
        return (x * WORLD_TO_BOX);
    }
    //crea il pavimento contro cui rimbalzare
    private void createFloor() {
        // The box is centered at (w/2, 0) with half-width w/2, so it spans x from 0 to w and rises
        // altezza above the bottom edge.
        BodyDef groundBodyDef = new BodyDef();
        // Set its world position
        groundBodyDef.position.set(new Vector2(w / 2, 0));

        // Create a body from the defintion and add it to the world
        Body groundBody = world.createBody(groundBodyDef);
        // Create a polygon shape
        PolygonShape groundBox = new PolygonShape();
        // (setAsBox takes half-width and half-height as arguments)
        groundBox.setAsBox(stage.getCamera().viewportWidth / 2, altezza);
        // Create a fixture from our polygon shape and add it to our ground body
        groundBody.createFixture(groundBox, 0f);
        // Clean up after ourselves
        groundBox.dispose();
        // The "floor" tag lets code that inspects contacts tell the ground body apart from the
        // others.
        groundBody.setUserData("floor");
    }

    @Override
    public void pinchStop() {
    }
}
