/*
 * Loads every image as an RGB565 pixmap and every sound into static Assets fields within one
 * update call, then hands control to StartScreen. Nothing is drawn meanwhile, since present is
 * empty, and pause, resume and dispose do nothing. Other code reads these fields directly, for
 * example the digit pixmaps and sounds in GameScreen and the small ball and stick sizes in the
 * Miniball and Ministick constructors, so none of those may be built before this update has run.
 */
package landario.stickball;

import framework.Graphics;
import framework.Screen;

import impl.AndroidGame;

public class LoadingScreen extends Screen {
    public LoadingScreen( AndroidGame game) {
        super(game);
    }

    /**
     * The whole list is loaded in a single frame, ending with the switch to StartScreen.
     */
    @Override
    public void update(float deltaTime) {
        Assets.whatpicture=game.getGraphics().newPixmap("whatpicture.png", Graphics.PixmapFormat.RGB565);
        Assets.zvuknot=game.getGraphics().newPixmap("zvuknot.png", Graphics.PixmapFormat.RGB565);
        Assets.video=game.getGraphics().newPixmap("video.png", Graphics.PixmapFormat.RGB565);
        Assets.revive=game.getGraphics().newPixmap("revive.png", Graphics.PixmapFormat.RGB565);


        // Pause-menu button images in plain, dark and fast variants; exirfast is read from
        // exitfast.png, so search by file name rather than field name.
        Assets.pausedark=game.getGraphics().newPixmap("pausedark.png", Graphics.PixmapFormat.RGB565);
        Assets.pausefast=game.getGraphics().newPixmap("pausefast.png", Graphics.PixmapFormat.RGB565);
        Assets.pause = game.getGraphics().newPixmap("pause.png", Graphics.PixmapFormat.RGB565);
        Assets.playsimple = game.getGraphics().newPixmap("playsimple.png", Graphics.PixmapFormat.RGB565);
        Assets.playdark = game.getGraphics().newPixmap("playdark.png", Graphics.PixmapFormat.RGB565);
        Assets.playfast = game.getGraphics().newPixmap("playfast.png", Graphics.PixmapFormat.RGB565);
        Assets.replayfast = game.getGraphics().newPixmap("replayfast.png", Graphics.PixmapFormat.RGB565);
        Assets.ratefast = game.getGraphics().newPixmap("ratefast.png", Graphics.PixmapFormat.RGB565);
        Assets.shearfast = game.getGraphics().newPixmap("shearfast.png", Graphics.PixmapFormat.RGB565);
        Assets.exirfast = game.getGraphics().newPixmap("exitfast.png", Graphics.PixmapFormat.RGB565);


        // Replay, rate, shear and exit buttons with their dark variants; exirdark is read from
        // exitdark.png.
        Assets.replay = game.getGraphics().newPixmap("replay.png", Graphics.PixmapFormat.RGB565);
        Assets.rate = game.getGraphics().newPixmap("rate.png", Graphics.PixmapFormat.RGB565);
        Assets.shear = game.getGraphics().newPixmap("shear.png", Graphics.PixmapFormat.RGB565);
        Assets.exit = game.getGraphics().newPixmap("exit.png", Graphics.PixmapFormat.RGB565);
        Assets.replaydark = game.getGraphics().newPixmap("replaydark.png", Graphics.PixmapFormat.RGB565);
        Assets.ratedark = game.getGraphics().newPixmap("ratedark.png", Graphics.PixmapFormat.RGB565);
        Assets.sheardark = game.getGraphics().newPixmap("sheardark.png", Graphics.PixmapFormat.RGB565);
        Assets.exirdark = game.getGraphics().newPixmap("exitdark.png", Graphics.PixmapFormat.RGB565);


        Assets.replaydark = game.getGraphics().newPixmap("replaydark.png", Graphics.PixmapFormat.RGB565);
        Assets.ratedark = game.getGraphics().newPixmap("ratedark.png", Graphics.PixmapFormat.RGB565);
        Assets.sheardark = game.getGraphics().newPixmap("sheardark.png", Graphics.PixmapFormat.RGB565);
        Assets.exirdark = game.getGraphics().newPixmap("exitdark.png", Graphics.PixmapFormat.RGB565);


        // Menu and in-game images; taptoscreen comes from taptostart.png, and draghere is the
        // overlay GameScreen fades in and out.
        Assets.ball = game.getGraphics().newPixmap("ball.png", Graphics.PixmapFormat.RGB565);
        Assets.stickball = game.getGraphics().newPixmap("stickball.png", Graphics.PixmapFormat.RGB565);
        Assets.taptoscreen = game.getGraphics().newPixmap("taptostart.png", Graphics.PixmapFormat.RGB565);
        Assets.fastbutton = game.getGraphics().newPixmap("fastbutton.png", Graphics.PixmapFormat.RGB565);
        Assets.darkbutton = game.getGraphics().newPixmap("darkbutton.png", Graphics.PixmapFormat.RGB565);
        Assets.startbutton = game.getGraphics().newPixmap("startbutton.png", Graphics.PixmapFormat.RGB565);
        Assets.what = game.getGraphics().newPixmap("what.png", Graphics.PixmapFormat.RGB565);
        Assets.noads = game.getGraphics().newPixmap("noads.png", Graphics.PixmapFormat.RGB565);
        Assets.zvuk=game.getGraphics().newPixmap("zvuk.png", Graphics.PixmapFormat.RGB565);
        Assets.lead = game.getGraphics().newPixmap("lead.png", Graphics.PixmapFormat.RGB565);
        Assets.stick=game.getGraphics().newPixmap("stick.png", Graphics.PixmapFormat.RGB565);
        Assets.draghere=game.getGraphics().newPixmap("draghere.png", Graphics.PixmapFormat.RGB565);


        // trainglegreen is read from TraingleF.png, whose capitalisation differs from its
        // neighbours.
        Assets.trainglep = game.getGraphics().newPixmap("traingle.png", Graphics.PixmapFormat.RGB565);
        Assets.trainglewhite = game.getGraphics().newPixmap("trainglewhite.png", Graphics.PixmapFormat.RGB565);
        Assets.trainglegreen = game.getGraphics().newPixmap("TraingleF.png", Graphics.PixmapFormat.RGB565);

        // Digit pixmaps p0 to p9 that GameScreen draws the score with, one file per digit.
        Assets.p1 =game.getGraphics().newPixmap("p1.png", Graphics.PixmapFormat.RGB565);
        Assets.p2 =game.getGraphics().newPixmap("p2.png", Graphics.PixmapFormat.RGB565);
        Assets.p3 =game.getGraphics().newPixmap("p3.png", Graphics.PixmapFormat.RGB565);
        Assets.p4 =game.getGraphics().newPixmap("p4.png", Graphics.PixmapFormat.RGB565);
        Assets.p5 =game.getGraphics().newPixmap("p5.png", Graphics.PixmapFormat.RGB565);
        Assets.p6 =game.getGraphics().newPixmap("p6.png", Graphics.PixmapFormat.RGB565);
        Assets.p7 =game.getGraphics().newPixmap("p7.png", Graphics.PixmapFormat.RGB565);
        Assets.p8 =game.getGraphics().newPixmap("p8.png", Graphics.PixmapFormat.RGB565);
        Assets.p9 =game.getGraphics().newPixmap("p9.png", Graphics.PixmapFormat.RGB565);
        Assets.p0 =game.getGraphics().newPixmap("p0.png", Graphics.PixmapFormat.RGB565);

        // Fields t0 to t9 are read from files k0.png to k9.png.
        Assets.t1 =game.getGraphics().newPixmap("k1.png", Graphics.PixmapFormat.RGB565);
        Assets.t2 =game.getGraphics().newPixmap("k2.png", Graphics.PixmapFormat.RGB565);
        Assets.t3 =game.getGraphics().newPixmap("k3.png", Graphics.PixmapFormat.RGB565);
        Assets.t4 =game.getGraphics().newPixmap("k4.png", Graphics.PixmapFormat.RGB565);
        Assets.t5 =game.getGraphics().newPixmap("k5.png", Graphics.PixmapFormat.RGB565);
        Assets.t6 =game.getGraphics().newPixmap("k6.png", Graphics.PixmapFormat.RGB565);
        Assets.t7 =game.getGraphics().newPixmap("k7.png", Graphics.PixmapFormat.RGB565);
        Assets.t8 =game.getGraphics().newPixmap("k8.png", Graphics.PixmapFormat.RGB565);
        Assets.t9 =game.getGraphics().newPixmap("k9.png", Graphics.PixmapFormat.RGB565);
        Assets.t0 =game.getGraphics().newPixmap("k0.png", Graphics.PixmapFormat.RGB565);

        // pauseI is read from the same pause.png as Assets.pause and is the icon GameScreen draws
        // while Running; sticksmall comes from ministick.png and sets Ministick's radius.
        Assets.pauseI=game.getGraphics().newPixmap("pause.png", Graphics.PixmapFormat.RGB565);
        Assets.sticksmall=game.getGraphics().newPixmap("ministick.png", Graphics.PixmapFormat.RGB565);
        // Sounds come from the audio object; impact, boomS and impactsmall are what GameScreen
        // plays for bounces, explosions and fragment hits, and ballsmall sets Miniball's radius.
        Assets.impact = game.getAudio().newSound("impact.ogg");
        Assets.ballsmall = game.getGraphics().newPixmap("ballsmall.png", Graphics.PixmapFormat.RGB565);
        Assets.boomS=game.getAudio().newSound("boom.ogg");
        Assets.impactsmall=game.getAudio().newSound("impactsmall.ogg");


        // Switching last means StartScreen and every later screen find all fields assigned.
        game.setScreen(new StartScreen(game));

    }

    @Override
    public void present(float deltaTime) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
}
