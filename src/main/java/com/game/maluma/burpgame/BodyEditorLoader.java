package com.game.maluma.burpgame;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Reads body shapes from a JSON file: under "rigidBodies", each body has a "name", an "origin" and
 * "polygons", lists of {x, y} points in units of the body's width.
 */
public class BodyEditorLoader {
    private JsonValue bodies;

    public BodyEditorLoader(FileHandle file) {
        bodies = new JsonReader().parse(file).get("rigidBodies");
    }

    /**
     * Adds one fixture per polygon of the named body, scaled by scale and placed so that the
     * origin falls on the body's position.
     */
    public void attachFixture(Body body, String name, FixtureDef fd, float scale) {
        for (JsonValue model : bodies) {
            if (!name.equals(model.getString("name")))
                continue;
            JsonValue origin = model.get("origin");
            for (JsonValue polygon : model.get("polygons")) {
                float[] vertices = new float[polygon.size * 2];
                int i = 0;
                for (JsonValue point : polygon) {
                    vertices[i++] = (point.getFloat("x") - origin.getFloat("x")) * scale;
                    vertices[i++] = (point.getFloat("y") - origin.getFloat("y")) * scale;
                }
                PolygonShape shape = new PolygonShape();
                shape.set(vertices);
                fd.shape = shape;
                body.createFixture(fd);
                shape.dispose();
            }
        }
    }
}
