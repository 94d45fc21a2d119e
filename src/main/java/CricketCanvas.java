/*
 * Plays one cricket batting innings on a MIDP canvas, where each paint call is one frame of a
 * state machine: bowler run-up, a ball path taken from tables, the stroke picked with a key,
 * scoring, and a per-ball reset. paint advances the counters and calls drawDelivery for the ball
 * and batsman. It then tests the stroke against the window from setShotRange and lets a setRuns
 * table turn the delivery frame into runs. keyPressed only raises flags that the next paint
 * consumes. Images, batter statistics and match settings live in ImageBank, GameStrings and
 * GMIDlet statics. When the overs or ten wickets run out, lost, won or tied is set.
 */
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * paint and keyPressed read and write the same instance fields with no locking; MIDP delivers
 * these callbacks one at a time on its event thread. The helpers clearScreen, loadImage, getWidth
 * and getHeight come from GameScreen and the canvas. Most methods here are private steps of paint,
 * so they assume the frame order paint gives them.
 */
public final class CricketCanvas extends GameScreen {
    /**
     * Global frame tick. It goes up once per unpaused paint and wraps from 2000 back to 0. The
     * animations pace themselves with modulo tests on it (every 2nd, 8th, 14th, 18th or 20th
     * frame), so they run slower than the repaint rate. Changing the wrap value changes how those
     * tests line up at the wrap.
     */
    private int frameCounter = 0;
    /**
     * Mirrors the menu's sound setting. keyPressed clears it on pause and sets it again on
     * unpause, in both cases only when the menu setting is on. startPlaySound reads the flag
     * through GMIDlet.gameCanvas.
     */
    public boolean soundOn;
    /**
     * Team total for the innings. paint adds to it once per scoring delivery, and it is compared
     * with the menu's targetScore both after the last over and when ten wickets have fallen.
     */
    public int runs;
    /**
     * Outcome of the current delivery. It is 0 while undecided or for a dot, 1, 2, 3, 4 or 6 as
     * set by a setRuns table, and -8 once paint sees a catch or a bowled ball. Many tests use
     * "ballResult > 0 || ballResult == -8" to mean the ball already has an outcome, which switches
     * the drawing from the approach to the struck ball or the fielders.
     */
    private int ballResult;
    /**
     * Set when the player leaves to the menu. paint then skips the whole match block, so no
     * counter advances while it stays true. resetMatch clears it.
     */
    public boolean exitRequested;
    /**
     * Zero-based count of completed overs. With the menu's overs setting it selects the bowler
     * type, caption, timing window, run table and stroke animation speed. It equals the overs
     * setting once the innings has ended.
     */
    private int overIndex;
    /**
     * Opponent team index recorded by loadTeamImages for the tournament round being played, one
     * field per round. They are public so other screens can read them.
     */
    public int quarterFinalOpponent;
    public int semiFinalOpponent;
    /**
     * Guards the tournament progression in paint. The result panel is repainted every frame, and
     * this flag makes a win or tie advance the round only once. resetMatch sets it back to 0 for
     * the next match.
     */
    public int resultHandled = 0;
    /**
     * Batting order positions that index GameStrings arrays and the menu's playerNames. These two
     * are the batters at the crease, and strikerSwapped decides which one faces. After a wicket
     * the dismissed end's index moves past out players and can reach 11, which the drawing code
     * treats as no batter at that end.
     */
    private int strikerIndex = 0;
    private int nonStrikerIndex = 1;
    /**
     * Copies of the crease indexes shown on the in-game scoreboard. They are refreshed only when a
     * wicket or over card is dismissed with the fire key, so the names at the top keep the earlier
     * pair until then.
     */
    private int lastStrikerIndex = 0;
    private int lastNonStrikerIndex = 1;
    /**
     * Numeric stroke codes set by keyPressed. On-side codes are 0 hook, 1 square pull, 2
     * midwicket, 3 midwicket pull, 4 midwicket six, 5 sweep. Off-side codes are 0 cover drive, 1
     * second cover drive, 2 square cut, 3 square drive. Each code switches on one boolean stroke
     * flag below, and both codes return to 0 after each ball.
     */
    private int onSideStroke;
    private int offSideStroke;
    /**
     * Re-entrancy guard for showNotify. A second call made while the players are still being built
     * returns at once.
     */
    private boolean notifyBusy;
    /**
     * Match state flags. paused stops the frame loop and shows a Pause bar. lost also stops the
     * match drawing and shows only the lost panel, while won and tied draw their panel over the
     * last frame. Once any of the three result flags is set, the fire key returns to the menu.
     */
    public boolean paused;
    public boolean lost;
    public boolean won;
    public boolean tied;
    /**
     * Each stroke has two flags. The first (hookStroke, coverDriveStroke and so on) is raised by a
     * key press and makes the matching draw method animate the batsman. The second (FollowUp or
     * Hit) is raised in paint only when the stroke suits the delivery type and falls inside the
     * timing window. drawDelivery uses that second flag to pick the path of the struck ball. Both
     * are cleared after every delivery.
     */
    private boolean hookStroke;
    private boolean hookFollowUp;
    private boolean squarePullStroke;
    private boolean squarePullFollowUp;
    private boolean midwicketStroke;
    private boolean midwicketFollowUp;
    private boolean midwicketPullStroke;
    private boolean midwicketPullFollowUp;
    private boolean midwicketSixStroke;
    private boolean midwicketSixFollowUp;
    private boolean sweepStroke;
    private boolean sweepFollowUp;
    private boolean coverDriveStroke;
    private boolean coverDriveHit;
    private boolean coverDrive2Stroke;
    private boolean coverDrive2Hit;
    private boolean squareCutStroke;
    private boolean squareCutHit;
    private boolean squareDriveStroke;
    private boolean squareDriveHit;
    /**
     * Idle stance animation. idleFrame walks 0, 1, 2 and back down, and idleReverse records which
     * way it is moving.
     */
    private int idleFrame;
    private boolean idleReverse;
    /**
     * Run-up counter. After the idleTimer delay, paint raises it once per frame until it reaches
     * 24, and the bowler image changes at 16, 18, 20 and 22. Only when it is exactly 24 does
     * drawDelivery roll a delivery and move the ball.
     */
    private int ballsBowled;
    /**
     * Celebration state for the left, middle, right and far fielders. Each has an image index from
     * 0 to 2, an animating flag that paint raises when a wicket falls, and a tick count of the
     * steps taken. The four fielders step every 8, 14, 18 and 20 global frames.
     */
    private int leftPlayerFrame;
    private int midPlayerFrame;
    private int rightPlayerFrame;
    private int farPlayerFrame;
    private boolean leftPlayerAnimating;
    private boolean midPlayerAnimating;
    private boolean rightPlayerAnimating;
    private boolean farPlayerAnimating;
    private int leftPlayerTicks;
    private int midPlayerTicks;
    private int rightPlayerTicks;
    private int farPlayerTicks;
    /**
     * Throw animation after a catch. ballFlightFrame indexes fielderGotBallImages and stops at 2.
     * paint sets ballFlightActive while a catch flag is up.
     */
    private int ballFlightFrame;
    private boolean ballFlightActive;
    /**
     * Run animation for a fielder going after a four that is not caught. fieldingFrame indexes
     * fielderFieldingImages and stops at 2. paint sets fieldingActive while a fielding flag is up.
     */
    private int fieldingFrame;
    private boolean fieldingActive;
    /**
     * Counter of the current stroke animation. Each image stays for two values, so image n shows
     * while shotFrame is 2n or 2n + 1. shotX and shotY hold the first-frame position for the
     * strokes that draw from them.
     */
    private int shotFrame;
    private int shotX;
    private int shotY;
    /**
     * Side picked by the last accepted key. The two are never both true after a key press. A
     * stroke method draws only when its side flag and its stroke flag are both set.
     */
    private boolean onSideShot;
    private boolean offSideShot;
    /**
     * Per-step ball positions for the current delivery. Steps 0 to 7 are the approach to the bat.
     * Steps 8 to 17 are either the ball carrying past the batsman or, after a timed shot, the
     * flight of the struck ball. The arrays are built again on every delivery frame, so any
     * overwrite of steps 8 to 17 has to be repeated each frame. Negative coordinates put a dot
     * outside the visible area.
     */
    private int[] trajectoryX;
    private int[] trajectoryY;
    private int[] trajectoryHeight;
    /**
     * deliveryType is a random value from 0 to 11, rolled once per ball and guarded by
     * deliveryStarted. Types 0 to 2 and 9 to 11 accept off-side strokes, and 3 to 8 accept on-side
     * strokes. deliveryFrame counts frames from release and drives the ball path, the timing
     * window and the run tables.
     */
    private int deliveryType;
    private int deliveryFrame;
    private int deliveryStarted;
    /**
     * Cleared by the first drawn stroke frame, after which the waiting batsman is no longer drawn.
     * Only a reset sets it again.
     */
    private boolean idleStance = true;
    /**
     * shotPending marks a stroke played inside the timing window. shotAnswered marks any stroke
     * that suited the delivery type, timed or not, and it is what lets the setRuns tables run.
     */
    private boolean shotPending;
    private boolean shotAnswered;
    /**
     * Both flags gate the stroke keys. inputAllowed is cleared after the first accepted stroke, so
     * each ball takes one stroke.
     */
    private boolean inputReady = true;
    /**
     * Random value from 0 to 2, rolled again on every run-up frame. The value left when the run-up
     * ends chooses among alternative struck-ball paths, including whether a four is caught or only
     * fielded.
     */
    private int ballVariant;
    /**
     * Lets a run table apply once per ball. The first frame on which shotAnswered is true fixes
     * ballResult and clears this flag, so later frames cannot change the score.
     */
    private boolean timingPending = true;
    /**
     * Raised when the ball animation ends. paint then counts the ball, shows the result for 14
     * even frames, and finally runs the per-ball reset.
     */
    private boolean deliveryOver;
    private int resultFrames;
    /**
     * Set by drawDelivery at deliveryFrame 24 for particular fours. A catch flag also sets
     * batsmanOut. A fielding flag only plays the fielder's run, and the four still counts.
     */
    private boolean leftFielderCatch;
    private boolean rightFielderCatch;
    private boolean batsmanOut;
    private boolean leftFielderFielding;
    private boolean rightFielderFielding;
    private boolean inputAllowed = true;
    /**
     * wicketTaken means bowled: the ball reached the stumps on a delivery aimed at them without a
     * suitable timed stroke. wicketAnimStep moves the stumps animation from 0 up to 4.
     */
    private boolean wicketTaken;
    private int wicketAnimStep;
    /**
     * Counts wickets, whatever the name says. countDelivery is called only from the bowled
     * animation and the catch branches, and the scoreboard prints this value after the slash.
     * keyPressed ends the innings when it reaches 10.
     */
    private int totalBalls;
    /**
     * Outcome of each ball of the current over, six slots, read by drawOverBalls to draw the over
     * strip.
     */
    private int[] ballHistory;
    /**
     * Balls completed in the current over, from 0 to 6. It reaches 6 at the end of an over and
     * goes back to 0 when the next delivery is prepared.
     */
    private int ballsInOver;
    /**
     * One-shot guards for the current ball, needed because both checks run on every frame.
     * ballCounted stops countDelivery adding a wicket twice, and runsCounted stops paint crediting
     * runs twice.
     */
    private int ballCounted;
    private int runsCounted;
    /**
     * Exclusive bounds on deliveryFrame for a timed stroke. setShotRange sets them from the
     * current over's bowler type.
     */
    private int minTiming;
    private int maxTiming;
    /**
     * outsideWindow is set when a stroke suited the delivery but fell outside the timing window.
     * outsideWindowAlt is set by any left or right key press, even a refused one. The bowled test
     * reads "outsideWindow, or no key at all, or the wrong side" as a miss.
     */
    private boolean outsideWindow;
    private boolean outsideWindowAlt;
    /**
     * Picks among the stroke codes for a side. The left key always uses 2, and the right key rolls
     * 0 or 1.
     */
    private int strokeChoice;
    /**
     * ballStruck is raised by the stroke animation at its contact frame and lets the struck path
     * be drawn. struckBallFrame then advances that path up to 20, and at 20 deliveryOver is set.
     */
    private boolean ballStruck;
    private int struckBallFrame;
    /**
     * False while strikerIndex faces and true while nonStrikerIndex faces. A 1 or a 3 toggles it.
     * The scoreboard marker, the dismissed batter and the credited statistics all follow this
     * flag.
     */
    private boolean strikerSwapped;
    /**
     * Lets the dismissed batter's notOut entry be cleared once per wicket, while the search for
     * the next batter runs on every frame.
     */
    private int batterSwitchStep = 0;
    /**
     * Cards shown between deliveries after a wicket or at the end of an over. While either is up,
     * paint draws the scorecard instead of the field, and the fire key dismisses them.
     */
    public boolean showWicketCard;
    public boolean showOverCard;
    /**
     * True while a spinner bowls the current over. checkSpinOver sets it on every delivery frame
     * and the per-ball reset clears it. It switches the ball to the fixed path of two frames per
     * step.
     */
    private boolean spinOver;
    int cardStep = 0;
    /**
     * Counts ten frames before the run-up starts raising ballsBowled.
     */
    private int idleTimer;
    /**
     * overCompleted marks that this ball closed an over, so the over card follows. summaryView
     * selects the narrow scorecard layout. showingBowlerName shows the bowler caption in the
     * bottom panel instead of the over strip during the first part of the run-up.
     */
    private boolean overCompleted;
    private boolean summaryView;
    private boolean showingBowlerName;
    /**
     * Caption text for the run-up. drawDelivery rewrites both on every frame from the over index,
     * so these starting values remain only when the overs setting or the opponent index has no
     * matching case.
     */
    private String bowlingStyle = "Fast Out-Swing";
    private String bowlerName = "Wahab Riaz";
    /**
     * Makes startPlaySound resume the music once per delivery. It is reset with the other per-ball
     * state.
     */
    private int notifyStep = 0;

    /**
     * Only the over history needs allocating here. The other fields start from their defaults or
     * declared values, and resetMatch restores them for a new match.
     */
    public CricketCanvas() {
        this.ballHistory = new int[6];
    }

