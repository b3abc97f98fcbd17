package com.game.maluma.burpgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A burp rising from the monster: type 0 mega, 1 normal, 2 one of a multi burp. Food it hits is
 * scored and removed; a mega burp is twice as big and goes on through the food.
 */
public class Missil extends Actor {
    private Texture texture = new Texture(Gdx.files.internal("image/Burp.png"));
    private Body body;
    private int type;
    private boolean hit = false;

    public Missil(float x, float y, int type) {
        this.type = type;
        FixtureDef fd = new FixtureDef();
        fd.isSensor = true;
        body = Food.createBody(this, BodyDef.BodyType.KinematicBody, x, y, type == 0 ? StartGame.w / 5 : StartGame.w / 10, fd);
        body.setLinearVelocity(0, StartGame.h / 1.5f);
    }

    /**
     * Called by the contact listener inside the world step, so the bodies are only marked here.
     */
    void hit(Food food) {
        if (food.hit)
            return;
        food.hit = true;
        int points = StartGame.valScore[food.type];
        StartGame.score += points;
        getStage().addActor(new Point(food.getX(), food.getY(), points));
        if (type != 0)
            hit = true;
    }

    @Override
    public void act(float delta) {
        if (hit || getY() > StartGame.h)
            remove();
        else
            setPosition(body.getPosition().x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
    }

    @Override
    public void draw(Batch batch, float alpha) {
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public boolean remove() {
        body.getWorld().destroyBody(body);
        texture.dispose();
        return super.remove();
    }
}
