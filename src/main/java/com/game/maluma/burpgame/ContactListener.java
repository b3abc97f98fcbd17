package com.game.maluma.burpgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * The game's rules on contact: a burp scores the food it hits, a bomb on the monster ends the
 * game, and food counts its bounces. It runs inside the world step, so it only marks bodies; their
 * actors remove them.
 */
public class ContactListener implements com.badlogic.gdx.physics.box2d.ContactListener {

    @Override
    public void beginContact(Contact contact) {
        Object a = contact.getFixtureA().getBody().getUserData();
        Object b = contact.getFixtureB().getBody().getUserData();
        touch(a, b);
        touch(b, a);
    }

    private void touch(Object a, Object b) {
        if (a instanceof Missil && b instanceof Food && !(b instanceof Bomb))
            ((Missil) a).hit((Food) b);
        else if ("monster".equals(a) && b instanceof Bomb)
            end();
        else if (("floor".equals(a) || "monster".equals(a)) && b instanceof Food)
            ((Food) b).bounce++;
    }

    /**
     * Runs once a game: the score goes to the best score, and an interstitial shows if one loaded.
     */
    private void end() {
        if (StartGame.state == StartGame.State.END)
            return;
        StartGame.state = StartGame.State.END;
        StartGame.end = true;
        if (StartGame.vibrate)
            Gdx.input.vibrate(500);
        BurpGame.myActivity.settingScore(StartGame.score);
        BurpGame.myActivity.showInterstitial();
    }

    @Override
    public void endContact(Contact contact) {
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