    /**
     * Loads the three stumps images into the shared ImageBank cache on first use. Later calls do
     * nothing because the array is then non-null. drawStumpsHit indexes these three frames.
     */
    public static void loadWicketImages() {
        if (ImageBank.wicketImages == null) {
            ImageBank.wicketImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                // Files are numbered from 0 here, unlike the team images, which are numbered from
                // 1.
                ImageBank.wicketImages[i] = GameScreen.loadImage(new StringBuffer("/wicket/wicket").append(i).append(".png").toString());
            }
            return;
        }
    }

    /**
     * Prepares the fielding side's images using the team code of the menu's opponentTeam. Each
     * group loads only while its ImageBank field is null, so a group already cached stays as it is
     * whatever team is now selected. It also records the opponent of the current tournament round.
     */
    public final void loadTeamImages() {
        // The team code names the resource folder for every image below.
        String teamCode = GameStrings.teamCodes[GMIDlet.menuCanvas.opponentTeam];
        // One round is recorded per call. quarterFinal is checked first if both menu flags happen
        // to be set.
        if (GMIDlet.menuCanvas.quarterFinal) {
            this.quarterFinalOpponent = GMIDlet.menuCanvas.opponentTeam;
        } else if (GMIDlet.menuCanvas.semiFinal) {
            this.semiFinalOpponent = GMIDlet.menuCanvas.opponentTeam;
        }
        if (ImageBank.opponentFlag == null) {
            ImageBank.opponentFlag = GameScreen.loadImage(new StringBuffer("/flags_small/").append(teamCode).append(".png").toString());
        }
        // Four run-up frames, swapped in by paint as ballsBowled passes 16, 18, 20 and 22.
        if (ImageBank.bowlerImages == null) {
            ImageBank.bowlerImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                // Resource files are numbered from 1, hence i + 1.
                ImageBank.bowlerImages[i] = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/bowler/").append(i + 1).append(".png").toString());
            }
        }
        // Three frames per fielder state: fielding (running after the ball), happy (standing and
        // celebrating) and got ball (the throw after a catch). The fielder animations index up to
        // 2, so each array needs three entries.
        if (ImageBank.fielderFieldingImages == null) {
            ImageBank.fielderFieldingImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                ImageBank.fielderFieldingImages[i] = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/fielder/fielding/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.fielderHappyImages == null) {
            ImageBank.fielderHappyImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                ImageBank.fielderHappyImages[i] = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/fielder/happy/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.fielderGotBallImages == null) {
            ImageBank.fielderGotBallImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                ImageBank.fielderGotBallImages[i] = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/fielder/gotBall/").append(i + 1).append(".png").toString());
            }
            return;
        }
    }

    /**
     * Loads the batting side's images for the menu's selectedTeam into ImageBank, each group only
     * if not yet cached. Array sizes must match the frames the stroke methods draw: three idle
     * frames, five for the second cover drive and the square drive, four for every other stroke.
     */
    public static void loadPlayerImages() {
        String teamCode = GameStrings.teamCodes[GMIDlet.menuCanvas.selectedTeam];
        if (ImageBank.teamFlag == null) {
            ImageBank.teamFlag = GameScreen.loadImage(new StringBuffer("/flags_small/").append(teamCode).append(".png").toString());
        }
        // The batting team's first image is drawn as the non-striker at the far end.
        if (ImageBank.nonStrikerImage == null) {
            ImageBank.nonStrikerImage = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/1.png").toString());
        }
        // Idle frames walked 0, 1, 2 and back by drawIdleBatsman.
        if (ImageBank.batsmanIdleImages == null) {
            ImageBank.batsmanIdleImages = new Image[3];
            for (int i = 0; i < 3; i++) {
                ImageBank.batsmanIdleImages[i] = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/init/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.coverDriveImages == null) {
            ImageBank.coverDriveImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                ImageBank.coverDriveImages[i] = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/coverdrive/").append(i + 1).append(".png").toString());
            }
        }
        // Five frames here and for the square drive; both draw methods index up to 4.
        if (ImageBank.coverDrive2Images == null) {
            ImageBank.coverDrive2Images = new Image[5];
            for (int i = 0; i < 5; i++) {
                ImageBank.coverDrive2Images[i] = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/coverdrive2/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.hookImages == null) {
            ImageBank.hookImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                ImageBank.hookImages[i] = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/Hook/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.midwicketImages == null) {
            ImageBank.midwicketImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                ImageBank.midwicketImages[i] = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/midwicket/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.midwicketPullImages == null) {
            ImageBank.midwicketPullImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                ImageBank.midwicketPullImages[i] = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/midwicketpull/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.midwicketSixImages == null) {
            ImageBank.midwicketSixImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                ImageBank.midwicketSixImages[i] = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/midwicketsix/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.squareCutImages == null) {
            ImageBank.squareCutImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                ImageBank.squareCutImages[i] = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/squarecut/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.squareDriveImages == null) {
            ImageBank.squareDriveImages = new Image[5];
            for (int i = 0; i < 5; i++) {
                ImageBank.squareDriveImages[i] = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/squaredrive/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.squarePullImages == null) {
            ImageBank.squarePullImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                ImageBank.squarePullImages[i] = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/squarepull/").append(i + 1).append(".png").toString());
            }
        }
        if (ImageBank.sweepImages == null) {
            ImageBank.sweepImages = new Image[4];
            for (int i = 0; i < 4; i++) {
                ImageBank.sweepImages[i] = GameScreen.loadImage(new StringBuffer("/").append(teamCode).append("/sweep/").append(i + 1).append(".png").toString());
            }
            return;
        }
    }

    /**
     * Resumes background music through GMIDlet the first time a stroke frame asks for it in a
     * delivery. notifyStep then stays 1 until the per-ball reset, so the repeated calls from the
     * same stroke do nothing. With sound off nothing happens and notifyStep stays 0.
     */
    private void startPlaySound() {
        if (GMIDlet.gameCanvas.soundOn) {
            if (this.notifyStep == 0) {
                System.out.println("===============play==============");
                GMIDlet.instance.resumeMusic();
            }
            this.notifyStep = 1;
        }
    }

    /**
     * Draws the six-ball strip in the bottom panel. The slot of the ball in progress is
     * overwritten with ballResult on every frame, so it holds that ball's final outcome by the
     * time ballsInOver moves past it. Only slots before ballNum get a marker. With ballNum 2, for
     * example, balls 0 and 1 are drawn and slot 2 is still recording.
     */
    private void drawOverBalls(Graphics g, int ballNum) {
        int ballY;
        // The strip sits lower on screens taller than 208 pixels.
        if (getHeight() > 208) {
            ballY = 197;
        } else {
            ballY = 187;
        }
        // A ballNum of 6 writes nothing, which keeps the store inside the six-slot array at the
        // end of an over.
        if (ballNum == 0) {
            this.ballHistory[0] = this.ballResult;
        } else if (ballNum == 1) {
            this.ballHistory[1] = this.ballResult;
        } else if (ballNum == 2) {
            this.ballHistory[2] = this.ballResult;
        } else if (ballNum == 3) {
            this.ballHistory[3] = this.ballResult;
        } else if (ballNum == 4) {
            this.ballHistory[4] = this.ballResult;
        } else if (ballNum == 5) {
            this.ballHistory[5] = this.ballResult;
        }
        for (int i = 0; i < 6; i++) {
            // Anchor 20 is TOP|LEFT in MIDP. Slots start at x 23 and are spaced by the background
            // width plus 3 pixels.
            g.drawImage(ImageBank.ballBackground, 23 + ((ImageBank.ballBackground.getWidth() + 3) * i), ballY, 20);
        }
        // ballNum is ballsInOver, at most 6, so the loop stays within the history array.
        for (int i2 = 0; i2 < ballNum; i2++) {
            int ballValue = this.ballHistory[i2];
            int xPos = 23 + ((ImageBank.ballBackground.getWidth() + 3) * i2);
            int bx = xPos + 3;
            int by = ballY + 3;
            // Values 0 to 4 index ballImages directly, a six uses image 5 and a wicket (-8) uses
            // image 6. Any other value draws no marker.
            if (ballValue <= -1 || ballValue >= 5) {
                if (ballValue == 6) {
                    g.drawImage(ImageBank.ballImages[5], bx, by, 20);
                } else if (ballValue == -8) {
                    g.drawImage(ImageBank.ballImages[6], bx, by, 20);
                }
            } else {
                g.drawImage(ImageBank.ballImages[ballValue], bx, by, 20);
            }
        }
    }

    /**
     * Adds one wicket to totalBalls at most once per ball. Callers invoke it on every frame of a
     * dismissal, and ballCounted is cleared by the per-ball reset.
     */
    private void countDelivery() {
        if (this.ballCounted == 0) {
            this.totalBalls++;
            this.ballCounted = 1;
        }
    }

    /**
     * Draws the stumps at the batsman's end. Step 0 shows them standing, step 1 struck, steps 2
     * and 3 fallen, and from step 4 nothing is drawn. The step advances one per call only while
     * wicketTaken is set, and the same calls record the wicket.
     */
    private void drawStumpsHit(Graphics g) {
        if (this.wicketAnimStep == 0) {
            g.drawImage(ImageBank.wicketImages[0], 80, 147, 20);
        } else if (this.wicketAnimStep < 2) {
            g.drawImage(ImageBank.wicketImages[1], 71, 139, 20);
        } else if (this.wicketAnimStep < 4) {
            g.drawImage(ImageBank.wicketImages[2], 51, 147, 20);
        }
        // The step stops at 4, and since drawDelivery calls this once per frame after release, the
        // stumps disappear about four frames after a bowled ball.
        if (this.wicketTaken) {
            countDelivery();
            if (this.wicketAnimStep < 4) {
                this.wicketAnimStep++;
            }
        }
    }

    /**
     * Draws the waiting batsman until a stroke clears idleStance. shotX and shotY are set to the
     * idle position on every call.
     */
    private void drawIdleBatsman(Graphics g) {
        this.shotX = 73;
        this.shotY = 110;
        if (this.idleStance) {
            g.drawImage(ImageBank.batsmanShadow, 68, 168, 20);
            g.drawImage(ImageBank.batsmanIdleImages[this.idleFrame], this.shotX, this.shotY, 20);
            // Trace: the frame rises 0, 1, 2 on frames where frameCounter % 8 == 0. At 2 the first
            // test fails and idleReverse turns on, so the second block counts back down to 0. At 0
            // the second test fails and idleReverse turns off again, which gives a back-and-forth
            // sway.
            if (this.idleFrame < 2 && !this.idleReverse) {
                if (this.frameCounter % 8 == 0) {
                    this.idleFrame++;
                }
            } else {
                this.idleReverse = true;
            }
            if (this.idleFrame > 0 && this.idleReverse) {
                if (this.frameCounter % 8 == 0) {
                    this.idleFrame--;
                }
            } else {
                this.idleReverse = false;
            }
        }
    }

    /**
     * Draws a catching fielder holding and then throwing the ball. Frame 0 is drawn at the start
     * position and frames 1 and 2 at the second position. The frame advances once per call and
     * stays at 2, so the last image remains until the per-ball reset clears ballFlightFrame.
     */
    private void drawThrow(Graphics g, int startX, int startY, int midX, int midY) {
        if (this.ballFlightActive) {
            int x = 0;
            int y = 0;
            if (this.ballFlightFrame == 0) {
                x = startX;
                y = startY;
            } else if (this.ballFlightFrame >= 1) {
                x = midX;
                y = midY;
            }
            // fielderGotBallImages must hold three frames because the index reaches 2.
            g.drawImage(ImageBank.fielderGotBallImages[this.ballFlightFrame], x, y, 20);
            if (this.ballFlightFrame < 2) {
                this.ballFlightFrame++;
            }
        }
    }

    /**
     * Same pattern as drawThrow for a fielder running to stop the ball, except that the frame
     * advances only on even global frames, so the run lasts about twice as long.
     */
    private void drawFielderRun(Graphics g, int startX, int startY, int midX, int midY) {
        if (this.fieldingActive) {
            int x = 0;
            int y = 0;
            if (this.fieldingFrame == 0) {
                x = startX;
                y = startY;
            } else if (this.fieldingFrame >= 1) {
                x = midX;
                y = midY;
            }
            g.drawImage(ImageBank.fielderFieldingImages[this.fieldingFrame], x, y, 20);
            if (this.fieldingFrame < 2) {
                if (this.frameCounter % 2 == 0) {
                    this.fieldingFrame++;
                }
            }
        }
    }

    // Fast overs advance the stroke animation every frame, the rest every second frame
    private void advanceShotFrame() {
        // These are the same over indexes that drawDelivery gives to the opening bowler, so
        // strokes are quicker against the quickest deliveries. With an overs setting other than 5,
        // 10 or 20, shotFrame never advances and the stroke stays on its first image.
        switch (GMIDlet.menuCanvas.overs) {
            case 5:
                if (this.overIndex == 0) {
                    this.shotFrame++;
                    return;
                } else if (this.frameCounter % 2 == 0) {
                    this.shotFrame++;
                    return;
                } else {
                    return;
                }
            case 10:
                if (this.overIndex == 0 || this.overIndex == 5) {
                    this.shotFrame++;
                    return;
                } else if (this.frameCounter % 2 == 0) {
                    this.shotFrame++;
                    return;
                } else {
                    return;
                }
            case 20:
                // In a 20-over match these are the first, third, eighteenth and twentieth overs.
                if (this.overIndex == 0 || this.overIndex == 2 || this.overIndex == 17 || this.overIndex == 19) {
                    this.shotFrame++;
                    return;
                } else if (this.frameCounter % 2 == 0) {
                    this.shotFrame++;
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Off-side cover drive. The frame stops advancing at 7, so image 3 stays on screen until the
     * reset. Contact is marked at shotFrame 4 and 5 by raising ballStruck, which lets drawDelivery
     * switch to the struck-ball path while the bat comes through.
     */
    private void drawCoverDrive(Graphics g) {
        this.shotX = 72;
        this.shotY = 112;
        if (this.offSideShot && this.coverDriveStroke) {
            this.idleStance = false;
            if (this.shotFrame < 2) {
                // Music resumes only while the stroke shows its first image, the stroke was timed,
                // and the ball already has an outcome.
                if (this.shotPending && (this.ballResult > 0 || this.ballResult == -8)) {
                    startPlaySound();
                }
                g.drawImage(ImageBank.batsmanShadow, 68, 168, 20);
                g.drawImage(ImageBank.coverDriveImages[0], this.shotX, this.shotY, 20);
            } else if (this.shotFrame < 4) {
                g.drawImage(ImageBank.batsmanShadow, 69, 168, 20);
                g.drawImage(ImageBank.coverDriveImages[1], 73, 109, 20);
            } else if (this.shotFrame < 6) {
                g.drawImage(ImageBank.batsmanShadow, 71, 168, 20);
                g.drawImage(ImageBank.coverDriveImages[2], 74, 114, 20);
                // ballStruck stays true until the per-ball reset, so the struck path keeps drawing
                // after the animation moves on.
                this.ballStruck = true;
            } else if (this.shotFrame < 8) {
                g.drawImage(ImageBank.batsmanShadow, 69, 169, 20);
                g.drawImage(ImageBank.coverDriveImages[3], 73, 103, 20);
            }
            // Capped at 7 so the follow-through image, shown for shotFrame 6 and 7, stays until
            // the reset sets shotFrame back to 0.
            if (this.shotFrame < 7) {
                advanceShotFrame();
            }
        }
    }

    /**
     * Five-image cover drive. Contact is at the fourth image (shotFrame 6 and 7), later than in
     * the four-image strokes, so the struck ball appears a little later. The frame stops at 9 so
     * the fifth image stays.
     */
    private void drawCoverDrive2(Graphics g) {
        this.shotX = 73;
        this.shotY = 110;
        if (this.offSideShot && this.coverDrive2Stroke) {
            this.idleStance = false;
            if (this.shotFrame < 2) {
                if (this.shotPending && (this.ballResult > 0 || this.ballResult == -8)) {
                    startPlaySound();
                }
                g.drawImage(ImageBank.batsmanShadow, 68, 168, 20);
                g.drawImage(ImageBank.coverDrive2Images[0], this.shotX, this.shotY, 20);
            } else if (this.shotFrame < 4) {
                g.drawImage(ImageBank.batsmanShadow, 75, 163, 20);
                g.drawImage(ImageBank.coverDrive2Images[1], 69, 111, 20);
            } else if (this.shotFrame < 6) {
                g.drawImage(ImageBank.batsmanShadow, 77, 164, 20);
                g.drawImage(ImageBank.coverDrive2Images[2], 72, 112, 20);
            } else if (this.shotFrame < 8) {
                g.drawImage(ImageBank.batsmanShadow, 77, 166, 20);
                g.drawImage(ImageBank.coverDrive2Images[3], 72, 104, 20);
                this.ballStruck = true;
            } else if (this.shotFrame < 10) {
                g.drawImage(ImageBank.batsmanShadow, 74, 167, 20);
                g.drawImage(ImageBank.coverDrive2Images[4], 71, 114, 20);
            }
            if (this.shotFrame < 9) {
                advanceShotFrame();
            }
        }
    }

    /**
     * Hook shot. Unlike the other strokes it clears idleStance only during its first two frames,
     * which is enough because nothing sets it again before the reset. Contact is at shotFrame 4
     * and 5.
     */
    private void drawHook(Graphics g) {
        this.shotX = 72;
        this.shotY = 112;
        if (this.onSideShot && this.hookStroke) {
            if (this.shotFrame < 2) {
                this.idleStance = false;
                if (this.shotPending && (this.ballResult > 0 || this.ballResult == -8)) {
                    startPlaySound();
                }
                g.drawImage(ImageBank.batsmanShadow, 68, 168, 20);
                g.drawImage(ImageBank.hookImages[0], this.shotX, this.shotY, 20);
            } else if (this.shotFrame < 4) {
                g.drawImage(ImageBank.batsmanShadow, 68, 168, 20);
                g.drawImage(ImageBank.hookImages[1], 75, 108, 20);
            } else if (this.shotFrame < 6) {
                this.ballStruck = true;
                g.drawImage(ImageBank.batsmanShadow, 69, 168, 20);
                g.drawImage(ImageBank.hookImages[2], 75, 109, 20);
            } else if (this.shotFrame < 8) {
                g.drawImage(ImageBank.batsmanShadow, 68, 168, 20);
                g.drawImage(ImageBank.hookImages[3], 75, 111, 20);
            }
            if (this.shotFrame < 7) {
                advanceShotFrame();
            }
        }
    }

    /**
     * Midwicket stroke. Its images use fixed coordinates, so shotX and shotY are not read. It has
     * the same timing as the other four-image strokes: contact at shotFrame 4 and 5, held on the
     * last image from 7.
     */
    private void drawMidwicket(Graphics g) {
        if (this.onSideShot && this.midwicketStroke) {
            this.idleStance = false;
            if (this.shotFrame < 2) {
                if (this.shotPending && (this.ballResult > 0 || this.ballResult == -8)) {
                    startPlaySound();
                }
                g.drawImage(ImageBank.batsmanShadow, 68, 168, 20);
                g.drawImage(ImageBank.midwicketImages[0], 74, 113, 20);
            } else if (this.shotFrame < 4) {
                g.drawImage(ImageBank.batsmanShadow, 70, 168, 20);
                g.drawImage(ImageBank.midwicketImages[1], 74, 113, 20);
            } else if (this.shotFrame < 6) {
                this.ballStruck = true;
                g.drawImage(ImageBank.batsmanShadow, 71, 168, 20);
                g.drawImage(ImageBank.midwicketImages[2], 75, 115, 20);
            } else if (this.shotFrame < 8) {
                g.drawImage(ImageBank.batsmanShadow, 71, 168, 20);
                g.drawImage(ImageBank.midwicketImages[3], 76, 107, 20);
            }
            if (this.shotFrame < 7) {
                advanceShotFrame();
            }
        }
    }

    /**
     * Midwicket pull. The left key selects it on deliveries 3 to 5, because strokeChoice 2 maps to
     * on-side code 3 there.
     */
    private void drawMidwicketPull(Graphics g) {
        if (this.onSideShot && this.midwicketPullStroke) {
            this.idleStance = false;
            if (this.shotFrame < 2) {
                if (this.shotPending && (this.ballResult > 0 || this.ballResult == -8)) {
                    startPlaySound();
                }
                g.drawImage(ImageBank.batsmanShadow, 68, 168, 20);
                g.drawImage(ImageBank.midwicketPullImages[0], 75, 113, 20);
            } else if (this.shotFrame < 4) {
                g.drawImage(ImageBank.batsmanShadow, 69, 168, 20);
                g.drawImage(ImageBank.midwicketPullImages[1], 74, 109, 20);
            } else if (this.shotFrame < 6) {
                this.ballStruck = true;
                g.drawImage(ImageBank.batsmanShadow, 69, 168, 20);
                g.drawImage(ImageBank.midwicketPullImages[2], 71, 113, 20);
            } else if (this.shotFrame < 8) {
                g.drawImage(ImageBank.batsmanShadow, 71, 168, 20);
                g.drawImage(ImageBank.midwicketPullImages[3], 73, 109, 20);
            }
            if (this.shotFrame < 7) {
                advanceShotFrame();
            }
        }
    }

    /**
     * Midwicket six. The shadow and batsman shift left across the images as the stroke follows
     * through, and contact is at shotFrame 4 and 5.
     */
    private void drawMidwicketSix(Graphics g) {
        if (this.onSideShot && this.midwicketSixStroke) {
            this.idleStance = false;
            if (this.shotFrame < 2) {
                if (this.shotPending && (this.ballResult > 0 || this.ballResult == -8)) {
                    startPlaySound();
                }
                g.drawImage(ImageBank.batsmanShadow, 68, 168, 20);
                g.drawImage(ImageBank.midwicketSixImages[0], 74, 117, 20);
            } else if (this.shotFrame < 4) {
                g.drawImage(ImageBank.batsmanShadow, 67, 168, 20);
                g.drawImage(ImageBank.midwicketSixImages[1], 70, 111, 20);
            } else if (this.shotFrame < 6) {
                this.ballStruck = true;
                g.drawImage(ImageBank.batsmanShadow, 65, 168, 20);
                g.drawImage(ImageBank.midwicketSixImages[2], 68, 109, 20);
            } else if (this.shotFrame < 8) {
                g.drawImage(ImageBank.batsmanShadow, 65, 168, 20);
                g.drawImage(ImageBank.midwicketSixImages[3], 65, 103, 20);
            }
            if (this.shotFrame < 7) {
                advanceShotFrame();
            }
        }
    }

    /**
     * Square cut, picked at random with the square drive when the right key answers deliveries 0
     * to 2. The second image is drawn well to the left, at x 47, as the batsman moves across.
     */
    private void drawSquareCut(Graphics g) {
        if (this.offSideShot && this.squareCutStroke) {
            this.idleStance = false;
            if (this.shotFrame < 2) {
                if (this.shotPending && (this.ballResult > 0 || this.ballResult == -8)) {
                    startPlaySound();
                }
                g.drawImage(ImageBank.batsmanShadow, 68, 168, 20);
                g.drawImage(ImageBank.squareCutImages[0], 74, 114, 20);
            } else if (this.shotFrame < 4) {
                g.drawImage(ImageBank.batsmanShadow, 62, 168, 20);
                g.drawImage(ImageBank.squareCutImages[1], 47, 109, 20);
            } else if (this.shotFrame < 6) {
                this.ballStruck = true;
                g.drawImage(ImageBank.batsmanShadow, 65, 168, 20);
                g.drawImage(ImageBank.squareCutImages[2], 62, 110, 20);
            } else if (this.shotFrame < 8) {
                g.drawImage(ImageBank.batsmanShadow, 65, 168, 20);
                g.drawImage(ImageBank.squareCutImages[3], 64, 97, 20);
            }
            if (this.shotFrame < 7) {
                advanceShotFrame();
            }
        }
    }

    /**
     * Square drive with five images. Unlike the second cover drive, its contact is at the third
     * image (shotFrame 4 and 5), and the last image is held from shotFrame 9.
     */
    private void drawSquareDrive(Graphics g) {
        if (this.offSideShot && this.squareDriveStroke) {
            this.idleStance = false;
            if (this.shotFrame < 2) {
                if (this.shotPending && (this.ballResult > 0 || this.ballResult == -8)) {
                    startPlaySound();
                }
                g.drawImage(ImageBank.batsmanShadow, 68, 168, 20);
                g.drawImage(ImageBank.squareDriveImages[0], 75, 118, 20);
            } else if (this.shotFrame < 4) {
                g.drawImage(ImageBank.batsmanShadow, 80, 163, 20);
                g.drawImage(ImageBank.squareDriveImages[1], 74, 117, 20);
            } else if (this.shotFrame < 6) {
                this.ballStruck = true;
                g.drawImage(ImageBank.batsmanShadow, 80, 164, 20);
                g.drawImage(ImageBank.squareDriveImages[2], 75, 118, 20);
            } else if (this.shotFrame < 8) {
                g.drawImage(ImageBank.batsmanShadow, 81, 163, 20);
                g.drawImage(ImageBank.squareDriveImages[3], 74, 125, 20);
            } else if (this.shotFrame < 10) {
                g.drawImage(ImageBank.batsmanShadow, 82, 163, 20);
                g.drawImage(ImageBank.squareDriveImages[4], 76, 126, 20);
            }
            if (this.shotFrame < 9) {
                advanceShotFrame();
            }
        }
    }

    /**
     * Square pull, four images with contact at shotFrame 4 and 5. The flag comes from on-side code
     * 1.
     */
    private void drawSquarePull(Graphics g) {
        if (this.onSideShot && this.squarePullStroke) {
            this.idleStance = false;
            if (this.shotFrame < 2) {
                if (this.shotPending && (this.ballResult > 0 || this.ballResult == -8)) {
                    startPlaySound();
                }
                g.drawImage(ImageBank.batsmanShadow, 68, 168, 20);
                g.drawImage(ImageBank.squarePullImages[0], 75, 115, 20);
            } else if (this.shotFrame < 4) {
                g.drawImage(ImageBank.batsmanShadow, 68, 168, 20);
                g.drawImage(ImageBank.squarePullImages[1], 74, 113, 20);
            } else if (this.shotFrame < 6) {
                this.ballStruck = true;
                g.drawImage(ImageBank.batsmanShadow, 66, 168, 20);
                g.drawImage(ImageBank.squarePullImages[2], 72, 115, 20);
            } else if (this.shotFrame < 8) {
                g.drawImage(ImageBank.batsmanShadow, 69, 169, 20);
                g.drawImage(ImageBank.squarePullImages[3], 71, 108, 20);
            }
            if (this.shotFrame < 7) {
                advanceShotFrame();
            }
        }
    }

    /**
     * Sweep, chosen by the left key on deliveries 6 to 8. The third image jumps left to x 51 as
     * the bat comes across.
     */
    private void drawSweep(Graphics g) {
        if (this.onSideShot && this.sweepStroke) {
            this.idleStance = false;
            if (this.shotFrame < 2) {
                if (this.shotPending) {
                    if (this.ballResult > 0 || this.ballResult == -8) {
                        startPlaySound();
                    }
                }
                g.drawImage(ImageBank.batsmanShadow, 68, 168, 20);
                g.drawImage(ImageBank.sweepImages[0], 73, 117, 20);
            } else if (this.shotFrame < 4) {
                g.drawImage(ImageBank.batsmanShadow, 76, 168, 20);
                g.drawImage(ImageBank.sweepImages[1], 77, 123, 20);
            } else if (this.shotFrame < 6) {
                this.ballStruck = true;
                g.drawImage(ImageBank.batsmanShadow, 70, 168, 20);
                g.drawImage(ImageBank.sweepImages[2], 51, 123, 20);
            } else if (this.shotFrame < 8) {
                g.drawImage(ImageBank.batsmanShadow, 72, 168, 20);
                g.drawImage(ImageBank.sweepImages[3], 69, 123, 20);
            }
            if (this.shotFrame < 7) {
                advanceShotFrame();
            }
        }
    }

    // Spin overs use the fixed-speed delivery path
    private void checkSpinOver() {
        // Only ever sets the flag and relies on the per-ball reset to clear it. The over indexes
        // listed are exactly those that drawDelivery labels as leg spin or off spin, so the
        // caption and the ball path agree.
        switch (GMIDlet.menuCanvas.overs) {
            case 5:
                switch (this.overIndex) {
                    case 3:
                    case 4:
                        this.spinOver = true;
                        return;
                    default:
                        return;
                }
            case 10:
                switch (this.overIndex) {
                    case 3:
                    case 4:
                    case 8:
                    case 9:
                        this.spinOver = true;
                        return;
                    default:
                        return;
                }
            case 20:
                switch (this.overIndex) {
                    case 5:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                        this.spinOver = true;
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    /**
     * Opening bowler's name for opponentTeam 0 to 7. Any other index keeps the previous name. The
     * four name setters below have the same shape and differ only in the bowler type they cover.
     */
    private void setOpeningBowlerName() {
        switch (GMIDlet.menuCanvas.opponentTeam) {
            case 0:
                this.bowlerName = "Brett Lee";
                return;
            case 1:
                this.bowlerName = "Tim Bresnan";
                return;
            case 2:
                this.bowlerName = "Zaheer Khan";
                return;
            case 3:
                this.bowlerName = "Jacob Oram";
                return;
            case 4:
                this.bowlerName = "Wahab Riaz";
                return;
            case 5:
                this.bowlerName = "Dale Steyn";
                return;
            case 6:
                this.bowlerName = "N.Kulasekara";
                return;
            case 7:
                this.bowlerName = "Kemar Roach";
                return;
            default:
                return;
        }
    }

    /**
     * Name for the second fast bowler, used on the Fast overs that are not the opening ones.
     */
    private void setFastBowlerName() {
        switch (GMIDlet.menuCanvas.opponentTeam) {
            case 0:
                this.bowlerName = "Shaun Tait";
                return;
            case 1:
                this.bowlerName = "C.Tremlett";
                return;
            case 2:
                this.bowlerName = "Ashish Nehra";
                return;
            case 3:
                this.bowlerName = "Tim Southee";
                return;
            case 4:
                this.bowlerName = "Umar Gul";
                return;
            case 5:
                this.bowlerName = "M.Morkel";
                return;
            case 6:
                this.bowlerName = "L.Malinga";
                return;
            case 7:
                this.bowlerName = "A.Russell";
                return;
            default:
                return;
        }
    }

    /**
     * Name for the medium pacer, used on the overs drawDelivery gives frameOffset 1.
     */
    private void setMediumPacerName() {
        switch (GMIDlet.menuCanvas.opponentTeam) {
            case 0:
                this.bowlerName = "M.Johnson";
                return;
            case 1:
                this.bowlerName = "Ravi Bopara";
                return;
            case 2:
                this.bowlerName = "M.Patel";
                return;
            case 3:
                this.bowlerName = "S.Styris";
                return;
            case 4:
                this.bowlerName = "A.Razzaq";
                return;
            case 5:
                this.bowlerName = "J.Kallis";
                return;
            case 6:
                this.bowlerName = "A.Mathews";
                return;
            case 7:
                this.bowlerName = "D.Sammy";
                return;
            default:
                return;
        }
    }

    /**
     * Name for the leg spinner, used on leg-spin overs where spinOver is set.
     */
    private void setLegSpinnerName() {
        switch (GMIDlet.menuCanvas.opponentTeam) {
            case 0:
                this.bowlerName = "Jason Krejza";
                return;
            case 1:
                this.bowlerName = "G.Swann";
                return;
            case 2:
                this.bowlerName = "H.Singh";
                return;
            case 3:
                this.bowlerName = "Scott Styris";
                return;
            case 4:
                this.bowlerName = "S.Afridi";
                return;
            case 5:
                this.bowlerName = "R.Peterson";
                return;
            case 6:
                this.bowlerName = "A.Mendis";
                return;
            case 7:
                this.bowlerName = "D.Bishoo";
                return;
            default:
                return;
        }
    }

    /**
     * Name for the off spinner, used on off-spin overs where spinOver is set.
     */
    private void setOffSpinnerName() {
        switch (GMIDlet.menuCanvas.opponentTeam) {
            case 0:
                this.bowlerName = "M.Clarke";
                return;
            case 1:
                this.bowlerName = "J.Tredwell";
                return;
            case 2:
                this.bowlerName = "Y.Pathan";
                return;
            case 3:
                this.bowlerName = "H.Bennett";
                return;
            case 4:
                this.bowlerName = "M.Hafeez";
                return;
            case 5:
                this.bowlerName = "Johan Botha";
                return;
            case 6:
                this.bowlerName = "M.M";
                return;
            case 7:
                this.bowlerName = "S.Benn";
                return;
            default:
                return;
        }
    }

    /**
     * Draws one frame of the ball and batsman for the current delivery and advances its counters.
     * The per-over parameters change ball speed: frameOffset adds frames per ball step, and
     * restrictedThreshold starts the ball further along. Opening overs (0, -5) are quickest, other
     * fast overs (0, 0) come next and medium pace (1, 0) is slowest, while spin overs use a fixed
     * path. During the run-up only the stumps are drawn. At ballsBowled 24 the delivery is rolled,
     * its path built and drawn, the stroke animated, the bowled test run, and deliveryOver
     * eventually set.
     */
    private void drawDelivery(Graphics g) {
        int restrictedThreshold = 0;
        int frameOffset = 0;
        // Runs on every frame so spinOver is already set before the spin or pace choice below.
        // Spin overs leave frameOffset and restrictedThreshold at 0, which the spin path does not
        // read.
        checkSpinOver();
        // Same over-to-bowler mapping as setShotRange, checkSpinOver, advanceShotFrame and the
        // run-table choice in paint; changing one without the others makes the caption, speed,
        // timing window and runs disagree.
        switch (GMIDlet.menuCanvas.overs) {
            case 5:
                switch (this.overIndex) {
                    case 0:
                        this.bowlingStyle = "Fast";
                        setOpeningBowlerName();
                        frameOffset = 0;
                        restrictedThreshold = -5;
                        break;
                    case 1:
                        this.bowlingStyle = "Fast";
                        setFastBowlerName();
                        frameOffset = 0;
                        restrictedThreshold = 0;
                        break;
                    case 2:
                        this.bowlingStyle = "Medium Pace";
                        setMediumPacerName();
                        frameOffset = 1;
                        restrictedThreshold = 0;
                        break;
                    case 3:
                        this.bowlingStyle = "Leg Spin";
                        setLegSpinnerName();
                        break;
                    case 4:
                        this.bowlingStyle = "Off Spin";
                        setOffSpinnerName();
                        break;
                    default:
                        break;
                }
                break;
            case 10:
                switch (this.overIndex) {
                    case 0:
                    case 5:
                        frameOffset = 0;
                        restrictedThreshold = -5;
                        this.bowlingStyle = "Fast";
                        setOpeningBowlerName();
                        break;
                    case 1:
                    case 6:
                        this.bowlingStyle = "Fast";
                        setFastBowlerName();
                        frameOffset = 0;
                        restrictedThreshold = 0;
                        break;
                    case 2:
                    case 7:
                        this.bowlingStyle = "Medium Pace";
                        setMediumPacerName();
                        frameOffset = 1;
                        restrictedThreshold = 0;
                        break;
                    case 3:
                    case 8:
                        this.bowlingStyle = "Leg Spin";
                        setLegSpinnerName();
                        break;
                    case 4:
                    case 9:
                        this.bowlingStyle = "Off Spin";
                        setOffSpinnerName();
                        break;
                    default:
                        break;
                }
                break;
            case 20:
                switch (this.overIndex) {
                    case 0:
                    case 2:
                    case 17:
                    case 19:
                        frameOffset = 0;
                        restrictedThreshold = -5;
                        this.bowlingStyle = "Fast";
                        setOpeningBowlerName();
                        break;
                    case 1:
                    case 3:
                    case 16:
                    case 18:
                        frameOffset = 0;
                        restrictedThreshold = 0;
                        this.bowlingStyle = "Fast";
                        setFastBowlerName();
                        break;
                    case 4:
                    case 6:
                    case 13:
                    case 15:
                        this.bowlingStyle = "Medium Pace";
                        setMediumPacerName();
                        frameOffset = 1;
                        restrictedThreshold = 0;
                        break;
                    case 5:
                    case 8:
                    case 10:
                    case 12:
                        this.bowlingStyle = "Leg Spin";
                        setLegSpinnerName();
                        break;
                    case 7:
                    case 9:
                    case 11:
                    case 14:
                        this.bowlingStyle = "Off Spin";
                        setOffSpinnerName();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // Before release a new variant is rolled on every frame, so the one in use is whatever the
        // last run-up frame produced. The stumps are drawn here and again after the switch below.
        if (this.ballsBowled < 24) {
            drawStumpsHit(g);
            // The remainder lies between -2 and 2, so Math.abs gives 0 to 2 with no overflow.
            this.ballVariant = Math.abs(GMIDlet.menuCanvas.random.nextInt() % 3);
        } else if (this.ballsBowled == 24) {
            // Rolled once per ball; deliveryStarted stays 1 until the per-ball reset, so the type
            // cannot change while the ball is in flight.
            if (this.deliveryStarted == 0) {
                this.deliveryType = Math.abs(GMIDlet.menuCanvas.random.nextInt() % 12);
                this.deliveryStarted = 1;
            }
            // Ball path per delivery type: x, y and shadow y for each step
            switch (this.deliveryType) {
                // Every value from 0 to 11 has a case, in pairs 0/9, 1/10, 2/11, 3/8, 4/7 and 5/6,
                // so the arrays are always assigned before use. Types 0 and 9 are also the
                // off-side deliveries the bowled test checks.
                case 0:
                case 9:
                    this.trajectoryX = new int[]{97, 96, 96, 95, 95, 95, 94, 94, 94, 93, -145, -145, -145, -146, -156, -160, -160, -160};
                    this.trajectoryY = new int[]{86, 94, 104, 113, 122, 130, 139, 147, 151, 160, -229, -236, -247, -250, -243, -240, -240, -240};
                    this.trajectoryHeight = new int[]{-183, 124, 129, 135, 140, 143, 147, 150, 159, 175, -239, -246, -250, -260, -273, -280, -280, -280};
                    break;
                case 1:
                case 10:
                    // For over indexes 5, 8, 10 and 12, whatever the overs setting, these types
                    // use a second path that differs from step 8 onward, past the bat.
                    if (this.overIndex == 5 || this.overIndex == 8 || this.overIndex == 10 || this.overIndex == 12) {
                        this.trajectoryX = new int[]{97, 98, 100, 102, 104, 106, 106, 108, 110, 112, 112, 114, 114, -145, -147, -150, -154, -157};
                        this.trajectoryY = new int[]{86, 95, 104, 113, 122, 130, 139, 148, 152, 156, 162, 162, 162, -240, -233, -230, -224, -235};
                        this.trajectoryHeight = new int[]{119, 119, 124, 129, 135, 140, 145, 150, 160, 168, 176, 180, 182, -250, -247, -250, -250, -274};
                        break;
                    }
                    this.trajectoryX = new int[]{97, 98, 100, 102, 104, 106, 106, 108, 108, 105, 104, 104, 104, -130, -126, -122, -119, -116};
                    this.trajectoryY = new int[]{86, 95, 104, 113, 122, 130, 139, 148, 155, 161, 167, 168, 168, -237, -233, -226, -218, -212};
                    this.trajectoryHeight = new int[]{119, 119, 124, 129, 135, 140, 145, 150, 160, 168, 176, 180, 182, -250, -247, -250, -250, -274};
                    break;
                case 2:
                case 11:
                    if (this.overIndex == 5 || this.overIndex == 8 || this.overIndex == 10 || this.overIndex == 12) {
                        this.trajectoryX = new int[]{98, 100, 101, 103, 105, 107, 109, 111, 114, 117, 120, 122, 123, -162, -164, -168, -172, -178};
                        this.trajectoryY = new int[]{88, 96, 104, 111, 119, 127, 134, 142, 147, 151, 155, 161, 165, -235, -230, -229, -226, -230};
                        this.trajectoryHeight = new int[]{136, 124, 127, 130, 137, 140, 142, 145, 152, 160, 168, 179, 185, -247, -255, -260, -270, -274};
                        break;
                    }
                    this.trajectoryX = new int[]{98, 100, 101, 103, 105, 107, 109, 111, 111, 110, 110, 110, 110, -162, -164, -168, -172, -178};
                    this.trajectoryY = new int[]{88, 96, 104, 111, 119, 127, 134, 142, 147, 152, 158, 165, 165, -235, -230, -229, -226, -230};
                    this.trajectoryHeight = new int[]{136, 124, 127, 130, 137, 140, 142, 145, 152, 160, 168, 179, 185, -247, -255, -260, -270, -274};
                    break;
                case 3:
                case 8:
                    this.trajectoryX = new int[]{102, 100, 98, 97, 96, 95, 94, 93, -80, -79, -122, -122, -120, -156, -160, -111, -111, -111};
                    this.trajectoryY = new int[]{88, 95, 102, 110, 118, 127, 134, 142, -143, -148, -227, -235, -243, -253, -270, -111, -111, -111};
                    this.trajectoryHeight = new int[]{136, 125, 125, 130, 136, 140, 142, 145, -153, -163, -237, -238, -253, -253, -270, -111, -111, -111};
                    break;
                case 4:
                case 7:
                    if (this.overIndex == 5 || this.overIndex == 8 || this.overIndex == 10 || this.overIndex == 12) {
                        this.trajectoryX = new int[]{95, 93, 91, 88, 86, 83, 81, 79, 80, 79, 80, 81, 82, -156, -160, -111, -111, -111};
                        this.trajectoryY = new int[]{88, 95, 102, 110, 118, 127, 134, 142, 151, 154, 158, 162, 166, -253, -270, -111, -111, -111};
                        this.trajectoryHeight = new int[]{136, 125, 125, 130, 136, 140, 142, 145, 153, 163, 165, 170, 180, -253, -270, -111, -111, -111};
                        break;
                    }
                    this.trajectoryX = new int[]{95, 93, 91, 88, 86, 83, 81, 79, 77, 75, 74, 72, 70, -156, -160, -111, -111, -111};
                    this.trajectoryY = new int[]{88, 95, 102, 110, 118, 127, 134, 142, 151, 154, 158, 162, 162, -253, -270, -111, -111, -111};
                    this.trajectoryHeight = new int[]{136, 125, 125, 130, 136, 140, 142, 145, 153, 163, 165, 180, 180, -253, -253, -270, -111, -111};
                    break;
                case 5:
                case 6:
                    if (this.overIndex == 5 || this.overIndex == 8 || this.overIndex == 10 || this.overIndex == 12) {
                        this.trajectoryX = new int[]{95, 92, 89, 86, 83, 80, 77, 74, 74, 75, 75, 76, 76, -96, -92, -86, -80, -78};
                        this.trajectoryY = new int[]{88, 95, 102, 110, 118, 127, 134, 142, 151, 154, 158, 162, 166, -233, -240, -240, -240, -240};
                        this.trajectoryHeight = new int[]{136, 125, 125, 130, 136, 140, 142, 145, 156, 167, 176, 185, 185, -254, -261, -268, -270, -240};
                        break;
                    }
                    this.trajectoryX = new int[]{95, 92, 89, 86, 83, 80, 77, 74, 73, 72, 71, 71, 70, -96, -92, -86, -80, -78};
                    this.trajectoryY = new int[]{88, 95, 102, 110, 118, 127, 134, 142, 151, 154, 158, 162, 166, -233, -240, -240, -240, -240};
                    this.trajectoryHeight = new int[]{136, 125, 125, 130, 136, 140, 142, 145, 156, 167, 176, 185, 185, -254, -261, -268, -270, -240};
                    break;
                default:
                    break;
            }
            // The approach is drawn only while the ball has no outcome. Once runs or a wicket are
            // set it stops, and the struck path or the fielders take over.
            if (this.ballResult <= 0 && this.ballResult != -8) {
                // Spin path: each of steps 0 to 7 lasts two frames in every over, so the ball
                // reaches the bat at deliveryFrame 16. The dot sizes grow from 4 to 7 as the ball
                // comes nearer.
                if (this.spinOver) {
                    if (this.deliveryFrame < 2) {
                        drawWhiteDot(g, this.trajectoryX[0], this.trajectoryY[0], 4);
                    } else if (this.deliveryFrame < 4) {
                        drawDarkDot(g, this.trajectoryX[1], this.trajectoryHeight[1], 3);
                        drawWhiteDot(g, this.trajectoryX[1], this.trajectoryY[1], 4);
                    } else if (this.deliveryFrame < 6) {
                        drawDarkDot(g, this.trajectoryX[2], this.trajectoryHeight[2], 4);
                        drawWhiteDot(g, this.trajectoryX[2], this.trajectoryY[2], 4);
                    } else if (this.deliveryFrame < 8) {
                        drawDarkDot(g, this.trajectoryX[3], this.trajectoryHeight[3], 4);
                        drawWhiteDot(g, this.trajectoryX[3], this.trajectoryY[3], 4);
                    } else if (this.deliveryFrame < 10) {
                        drawDarkDot(g, this.trajectoryX[4], this.trajectoryHeight[4], 5);
                        drawWhiteDot(g, this.trajectoryX[4], this.trajectoryY[4], 5);
                    } else if (this.deliveryFrame < 12) {
                        drawDarkDot(g, this.trajectoryX[5], this.trajectoryHeight[5], 5);
                        drawWhiteDot(g, this.trajectoryX[5], this.trajectoryY[5], 5);
                    } else if (this.deliveryFrame < 14) {
                        drawDarkDot(g, this.trajectoryX[6], this.trajectoryHeight[6], 6);
                        drawWhiteDot(g, this.trajectoryX[6], this.trajectoryY[6], 6);
                    } else if (this.deliveryFrame < 16) {
                        drawDarkDot(g, this.trajectoryX[7], this.trajectoryHeight[7], 7);
                        drawWhiteDot(g, this.trajectoryX[7], this.trajectoryY[7], 7);
                    }
                } else if (this.deliveryFrame < restrictedThreshold) {
                    drawWhiteDot(g, this.trajectoryX[0], this.trajectoryY[0], 4);
                } else if (this.deliveryFrame < (frameOffset + 2) + restrictedThreshold) {
                    drawDarkDot(g, this.trajectoryX[1], this.trajectoryHeight[1], 4);
                    drawWhiteDot(g, this.trajectoryX[1], this.trajectoryY[1], 4);
                } else if (this.deliveryFrame < ((frameOffset + 2) * 2) + restrictedThreshold) {
                    drawDarkDot(g, this.trajectoryX[2], this.trajectoryHeight[2], 5);
                    drawWhiteDot(g, this.trajectoryX[2], this.trajectoryY[2], 5);
                } else if (this.deliveryFrame < ((frameOffset + 2) * 3) + restrictedThreshold) {
                    drawDarkDot(g, this.trajectoryX[3], this.trajectoryHeight[3], 6);
                    drawWhiteDot(g, this.trajectoryX[3], this.trajectoryY[3], 6);
                } else if (this.deliveryFrame < ((frameOffset + 2) * 4) + restrictedThreshold) {
                    drawDarkDot(g, this.trajectoryX[4], this.trajectoryHeight[4], 7);
                    drawWhiteDot(g, this.trajectoryX[4], this.trajectoryY[4], 7);
                } else if (this.deliveryFrame < ((frameOffset + 2) * 5) + restrictedThreshold) {
                    drawDarkDot(g, this.trajectoryX[5], this.trajectoryHeight[5], 7);
                    drawWhiteDot(g, this.trajectoryX[5], this.trajectoryY[5], 7);
                } else if (this.deliveryFrame < ((frameOffset + 2) * 6) + restrictedThreshold) {
                    drawDarkDot(g, this.trajectoryX[6], this.trajectoryHeight[6], 8);
                    drawWhiteDot(g, this.trajectoryX[6], this.trajectoryY[6], 8);
                } else if (this.deliveryFrame < ((frameOffset + 2) * 7) + restrictedThreshold) {
                    drawDarkDot(g, this.trajectoryX[7], this.trajectoryHeight[7], 8);
                    drawWhiteDot(g, this.trajectoryX[7], this.trajectoryY[7], 8);
                }
            }
            // After a timed shot the ball follows a path chosen by stroke, runs and variant
            if (this.ballStruck && this.ballResult > 0 && this.shotPending) {
                // The branch follows the Hit or FollowUp flag the timed stroke raised: cover
                // drives, then square cut and drive, then hook and pulls, then the midwicket
                // strokes, and finally the sweep. Inside a branch, ballResult and ballVariant
                // choose the steps 8 to 17 written into the freshly built arrays. A run value with
                // no case leaves the delivery type's own path in place.
                if (!this.coverDriveHit && !this.coverDrive2Hit) {
                    if (!this.squareCutHit && !this.squareDriveHit) {
                        if (!this.hookFollowUp && !this.midwicketPullFollowUp && !this.squarePullFollowUp) {
                            if (!this.midwicketFollowUp && !this.midwicketSixFollowUp) {
                                // Sweep outcomes share one path whatever the variant. It applies
                                // for ballResult 1, 2, 3, 4 or 6, the values the run tables can
                                // produce.
                                if (this.sweepFollowUp && (this.ballResult == 6 || this.ballResult == 4 || this.ballResult == 2 || this.ballResult == 3 || this.ballResult == 1)) {
                                    switch (this.ballVariant) {
                                        case 0:
                                        case 1:
                                        case 2:
                                            this.trajectoryX[8] = 53;
                                            this.trajectoryY[8] = 127;
                                            this.trajectoryHeight[8] = 137;
                                            this.trajectoryX[9] = 42;
                                            this.trajectoryY[9] = 132;
                                            this.trajectoryHeight[9] = 142;
                                            this.trajectoryX[10] = 30;
                                            this.trajectoryY[10] = 135;
                                            this.trajectoryHeight[10] = 145;
                                            this.trajectoryX[11] = 18;
                                            this.trajectoryY[11] = 138;
                                            this.trajectoryHeight[11] = 148;
                                            this.trajectoryX[12] = 5;
                                            this.trajectoryY[12] = 141;
                                            this.trajectoryHeight[12] = 151;
                                            this.trajectoryX[13] = -24;
                                            this.trajectoryY[13] = -95;
                                            this.trajectoryHeight[13] = -105;
                                            this.trajectoryX[14] = -12;
                                            this.trajectoryY[14] = -86;
                                            this.trajectoryHeight[14] = -96;
                                            this.trajectoryX[15] = -4;
                                            this.trajectoryY[15] = -79;
                                            this.trajectoryHeight[15] = -89;
                                            this.trajectoryX[16] = 0;
                                            this.trajectoryY[16] = -172;
                                            this.trajectoryHeight[16] = -182;
                                            this.trajectoryX[17] = -3;
                                            this.trajectoryY[17] = -81;
                                            this.trajectoryHeight[17] = -191;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else if (this.ballResult == 6) {
                                // Midwicket strokes: a six has one path for variant 0 and another
                                // for variants 1 and 2. Both climb toward the top left of the
                                // field.
                                switch (this.ballVariant) {
                                    case 0:
                                        this.trajectoryX[8] = 64;
                                        this.trajectoryY[8] = 124;
                                        this.trajectoryHeight[8] = 134;
                                        this.trajectoryX[9] = 58;
                                        this.trajectoryY[9] = 115;
                                        this.trajectoryHeight[9] = 125;
                                        this.trajectoryX[10] = 51;
                                        this.trajectoryY[10] = 106;
                                        this.trajectoryHeight[10] = 116;
                                        this.trajectoryX[11] = 45;
                                        this.trajectoryY[11] = 98;
                                        this.trajectoryHeight[11] = 108;
                                        this.trajectoryX[12] = 38;
                                        this.trajectoryY[12] = 87;
                                        this.trajectoryHeight[12] = 97;
                                        this.trajectoryX[13] = 31;
                                        this.trajectoryY[13] = 75;
                                        this.trajectoryHeight[13] = 85;
                                        this.trajectoryX[14] = 23;
                                        this.trajectoryY[14] = 62;
                                        this.trajectoryHeight[14] = 72;
                                        this.trajectoryX[15] = 18;
                                        this.trajectoryY[15] = 48;
                                        this.trajectoryHeight[15] = 58;
                                        this.trajectoryX[16] = 8;
                                        this.trajectoryY[16] = 56;
                                        this.trajectoryHeight[16] = 66;
                                        this.trajectoryX[17] = -3;
                                        this.trajectoryY[17] = -81;
                                        this.trajectoryHeight[17] = -191;
                                        break;
                                    case 1:
                                    case 2:
                                        this.trajectoryX[8] = 64;
                                        this.trajectoryY[8] = 125;
                                        this.trajectoryHeight[8] = 135;
                                        this.trajectoryX[9] = 54;
                                        this.trajectoryY[9] = 116;
                                        this.trajectoryHeight[9] = 126;
                                        this.trajectoryX[10] = 45;
                                        this.trajectoryY[10] = 107;
                                        this.trajectoryHeight[10] = 117;
                                        this.trajectoryX[11] = 36;
                                        this.trajectoryY[11] = 98;
                                        this.trajectoryHeight[11] = 108;
                                        this.trajectoryX[12] = 27;
                                        this.trajectoryY[12] = 88;
                                        this.trajectoryHeight[12] = 98;
                                        this.trajectoryX[13] = 17;
                                        this.trajectoryY[13] = 79;
                                        this.trajectoryHeight[13] = 89;
                                        this.trajectoryX[14] = 8;
                                        this.trajectoryY[14] = 68;
                                        this.trajectoryHeight[14] = 78;
                                        this.trajectoryX[15] = 1;
                                        this.trajectoryY[15] = 57;
                                        this.trajectoryHeight[15] = 67;
                                        this.trajectoryX[16] = 0;
                                        this.trajectoryY[16] = -172;
                                        this.trajectoryHeight[16] = -182;
                                        this.trajectoryX[17] = -3;
                                        this.trajectoryY[17] = -81;
                                        this.trajectoryHeight[17] = -191;
                                        break;
                                    default:
                                        break;
                                }
                            } else if (this.ballResult == 3) {
                                switch (this.ballVariant) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        this.trajectoryX[8] = 64;
                                        this.trajectoryY[8] = 125;
                                        this.trajectoryHeight[8] = 135;
                                        this.trajectoryX[9] = 55;
                                        this.trajectoryY[9] = 120;
                                        this.trajectoryHeight[9] = 130;
                                        this.trajectoryX[10] = 46;
                                        this.trajectoryY[10] = 114;
                                        this.trajectoryHeight[10] = 124;
                                        this.trajectoryX[11] = 37;
                                        this.trajectoryY[11] = 108;
                                        this.trajectoryHeight[11] = 118;
                                        this.trajectoryX[12] = 29;
                                        this.trajectoryY[12] = 104;
                                        this.trajectoryHeight[12] = 114;
                                        this.trajectoryX[13] = 20;
                                        this.trajectoryY[13] = 98;
                                        this.trajectoryHeight[13] = 108;
                                        this.trajectoryX[14] = -8;
                                        this.trajectoryY[14] = -68;
                                        this.trajectoryHeight[14] = -78;
                                        this.trajectoryX[15] = -1;
                                        this.trajectoryY[15] = -57;
                                        this.trajectoryHeight[15] = -67;
                                        this.trajectoryX[16] = 0;
                                        this.trajectoryY[16] = -172;
                                        this.trajectoryHeight[16] = -182;
                                        this.trajectoryX[17] = -3;
                                        this.trajectoryY[17] = -81;
                                        this.trajectoryHeight[17] = -191;
                                        break;
                                    default:
                                        break;
                                }
                            } else if (this.ballResult == 4) {
                                switch (this.ballVariant) {
                                    case 0:
                                        this.trajectoryX[8] = 64;
                                        this.trajectoryY[8] = 125;
                                        this.trajectoryHeight[8] = 135;
                                        this.trajectoryX[9] = 56;
                                        this.trajectoryY[9] = 116;
                                        this.trajectoryHeight[9] = 126;
                                        this.trajectoryX[10] = 49;
                                        this.trajectoryY[10] = 109;
                                        this.trajectoryHeight[10] = 119;
                                        this.trajectoryX[11] = 42;
                                        this.trajectoryY[11] = 102;
                                        this.trajectoryHeight[11] = 112;
                                        this.trajectoryX[12] = 35;
                                        this.trajectoryY[12] = 95;
                                        this.trajectoryHeight[12] = 105;
                                        this.trajectoryX[13] = 29;
                                        this.trajectoryY[13] = 88;
                                        this.trajectoryHeight[13] = 98;
                                        this.trajectoryX[14] = 23;
                                        this.trajectoryY[14] = 82;
                                        this.trajectoryHeight[14] = 92;
                                        this.trajectoryX[15] = -1;
                                        this.trajectoryY[15] = -57;
                                        this.trajectoryHeight[15] = -67;
                                        this.trajectoryX[16] = 0;
                                        this.trajectoryY[16] = -172;
                                        this.trajectoryHeight[16] = -182;
                                        this.trajectoryX[17] = -3;
                                        this.trajectoryY[17] = -81;
                                        this.trajectoryHeight[17] = -191;
                                        // Variant 0 of a four from a midwicket stroke is caught.
                                        // At deliveryFrame 24 the left fielder takes it and the
                                        // batsman is out, and paint then turns ballResult into -8,
                                        // which stops this path and plays the throw.
                                        if (this.spinOver) {
                                            if (this.deliveryFrame == 24) {
                                                this.leftFielderCatch = true;
                                                this.batsmanOut = true;
                                            }
                                        } else if (this.deliveryFrame == 24) {
                                            this.leftFielderCatch = true;
                                            this.batsmanOut = true;
                                        }
                                        break;
                                    case 1:
                                        this.trajectoryX[8] = 64;
                                        this.trajectoryY[8] = 125;
                                        this.trajectoryHeight[8] = 135;
                                        this.trajectoryX[9] = 58;
                                        this.trajectoryY[9] = 118;
                                        this.trajectoryHeight[9] = 128;
                                        this.trajectoryX[10] = 52;
                                        this.trajectoryY[10] = 110;
                                        this.trajectoryHeight[10] = 120;
                                        this.trajectoryX[11] = 45;
                                        this.trajectoryY[11] = 102;
                                        this.trajectoryHeight[11] = 112;
                                        this.trajectoryX[12] = 35;
                                        this.trajectoryY[12] = 94;
                                        this.trajectoryHeight[12] = 104;
                                        this.trajectoryX[13] = 31;
                                        this.trajectoryY[13] = 86;
                                        this.trajectoryHeight[13] = 96;
                                        this.trajectoryX[14] = 26;
                                        this.trajectoryY[14] = 79;
                                        this.trajectoryHeight[14] = 89;
                                        this.trajectoryX[15] = -1;
                                        this.trajectoryY[15] = -57;
                                        this.trajectoryHeight[15] = -67;
                                        this.trajectoryX[16] = 0;
                                        this.trajectoryY[16] = -172;
                                        this.trajectoryHeight[16] = -182;
                                        this.trajectoryX[17] = -3;
                                        this.trajectoryY[17] = -81;
                                        this.trajectoryHeight[17] = -191;
                                        // Variant 1 is fielded instead. The left fielder runs in
                                        // at deliveryFrame 24, but ballResult stays 4 and the
                                        // boundary counts.
                                        if (this.spinOver) {
                                            if (this.deliveryFrame == 24) {
                                                this.leftFielderFielding = true;
                                            }
                                        } else if (this.deliveryFrame == 24) {
                                            this.leftFielderFielding = true;
                                        }
                                        break;
                                    case 2:
                                        this.trajectoryX[8] = 64;
                                        this.trajectoryY[8] = 125;
                                        this.trajectoryHeight[8] = 135;
                                        this.trajectoryX[9] = 55;
                                        this.trajectoryY[9] = 119;
                                        this.trajectoryHeight[9] = 129;
                                        this.trajectoryX[10] = 46;
                                        this.trajectoryY[10] = 113;
                                        this.trajectoryHeight[10] = 123;
                                        this.trajectoryX[11] = 37;
                                        this.trajectoryY[11] = 107;
                                        this.trajectoryHeight[11] = 117;
                                        this.trajectoryX[12] = 28;
                                        this.trajectoryY[12] = 100;
                                        this.trajectoryHeight[12] = 110;
                                        this.trajectoryX[13] = 20;
                                        this.trajectoryY[13] = 93;
                                        this.trajectoryHeight[13] = 103;
                                        this.trajectoryX[14] = 12;
                                        this.trajectoryY[14] = 86;
                                        this.trajectoryHeight[14] = 96;
                                        this.trajectoryX[15] = 4;
                                        this.trajectoryY[15] = 79;
                                        this.trajectoryHeight[15] = 89;
                                        this.trajectoryX[16] = 0;
                                        this.trajectoryY[16] = -172;
                                        this.trajectoryHeight[16] = -182;
                                        this.trajectoryX[17] = -3;
                                        this.trajectoryY[17] = -81;
                                        this.trajectoryHeight[17] = -191;
                                        break;
                                    default:
                                        break;
                                }
                            } else if (this.ballResult == 1) {
                                switch (this.ballVariant) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        this.trajectoryX[8] = 64;
                                        this.trajectoryY[8] = 125;
                                        this.trajectoryHeight[8] = 135;
                                        this.trajectoryX[9] = 56;
                                        this.trajectoryY[9] = 119;
                                        this.trajectoryHeight[9] = 129;
                                        this.trajectoryX[10] = 49;
                                        this.trajectoryY[10] = 113;
                                        this.trajectoryHeight[10] = 123;
                                        this.trajectoryX[11] = 40;
                                        this.trajectoryY[11] = 106;
                                        this.trajectoryHeight[11] = 116;
                                        this.trajectoryX[12] = -28;
                                        this.trajectoryY[12] = -100;
                                        this.trajectoryHeight[12] = -110;
                                        this.trajectoryX[13] = -20;
                                        this.trajectoryY[13] = -93;
                                        this.trajectoryHeight[13] = -103;
                                        this.trajectoryX[14] = -12;
                                        this.trajectoryY[14] = -86;
                                        this.trajectoryHeight[14] = -96;
                                        this.trajectoryX[15] = -4;
                                        this.trajectoryY[15] = -79;
                                        this.trajectoryHeight[15] = -89;
                                        this.trajectoryX[16] = 0;
                                        this.trajectoryY[16] = -172;
                                        this.trajectoryHeight[16] = -182;
                                        this.trajectoryX[17] = -3;
                                        this.trajectoryY[17] = -81;
                                        this.trajectoryHeight[17] = -191;
                                        break;
                                    default:
                                        break;
                                }
                            } else if (this.ballResult == 2) {
                                switch (this.ballVariant) {
                                    case 0:
                                        this.trajectoryX[8] = 64;
                                        this.trajectoryY[8] = 125;
                                        this.trajectoryHeight[8] = 135;
                                        this.trajectoryX[9] = 56;
                                        this.trajectoryY[9] = 119;
                                        this.trajectoryHeight[9] = 129;
                                        this.trajectoryX[10] = 49;
                                        this.trajectoryY[10] = 113;
                                        this.trajectoryHeight[10] = 123;
                                        this.trajectoryX[11] = 40;
                                        this.trajectoryY[11] = 106;
                                        this.trajectoryHeight[11] = 116;
                                        this.trajectoryX[12] = 32;
                                        this.trajectoryY[12] = 101;
                                        this.trajectoryHeight[12] = 111;
                                        this.trajectoryX[13] = 24;
                                        this.trajectoryY[13] = 95;
                                        this.trajectoryHeight[13] = 105;
                                        this.trajectoryX[14] = -12;
                                        this.trajectoryY[14] = -86;
                                        this.trajectoryHeight[14] = -96;
                                        this.trajectoryX[15] = -4;
                                        this.trajectoryY[15] = -79;
                                        this.trajectoryHeight[15] = -89;
                                        this.trajectoryX[16] = 0;
                                        this.trajectoryY[16] = -172;
                                        this.trajectoryHeight[16] = -182;
                                        this.trajectoryX[17] = -3;
                                        this.trajectoryY[17] = -81;
                                        this.trajectoryHeight[17] = -191;
                                        break;
                                    case 1:
                                    case 2:
                                        this.trajectoryX[8] = 64;
                                        this.trajectoryY[8] = 125;
                                        this.trajectoryHeight[8] = 135;
                                        this.trajectoryX[9] = 60;
                                        this.trajectoryY[9] = 117;
                                        this.trajectoryHeight[9] = 127;
                                        this.trajectoryX[10] = 55;
                                        this.trajectoryY[10] = 108;
                                        this.trajectoryHeight[10] = 118;
                                        this.trajectoryX[11] = 50;
                                        this.trajectoryY[11] = 99;
                                        this.trajectoryHeight[11] = 109;
                                        this.trajectoryX[12] = 46;
                                        this.trajectoryY[12] = 90;
                                        this.trajectoryHeight[12] = 100;
                                        this.trajectoryX[13] = -24;
                                        this.trajectoryY[13] = -95;
                                        this.trajectoryHeight[13] = -105;
                                        this.trajectoryX[14] = -12;
                                        this.trajectoryY[14] = -86;
                                        this.trajectoryHeight[14] = -96;
                                        this.trajectoryX[15] = -4;
                                        this.trajectoryY[15] = -79;
                                        this.trajectoryHeight[15] = -89;
                                        this.trajectoryX[16] = 0;
                                        this.trajectoryY[16] = -172;
                                        this.trajectoryHeight[16] = -182;
                                        this.trajectoryX[17] = -3;
                                        this.trajectoryY[17] = -81;
                                        this.trajectoryHeight[17] = -191;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else if (this.ballResult == 6) {
                            switch (this.ballVariant) {
                                case 0:
                                case 1:
                                case 2:
                                    this.trajectoryX[8] = 60;
                                    this.trajectoryY[8] = 121;
                                    this.trajectoryHeight[8] = 131;
                                    this.trajectoryX[9] = 50;
                                    this.trajectoryY[9] = 116;
                                    this.trajectoryHeight[9] = 126;
                                    this.trajectoryX[10] = 40;
                                    this.trajectoryY[10] = 111;
                                    this.trajectoryHeight[10] = 121;
                                    this.trajectoryX[11] = 30;
                                    this.trajectoryY[11] = 106;
                                    this.trajectoryHeight[11] = 116;
                                    this.trajectoryX[12] = 21;
                                    this.trajectoryY[12] = 101;
                                    this.trajectoryHeight[12] = 111;
                                    this.trajectoryX[13] = 13;
                                    this.trajectoryY[13] = 96;
                                    this.trajectoryHeight[13] = 106;
                                    this.trajectoryX[14] = 4;
                                    this.trajectoryY[14] = 90;
                                    this.trajectoryHeight[14] = 100;
                                    this.trajectoryX[15] = -219;
                                    this.trajectoryY[15] = -124;
                                    this.trajectoryHeight[15] = -134;
                                    this.trajectoryX[16] = -227;
                                    this.trajectoryY[16] = -112;
                                    this.trajectoryHeight[16] = -122;
                                    this.trajectoryX[17] = -234;
                                    this.trajectoryY[17] = -96;
                                    this.trajectoryHeight[17] = -106;
                                    break;
                                default:
                                    break;
                            }
                        } else if (this.ballResult != 4 && this.ballResult != 3) {
                            if (this.ballResult == 2 || this.ballResult == 1) {
                                switch (this.ballVariant) {
                                    case 0:
                                    case 1:
                                    case 2:
                                        this.trajectoryX[8] = 60;
                                        this.trajectoryY[8] = 119;
                                        this.trajectoryHeight[8] = 129;
                                        this.trajectoryX[9] = 50;
                                        this.trajectoryY[9] = 120;
                                        this.trajectoryHeight[9] = 130;
                                        this.trajectoryX[10] = 40;
                                        this.trajectoryY[10] = 121;
                                        this.trajectoryHeight[10] = 131;
                                        this.trajectoryX[11] = 30;
                                        this.trajectoryY[11] = 122;
                                        this.trajectoryHeight[11] = 132;
                                        this.trajectoryX[12] = 21;
                                        this.trajectoryY[12] = 122;
                                        this.trajectoryHeight[12] = 132;
                                        this.trajectoryX[13] = 12;
                                        this.trajectoryY[13] = 123;
                                        this.trajectoryHeight[13] = 130;
                                        this.trajectoryX[14] = 2;
                                        this.trajectoryY[14] = 124;
                                        this.trajectoryHeight[14] = 128;
                                        this.trajectoryX[15] = -11;
                                        this.trajectoryY[15] = -176;
                                        this.trajectoryHeight[15] = -186;
                                        this.trajectoryX[16] = 0;
                                        this.trajectoryY[16] = -172;
                                        this.trajectoryHeight[16] = -182;
                                        this.trajectoryX[17] = -3;
                                        this.trajectoryY[17] = -81;
                                        this.trajectoryHeight[17] = -191;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            switch (this.ballVariant) {
                                case 0:
                                case 1:
                                case 2:
                                    this.trajectoryX[8] = 60;
                                    this.trajectoryY[8] = 119;
                                    this.trajectoryHeight[8] = 129;
                                    this.trajectoryX[9] = 50;
                                    this.trajectoryY[9] = 116;
                                    this.trajectoryHeight[9] = 126;
                                    this.trajectoryX[10] = 40;
                                    this.trajectoryY[10] = 114;
                                    this.trajectoryHeight[10] = 124;
                                    this.trajectoryX[11] = 30;
                                    this.trajectoryY[11] = 110;
                                    this.trajectoryHeight[11] = 120;
                                    this.trajectoryX[12] = 21;
                                    this.trajectoryY[12] = 108;
                                    this.trajectoryHeight[12] = 118;
                                    this.trajectoryX[13] = 12;
                                    this.trajectoryY[13] = 105;
                                    this.trajectoryHeight[13] = 115;
                                    this.trajectoryX[14] = 2;
                                    this.trajectoryY[14] = 101;
                                    this.trajectoryHeight[14] = 111;
                                    this.trajectoryX[15] = -11;
                                    this.trajectoryY[15] = -176;
                                    this.trajectoryHeight[15] = -186;
                                    this.trajectoryX[16] = 0;
                                    this.trajectoryY[16] = -172;
                                    this.trajectoryHeight[16] = -182;
                                    this.trajectoryX[17] = -3;
                                    this.trajectoryY[17] = -81;
                                    this.trajectoryHeight[17] = -191;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } else if (this.ballResult == 6) {
                        switch (this.ballVariant) {
                            case 0:
                            case 1:
                            case 2:
                                this.trajectoryX[8] = 121;
                                this.trajectoryY[8] = 135;
                                this.trajectoryHeight[8] = 145;
                                this.trajectoryX[9] = 131;
                                this.trajectoryY[9] = 126;
                                this.trajectoryHeight[9] = 136;
                                this.trajectoryX[10] = 139;
                                this.trajectoryY[10] = 118;
                                this.trajectoryHeight[10] = 128;
                                this.trajectoryX[11] = 149;
                                this.trajectoryY[11] = 110;
                                this.trajectoryHeight[11] = 120;
                                this.trajectoryX[12] = 158;
                                this.trajectoryY[12] = 102;
                                this.trajectoryHeight[12] = 112;
                                this.trajectoryX[13] = 167;
                                this.trajectoryY[13] = 92;
                                this.trajectoryHeight[13] = 102;
                                this.trajectoryX[14] = -213;
                                this.trajectoryY[14] = -134;
                                this.trajectoryHeight[14] = -44;
                                this.trajectoryX[15] = -219;
                                this.trajectoryY[15] = -124;
                                this.trajectoryHeight[15] = -134;
                                this.trajectoryX[16] = -227;
                                this.trajectoryY[16] = -112;
                                this.trajectoryHeight[16] = -122;
                                this.trajectoryX[17] = -234;
                                this.trajectoryY[17] = -96;
                                this.trajectoryHeight[17] = -106;
                                break;
                            default:
                                break;
                        }
                    } else if (this.ballResult == 3) {
                        switch (this.ballVariant) {
                            case 0:
                            case 1:
                            case 2:
                                this.trajectoryX[8] = 118;
                                this.trajectoryY[8] = 131;
                                this.trajectoryHeight[8] = 141;
                                this.trajectoryX[9] = 129;
                                this.trajectoryY[9] = 128;
                                this.trajectoryHeight[9] = 138;
                                this.trajectoryX[10] = 140;
                                this.trajectoryY[10] = 126;
                                this.trajectoryHeight[10] = 136;
                                this.trajectoryX[11] = 150;
                                this.trajectoryY[11] = 123;
                                this.trajectoryHeight[11] = 133;
                                this.trajectoryX[12] = 161;
                                this.trajectoryY[12] = 121;
                                this.trajectoryHeight[12] = 131;
                                this.trajectoryX[13] = 169;
                                this.trajectoryY[13] = 119;
                                this.trajectoryHeight[13] = 129;
                                this.trajectoryX[14] = -213;
                                this.trajectoryY[14] = -134;
                                this.trajectoryHeight[14] = -44;
                                this.trajectoryX[15] = -219;
                                this.trajectoryY[15] = -124;
                                this.trajectoryHeight[15] = -134;
                                this.trajectoryX[16] = -227;
                                this.trajectoryY[16] = -112;
                                this.trajectoryHeight[16] = -122;
                                this.trajectoryX[17] = -234;
                                this.trajectoryY[17] = -96;
                                this.trajectoryHeight[17] = -106;
                                break;
                            default:
                                break;
                        }
                    } else if (this.ballResult == 4) {
                        switch (this.ballVariant) {
                            case 0:
                                this.trajectoryX[8] = 118;
                                this.trajectoryY[8] = 131;
                                this.trajectoryHeight[8] = 141;
                                this.trajectoryX[9] = 126;
                                this.trajectoryY[9] = 124;
                                this.trajectoryHeight[9] = 134;
                                this.trajectoryX[10] = 135;
                                this.trajectoryY[10] = 116;
                                this.trajectoryHeight[10] = 126;
                                this.trajectoryX[11] = 144;
                                this.trajectoryY[11] = 110;
                                this.trajectoryHeight[11] = 120;
                                this.trajectoryX[12] = 153;
                                this.trajectoryY[12] = 104;
                                this.trajectoryHeight[12] = 114;
                                this.trajectoryX[13] = 162;
                                this.trajectoryY[13] = 96;
                                this.trajectoryHeight[13] = 106;
                                this.trajectoryX[14] = 169;
                                this.trajectoryY[14] = 91;
                                this.trajectoryHeight[14] = 101;
                                this.trajectoryX[15] = -219;
                                this.trajectoryY[15] = -124;
                                this.trajectoryHeight[15] = -134;
                                this.trajectoryX[16] = -227;
                                this.trajectoryY[16] = -112;
                                this.trajectoryHeight[16] = -122;
                                this.trajectoryX[17] = -234;
                                this.trajectoryY[17] = -96;
                                this.trajectoryHeight[17] = -106;
                                break;
                            case 1:
                            case 2:
                                this.trajectoryX[8] = 118;
                                this.trajectoryY[8] = 131;
                                this.trajectoryHeight[8] = 141;
                                this.trajectoryX[9] = 129;
                                this.trajectoryY[9] = 128;
                                this.trajectoryHeight[9] = 138;
                                this.trajectoryX[10] = 140;
                                this.trajectoryY[10] = 126;
                                this.trajectoryHeight[10] = 136;
                                this.trajectoryX[11] = 150;
                                this.trajectoryY[11] = 123;
                                this.trajectoryHeight[11] = 133;
                                this.trajectoryX[12] = 161;
                                this.trajectoryY[12] = 121;
                                this.trajectoryHeight[12] = 131;
                                this.trajectoryX[13] = 169;
                                this.trajectoryY[13] = 119;
                                this.trajectoryHeight[13] = 129;
                                this.trajectoryX[14] = -213;
                                this.trajectoryY[14] = -134;
                                this.trajectoryHeight[14] = -44;
                                this.trajectoryX[15] = -219;
                                this.trajectoryY[15] = -124;
                                this.trajectoryHeight[15] = -134;
                                this.trajectoryX[16] = -227;
                                this.trajectoryY[16] = -112;
                                this.trajectoryHeight[16] = -122;
                                this.trajectoryX[17] = -234;
                                this.trajectoryY[17] = -96;
                                this.trajectoryHeight[17] = -106;
                                break;
                            default:
                                break;
                        }
                    } else if (this.ballResult == 2 || this.ballResult == 1) {
                        switch (this.ballVariant) {
                            case 0:
                            case 1:
                            case 2:
                                this.trajectoryX[8] = 118;
                                this.trajectoryY[8] = 131;
                                this.trajectoryHeight[8] = 141;
                                this.trajectoryX[9] = 127;
                                this.trajectoryY[9] = 130;
                                this.trajectoryHeight[9] = 140;
                                this.trajectoryX[10] = 135;
                                this.trajectoryY[10] = 129;
                                this.trajectoryHeight[10] = 139;
                                this.trajectoryX[11] = 145;
                                this.trajectoryY[11] = 126;
                                this.trajectoryHeight[11] = 136;
                                this.trajectoryX[12] = 154;
                                this.trajectoryY[12] = 126;
                                this.trajectoryHeight[12] = 136;
                                this.trajectoryX[13] = 164;
                                this.trajectoryY[13] = 123;
                                this.trajectoryHeight[13] = 133;
                                this.trajectoryX[14] = -213;
                                this.trajectoryY[14] = -134;
                                this.trajectoryHeight[14] = -44;
                                this.trajectoryX[15] = -219;
                                this.trajectoryY[15] = -124;
                                this.trajectoryHeight[15] = -134;
                                this.trajectoryX[16] = -227;
                                this.trajectoryY[16] = -112;
                                this.trajectoryHeight[16] = -122;
                                this.trajectoryX[17] = -234;
                                this.trajectoryY[17] = -96;
                                this.trajectoryHeight[17] = -106;
                                break;
                            default:
                                break;
                        }
                    }
                } else if (this.ballResult == 6) {
                    switch (this.ballVariant) {
                        case 0:
                            this.trajectoryX[8] = 104;
                            this.trajectoryY[8] = 134;
                            this.trajectoryHeight[8] = 144;
                            this.trajectoryX[9] = 110;
                            this.trajectoryY[9] = 124;
                            this.trajectoryHeight[9] = 134;
                            this.trajectoryX[10] = 116;
                            this.trajectoryY[10] = 113;
                            this.trajectoryHeight[10] = 123;
                            this.trajectoryX[11] = 123;
                            this.trajectoryY[11] = 102;
                            this.trajectoryHeight[11] = 112;
                            this.trajectoryX[12] = 130;
                            this.trajectoryY[12] = 90;
                            this.trajectoryHeight[12] = 100;
                            this.trajectoryX[13] = 139;
                            this.trajectoryY[13] = 77;
                            this.trajectoryHeight[13] = 87;
                            this.trajectoryX[14] = 146;
                            this.trajectoryY[14] = 64;
                            this.trajectoryHeight[14] = 74;
                            this.trajectoryX[15] = 154;
                            this.trajectoryY[15] = 51;
                            this.trajectoryHeight[15] = 61;
                            this.trajectoryX[16] = 162;
                            this.trajectoryY[16] = 60;
                            this.trajectoryHeight[16] = 70;
                            this.trajectoryX[17] = -234;
                            this.trajectoryY[17] = -96;
                            this.trajectoryHeight[17] = -106;
                            break;
                        case 1:
                        case 2:
                            this.trajectoryX[8] = 104;
                            this.trajectoryY[8] = 134;
                            this.trajectoryHeight[8] = 144;
                            this.trajectoryX[9] = 114;
                            this.trajectoryY[9] = 124;
                            this.trajectoryHeight[9] = 134;
                            this.trajectoryX[10] = 125;
                            this.trajectoryY[10] = 114;
                            this.trajectoryHeight[10] = 124;
                            this.trajectoryX[11] = 135;
                            this.trajectoryY[11] = 105;
                            this.trajectoryHeight[11] = 115;
                            this.trajectoryX[12] = 145;
                            this.trajectoryY[12] = 94;
                            this.trajectoryHeight[12] = 104;
                            this.trajectoryX[13] = 155;
                            this.trajectoryY[13] = 83;
                            this.trajectoryHeight[13] = 93;
                            this.trajectoryX[14] = 164;
                            this.trajectoryY[14] = 71;
                            this.trajectoryHeight[14] = 81;
                            this.trajectoryX[15] = 170;
                            this.trajectoryY[15] = 62;
                            this.trajectoryHeight[15] = 72;
                            this.trajectoryX[16] = -162;
                            this.trajectoryY[16] = -60;
                            this.trajectoryHeight[16] = -70;
                            this.trajectoryX[17] = -234;
                            this.trajectoryY[17] = -96;
                            this.trajectoryHeight[17] = -106;
                            break;
                        default:
                            break;
                    }
                } else if (this.ballResult == 3) {
                    switch (this.ballVariant) {
                        case 0:
                        case 1:
                        case 2:
                            this.trajectoryX[8] = 104;
                            this.trajectoryY[8] = 134;
                            this.trajectoryHeight[8] = 144;
                            this.trajectoryX[9] = 114;
                            this.trajectoryY[9] = 125;
                            this.trajectoryHeight[9] = 135;
                            this.trajectoryX[10] = 125;
                            this.trajectoryY[10] = 116;
                            this.trajectoryHeight[10] = 126;
                            this.trajectoryX[11] = 136;
                            this.trajectoryY[11] = 107;
                            this.trajectoryHeight[11] = 117;
                            this.trajectoryX[12] = 146;
                            this.trajectoryY[12] = 100;
                            this.trajectoryHeight[12] = 110;
                            this.trajectoryX[13] = 156;
                            this.trajectoryY[13] = 95;
                            this.trajectoryHeight[13] = 105;
                            this.trajectoryX[14] = -164;
                            this.trajectoryY[14] = -71;
                            this.trajectoryHeight[14] = -81;
                            this.trajectoryX[15] = -170;
                            this.trajectoryY[15] = -62;
                            this.trajectoryHeight[15] = -72;
                            this.trajectoryX[16] = -162;
                            this.trajectoryY[16] = -60;
                            this.trajectoryHeight[16] = -70;
                            this.trajectoryX[17] = -234;
                            this.trajectoryY[17] = -96;
                            this.trajectoryHeight[17] = -106;
                            break;
                        default:
                            break;
                    }
                } else if (this.ballResult == 4) {
                    switch (this.ballVariant) {
                        case 0:
                            this.trajectoryX[8] = 104;
                            this.trajectoryY[8] = 134;
                            this.trajectoryHeight[8] = 144;
                            this.trajectoryX[9] = 106;
                            this.trajectoryY[9] = 123;
                            this.trajectoryHeight[9] = 133;
                            this.trajectoryX[10] = 110;
                            this.trajectoryY[10] = 112;
                            this.trajectoryHeight[10] = 122;
                            this.trajectoryX[11] = 113;
                            this.trajectoryY[11] = 100;
                            this.trajectoryHeight[11] = 110;
                            this.trajectoryX[12] = 115;
                            this.trajectoryY[12] = 89;
                            this.trajectoryHeight[12] = 99;
                            this.trajectoryX[13] = 118;
                            this.trajectoryY[13] = 79;
                            this.trajectoryHeight[13] = 89;
                            this.trajectoryX[14] = -192;
                            this.trajectoryY[14] = -100;
                            this.trajectoryHeight[14] = 89;
                            this.trajectoryX[15] = -170;
                            this.trajectoryY[15] = -62;
                            this.trajectoryHeight[15] = -72;
                            this.trajectoryX[16] = -162;
                            this.trajectoryY[16] = -60;
                            this.trajectoryHeight[16] = -70;
                            this.trajectoryX[17] = -234;
                            this.trajectoryY[17] = -96;
                            this.trajectoryHeight[17] = -106;
                            // Variant 0 of a cover-driven four is caught by the right fielder at
                            // deliveryFrame 24 and ends in a wicket. Variant 1 brings the right
                            // fielder running but keeps the boundary.
                            if (this.spinOver) {
                                if (this.deliveryFrame == 24) {
                                    this.rightFielderCatch = true;
                                    this.batsmanOut = true;
                                }
                            } else if (this.deliveryFrame == 24) {
                                this.rightFielderCatch = true;
                                this.batsmanOut = true;
                            }
                            break;
                        case 1:
                            this.trajectoryX[8] = 104;
                            this.trajectoryY[8] = 134;
                            this.trajectoryHeight[8] = 144;
                            this.trajectoryX[9] = 111;
                            this.trajectoryY[9] = 126;
                            this.trajectoryHeight[9] = 136;
                            this.trajectoryX[10] = 118;
                            this.trajectoryY[10] = 117;
                            this.trajectoryHeight[10] = 127;
                            this.trajectoryX[11] = 125;
                            this.trajectoryY[11] = 109;
                            this.trajectoryHeight[11] = 119;
                            this.trajectoryX[12] = 131;
                            this.trajectoryY[12] = 101;
                            this.trajectoryHeight[12] = 111;
                            this.trajectoryX[13] = 137;
                            this.trajectoryY[13] = 92;
                            this.trajectoryHeight[13] = 102;
                            this.trajectoryX[14] = 143;
                            this.trajectoryY[14] = 187;
                            this.trajectoryHeight[14] = 197;
                            this.trajectoryX[15] = -170;
                            this.trajectoryY[15] = -62;
                            this.trajectoryHeight[15] = -72;
                            this.trajectoryX[16] = -162;
                            this.trajectoryY[16] = -60;
                            this.trajectoryHeight[16] = -70;
                            this.trajectoryX[17] = -234;
                            this.trajectoryY[17] = -96;
                            this.trajectoryHeight[17] = -106;
                            if (this.spinOver) {
                                if (this.deliveryFrame == 24) {
                                    this.rightFielderFielding = true;
                                }
                            } else if (this.deliveryFrame == 24) {
                                this.rightFielderFielding = true;
                            }
                            break;
                        case 2:
                            this.trajectoryX[8] = 104;
                            this.trajectoryY[8] = 134;
                            this.trajectoryHeight[8] = 144;
                            this.trajectoryX[9] = 113;
                            this.trajectoryY[9] = 128;
                            this.trajectoryHeight[9] = 138;
                            this.trajectoryX[10] = 122;
                            this.trajectoryY[10] = 122;
                            this.trajectoryHeight[10] = 132;
                            this.trajectoryX[11] = 132;
                            this.trajectoryY[11] = 115;
                            this.trajectoryHeight[11] = 125;
                            this.trajectoryX[12] = 140;
                            this.trajectoryY[12] = 108;
                            this.trajectoryHeight[12] = 118;
                            this.trajectoryX[13] = 149;
                            this.trajectoryY[13] = 101;
                            this.trajectoryHeight[13] = 111;
                            this.trajectoryX[14] = 158;
                            this.trajectoryY[14] = 94;
                            this.trajectoryHeight[14] = 104;
                            this.trajectoryX[15] = 167;
                            this.trajectoryY[15] = 88;
                            this.trajectoryHeight[15] = 98;
                            this.trajectoryX[16] = -162;
                            this.trajectoryY[16] = -60;
                            this.trajectoryHeight[16] = -70;
                            this.trajectoryX[17] = -234;
                            this.trajectoryY[17] = -96;
                            this.trajectoryHeight[17] = -106;
                            break;
                        default:
                            break;
                    }
                } else if (this.ballResult == 1) {
                    switch (this.ballVariant) {
                        case 0:
                        case 1:
                        case 2:
                            this.trajectoryX[8] = 104;
                            this.trajectoryY[8] = 134;
                            this.trajectoryHeight[8] = 144;
                            this.trajectoryX[9] = 112;
                            this.trajectoryY[9] = 127;
                            this.trajectoryHeight[9] = 137;
                            this.trajectoryX[10] = 119;
                            this.trajectoryY[10] = 122;
                            this.trajectoryHeight[10] = 132;
                            this.trajectoryX[11] = 127;
                            this.trajectoryY[11] = 111;
                            this.trajectoryHeight[11] = 121;
                            this.trajectoryX[12] = -140;
                            this.trajectoryY[12] = -108;
                            this.trajectoryHeight[12] = -118;
                            this.trajectoryX[13] = -149;
                            this.trajectoryY[13] = -101;
                            this.trajectoryHeight[13] = -111;
                            this.trajectoryX[14] = -158;
                            this.trajectoryY[14] = -94;
                            this.trajectoryHeight[14] = -104;
                            this.trajectoryX[15] = -167;
                            this.trajectoryY[15] = -88;
                            this.trajectoryHeight[15] = -98;
                            this.trajectoryX[16] = -162;
                            this.trajectoryY[16] = -60;
                            this.trajectoryHeight[16] = -70;
                            this.trajectoryX[17] = -234;
                            this.trajectoryY[17] = -96;
                            this.trajectoryHeight[17] = -106;
                            break;
                        default:
                            break;
                    }
                } else if (this.ballResult == 2) {
                    switch (this.ballVariant) {
                        case 0:
                        case 1:
                        case 2:
                            this.trajectoryX[8] = 104;
                            this.trajectoryY[8] = 134;
                            this.trajectoryHeight[8] = 144;
                            this.trajectoryX[9] = 112;
                            this.trajectoryY[9] = 127;
                            this.trajectoryHeight[9] = 137;
                            this.trajectoryX[10] = 119;
                            this.trajectoryY[10] = 121;
                            this.trajectoryHeight[10] = 131;
                            this.trajectoryX[11] = 127;
                            this.trajectoryY[11] = 115;
                            this.trajectoryHeight[11] = 125;
                            this.trajectoryX[12] = 134;
                            this.trajectoryY[12] = 108;
                            this.trajectoryHeight[12] = 118;
                            this.trajectoryX[13] = 142;
                            this.trajectoryY[13] = 102;
                            this.trajectoryHeight[13] = 112;
                            this.trajectoryX[14] = -158;
                            this.trajectoryY[14] = -94;
                            this.trajectoryHeight[14] = -104;
                            this.trajectoryX[15] = -167;
                            this.trajectoryY[15] = -88;
                            this.trajectoryHeight[15] = -98;
                            this.trajectoryX[16] = -162;
                            this.trajectoryY[16] = -60;
                            this.trajectoryHeight[16] = -70;
                            this.trajectoryX[17] = -234;
                            this.trajectoryY[17] = -96;
                            this.trajectoryHeight[17] = -106;
                            break;
                        default:
                            break;
                    }
                }
                // Struck-ball drawing: struckBallFrame selects the step, one frame each for steps
                // 8 to 15 and two each for steps 16 and 17. From 12 on nothing is drawn, but the
                // counter keeps running to 20 before the delivery ends.
                if (this.struckBallFrame < 1) {
                    drawDarkDot(g, this.trajectoryX[8], this.trajectoryHeight[8], 8);
                    drawWhiteDot(g, this.trajectoryX[8], this.trajectoryY[8], 8);
                } else if (this.struckBallFrame < 2) {
                    drawDarkDot(g, this.trajectoryX[9], this.trajectoryHeight[9], 8);
                    drawWhiteDot(g, this.trajectoryX[9], this.trajectoryY[9], 8);
                } else if (this.struckBallFrame < 3) {
                    drawDarkDot(g, this.trajectoryX[10], this.trajectoryHeight[10], 8);
                    drawWhiteDot(g, this.trajectoryX[10], this.trajectoryY[10], 8);
                } else if (this.struckBallFrame < 4) {
                    drawDarkDot(g, this.trajectoryX[11], this.trajectoryHeight[11], 7);
                    drawWhiteDot(g, this.trajectoryX[11], this.trajectoryY[11], 8);
                } else if (this.struckBallFrame < 5) {
                    drawDarkDot(g, this.trajectoryX[12], this.trajectoryHeight[12], 7);
                    drawWhiteDot(g, this.trajectoryX[12], this.trajectoryY[12], 8);
                } else if (this.struckBallFrame < 6) {
                    drawDarkDot(g, this.trajectoryX[13], this.trajectoryHeight[13], 7);
                    drawWhiteDot(g, this.trajectoryX[13], this.trajectoryY[13], 8);
                } else if (this.struckBallFrame < 7) {
                    drawDarkDot(g, this.trajectoryX[14], this.trajectoryHeight[14], 5);
                    drawWhiteDot(g, this.trajectoryX[14], this.trajectoryY[14], 7);
                } else if (this.struckBallFrame < 8) {
                    drawDarkDot(g, this.trajectoryX[15], this.trajectoryHeight[15], 5);
                    drawWhiteDot(g, this.trajectoryX[15], this.trajectoryY[15], 7);
                } else if (this.struckBallFrame < 10) {
                    drawDarkDot(g, this.trajectoryX[16], this.trajectoryHeight[16], 4);
                    drawWhiteDot(g, this.trajectoryX[16], this.trajectoryY[16], 7);
                } else if (this.struckBallFrame < 12) {
                    drawDarkDot(g, this.trajectoryX[17], this.trajectoryHeight[17], 4);
                    drawWhiteDot(g, this.trajectoryX[17], this.trajectoryY[17], 6);
                }
            }
            // Each stroke method is called, but each draws only when its own stroke flag and side
            // flag are set. Since one key is accepted per ball, only the chosen stroke animates.
            drawCoverDrive(g);
            drawCoverDrive2(g);
            drawHook(g);
            drawMidwicket(g);
            drawMidwicketPull(g);
            drawMidwicketSix(g);
            drawSquareCut(g);
            drawSquareDrive(g);
            drawSquarePull(g);
            drawSweep(g);
        }
        // The idle batsman and the stumps are drawn on every frame, including the run-up. The idle
        // figure disappears once a stroke clears idleStance.
        drawIdleBatsman(g);
        drawStumpsHit(g);
        // Second half of the delivery: the ball carrying past the batsman, the bowled test and the
        // frame limits that end the ball. The spin branch returns early, so the pace code below is
        // skipped in a spin over.
        if (this.ballsBowled == 24) {
            if (this.spinOver) {
                // Missed ball in a spin over: from frame 16 it continues through steps 8 to 12.
                // The bowled test runs only during the two frames at step 8.
                if (this.deliveryFrame >= 16 && this.ballResult <= 0 && this.ballResult != -8) {
                    if (this.deliveryFrame < 18) {
                        drawWhiteDot(g, this.trajectoryX[8], this.trajectoryY[8], 12);
                        // Types 0 and 9 hit the stumps unless an off-side stroke was played inside
                        // the window. A stroke outside the window, no key at all, or an on-side
                        // stroke counts as bowled. Types 3 and 8 need an on-side stroke in the
                        // same way.
                        if ((this.deliveryType == 0 || this.deliveryType == 9) && (this.outsideWindow || !this.outsideWindowAlt || this.onSideShot)) {
                            this.wicketTaken = true;
                            this.batsmanOut = true;
                        }
                        if ((this.deliveryType == 3 || this.deliveryType == 8) && (this.outsideWindow || !this.outsideWindowAlt || this.offSideShot)) {
                            this.wicketTaken = true;
                            this.batsmanOut = true;
                        }
                    } else if (this.deliveryFrame < 20) {
                        drawDarkDot(g, this.trajectoryX[9], this.trajectoryHeight[9], 10);
                        drawWhiteDot(g, this.trajectoryX[9], this.trajectoryY[9], 13);
                    } else if (this.deliveryFrame < 22) {
                        drawDarkDot(g, this.trajectoryX[10], this.trajectoryHeight[10], 10);
                        drawWhiteDot(g, this.trajectoryX[10], this.trajectoryY[10], 13);
                    } else if (this.deliveryFrame < 24) {
                        drawDarkDot(g, this.trajectoryX[11], this.trajectoryHeight[11], 10);
                        drawWhiteDot(g, this.trajectoryX[11], this.trajectoryY[11], 13);
                    } else if (this.deliveryFrame < 26) {
                        drawDarkDot(g, this.trajectoryX[12], this.trajectoryHeight[12], 12);
                        drawWhiteDot(g, this.trajectoryX[12], this.trajectoryY[12], 13);
                    }
                }
                // A spin delivery without an outcome ends at deliveryFrame 34. With runs or a
                // wicket it ends either when struckBallFrame reaches 20 or when deliveryFrame
                // reaches 38, whichever comes first.
                if (this.ballResult <= 0 && this.ballResult != -8) {
                    if (this.deliveryFrame < 34) {
                        this.deliveryFrame++;
                        return;
                    }
                    this.deliveryOver = true;
                    return;
                }
                if (this.ballStruck && (this.ballResult > 0 || this.ballResult == -8)) {
                    if (this.struckBallFrame < 20) {
                        this.struckBallFrame++;
                    } else {
                        this.deliveryOver = true;
                    }
                }
                if (this.deliveryFrame < 38) {
                    this.deliveryFrame++;
                    return;
                }
                this.deliveryOver = true;
                return;
            }
            // Pace version of the missed-ball steps. Each lasts frameOffset + 2 frames after the
            // approach ends at restrictedThreshold + 7 * (frameOffset + 2). The last position
            // drawn is step 12; step 11 is not drawn here.
            if (this.deliveryFrame >= restrictedThreshold + ((frameOffset + 2) * 7) && this.ballResult <= 0 && this.ballResult != -8) {
                if (this.deliveryFrame < restrictedThreshold + ((frameOffset + 2) * 8)) {
                    drawWhiteDot(g, this.trajectoryX[8], this.trajectoryY[8], 12);
                    // Same bowled rule as in the spin branch, checked during the first step after
                    // the approach.
                    if ((this.deliveryType == 0 || this.deliveryType == 9) && (this.outsideWindow || !this.outsideWindowAlt || this.onSideShot)) {
                        this.wicketTaken = true;
                        this.batsmanOut = true;
                    }
                    if ((this.deliveryType == 3 || this.deliveryType == 8) && (this.outsideWindow || !this.outsideWindowAlt || this.offSideShot)) {
                        this.wicketTaken = true;
                        this.batsmanOut = true;
                    }
                } else if (this.deliveryFrame < restrictedThreshold + ((frameOffset + 2) * 9)) {
                    drawDarkDot(g, this.trajectoryX[9], this.trajectoryHeight[9], 10);
                    drawWhiteDot(g, this.trajectoryX[9], this.trajectoryY[9], 13);
                } else if (this.deliveryFrame < restrictedThreshold + ((frameOffset + 2) * 10)) {
                    drawDarkDot(g, this.trajectoryX[10], this.trajectoryHeight[10], 10);
                    drawWhiteDot(g, this.trajectoryX[10], this.trajectoryY[10], 13);
                } else if (this.deliveryFrame < restrictedThreshold + ((frameOffset + 2) * 11)) {
                    drawWhiteDot(g, this.trajectoryX[12], this.trajectoryY[12], 13);
                }
            }
            // End of a pace delivery. With an outcome the limit is restrictedThreshold + 11 *
            // (frameOffset + 2) + 13, otherwise + 8. A fast over (0, 0) ends at frame 35 or 30,
            // and an opening over (0, -5) at 30 or 25.
            if (this.ballResult > 0 || this.ballResult == -8) {
                if (this.ballStruck && (this.ballResult > 0 || this.ballResult == -8)) {
                    if (this.struckBallFrame < 20) {
                        this.struckBallFrame++;
                    } else {
                        this.deliveryOver = true;
                    }
                }
                if (this.deliveryFrame < restrictedThreshold + ((frameOffset + 2) * 11) + 5 + 8) {
                    this.deliveryFrame++;
                    return;
                }
                this.deliveryOver = true;
                return;
            }
            if (this.deliveryFrame < restrictedThreshold + ((frameOffset + 2) * 11) + 8) {
                this.deliveryFrame++;
                return;
            }
            this.deliveryOver = true;
        }
    }

    /**
     * Filled circle in white (0xFFFFFF). The radius argument is used both as the offset from (x,
     * y) and as the width and height of the arc, so the circle spans from x - radius to x.
     */
    private static void drawWhiteDot(Graphics g, int x, int y, int radius) {
        g.setColor(16777215);
        g.fillArc(x - radius, y - radius, radius, radius, 0, 360);
    }

    /**
     * Dark shadow dot at the shadow y. It is drawn before the white dot so the ball appears above
     * its shadow, with the same geometry as drawWhiteDot.
     */
    private static void drawDarkDot(Graphics g, int x, int y, int radius) {
        g.setColor(33, 55, 12);
        g.fillArc(x - radius, y - radius, radius, radius, 0, 360);
    }

    // Frame window in which a stroke counts as timed
    private void setShotRange() {
        // Windows by bowler type: opening 3 to 13, other fast 4 to 20, medium 8 to 24, spin 9 to
        // 20. paint treats deliveryFrame <= min or >= max as outside, so an opening over accepts
        // frames 4 to 12, exactly the frames setRunsOpeningPace scores. The other tables line up
        // with their windows in the same way.
        switch (GMIDlet.menuCanvas.overs) {
            case 5:
                switch (this.overIndex) {
                    case 0:
                        this.minTiming = 3;
                        this.maxTiming = 13;
                        return;
                    case 1:
                        this.minTiming = 4;
                        this.maxTiming = 20;
                        return;
                    case 2:
                        this.minTiming = 8;
                        this.maxTiming = 24;
                        return;
                    case 3:
                    case 4:
                        this.minTiming = 9;
                        this.maxTiming = 20;
                        return;
                    default:
                        return;
                }
            case 10:
                switch (this.overIndex) {
                    case 0:
                    case 5:
                        this.minTiming = 3;
                        this.maxTiming = 13;
                        return;
                    case 1:
                    case 6:
                        this.minTiming = 4;
                        this.maxTiming = 20;
                        return;
                    case 2:
                    case 7:
                        this.minTiming = 8;
                        this.maxTiming = 24;
                        return;
                    case 3:
                    case 4:
                    case 8:
                    case 9:
                        this.minTiming = 9;
                        this.maxTiming = 20;
                        return;
                    default:
                        return;
                }
            case 20:
                switch (this.overIndex) {
                    case 0:
                    case 2:
                    case 17:
                    case 19:
                        this.minTiming = 3;
                        this.maxTiming = 13;
                        return;
                    case 1:
                    case 3:
                    case 16:
                    case 18:
                        this.minTiming = 4;
                        this.maxTiming = 20;
                        return;
                    case 4:
                    case 6:
                    case 13:
                    case 15:
                        this.minTiming = 8;
                        this.maxTiming = 24;
                        return;
                    case 5:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                        this.minTiming = 9;
                        this.maxTiming = 20;
                        return;
                    default:
                        return;
                }
            default:
                return;
        }
    }

    // Runs scored depend on the delivery frame at which the stroke was played
    private void setRunsOpeningPace() {
        // Opening-over table, symmetric about frame 8: 8 scores a six, 7 or 9 a four, 6 or 10
        // three, 5 or 11 two, 4 or 12 one. A frame outside 4 to 12 leaves ballResult at 0.
        // timingPending is cleared either way, so a later frame cannot change the result.
        if (this.shotAnswered && this.timingPending) {
            switch (this.deliveryFrame) {
                case 4:
                case 12:
                    this.ballResult = 1;
                    break;
                case 5:
                case 11:
                    this.ballResult = 2;
                    break;
                case 6:
                case 10:
                    this.ballResult = 3;
                    break;
                case 7:
                case 9:
                    this.ballResult = 4;
                    break;
                case 8:
                    this.ballResult = 6;
                    break;
                default:
                    break;
            }
            this.timingPending = false;
        }
    }

    /**
     * Fast-over table centred on frame 12: six at 12, four at 11 or 13, then pairs of frames for
     * three, two and one out to frames 5 and 19. A stroke first seen at frame 15, for example,
     * scores three.
     */
    private void setRunsFastPace() {
        if (this.shotAnswered && this.timingPending) {
            switch (this.deliveryFrame) {
                case 5:
                case 6:
                case 18:
                case 19:
                    this.ballResult = 1;
                    break;
                case 7:
                case 8:
                case 16:
                case 17:
                    this.ballResult = 2;
                    break;
                case 9:
                case 10:
                case 14:
                case 15:
                    this.ballResult = 3;
                    break;
                case 11:
                case 13:
                    this.ballResult = 4;
                    break;
                case 12:
                    this.ballResult = 6;
                    break;
                default:
                    break;
            }
            this.timingPending = false;
        }
    }

    /**
     * Medium-pace table: the fast table shifted four frames later and centred on 16. Six at 16,
     * four at 15 or 17, one at 9, 10, 22 or 23.
     */
    private void setRunsMediumPace() {
        if (this.shotAnswered && this.timingPending) {
            switch (this.deliveryFrame) {
                case 9:
                case 10:
                case 22:
                case 23:
                    this.ballResult = 1;
                    break;
                case 11:
                case 12:
                case 20:
                case 21:
                    this.ballResult = 2;
                    break;
                case 13:
                case 14:
                case 18:
                case 19:
                    this.ballResult = 3;
                    break;
                case 15:
                case 17:
                    this.ballResult = 4;
                    break;
                case 16:
                    this.ballResult = 6;
                    break;
                default:
                    break;
            }
            this.timingPending = false;
        }
    }

    /**
     * Spin table, which is not symmetric. Runs rise from two at frames 10 and 11 to six at 16 and
     * 17, and frames 18 and 19 score a single.
     */
    private void setRunsSpin() {
        if (this.shotAnswered && this.timingPending) {
            switch (this.deliveryFrame) {
                case 10:
                case 11:
                    this.ballResult = 2;
                    break;
                case 12:
                case 13:
                    this.ballResult = 3;
                    break;
                case 14:
                case 15:
                    this.ballResult = 4;
                    break;
                case 16:
                case 17:
                    this.ballResult = 6;
                    break;
                case 18:
                case 19:
                    this.ballResult = 1;
                    break;
                default:
                    break;
            }
            this.timingPending = false;
        }
    }

    /**
     * Restores the per-match and per-ball fields to their starting values and clears the shared
     * batting statistics, ready for a new innings. The per-ball part matches the reset at the end
     * of paint. On top of that it clears the match totals, wickets, over count, crease indexes,
     * strike flag, result flags and cards.
     */
    public final void resetMatch() {
        this.notifyStep = 0;
        this.hookStroke = false;
        this.hookFollowUp = false;
        this.squarePullStroke = false;
        this.squarePullFollowUp = false;
        this.midwicketStroke = false;
        this.midwicketFollowUp = false;
        this.midwicketPullStroke = false;
        this.midwicketPullFollowUp = false;
        this.midwicketSixStroke = false;
        this.midwicketSixFollowUp = false;
        this.sweepStroke = false;
        this.sweepFollowUp = false;
        this.coverDriveStroke = false;
        this.coverDriveHit = false;
        this.coverDrive2Stroke = false;
        this.coverDrive2Hit = false;
        this.squareCutStroke = false;
        this.squareCutHit = false;
        this.squareDriveStroke = false;
        this.squareDriveHit = false;
        this.idleFrame = 0;
        this.idleReverse = false;
        this.ballsBowled = 0;
        this.idleTimer = 0;
        this.leftPlayerFrame = 0;
        this.midPlayerFrame = 0;
        this.rightPlayerFrame = 0;
        this.farPlayerFrame = 0;
        this.leftPlayerAnimating = false;
        this.midPlayerAnimating = false;
        this.rightPlayerAnimating = false;
        this.farPlayerAnimating = false;
        this.leftPlayerTicks = 0;
        this.midPlayerTicks = 0;
        this.rightPlayerTicks = 0;
        this.farPlayerTicks = 0;
        this.ballFlightFrame = 0;
        this.ballFlightActive = false;
        this.fieldingFrame = 0;
        this.fieldingActive = false;
        this.onSideStroke = 0;
        this.offSideStroke = 0;
        this.shotFrame = 0;
        this.onSideShot = false;
        this.offSideShot = false;
        this.deliveryType = 0;
        this.deliveryFrame = 0;
        this.deliveryStarted = 0;
        this.idleStance = true;
        this.shotPending = false;
        this.shotAnswered = false;
        this.inputReady = true;
        this.timingPending = true;
        this.deliveryOver = false;
        this.resultFrames = 0;
        this.leftFielderCatch = false;
        this.rightFielderCatch = false;
        this.batsmanOut = false;
        this.ballVariant = 0;
        this.leftFielderFielding = false;
        this.rightFielderFielding = false;
        this.inputAllowed = true;
        this.wicketTaken = false;
        this.wicketAnimStep = 0;
        this.ballsInOver = 0;
        this.runs = 0;
        this.frameCounter = 0;
        this.ballResult = 0;
        this.exitRequested = false;
        this.notifyBusy = false;
        this.paused = false;
        this.lost = false;
        this.totalBalls = 0;
        this.ballCounted = 0;
        this.overIndex = 0;
        this.runsCounted = 0;
        this.outsideWindow = false;
        this.outsideWindowAlt = false;
        this.strokeChoice = 0;
        this.ballStruck = false;
        this.struckBallFrame = 0;
        this.won = false;
        this.tied = false;
        this.resultHandled = 0;
        this.batterSwitchStep = 0;
        this.showWicketCard = false;
        this.showOverCard = false;
        this.strikerIndex = 0;
        this.strikerSwapped = false;
        this.nonStrikerIndex = 1;
        this.lastStrikerIndex = 0;
        this.lastNonStrikerIndex = 1;
        this.spinOver = false;
        // Statistics for the eleven batters. notOut is reset up to index 11, which the search for
        // the next batter can reach.
        for (int i = 0; i < 11; i++) {
            GameStrings.scores[i] = 0;
            GameStrings.fours[i] = 0;
            GameStrings.sixes[i] = 0;
            GameStrings.balls[i] = 0;
        }
        for (int i2 = 0; i2 < 12; i2++) {
            GameStrings.notOut[i2] = 1;
        }
        this.overCompleted = false;
        this.summaryView = false;
        GMIDlet.instance.soundStarted = 0;
        // Requests garbage collection after the reset.
        System.gc();
    }

    /**
     * One game frame. paint both draws and advances the simulation, so the game runs as fast as
     * repaints are requested. The pause bar, then the field or scorecard, then any result panel
     * are drawn in that order.
     */
    public final void paint(Graphics g) {
        // The bar uses whatever colour the Graphics already holds. Since the block below is
        // skipped while paused, no counter advances.
        if (this.paused) {
            g.fillRect(0, (ImageBank.screenHeight / 2) - 8, ImageBank.screenWidth, 17);
            GMIDlet.fontBigWhite.drawText(g, "Pause", ImageBank.screenWidth / 2, ImageBank.screenHeight / 2, 3);
        }
        if (!this.paused && !this.exitRequested && !this.lost) {
            clearScreen(g);
            // 2000 is a multiple of 2 and 8, so the every-2nd and every-8th frame tests stay
            // regular across the wrap.
            if (this.frameCounter < 2000) {
                this.frameCounter++;
            } else {
                this.frameCounter = 0;
            }
            // Field view, drawn while no wicket or over card is up. Otherwise the scorecard branch
            // further down runs.
            if (!this.showWicketCard && !this.showOverCard) {
                g.drawImage(ImageBank.gameBackground, 0, 0, 20);
                // Bowler frames follow ballsBowled. The caption with the bowler's name is on while
                // it is under 16.
                if (this.ballsBowled < 16) {
                    this.showingBowlerName = true;
                    g.drawImage(ImageBank.bowlerImages[0], 99, 80, 20);
                } else if (this.ballsBowled < 18) {
                    this.showingBowlerName = false;
                    g.drawImage(ImageBank.bowlerImages[0], 99, 80, 20);
                } else if (this.ballsBowled < 20) {
                    g.drawImage(ImageBank.bowlerImages[1], 100, 80, 20);
                } else if (this.ballsBowled < 22) {
                    g.drawImage(ImageBank.bowlerImages[2], 100, 77, 20);
                } else {
                    g.drawImage(ImageBank.bowlerImages[3], 97, 84, 20);
                }
                // Ten idle frames, then one run-up step per frame, so the ball is released about
                // 34 frames after a reset.
                if (this.ballsBowled < 24) {
                    if (this.idleTimer < 10) {
                        this.idleTimer++;
                    } else {
                        this.ballsBowled++;
                    }
                }
                // The left and right fielders show the throw after a catch or the run after a
                // fielded four. A catch also records the wicket through countDelivery. The middle
                // and far fielders only ever celebrate.
                if (!this.leftFielderCatch && !this.leftFielderFielding) {
                    g.drawImage(ImageBank.fielderHappyImages[this.leftPlayerFrame], 12, 79, 20);
                } else if (this.leftFielderCatch) {
                    countDelivery();
                    this.ballFlightActive = true;
                    drawThrow(g, 13, 79, 15, 79);
                } else if (this.leftFielderFielding) {
                    this.fieldingActive = true;
                    drawFielderRun(g, 19, 87, 14, 94);
                }
                g.drawImage(ImageBank.fielderHappyImages[this.midPlayerFrame], 55, 73, 20);
                if (!this.rightFielderCatch && !this.rightFielderFielding) {
                    g.drawImage(ImageBank.fielderHappyImages[this.rightPlayerFrame], 117, 72, 20);
                } else if (this.rightFielderCatch) {
                    countDelivery();
                    this.ballFlightActive = true;
                    drawThrow(g, 117, 72, 120, 71);
                } else if (this.rightFielderFielding) {
                    this.fieldingActive = true;
                    drawFielderRun(g, 123, 80, 120, 88);
                }
                g.drawImage(ImageBank.fielderHappyImages[this.farPlayerFrame], 149, 77, 20);
                // While animating, the image index rises on every 8th global frame and wraps to 0
                // after reaching 2. The tick count allows three steps, and the flag clears only
                // when the count is exactly 3 at a wrap. The other three fielders repeat this with
                // 14, 18 and 20 frames.
                if (this.leftPlayerAnimating) {
                    if (this.leftPlayerFrame < 2) {
                        if (this.leftPlayerTicks <= 2 && this.frameCounter % 8 == 0) {
                            this.leftPlayerTicks++;
                            this.leftPlayerFrame++;
                        }
                    } else {
                        if (this.leftPlayerTicks == 3) {
                            this.leftPlayerAnimating = false;
                        }
                        this.leftPlayerFrame = 0;
                    }
                }
                if (this.midPlayerAnimating) {
                    if (this.midPlayerFrame < 2) {
                        if (this.midPlayerTicks <= 2 && this.frameCounter % 14 == 0) {
                            this.midPlayerTicks++;
                            this.midPlayerFrame++;
                        }
                    } else {
                        if (this.midPlayerTicks == 3) {
                            this.midPlayerAnimating = false;
                        }
                        this.midPlayerFrame = 0;
                    }
                }
                if (this.rightPlayerAnimating) {
                    if (this.rightPlayerFrame < 2) {
                        if (this.rightPlayerTicks <= 2 && this.frameCounter % 18 == 0) {
                            this.rightPlayerTicks++;
                            this.rightPlayerFrame++;
                        }
                    } else {
                        if (this.rightPlayerTicks == 3) {
                            this.rightPlayerAnimating = false;
                        }
                        this.rightPlayerFrame = 0;
                    }
                }
                if (this.farPlayerAnimating) {
                    if (this.farPlayerFrame < 2) {
                        if (this.farPlayerTicks <= 2 && this.frameCounter % 20 == 0) {
                            this.farPlayerTicks++;
                            this.farPlayerFrame++;
                        }
                    } else {
                        if (this.farPlayerTicks == 3) {
                            this.farPlayerAnimating = false;
                        }
                        this.farPlayerFrame = 0;
                    }
                }
                g.drawImage(ImageBank.nonStrikerImage, 66, 82, 20);
                // Drawn after the fielders and non-striker so the ball and batsman appear over
                // them, and before the bottom panel so the panel covers anything below it.
                drawDelivery(g);
                g.drawImage(ImageBank.bottomPanelImage, 0, getHeight() - ImageBank.bottomPanelImage.getHeight(), 20);
                // The caption and the over strip share the bottom panel. The strip takes over once
                // ballsBowled passes 16.
                if (this.showingBowlerName) {
                    GMIDlet.fontSmall.drawText(g, new StringBuffer().append(this.bowlerName).append(" (").append(this.bowlingStyle).append(")").toString(), getWidth() / 2, getHeight() - 15, 3);
                } else {
                    drawOverBalls(g, this.ballsInOver);
                }
                // A catch or a bowled ball is marked as a wicket (-8)
                if (this.rightFielderCatch || this.leftFielderCatch || this.wicketTaken) {
                    // A catch or bowled ball sets all four fielders celebrating, and ballResult is
                    // forced to -8 on every frame of the dismissal.
                    this.leftPlayerAnimating = true;
                    this.midPlayerAnimating = true;
                    this.rightPlayerAnimating = true;
                    this.farPlayerAnimating = true;
                    this.ballResult = -8;
                }
                // Result phase. On each even frame resultFrames rises to 14, about 28 frames of
                // showing the result. The first step counts the ball in the over and, on the sixth
                // ball, closes the over. The last step raises the cards and clears deliveryOver,
                // which lets the per-ball reset at the end of this same paint run.
                if (this.deliveryOver) {
                    if (this.frameCounter % 2 == 0) {
                        if (this.resultFrames < 14) {
                            // ballsInOver is raised once per ball because it happens only while
                            // resultFrames is 0.
                            if (this.resultFrames == 0 && this.ballsInOver < 6) {
                                this.ballsInOver++;
                                if (this.ballsInOver == 6) {
                                    this.overIndex++;
                                    this.overCompleted = true;
                                }
                            }
                            this.resultFrames++;
                        } else {
                            if (this.overCompleted) {
                                this.showOverCard = true;
                            }
                            if (this.batsmanOut) {
                                this.showWicketCard = true;
                            }
                            this.deliveryOver = false;
                        }
                    }
                    // On a dismissal the batter facing, chosen by strikerSwapped, is marked out
                    // once. Then on every frame the index at that end moves one place while it
                    // points at the other batter or an out player, stopping at 11. Example:
                    // striker 0 out with non-striker 1 goes 0 to 1, then 1 to 2, and stops at 2.
                    if (this.batsmanOut) {
                        if (this.batterSwitchStep == 0) {
                            if (!this.strikerSwapped) {
                                GameStrings.notOut[this.strikerIndex] = 0;
                            } else {
                                GameStrings.notOut[this.nonStrikerIndex] = 0;
                            }
                            this.batterSwitchStep = 1;
                        }
                        if (!this.strikerSwapped) {
                            if ((this.strikerIndex == this.nonStrikerIndex || GameStrings.notOut[this.strikerIndex] == 0) && this.strikerIndex < 11) {
                                this.strikerIndex++;
                            }
                        } else if ((this.nonStrikerIndex == this.strikerIndex || GameStrings.notOut[this.nonStrikerIndex] == 0) && this.nonStrikerIndex < 11) {
                            this.nonStrikerIndex++;
                        }
                        g.drawImage(ImageBank.resultImages[5], 28, 82, 20);
                    } else {
                        // Run images. Fours and sixes also call GMIDlet.playSound on every frame
                        // this branch runs.
                        switch (this.ballResult) {
                            case 1:
                                g.drawImage(ImageBank.resultImages[0], 72, 80, 20);
                                break;
                            case 2:
                                g.drawImage(ImageBank.resultImages[1], 70, 81, 20);
                                break;
                            case 3:
                                g.drawImage(ImageBank.resultImages[2], 72, 80, 20);
                                break;
                            case 4:
                                g.drawImage(ImageBank.resultImages[3], 60, 73, 20);
                                GMIDlet.instance.playSound();
                                break;
                            case 6:
                                g.drawImage(ImageBank.resultImages[4], 63, 74, 20);
                                GMIDlet.instance.playSound();
                                break;
                            default:
                                break;
                        }
                        // Runs go to the batter facing, and fours and sixes are counted too. Balls
                        // faced grows only here, on scoring deliveries.
                        if (this.ballResult > 0 && this.runsCounted == 0) {
                            if (!this.strikerSwapped) {
                                if (this.ballResult == 4) {
                                    GameStrings.fours[this.strikerIndex]++;
                                } else if (this.ballResult == 6) {
                                    GameStrings.sixes[this.strikerIndex]++;
                                }
                                GameStrings.scores[this.strikerIndex] += this.ballResult;
                                GameStrings.balls[this.strikerIndex]++;
                            } else {
                                if (this.ballResult == 4) {
                                    GameStrings.fours[this.nonStrikerIndex]++;
                                } else if (this.ballResult == 6) {
                                    GameStrings.sixes[this.nonStrikerIndex]++;
                                }
                                GameStrings.balls[this.nonStrikerIndex]++;
                                GameStrings.scores[this.nonStrikerIndex] += this.ballResult;
                            }
                            // Odd runs change the strike
                            if (this.ballResult == 3 || this.ballResult == 1) {
                                if (this.strikerSwapped) {
                                    this.strikerSwapped = false;
                                } else {
                                    this.strikerSwapped = true;
                                }
                            }
                            // runsCounted stays 1 until the per-ball reset, so this block runs
                            // only on the first frame of the result phase.
                            this.runs += this.ballResult;
                            this.runsCounted = 1;
                        }
                    }
                }
                // Top lines: batting team, runs and, after the slash, the wicket count kept in
                // totalBalls. The second line shows the opponent with the menu's target.
                GMIDlet.fontSmallWhite.drawText(g, new StringBuffer().append(GameStrings.teamCodes[GMIDlet.menuCanvas.selectedTeam]).append("  ").append(String.valueOf(this.runs)).append("/").append(String.valueOf(this.totalBalls)).toString(), 20, 12, 20);
                GMIDlet.fontSmallWhite.drawText(g, new StringBuffer().append(GameStrings.teamCodes[GMIDlet.menuCanvas.opponentTeam]).append("  ").append(String.valueOf(GMIDlet.menuCanvas.targetScore)).toString(), 20, 27, 20);
                // An index past 10 means no batter is left at that end, so placeholder text and 0
                // are drawn instead of reading playerNames.
                if (this.lastStrikerIndex > 10) {
                    GMIDlet.fontSmallWhite.drawText(g, "null", 21, 41, 20);
                    GMIDlet.fontSmallWhite.drawText(g, "0", 132, 41, 20);
                } else {
                    GMIDlet.fontSmallWhite.drawText(g, GMIDlet.menuCanvas.playerNames[this.lastStrikerIndex], 21, 41, 20);
                    GMIDlet.fontSmallWhite.drawText(g, String.valueOf(GameStrings.scores[this.lastStrikerIndex]), 132, 41, 20);
                }
                if (this.lastNonStrikerIndex > 10) {
                    GMIDlet.fontSmallWhite.drawText(g, "null", 21, 57, 20);
                    GMIDlet.fontSmallWhite.drawText(g, "0", 132, 57, 20);
                } else {
                    GMIDlet.fontSmallWhite.drawText(g, GMIDlet.menuCanvas.playerNames[this.lastNonStrikerIndex], 21, 57, 20);
                    GMIDlet.fontSmallWhite.drawText(g, String.valueOf(GameStrings.scores[this.lastNonStrikerIndex]), 132, 57, 20);
                }
                // Marker beside the row of the batter facing; the upper row while strikerSwapped
                // is false.
                if (!this.strikerSwapped) {
                    g.drawImage(ImageBank.strikerMarker, 107, 45, 20);
                } else {
                    g.drawImage(ImageBank.strikerMarker, 107, 60, 20);
                }
                GMIDlet.fontSmallWhite.drawText(g, "OVERS:", 107, 12, 20);
                // At the end of an over overIndex has already risen, so the display reads, for
                // example, 3.0 instead of 2.6.
                if (this.ballsInOver == 6) {
                    GMIDlet.fontSmallWhite.drawText(g, new StringBuffer().append(String.valueOf(this.overIndex)).append(".0").append(" (").append(String.valueOf(GMIDlet.menuCanvas.overs)).append(")").toString(), 107, 27, 20);
                } else {
                    GMIDlet.fontSmallWhite.drawText(g, new StringBuffer().append(String.valueOf(this.overIndex)).append(".").append(String.valueOf(this.ballsInOver)).append(" (").append(String.valueOf(GMIDlet.menuCanvas.overs)).append(")").toString(), 107, 27, 20);
                }
                // Timing checks run on every frame, after drawDelivery has advanced deliveryFrame.
                // A stroke counts only if its flag suits the delivery type: square cut or drive
                // for 0 to 2, cover drives for 9 to 11, hook and pulls for 3 to 5, midwicket
                // strokes and sweep for 6 to 8. Inside the window it sets shotPending and the
                // stroke's Hit or FollowUp flag, outside it sets outsideWindow, and either way it
                // sets shotAnswered.
                setShotRange();
                switch (this.deliveryType) {
                    case 0:
                    case 1:
                    case 2:
                        if (this.squareCutStroke) {
                            this.shotAnswered = true;
                            // The check repeats each frame while the flag is up, so a stroke first
                            // seen before the window sets outsideWindow and can still set
                            // shotPending on later in-window frames.
                            if (this.deliveryFrame <= this.minTiming || this.deliveryFrame >= this.maxTiming) {
                                this.outsideWindow = true;
                            } else {
                                this.shotPending = true;
                                this.squareCutHit = true;
                            }
                        } else if (this.squareDriveStroke) {
                            this.shotAnswered = true;
                            if (this.deliveryFrame <= this.minTiming || this.deliveryFrame >= this.maxTiming) {
                                this.outsideWindow = true;
                            } else {
                                this.shotPending = true;
                                this.squareDriveHit = true;
                            }
                        }
                        break;
                    case 9:
                    case 10:
                    case 11:
                        if (this.coverDriveStroke) {
                            this.shotAnswered = true;
                            if (this.deliveryFrame <= this.minTiming || this.deliveryFrame >= this.maxTiming) {
                                this.outsideWindow = true;
                            } else {
                                this.shotPending = true;
                                this.coverDriveHit = true;
                            }
                        } else if (this.coverDrive2Stroke) {
                            this.shotAnswered = true;
                            if (this.deliveryFrame <= this.minTiming || this.deliveryFrame >= this.maxTiming) {
                                this.outsideWindow = true;
                            } else {
                                this.shotPending = true;
                                this.coverDrive2Hit = true;
                            }
                        }
                        break;
                    default:
                        break;
                }
                setShotRange();
                switch (this.deliveryType) {
                    case 3:
                    case 4:
                    case 5:
                        if (this.hookStroke) {
                            this.shotAnswered = true;
                            if (this.deliveryFrame <= this.minTiming || this.deliveryFrame >= this.maxTiming) {
                                this.outsideWindow = true;
                            } else {
                                this.shotPending = true;
                                this.hookFollowUp = true;
                            }
                        } else if (this.squarePullStroke) {
                            this.shotAnswered = true;
                            if (this.deliveryFrame <= this.minTiming || this.deliveryFrame >= this.maxTiming) {
                                this.outsideWindow = true;
                            } else {
                                this.shotPending = true;
                                this.squarePullFollowUp = true;
                            }
                        } else if (this.midwicketPullStroke) {
                            this.shotAnswered = true;
                            if (this.deliveryFrame <= this.minTiming || this.deliveryFrame >= this.maxTiming) {
                                this.outsideWindow = true;
                            } else {
                                this.shotPending = true;
                                this.midwicketPullFollowUp = true;
                            }
                        }
                        break;
                    case 6:
                    case 7:
                    case 8:
                        if (this.midwicketStroke) {
                            this.shotAnswered = true;
                            if (this.deliveryFrame <= this.minTiming || this.deliveryFrame >= this.maxTiming) {
                                this.outsideWindow = true;
                            } else {
                                this.shotPending = true;
                                this.midwicketFollowUp = true;
                            }
                        } else if (this.midwicketSixStroke) {
                            this.shotAnswered = true;
                            if (this.deliveryFrame <= this.minTiming || this.deliveryFrame >= this.maxTiming) {
                                this.outsideWindow = true;
                            } else {
                                this.shotPending = true;
                                this.midwicketSixFollowUp = true;
                            }
                        } else if (this.sweepStroke) {
                            this.shotAnswered = true;
                            if (this.deliveryFrame <= this.minTiming || this.deliveryFrame >= this.maxTiming) {
                                this.outsideWindow = true;
                            } else {
                                this.shotPending = true;
                                this.sweepFollowUp = true;
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Picks the run table by the same over-to-bowler mapping as setShotRange, so each
                // window matches its table.
                switch (GMIDlet.menuCanvas.overs) {
                    case 5:
                        switch (this.overIndex) {
                            case 0:
                                setRunsOpeningPace();
                                break;
                            case 1:
                                setRunsFastPace();
                                break;
                            case 2:
                                setRunsMediumPace();
                                break;
                            case 3:
                            case 4:
                                setRunsSpin();
                                break;
                            default:
                                break;
                        }
                        break;
                    case 10:
                        switch (this.overIndex) {
                            case 0:
                            case 5:
                                setRunsOpeningPace();
                                break;
                            case 1:
                            case 6:
                                setRunsFastPace();
                                break;
                            case 2:
                            case 7:
                                setRunsMediumPace();
                                break;
                            case 3:
                            case 4:
                            case 8:
                            case 9:
                                setRunsSpin();
                                break;
                            default:
                                break;
                        }
                        break;
                    case 20:
                        switch (this.overIndex) {
                            case 0:
                            case 2:
                            case 17:
                            case 19:
                                setRunsOpeningPace();
                                break;
                            case 1:
                            case 3:
                            case 16:
                            case 18:
                                setRunsFastPace();
                                break;
                            case 4:
                            case 6:
                            case 13:
                            case 15:
                                setRunsMediumPace();
                                break;
                            case 5:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                                setRunsSpin();
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
                // Result shown: prepare the next delivery
                if (!this.deliveryOver && this.resultFrames > 0) {
                    // Clears every per-ball flag and counter, as resetMatch does, but keeps runs,
                    // wickets, overIndex, the crease indexes and strikerSwapped. It runs once per
                    // ball, on the frame the result phase ends, because deliveryOver is cleared
                    // there while resultFrames is still above 0.
                    this.notifyStep = 0;
                    this.hookStroke = false;
                    this.hookFollowUp = false;
                    this.squarePullStroke = false;
                    this.squarePullFollowUp = false;
                    this.midwicketStroke = false;
                    this.midwicketFollowUp = false;
                    this.midwicketPullStroke = false;
                    this.midwicketPullFollowUp = false;
                    this.midwicketSixStroke = false;
                    this.midwicketSixFollowUp = false;
                    this.sweepStroke = false;
                    this.sweepFollowUp = false;
                    this.coverDriveStroke = false;
                    this.coverDriveHit = false;
                    this.coverDrive2Stroke = false;
                    this.coverDrive2Hit = false;
                    this.squareCutStroke = false;
                    this.squareCutHit = false;
                    this.squareDriveStroke = false;
                    this.squareDriveHit = false;
                    this.idleFrame = 0;
                    this.idleReverse = false;
                    this.ballsBowled = 0;
                    this.idleTimer = 0;
                    this.leftPlayerFrame = 0;
                    this.midPlayerFrame = 0;
                    this.rightPlayerFrame = 0;
                    this.farPlayerFrame = 0;
                    this.leftPlayerAnimating = false;
                    this.midPlayerAnimating = false;
                    this.rightPlayerAnimating = false;
                    this.farPlayerAnimating = false;
                    this.leftPlayerTicks = 0;
                    this.midPlayerTicks = 0;
                    this.rightPlayerTicks = 0;
                    this.farPlayerTicks = 0;
                    this.ballFlightFrame = 0;
                    this.ballFlightActive = false;
                    this.fieldingFrame = 0;
                    this.fieldingActive = false;
                    this.shotFrame = 0;
                    this.onSideShot = false;
                    this.offSideShot = false;
                    this.deliveryType = 0;
                    this.deliveryFrame = 0;
                    this.deliveryStarted = 0;
                    this.idleStance = true;
                    this.shotPending = false;
                    this.shotAnswered = false;
                    this.inputReady = true;
                    this.timingPending = true;
                    this.deliveryOver = false;
                    this.leftFielderCatch = false;
                    this.rightFielderCatch = false;
                    this.batsmanOut = false;
                    this.ballVariant = 0;
                    this.leftFielderFielding = false;
                    this.rightFielderFielding = false;
                    this.inputAllowed = true;
                    this.wicketTaken = false;
                    this.ballCounted = 0;
                    this.wicketAnimStep = 0;
                    // End of an over. When overIndex equals the overs setting the innings is over
                    // and runs are compared with targetScore: lower loses, equal ties, higher
                    // wins. This runs after the last ball's result phase, so its runs are already
                    // added.
                    if (this.ballsInOver == 6) {
                        if (this.overIndex == GMIDlet.menuCanvas.overs) {
                            if (this.runs < GMIDlet.menuCanvas.targetScore) {
                                this.lost = true;
                                this.tied = false;
                                this.won = false;
                            } else if (this.runs == GMIDlet.menuCanvas.targetScore) {
                                this.tied = true;
                                this.lost = false;
                                this.won = false;
                            } else {
                                this.won = true;
                                this.lost = false;
                                this.tied = false;
                            }
                        }
                        // ballsInOver returns to 0 only now, so the overs display showed N.0
                        // throughout the result phase.
                        this.ballsInOver = 0;
                    }
                    this.runsCounted = 0;
                    this.outsideWindow = false;
                    this.outsideWindowAlt = false;
                    this.strokeChoice = 0;
                    this.ballStruck = false;
                    this.struckBallFrame = 0;
                    this.batterSwitchStep = 0;
                    this.resultFrames = 0;
                    this.ballResult = 0;
                    this.spinOver = false;
                    this.overCompleted = false;
                    this.onSideStroke = 0;
                    this.offSideStroke = 0;
                    GMIDlet.instance.soundStarted = 0;
                    System.gc();
                }
            } else {
                // Scorecard drawn behind a wicket or over card, in a full or a summary layout. Row
                // i sits at y 18 + 12 * i. The two crease indexes get the highlight row image and
                // the rest the plain row image.
                g.setColor(0);
                g.fillRect(0, 0, getWidth(), getHeight());
                if (this.summaryView) {
                    if (this.strikerIndex < 11) {
                        // Tiles fill about half the width minus two tiles. An index of 11 means
                        // that end is empty, so it gets no highlight.
                        for (int i = 0; i < getWidth() / ImageBank.highlightRowImage.getWidth() / 2 - 2; i++) {
                            g.drawImage(ImageBank.highlightRowImage, 3 + (i * ImageBank.highlightRowImage.getWidth()), 18 + (12 * this.strikerIndex), 20);
                        }
                    }
                    if (this.nonStrikerIndex < 11) {
                        for (int i3 = 0; i3 < getWidth() / ImageBank.highlightRowImage.getWidth() / 2 - 2; i3++) {
                            g.drawImage(ImageBank.highlightRowImage, 3 + (i3 * ImageBank.highlightRowImage.getWidth()), 18 + (12 * this.nonStrikerIndex), 20);
                        }
                    }
                    for (int i5 = 0; i5 < 11; i5++) {
                        if (i5 != this.strikerIndex && i5 != this.nonStrikerIndex) {
                            for (int i6 = 0; i6 < getWidth() / ImageBank.rowImage.getWidth() / 2 - 2; i6++) {
                                g.drawImage(ImageBank.rowImage, 3 + (i6 * ImageBank.rowImage.getWidth()), 18 + (i5 * 12), 20);
                            }
                        }
                    }
                    g.setColor(16777215);
                    for (int i8 = 0; i8 < 11; i8++) {
                        g.drawLine(3, 18 + (i8 * 12), (getWidth() / 2) - 14, 18 + (i8 * 12));
                        // Strike rate is runs * 100 / balls in integer arithmetic, and 0 is shown
                        // for a batter with no counted balls. For example, 25 runs off 20 balls
                        // shows 125.
                        if (GameStrings.balls[i8] == 0) {
                            GMIDlet.fontSmallWhite.drawText(g, "0", 8, 18 + (i8 * 12), 20);
                        } else {
                            GMIDlet.fontSmallWhite.drawText(g, String.valueOf(GameStrings.scores[i8] * 100 / GameStrings.balls[i8]), 8, 18 + (i8 * 12), 20);
                        }
                        GMIDlet.fontSmallWhite.drawText(g, String.valueOf(GameStrings.fours[i8]), 32, 18 + (i8 * 12), 20);
                        GMIDlet.fontSmallWhite.drawText(g, String.valueOf(GameStrings.sixes[i8]), 56, 18 + (i8 * 12), 20);
                    }
                    g.drawRect(3, 18, (getWidth() / 2) - 14, getHeight() - 74);
                    for (int i9 = 0; i9 < getWidth() / ImageBank.headerImage.getWidth() / 2 - 2; i9++) {
                        g.drawImage(ImageBank.headerImage, (i9 * ImageBank.headerImage.getWidth()) + 1, 5, 20);
                    }
                    // Only headings 3 to 5 appear in the summary, at x 5, 29 and 53.
                    for (int i11 = 0; i11 < 6; i11++) {
                        if (i11 != 1 && i11 != 2 && i11 != 0) {
                            GMIDlet.fontSmallWhite.drawText(g, GameStrings.scorecardHeadings[i11], 5 + (24 * (i11 - 3)), 5, 20);
                        }
                    }
                    GMIDlet.fontSmallWhite.drawText(g, "Previous(*)", 2, getHeight() - 2, 36);
                } else {
                    // Full layout: the row tiles run across the whole width.
                    if (this.strikerIndex < 11) {
                        for (int i13 = 0; i13 < getWidth() / ImageBank.highlightRowImage.getWidth(); i13++) {
                            g.drawImage(ImageBank.highlightRowImage, 3 + (i13 * ImageBank.highlightRowImage.getWidth()), 18 + (12 * this.strikerIndex), 20);
                        }
                    }
                    if (this.nonStrikerIndex < 11) {
                        for (int i15 = 0; i15 < getWidth() / ImageBank.highlightRowImage.getWidth(); i15++) {
                            g.drawImage(ImageBank.highlightRowImage, 3 + (i15 * ImageBank.highlightRowImage.getWidth()), 18 + (12 * this.nonStrikerIndex), 20);
                        }
                    }
                    for (int i17 = 0; i17 < 11; i17++) {
                        if (i17 != this.strikerIndex && i17 != this.nonStrikerIndex) {
                            for (int i18 = 0; i18 < getWidth() / ImageBank.rowImage.getWidth(); i18++) {
                                g.drawImage(ImageBank.rowImage, 3 + (i18 * ImageBank.rowImage.getWidth()), 18 + (i17 * 12), 20);
                            }
                        }
                    }
                    g.setColor(16777215);
                    // Status column read from notOut: the two crease batters show BAT, dismissed
                    // batters OUT and the rest DNB.
                    for (int i20 = 0; i20 < 11; i20++) {
                        if (i20 != this.strikerIndex && i20 != this.nonStrikerIndex) {
                            if (GameStrings.notOut[i20] == 0) {
                                GMIDlet.fontSmallWhite.drawText(g, "OUT", 100, 18 + (i20 * 12), 20);
                            } else {
                                GMIDlet.fontSmallWhite.drawText(g, "DNB", 100, 18 + (i20 * 12), 20);
                            }
                        } else {
                            GMIDlet.fontSmallWhite.drawText(g, "BAT", 100, 18 + (i20 * 12), 20);
                        }
                        g.drawLine(3, 18 + (i20 * 12), getWidth() - 4, 18 + (i20 * 12));
                        GMIDlet.fontSmallWhite.drawText(g, GMIDlet.menuCanvas.playerNames[i20], 5, 18 + (i20 * 12), 20);
                        GMIDlet.fontSmallWhite.drawText(g, String.valueOf(GameStrings.scores[i20]), 137, 18 + (i20 * 12), 20);
                        GMIDlet.fontSmallWhite.drawText(g, String.valueOf(GameStrings.balls[i20]), 159, 18 + (i20 * 12), 20);
                        // Same integer strike rate as the summary, with a zero guard so a batter
                        // with no counted balls does not divide by zero.
                        if (GameStrings.balls[i20] == 0) {
                            GMIDlet.fontSmallWhite.drawText(g, "0", 181, 18 + (i20 * 12), 20);
                        } else {
                            GMIDlet.fontSmallWhite.drawText(g, String.valueOf(GameStrings.scores[i20] * 100 / GameStrings.balls[i20]), 180, 18 + (i20 * 12), 20);
                        }
                        GMIDlet.fontSmallWhite.drawText(g, String.valueOf(GameStrings.fours[i20]), 203, 18 + (i20 * 12), 20);
                        GMIDlet.fontSmallWhite.drawText(g, String.valueOf(GameStrings.sixes[i20]), 225, 18 + (i20 * 12), 20);
                    }
                    g.drawRect(3, 18, getWidth() - 4, getHeight() - 74);
                    for (int i21 = 0; i21 < getWidth() / ImageBank.headerImage.getWidth(); i21++) {
                        g.drawImage(ImageBank.headerImage, (i21 * ImageBank.headerImage.getWidth()) + 8, 5, 20);
                    }
                    g.drawImage(ImageBank.teamFlag, 1, 5, 20);
                    GMIDlet.fontSmallWhite.drawText(g, GameStrings.teamCodes[GMIDlet.menuCanvas.selectedTeam], 20, 5, 20);
                    g.drawLine(127, 18, 127, getHeight() - 58);
                    g.drawLine(176, 18, 176, getHeight() - 58);
                    // Headings 0, 3, 4 and 5 go at 110 + 22 * i + 3, which is 113, 179, 201 and
                    // 223. Headings 1 and 2 are placed by hand at 136 and 158 over the runs and
                    // balls columns.
                    for (int i23 = 0; i23 < 6; i23++) {
                        if (i23 != 1 && i23 != 2) {
                            GMIDlet.fontSmallWhite.drawText(g, GameStrings.scorecardHeadings[i23], 110 + (i23 * 22) + 3, 5, 20);
                        }
                    }
                    GMIDlet.fontSmallWhite.drawText(g, GameStrings.scorecardHeadings[1], 136, 5, 20);
                    GMIDlet.fontSmallWhite.drawText(g, GameStrings.scorecardHeadings[2], 158, 5, 20);
                    // Footer with the over count and runs over wickets.
                    GMIDlet.fontBig.drawText(g, new StringBuffer().append("Over ").append(String.valueOf(this.overIndex)).append(".").append(String.valueOf(this.ballsInOver)).append(" (").append(String.valueOf(GMIDlet.menuCanvas.overs)).append(" Overs)").toString(), 10, getHeight() - 50, 20);
                    GMIDlet.fontBig.drawText(g, new StringBuffer().append(String.valueOf(this.runs)).append("/").append(String.valueOf(this.totalBalls)).toString(), 135, getHeight() - 50, 20);
                    GMIDlet.fontSmallWhite.drawText(g, "Next(#)", getWidth() - 2, getHeight() - 2, 40);
                }
                // Label for the fire key, which dismisses the card.
                GMIDlet.fontSmallWhite.drawText(g, "Continue", getWidth() / 2, getHeight() - 8, 3);
            }
        }
        // Result panels are loaded on first use and centred with anchor 3 (HCENTER|VCENTER). The
        // lost panel still appears even though the match block above is skipped once lost is set.
        if (this.lost) {
            g.setColor(0);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (ImageBank.lostPanel == null) {
                ImageBank.lostPanel = GameScreen.loadImage("/panel/lost.png");
            }
            g.drawImage(ImageBank.lostPanel, getWidth() / 2, getHeight() / 2, 3);
        } else if (this.won) {
            g.setColor(0);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (ImageBank.wonPanel == null) {
                ImageBank.wonPanel = GameScreen.loadImage("/panel/won.png");
            }
            g.drawImage(ImageBank.wonPanel, getWidth() / 2, getHeight() / 2, 3);
            // In tournament mode a win moves the bracket on: quarter-final to semi-final,
            // semi-final to final. resultHandled makes this happen once, although paint repeats it
            // every frame the panel is shown.
            if (GMIDlet.menuCanvas.tournamentMode) {
                if (GMIDlet.menuCanvas.quarterFinal) {
                    if (this.resultHandled == 0) {
                        GMIDlet.menuCanvas.semiFinal = true;
                        this.resultHandled = 1;
                        GMIDlet.menuCanvas.quarterFinal = false;
                    }
                } else if (GMIDlet.menuCanvas.semiFinal && this.resultHandled == 0) {
                    GMIDlet.menuCanvas.finalMatch = true;
                    this.resultHandled = 1;
                    GMIDlet.menuCanvas.semiFinal = false;
                }
            }
        } else if (this.tied) {
            g.setColor(0);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (ImageBank.tiePanel == null) {
                ImageBank.tiePanel = GameScreen.loadImage("/panel/tie.png");
            }
            g.drawImage(ImageBank.tiePanel, getWidth() / 2, getHeight() / 2, 3);
            // A tie moves the tournament on exactly as a win does.
            if (GMIDlet.menuCanvas.tournamentMode) {
                if (GMIDlet.menuCanvas.quarterFinal) {
                    if (this.resultHandled == 0) {
                        GMIDlet.menuCanvas.semiFinal = true;
                        this.resultHandled = 1;
                        GMIDlet.menuCanvas.quarterFinal = false;
                    }
                } else if (GMIDlet.menuCanvas.semiFinal && this.resultHandled == 0) {
                    GMIDlet.menuCanvas.finalMatch = true;
                    this.resultHandled = 1;
                    GMIDlet.menuCanvas.semiFinal = false;
                }
            }
        }
    }

    /**
     * Key handling only sets flags, and paint applies them on the next frame.
     */
    public final void keyPressed(int keyCode) {
        // Up and down keys, plus the two listed alternative keys, are ignored entirely.
        if (keyCode != KeyCodes.altKeyZero && keyCode != KeyCodes.altKeyUp && keyCode != KeyCodes.keyUp && keyCode != KeyCodes.keyDown && keyCode != KeyCodes.numKeyUp && keyCode != KeyCodes.numKeyDown) {
            // Left key: on-side stroke. outsideWindowAlt records that a key was pressed at all,
            // even when the stroke is refused, and the bowled test reads it.
            if (keyCode == KeyCodes.keyLeft || keyCode == KeyCodes.altKeyLeft || keyCode == KeyCodes.numKeyLeft) {
                this.outsideWindowAlt = true;
                if (this.inputReady && this.inputAllowed) {
                    this.onSideShot = true;
                    if (this.onSideShot) {
                        this.offSideShot = false;
                        // The left key always uses strokeChoice 2: midwicket pull against
                        // deliveries 3 to 5 and sweep against 6 to 8. For other types onSideStroke
                        // keeps its reset value 0, so a hook is animated but never timed in paint.
                        // A key pressed during the run-up sees deliveryType 0 from the reset,
                        // because the ball is rolled only at release.
                        this.strokeChoice = 2;
                        switch (this.deliveryType) {
                            case 3:
                            case 4:
                            case 5:
                                switch (this.strokeChoice) {
                                    case 0:
                                        this.onSideStroke = 0;
                                        break;
                                    case 1:
                                        this.onSideStroke = 1;
                                        break;
                                    case 2:
                                        this.onSideStroke = 3;
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case 6:
                            case 7:
                            case 8:
                                switch (this.strokeChoice) {
                                    case 0:
                                        this.onSideStroke = 2;
                                        break;
                                    case 1:
                                        this.onSideStroke = 4;
                                        break;
                                    case 2:
                                        this.onSideStroke = 5;
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Turns the numeric code into the flag the draw methods and timing checks
                    // read.
                    switch (this.onSideStroke) {
                        case 0:
                            this.hookStroke = true;
                            break;
                        case 1:
                            this.squarePullStroke = true;
                            break;
                        case 2:
                            this.midwicketStroke = true;
                            break;
                        case 3:
                            this.midwicketPullStroke = true;
                            break;
                        case 4:
                            this.midwicketSixStroke = true;
                            break;
                        case 5:
                            this.sweepStroke = true;
                            break;
                        default:
                            break;
                    }
                    // inputAllowed stays false until the per-ball reset, so later presses on this
                    // ball are refused.
                    this.inputAllowed = false;
                }
            } else if (keyCode == KeyCodes.keyRight || keyCode == KeyCodes.altKeyRight || keyCode == KeyCodes.numKeyRight) {
                this.outsideWindowAlt = true;
                if (this.inputReady && this.inputAllowed) {
                    this.offSideShot = true;
                    if (this.offSideShot) {
                        this.onSideShot = false;
                        this.strokeChoice = Math.abs(GMIDlet.menuCanvas.random.nextInt() % 2);
                        switch (this.deliveryType) {
                            case 0:
                            case 1:
                            case 2:
                                switch (this.strokeChoice) {
                                    case 0:
                                        this.offSideStroke = 2;
                                        break;
                                    case 1:
                                        this.offSideStroke = 3;
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case 9:
                            case 10:
                            case 11:
                                switch (this.strokeChoice) {
                                    case 0:
                                        this.offSideStroke = 0;
                                        break;
                                    case 1:
                                        this.offSideStroke = 1;
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    switch (this.offSideStroke) {
                        case 0:
                            this.coverDriveStroke = true;
                            break;
                        case 1:
                            this.coverDrive2Stroke = true;
                            break;
                        case 2:
                            this.squareCutStroke = true;
                            break;
                        case 3:
                            this.squareDriveStroke = true;
                            break;
                        default:
                            break;
                    }
                    this.inputAllowed = false;
                }
            } else if (keyCode == KeyCodes.keyFire || keyCode == KeyCodes.altKeyFire || keyCode == KeyCodes.numKeyFire) {
                if (this.lost || this.won || this.tied) {
                    // The menu's screenState is set before the menu is shown again.
                    GMIDlet.menuCanvas.screenState = 119;
                    GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
                }
                // Dismissing a card copies the crease indexes to the scoreboard fields and checks
                // for all out before hiding the cards. cardStep is zeroed and the full scorecard
                // layout is chosen for next time.
                if (this.showWicketCard || this.showOverCard) {
                    this.lastStrikerIndex = this.strikerIndex;
                    this.lastNonStrikerIndex = this.nonStrikerIndex;
                    // All out
                    if (this.totalBalls == 10) {
                        if (this.runs < GMIDlet.menuCanvas.targetScore) {
                            this.lost = true;
                        } else if (this.runs == GMIDlet.menuCanvas.targetScore) {
                            this.tied = true;
                        } else {
                            this.won = true;
                        }
                    }
                    // Each combination of the two cards is cleared in one press.
                    if (this.showWicketCard && !this.showOverCard) {
                        this.cardStep = 0;
                        this.showWicketCard = false;
                    } else if (this.showOverCard && !this.showWicketCard) {
                        this.cardStep = 0;
                        this.showOverCard = false;
                    } else if (this.showWicketCard && this.showOverCard) {
                        this.cardStep = 0;
                        this.showOverCard = false;
                        this.showWicketCard = false;
                    }
                    this.summaryView = false;
                }
            } else if (keyCode == KeyCodes.softKeyLeft || keyCode == KeyCodes.altKeyStar || keyCode == KEY_STAR) {
                if (!this.lost && !this.won && !this.paused && !this.tied) {
                    if (this.showWicketCard || this.showOverCard) {
                        this.summaryView = false;
                        repaint();
                        return;
                    }
                    this.exitRequested = true;
                    CricketCanvas2.loadMenuImages();
                    GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
                    GMIDlet.menuCanvas.screenState = 114;
                }
            } else if (keyCode == KeyCodes.softKeyRight || keyCode == KeyCodes.altKeyPound || keyCode == KEY_POUND) {
                if (this.showWicketCard || this.showOverCard) {
                    System.out.println("111111111111111");
                    this.summaryView = true;
                    repaint();
                } else if (this.paused) {
                    if (GMIDlet.menuCanvas.soundOn) {
                        this.soundOn = true;
                    }
                    this.paused = false;
                } else {
                    if (GMIDlet.menuCanvas.soundOn) {
                        this.soundOn = false;
                    }
                    this.paused = true;
                }
            }
        }
    }

    /**
     * MIDP calls this when the canvas becomes visible. It builds the effect and music players from
     * bundled resources when they are missing, closed or only prefetched, then prefetches and
     * realizes them. Any failure is caught and ignored, and the game runs on without sound.
     */
    protected final void showNotify() {
        if (!this.notifyBusy) {
            this.notifyBusy = true;
            try {
                // A player left in the PREFETCHED state is also closed and rebuilt, so each
                // showing may create new players.
                if (GMIDlet.instance.soundPlayer == null || GMIDlet.instance.soundPlayer.getState() == Player.CLOSED || GMIDlet.instance.soundPlayer.getState() == Player.PREFETCHED) {
                    if (GMIDlet.instance.soundPlayer != null) {
                        GMIDlet.instance.soundPlayer.close();
                    }
                    InputStream is = getClass().getResourceAsStream("/sound/app-5.amr");
                    GMIDlet.instance.soundPlayer = Manager.createPlayer(is, "audio/amr");
                    GMIDlet.instance.soundPlayer.prefetch();
                    GMIDlet.instance.soundPlayer.realize();
                }
                // The music player follows the same rule with a MIDI resource.
                if (GMIDlet.instance.musicPlayer == null || GMIDlet.instance.musicPlayer.getState() == Player.CLOSED || GMIDlet.instance.musicPlayer.getState() == Player.PREFETCHED) {
                    if (GMIDlet.instance.musicPlayer != null) {
                        GMIDlet.instance.musicPlayer.close();
                    }
                    InputStream is2 = getClass().getResourceAsStream("/sound/bottle_pop_1.mid");
                    GMIDlet.instance.musicPlayer = Manager.createPlayer(is2, "audio/midi");
                    GMIDlet.instance.musicPlayer.prefetch();
                    GMIDlet.instance.musicPlayer.realize();
                }
            } catch (Exception e) {
            }
            // The guard is cleared after the try block, so a caught exception still lets the next
            // showNotify run.
            this.notifyBusy = false;
        }
    }

    /**
     * MIDP calls this when the canvas is hidden. The game pauses unless a card is up. The effect
     * player is stopped, closed and dropped so showNotify builds a new one, while the music player
     * is only stopped and kept.
     */
    protected final void hideNotify() {
        if (!this.showOverCard && !this.showWicketCard) {
            this.paused = true;
        }
        // Errors while stopping or closing are ignored, and the reference is dropped in any case.
        if (GMIDlet.instance.soundPlayer != null) {
            try {
                GMIDlet.instance.stopSound();
                GMIDlet.instance.soundPlayer.close();
            } catch (Exception e) {
            }
            GMIDlet.instance.soundPlayer = null;
        }
        if (GMIDlet.instance.musicPlayer != null) {
            try {
                GMIDlet.instance.musicPlayer.stop();
            } catch (Exception e2) {
            }
        }
    }
}
