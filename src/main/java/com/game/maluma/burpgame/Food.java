package com.game.maluma.burpgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.Random;

/**
 * A falling item of food: a Box2D ball that bounces on the floor. A burp that hits it scores
 * StartGame.valScore[type]. It leaves the stage, and its body the world, once burped, on its
 * third bounce, once at rest, or when it is off the screen.
 */
public class Food extends Actor {
    private Texture texture;
    Body body;
    int type;
    int bounce = 0;
    boolean hit = false;

    public Food(float x, float y) {
        this(x, y, "image/Food.png", StartGame.w / 12);
        type = new Random().nextInt(StartGame.valScore.length);
    }

    Food(float x, float y, String image, float size) {
        texture = new Texture(Gdx.files.internal(image));
        FixtureDef fd = new FixtureDef();
        fd.density = 1.0f;
        fd.restitution = 0.5f;
        body = createBody(this, BodyDef.BodyType.DynamicBody, x, y, size, fd);
    }

    /**
     * A round body of the given size centred on x, y in StartGame.world, belonging to actor, which
     * takes its size and place.
     */
    static Body createBody(Actor actor, BodyDef.BodyType type, float x, float y, float size, FixtureDef fd) {
        BodyDef bd = new BodyDef();
        bd.type = type;
        bd.position.set(x, y);
        Body body = StartGame.world.createBody(bd);
        CircleShape shape = new CircleShape();
        shape.setRadius(size / 2);
        fd.shape = shape;
        body.createFixture(fd);
        shape.dispose();
        body.setUserData(actor);
        actor.setBounds(x - size / 2, y - size / 2, size, size);
        return body;
    }

    @Override
    public void act(float delta) {
        float x = body.getPosition().x;
        if (hit || bounce > 2 || !body.isAwake() || x < 0 || x > StartGame.w)
            remove();
        else
            setPosition(x - getWidth() / 2, body.getPosition().y - getHeight() / 2);
    }

    @Override
    public void draw(Batch batch, float alpha) {
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }

    /**
     * Called from act, never inside a world step.
     */
    @Override
    public boolean remove() {
        body.getWorld().destroyBody(body);
        texture.dispose();
        return super.remove();
    }
}
