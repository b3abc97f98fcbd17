/*
 * Draws the player's monster as a scene2d actor whose sprite frames come from a texture atlas, and
 * moves a kinematic Box2D body to the drawn position on every draw call. Frames 0 to 2 form the
 * burp animation, and frames 3 to 5 form the walk cycle. setBurp starts a burp that advances one
 * step per draw and adds Missil actors to the stage at its peak, while move shifts the actor
 * sideways within the screen and steps the walk frames. Construction needs StartGame's sizes and
 * world to be set already.
 */
package com.game.maluma.burpgame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public class Player extends Actor {
    private float actorX=0;
    private float actorY=0;
    private Body monsterBody;
    private float h,w;
    private Boolean burp=false;
    private Boolean forward=true;
    /**
     * Each Player loads its own atlas when the field is initialised, before the constructor body
     * runs.
     */
    TextureAtlas spriteSheet = new TextureAtlas(Gdx.files.internal("image/monster/monster.txt"));
    private Array<Sprite> frames;
    private int currentAnimation = 0,move=0,frame=0,missileType=0;

    public Player(){
        actorX=StartGame.w/2;
        actorY=StartGame.altezza;
        frames=spriteSheet.createSprites();
        for(int i=0;i<frames.size;i++){
            // Converts each frame from pixel size to world units through WORLD_TO_BOX.
            frames.get(i).setSize(frames.get(i).getRegionWidth() * StartGame.WORLD_TO_BOX, frames.get(i).getRegionHeight() * StartGame.WORLD_TO_BOX);}
        // Height is a sixth of the screen height, and width keeps the first frame's aspect: a
        // screen height of 12 and a 100×150 frame give h 2 and w about 1.33.
        h=StartGame.h/6;
        w=h*frames.get(0).getWidth()/frames.get(0).getHeight();
        // createBody scales its fixture by w, so it must run after w is computed.
        createBody();
        setBounds(actorX,actorY,w,h);
    }

    @Override
    public void draw(Batch batch, float alpha){
        // Burp animation: count frames up to 7, fire the missile(s), then count back down to 0
        if (burp==true){
            // Reached once per burp, because after firing, forward flips and the counter drops to
            // 6. With missileType == 2, four are spawned at offsets −2, −1, 0 and +1 from the
            // centre.
            if (currentAnimation==7){
                if (missileType==2){
                    for(int k=1;k<5;k++)
                        getStage().addActor(new Missil(actorX+getWidth()/2- (3-k), getHeight()/2+StartGame.altezza,missileType));
                }
                else
                    getStage().addActor(new Missil(actorX+getWidth()/2, getHeight()/2+StartGame.altezza,missileType));
                forward=false;
            }
            if (forward==true)
                currentAnimation++;
            else
                currentAnimation--;
            // Starting from 0, draws 1 to 7 count up to 7, draw 8 fires and steps down to 6, and
            // draw 14 reaches 0, so one burp takes 14 draws.
            if (currentAnimation==0){
                burp=false;
                forward=true;
            }
            // The count maps to frames as follows: 0–1 gives frame 0, 2–3 gives 1, and 4–7 gives
            // 2.
            if (currentAnimation<2)
                frame=0;
            else if (currentAnimation<4)
                frame=1;
            else
                frame=2;
        }
        batch.draw(frames.get(frame),actorX,actorY,getWidth(),getHeight());
        // The body sits at the sprite's horizontal centre and bottom edge, so physics sees the
        // position from the latest draw.
        monsterBody.setTransform(actorX+getWidth()/2,actorY,0);
    }

    /**
     * Calling this mid-animation only changes missileType; the running count carries on.
     */
    public void setBurp(int type){
        missileType=type;
        burp=true;
    }

    public Boolean getBurp(){
        return burp;
    }

    /**
     * The value lasts only until a burp in draw or a later move call sets frame again.
     */
    public void setAnim(int i){
        frame=i;
    }

    public void move(float move_x,float move_y) {
        actorX+=move_x;
        // These two checks keep the whole sprite inside 0 to StartGame.w.
        if (actorX<0)
            actorX=0;
        if (actorX>StartGame.w-getWidth())
            actorX=StartGame.w-getWidth();
        move++;
        // The walk frame changes every 16 calls. Both directions share the counter, and the call
        // that reaches 48 leaves frame unchanged.
        if (move_x>0) {
            // A move_x of 0 still advances the counter but leaves the frame unchanged.
            if (move < 16)
                frame = 3;
            else if (move < 32)
                frame = 4;
            else if (move < 48)
                frame = 5;
            else
                move = 0;
        }
        if (move_x<0) {
            if (move < 16)
                frame = 5;
            else if (move < 32)
                frame = 4;
            else if (move < 48)
                frame = 3;
            else
                move = 0;
        }
    }

   private void createBody(){
        BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("image/monster/monster.json"));
        BodyDef bd = new BodyDef();
        bd.position.set(0.0f, 0.0f);
        // A kinematic body ignores forces and moves only through the setTransform calls in draw.
        bd.type = BodyDef.BodyType.KinematicBody;
        FixtureDef fd = new FixtureDef();
        fd.density = 1.0f;
        fd.friction = 0.5f;
        fd.restitution = 0.3f;
        monsterBody=StartGame.world.createBody(bd);
        monsterBody.setUserData("monster");
        // The fixture is scaled by w, the actor's width, so the loaded shape matches the drawn
        // sprite.
        loader.attachFixture(monsterBody, "Monster", fd, w);
    }
}
