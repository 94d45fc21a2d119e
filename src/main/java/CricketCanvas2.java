/*
 * Runs every screen outside live play: the splash loading bars, sound prompt, intro, main and
 * pause menus, paged help and about text, the high-score table, the mode, overs and team pickers,
 * the versus screen and the post-match score screen. The integer screenState chooses what paint
 * draws and how keyPressed reacts. paint also moves some states forward by itself, such as 101 to
 * 121 to 102, and it spreads image loading and unloading over several frames. Images live in
 * static ImageBank fields that are loaded only when null and set back to null when no screen needs
 * them. Settings and match results pass through shared fields on GMIDlet.gameCanvas.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Screen codes used below: 101 and 121 are the splash bars, 102 the sound prompt, 103 the intro,
 * 104 the main menu, 105 the match preload, 106 the team picker, 107 the score screen, 108 the
 * submit help, 109 to 111 the text pages, 113 the high scores, 114 the pause menu, 117 the mode
 * picker, 118 the overs picker, 119 the match unload and 120 the versus screen.
 */
public final class CricketCanvas2 extends GameScreen {

    /** Loading bar progress. */
    private int progress = 0;

    /** Counter for frame ticks. */
    private int tick = 0;

    /** Current player score. */
    private int score;

    /** Current screen state (see case constants in paint / keyPressed). */
    public int screenState;

    /** Main menu selection index. */
    private int menuIndex;

    /** Pause menu selection index. */
    private int subMenuIndex;

    /** "Select Mode" screen — 0 = Tournament Mode, 1 = Select Number Of Overs. */
    private int modeIndex;

    /** "Select Number Of Overs" selection — 0 = 5 Overs, 1 = 10 Overs, 2 = 20 Overs. */
    private int oversIndex;

    /** Whether sound is currently ON. Toggled by "Sound On/Off" in the main menu. */
    public boolean soundOn;

    /** Currently highlighted team index in the team-picker. */
    public int selectedTeam = 0;

    /** Randomly-picked opponent team index for the next match. */
    public int opponentTeam = 0;

    /** True while the opponent for the next match still has to be picked. */
    private boolean pickPending = true;

    /** Opponent target score for the current match. */
    public int targetScore;

    /** True when the current match is part of "Tournament Mode". */
    public boolean tournamentMode;

    /** True when the current match is played with a chosen number of overs. */
    private boolean oversMode;

    /** Number of overs per match (5, 10 or 20). */
    public int overs;

    /** True while in/for a Quarter-Final match. */
    public boolean quarterFinal;

    /** True while in/for a Semi-Final match. */
    public boolean semiFinal;

    /** True while in/for the tournament Final. */
    public boolean finalMatch;

    /** Player names of the selected team. */
    String[] playerNames = { "player1", "player2", "player3",
            "player4", "player5", "player6", "player7", "player8", "player9",
            "player10", "player11" };

    /** High-score entry labels (A, B, C, D, E). */
    public String[] labels = { "A", "B", "C", "D", "E" };

    /** High-scores for each entry in {@link #labels}. */
    public int[] rankScores = new int[5];

    /** Current page of the paged text screens. */
    private int page = 0;

    /** Loading-bar X coordinate. */
    private int loadX;

    /** Loading-bar Y coordinate. */
    private int loadY;

    /** Vertical gap between the loading image and loading bar. */
    private int loadBarOffset;

    /** First Y coordinate of menu items. */
    private int menuTop = 65;

    /** Spacing between menu items. */
    private int menuSpacing = 18;

    /** Half width of the high-score table. */
    private int tableHalfWidth;

    /** First Y of high-score rows. */
    private int tableTop;

    /** X offset of the rank column in the high-score table. */
    private int scoreOffset;

    /** Row height of high-score table. */
    private int rowHeight;

    /** Global Random instance for opponent team picks. */
    public Random random;

    /** Name of the selected team. */
    public String teamName;

    /** Opponent team name, filled after the opponent is picked. */
    public String opponentName;

    /**
     * Loads the saved high scores and the splash images and starts at the
     * loading screen.
     */
    public CricketCanvas2() {
        // Full-screen mode is set before the size is read, so ImageBank gets the full display size
        // that all the centring below uses.
        setFullScreenMode(true);
        ImageBank.screenWidth = getWidth();
        ImageBank.screenHeight = getHeight();

        // Load the saved High Score board.
        ScoreSubmitForm.loadGame();
        // The saved board is one string in the form
        // label@score/label*score~label^score(label)score!label#score%name&email$, and it is
        // parsed only when a non-empty save exists.
        if (ScoreSubmitForm.saveData != null && !ScoreSubmitForm.saveData.equals("")) {
            try {
                // Each field is cut out between the first occurrence of its two delimiters, so
                // labels, the name and the e-mail must not contain any of the delimiter
                // characters. For saveData "A@120/B*90~..." labels[0] becomes "A" and
                // rankScores[0] becomes parseInt("120") = 120.
                labels[0] = ScoreSubmitForm.saveData.substring(0, ScoreSubmitForm.saveData.indexOf('@'));
                rankScores[0] = Integer.parseInt(ScoreSubmitForm.saveData.substring(
                        ScoreSubmitForm.saveData.indexOf('@') + 1, ScoreSubmitForm.saveData.indexOf('/')));
                // The second entry lies between '/' and '~'. Its label ends at '*' and its score
                // starts after '*'.
                labels[1] = ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('/') + 1, ScoreSubmitForm.saveData.indexOf('*'));
                rankScores[1] = Integer.parseInt(ScoreSubmitForm.saveData.substring(
                        ScoreSubmitForm.saveData.indexOf('*') + 1, ScoreSubmitForm.saveData.indexOf('~')));
                labels[2] = ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('~') + 1, ScoreSubmitForm.saveData.indexOf('^'));
                rankScores[2] = Integer.parseInt(ScoreSubmitForm.saveData.substring(
                        ScoreSubmitForm.saveData.indexOf('^') + 1, ScoreSubmitForm.saveData.indexOf('(')));
                labels[3] = ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('(') + 1, ScoreSubmitForm.saveData.indexOf(')'));
                rankScores[3] = Integer.parseInt(ScoreSubmitForm.saveData.substring(
                        ScoreSubmitForm.saveData.indexOf(')') + 1, ScoreSubmitForm.saveData.indexOf('!')));
                labels[4] = ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('!') + 1, ScoreSubmitForm.saveData.indexOf('#'));
                rankScores[4] = Integer.parseInt(ScoreSubmitForm.saveData.substring(
                        ScoreSubmitForm.saveData.indexOf('#') + 1, ScoreSubmitForm.saveData.indexOf('%')));
                // The player name and e-mail are stored in GMIDlet statics, not on this canvas, so
                // other screens can read them.
                GMIDlet.playerName = ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('%') + 1, ScoreSubmitForm.saveData.indexOf('&'));
                GMIDlet.playerEmail = ScoreSubmitForm.saveData.substring(ScoreSubmitForm.saveData.indexOf('&') + 1, ScoreSubmitForm.saveData.indexOf('$'));
            } catch (Exception e) {
                // A missing delimiter makes indexOf return -1 and substring throw, and a
                // non-numeric score makes parseInt throw. Either way parsing stops, the slots
                // already filled keep their loaded values and the later slots keep their defaults
                // ("A".."E" and 0).
                e.printStackTrace();
            }
        }

        // States 101, 102 and 103 draw these three images without loading them, so they must be in
        // place before the first paint. State 104 later drops the sound and intro images, and the
        // splash states drop the loading image.
        ImageBank.loadingImage = GameScreen.loadImage("/loading.png");
        ImageBank.soundImage = GameScreen.loadImage("/sound.png");
        ImageBank.introImage = GameScreen.loadImage("/intro.png");
        // Start on the first splash bar.
        screenState = 101;
        // A new tournament always starts at the quarter-final. Picking "Main Menu" in the pause
        // menu resets the flags to this same point.
        quarterFinal = true;
        // This Random is shared by every opponent draw in state 120.
        random = new Random();
        GMIDlet.instance.loadSound();
    }

    // ---------------------------------------------------------------
    //  Shared image loaders
    // ---------------------------------------------------------------

    /** Loads the shared menu images (background and button). */
    public static void loadMenuImages() {
        // Each image is loaded only while its slot is null, so paint can call this on every frame
        // and only the first call reads the file.
        if (ImageBank.buttonImage == null) {
            ImageBank.buttonImage = GameScreen.loadImage("/btn.png");
        }
        if (ImageBank.menuBackground == null) {
            ImageBank.menuBackground = GameScreen.loadImage("/menu.png");
        }
    }

    /** Loads the flag images shown on the team-picker screen. */
    private static void loadFlagImages() {
        // The arrows and flags are loaded only when null, so the team picker and versus screens
        // can call this on every frame.
        if (ImageBank.arrowLeftImage == null) {
            ImageBank.arrowLeftImage = GameScreen.loadImage("/flags/arr-l.png");
        }
        if (ImageBank.arrowRightImage == null) {
            ImageBank.arrowRightImage = GameScreen.loadImage("/flags/arr-r.png");
        }
        if (ImageBank.flagImages == null) {
            // The flag order 0 to 7 is the same team order that state 120 uses for opponentName
            // and teamName, and that selectedTeam and opponentTeam index.
            ImageBank.flagImages = new Image[8];
            ImageBank.flagImages[0] = GameScreen.loadImage("/flags/Australia.png");
            ImageBank.flagImages[1] = GameScreen.loadImage("/flags/England.png");
            ImageBank.flagImages[2] = GameScreen.loadImage("/flags/India.png");
            ImageBank.flagImages[3] = GameScreen.loadImage("/flags/New-Zealand.png");
            ImageBank.flagImages[4] = GameScreen.loadImage("/flags/Pakistan.png");
            ImageBank.flagImages[5] = GameScreen.loadImage("/flags/SouthAfrica.png");
            ImageBank.flagImages[6] = GameScreen.loadImage("/flags/SriLanka.png");
            ImageBank.flagImages[7] = GameScreen.loadImage("/flags/WestIndies.png");
        }
    }

    /** Releases the shared menu images. */
    private static void releaseMenuImages() {
        // The menu images are dropped so the team-select and match images have memory.
        // loadMenuImages brings them back when a menu screen is drawn again.
        if (ImageBank.menuBackground != null) {
            ImageBank.menuBackground = null;
        }
        if (ImageBank.buttonImage != null) {
            ImageBank.buttonImage = null;
        }
        // This only asks the VM to reclaim the images that were just released.
        System.gc();
    }

    // ---------------------------------------------------------------
    //  paint(Graphics)
    // ---------------------------------------------------------------

    /** Renders the current screen state and handles the asset loading sequence. */
    public final void paint(Graphics graphics) {
        // This is reapplied on every frame, so a size change is picked up before any layout below.
        setFullScreenMode(true);
        ImageBank.screenWidth = getWidth();
        ImageBank.screenHeight = getHeight();
        GameScreen.clearScreen(graphics);

        // tick runs 1, 2, ..., 2000 and then goes back to 0, so it never overflows. Its parity
        // paces the splash bars.
        if (tick < 2000) {
            tick++;
        } else {
            tick = 0;
        }

        switch (screenState) {
            // This screen moves itself to 121 after the bar fills. Keys have no effect here.
            case 101:
                /* Splash loading screen — progress bar + loading.png. */
                loadBarOffset = 10;
                // loadX is the left edge of the centred loading image and loadY is its bottom
                // edge, so the bar sits loadBarOffset pixels below the image and lines up with its
                // left side.
                loadX = ImageBank.screenWidth / 2 - ImageBank.loadingImage.getWidth() / 2;
                loadY = ImageBank.screenHeight / 2 + ImageBank.loadingImage.getHeight() / 2;
                // Graphics anchor 3 is HCENTER|VCENTER, which centres the image on the screen
                // midpoint.
                graphics.drawImage(ImageBank.loadingImage, ImageBank.screenWidth >>> 1, ImageBank.screenHeight >>> 1, 3);

                // progress grows only on even ticks, so the bar gains one step about every two
                // repaints.
                if (tick % 2 == 0) {
                    progress++;
                }

                // The outline is 111 wide, which leaves 110 inner pixels. The fill is progress*5,
                // and at the last drawn value, progress 22, it is 110 wide, exactly filling the
                // bar.
                if (progress <= 22) {
                    graphics.setColor(0x000000);
                    graphics.drawRect(loadX, loadY + loadBarOffset, 111, 8);
                    graphics.setColor(0xff0000);
                    graphics.fillRect(loadX + 1, loadY + loadBarOffset + 1, progress * 5, 7);
                } else {
                    // At progress 23 the bar is done. progress is reset because state 121 reuses
                    // the same counter.
                    progress = 0;
                    screenState = 121;
                    if (ImageBank.loadingImage != null) {
                        ImageBank.loadingImage = null;
                    }
                }
                break;

            // This state only waits for '#' (sound on) or '*' (sound off). Both lead to the intro,
            // 103.
            case 102:
                /* Sound prompt — sound.png with YES/NO hint. */
                graphics.drawImage(ImageBank.soundImage, ImageBank.screenWidth >>> 1, ImageBank.screenHeight >>> 1, 3);
                // The bottom corners are labelled to match the soft keys that keyPressed handles
                // for state 102.
                GMIDlet.fontSmall.drawText(graphics, "YES(#)", ImageBank.screenWidth - 2, ImageBank.screenHeight - 2, 40);
                GMIDlet.fontSmall.drawText(graphics, "NO(*)", 2, ImageBank.screenHeight - 2, 36);
                break;

            case 103:
                /* Intro screen. */
                graphics.drawImage(ImageBank.introImage, 0, 0, 20);
                break;

            case 104:
                /* Main menu. */
                if (ImageBank.introImage != null) {
                    ImageBank.introImage = null;
                }
                if (ImageBank.soundImage != null) {
                    ImageBank.soundImage = null;
                }
                System.gc();
                // The menu images are reloaded only when null. This restores them after the
                // team-select or match screens have released them.
                loadMenuImages();
                graphics.drawImage(ImageBank.menuBackground, 0, 0, 20);
                // In state 104 drawMenuItems also rewrites the sound item's label from soundOn.
                drawMenuItems(graphics, GameStrings.mainMenuItems, menuIndex,
                        ImageBank.screenWidth >>> 1, menuTop, menuSpacing);
                break;

            case 105:
                /* "Loading..." screen that preloads the match images. */
                graphics.setColor(0x000000);
                // This screen is entered from the versus screen (120) with fire, and it hands over
                // to the match canvas when it finishes.
                graphics.fillRect(0, 0, ImageBank.screenWidth, ImageBank.screenHeight);
                GMIDlet.fontBigWhite.drawText(graphics, "Loading...",
                        ImageBank.screenWidth >>> 1, ImageBank.screenHeight >>> 1, 3);

                // Loading waits until state 120 has picked an opponent. While pickPending is true
                // only the "Loading..." text is drawn.
                if (!pickPending) {
                    progress++;
                    // The team-picker arrows and flags are not needed during the match, so they
                    // are freed before the match images load.
                    if (ImageBank.arrowLeftImage != null) {
                        ImageBank.arrowLeftImage = null;
                    }
                    if (ImageBank.arrowRightImage != null) {
                        ImageBank.arrowRightImage = null;
                    }
                    if (ImageBank.flagImages != null) {
                        ImageBank.flagImages = null;
                    }
                    System.gc();
                    // progress counts the frames spent here. On frames 1 to 29 the loaders run,
                    // and their null checks mean only the first pass actually reads files. On
                    // frame 30 control passes to the game canvas.
                    if (progress < 30) {
                        if (ImageBank.selectBackground != null) {
                            // The select background was used by the team picker and versus
                            // screens, and it is dropped to make room for the match panels.
                            ImageBank.selectBackground = null;
                        }
                        if (ImageBank.batsmanShadow == null) {
                            ImageBank.batsmanShadow = GameScreen.loadImage("/panel/shadow.png");
                        }
                        if (ImageBank.gameBackground == null) {
                            ImageBank.gameBackground = GameScreen.loadImage("/panel/gamebg.png");
                        }
                        if (ImageBank.bottomPanelImage == null) {
                            ImageBank.bottomPanelImage = GameScreen.loadImage("/panel/btm_panel.png");
                        }
                        if (ImageBank.ballBackground == null) {
                            ImageBank.ballBackground = GameScreen.loadImage("/panel/ball_bg.png");
                        }
                        if (ImageBank.ballImages == null) {
                            // Seven ball images are read, as ball_0.png to ball_6.png.
                            ImageBank.ballImages = new Image[7];
                            for (int i = 0; i < 7; i++) {
                                ImageBank.ballImages[i] = GameScreen.loadImage("/panel/ball_" + i + ".png");
                            }
                        }
                        if (ImageBank.strikerMarker == null) {
                            ImageBank.strikerMarker = GameScreen.loadImage("/panel/zhishi.png");
                        }
                        if (ImageBank.resultImages == null) {
                            // Six result images are read, numbered from 1, as txt_1.png to
                            // txt_6.png.
                            ImageBank.resultImages = new Image[6];
                            for (int i = 0; i < 6; i++) {
                                ImageBank.resultImages[i] = GameScreen.loadImage("/panel/txt_" + (i + 1) + ".png");
                            }
                        }
                        if (ImageBank.rowImage == null) {
                            ImageBank.rowImage = GameScreen.loadImage("/panel/1rbg.png");
                        }
                        if (ImageBank.highlightRowImage == null) {
                            ImageBank.highlightRowImage = GameScreen.loadImage("/panel/1gbg.png");
                        }
                        if (ImageBank.headerImage == null) {
                            ImageBank.headerImage = GameScreen.loadImage("/panel/1gbg2.png");
                        }
                        // The wicket, player and team images are loaded by the match canvas
                        // classes' own loaders, which are called again on each of the 29 frames.
                        CricketCanvas.loadWicketImages();
                        CricketCanvas.loadPlayerImages();
                        GMIDlet.gameCanvas.loadTeamImages();
                    } else {
                        // Showing the match canvas ends this state's work. progress is reset so
                        // states 119 and 121 can reuse the counter.
                        GMIDlet.display.setCurrent(GMIDlet.gameCanvas);
                        progress = 0;
                    }
                }
                break;

            case 106:
                /* "SELECT YOUR TEAM" screen. */
                releaseMenuImages();
                if (ImageBank.selectBackground == null) {
                    ImageBank.selectBackground = GameScreen.loadImage("/sbg.png");
                }
                graphics.drawImage(ImageBank.selectBackground, 0, 0, 20);
                loadFlagImages();
                GMIDlet.fontBigWhite.drawText(graphics, "SELECT YOUR TEAM",
                        ImageBank.screenWidth >>> 1, 70, 17);
                // Anchor 17 is TOP|HCENTER, so the flag hangs centred below y = 90.
                graphics.drawImage(ImageBank.flagImages[selectedTeam],
                        getWidth() / 2, 90, 17);
                // The arrows hide at the ends, 0 and 7, because keyPressed clamps selectedTeam to
                // that range without wrapping.
                if (selectedTeam != 0) {
                    // The arrow's x uses the width of flag 0, so it lines up with the shown flag
                    // only when all flags share that width.
                    graphics.drawImage(ImageBank.arrowLeftImage,
                            getWidth() / 2 - ImageBank.flagImages[0].getWidth() / 2 - ImageBank.arrowLeftImage.getWidth() - 15,
                            100, 17);
                }
                if (selectedTeam != 7) {
                    graphics.drawImage(ImageBank.arrowRightImage,
                            getWidth() / 2 + ImageBank.flagImages[0].getWidth() / 2 + 30,
                            100, 17);
                }
                GMIDlet.fontBigWhite.drawText(graphics, GameStrings.teamNames[selectedTeam],
                        getWidth() / 2, 150, 17);
                GMIDlet.fontBigWhite.drawText(graphics, "Press OK",
                        getWidth() / 2,
                        getHeight() - 10, 3);
                break;

            case 107:
                /* Match-end score screen. */
                if (ImageBank.selectBackground == null) {
                    ImageBank.selectBackground = GameScreen.loadImage("/sbg.png");
                }
                graphics.drawImage(ImageBank.selectBackground, 0, 0, 20);
                // The score is copied from the match canvas so state 108 can hand it to the submit
                // form.
                score = GMIDlet.gameCanvas.runs;
                GMIDlet.fontBigWhite.drawText(graphics, "Your Score",
                        ImageBank.screenWidth >>> 1, (ImageBank.screenHeight >>> 1) - 25, 3);
                GMIDlet.fontBigWhite.drawText(graphics, String.valueOf(score),
                        ImageBank.screenWidth >>> 1, ImageBank.screenHeight >>> 1, 3);

                // In a tournament a loss offers only submitting, while a win or tie offers
                // "Continue", which keyPressed maps to the next round's versus screen.
                if (tournamentMode) {
                    if (GMIDlet.gameCanvas.lost) {
                        GMIDlet.fontBigWhite.drawText(graphics, "Submit(*)", 2, ImageBank.screenHeight - 2, 36);
                        GMIDlet.fontBigWhite.drawText(graphics, "Menu(#)", ImageBank.screenWidth - 2, ImageBank.screenHeight - 2, 40);
                    }
                    if (GMIDlet.gameCanvas.won || GMIDlet.gameCanvas.tied) {
                        GMIDlet.fontBigWhite.drawText(graphics, "Continue(*)", 2, ImageBank.screenHeight - 2, 36);
                        GMIDlet.fontBigWhite.drawText(graphics, "Menu(#)", ImageBank.screenWidth - 2, ImageBank.screenHeight - 2, 40);
                    }
                } else if (oversMode) {
                    if (GMIDlet.gameCanvas.lost || GMIDlet.gameCanvas.won || GMIDlet.gameCanvas.tied) {
                        GMIDlet.fontBigWhite.drawText(graphics, "Submit(*)", 2, ImageBank.screenHeight - 2, 36);
                        GMIDlet.fontBigWhite.drawText(graphics, "Menu(#)", ImageBank.screenWidth - 2, ImageBank.screenHeight - 2, 40);
                    }
                }
                break;

            case 108:
                /* Submit-score help screen. */
                loadMenuImages();
                graphics.drawImage(ImageBank.menuBackground, 0, 0, 20);
                // The text starts at y 70, with 7 lines per page and 14 pixels between lines.
                // There is no up or down handling for 108, so the page shown depends on the
                // clamping inside drawPagedList.
                drawPagedList(graphics, GameStrings.submitHelpLines, ImageBank.screenWidth / 2, 70, 7, 14);
                graphics.setColor(0x000000);
                // A 14-pixel black strip at the bottom keeps the soft-key labels readable over the
                // background.
                graphics.fillRect(0, getHeight() - 14,
                        getWidth(), 14);
                // The "*" label goes in the bottom-left corner and the "#" label in the
                // bottom-right, matching the soft keys.
                GMIDlet.fontBigWhite.drawText(graphics, "Continue(*)", 1, ImageBank.screenHeight, 36);
                GMIDlet.fontBigWhite.drawText(graphics, "Menu(#)", ImageBank.screenWidth, ImageBank.screenHeight, 40);
                break;

            case 109:
                /* Help screen. */
                graphics.drawImage(ImageBank.menuBackground, 0, 0, 20);
                drawPagedList(graphics, GameStrings.helpLines, ImageBank.screenWidth / 2, 70, 7, 14);
                graphics.setColor(0x000000);
                graphics.fillRect(0, getHeight() - 14,
                        getWidth(), 14);
                GMIDlet.fontBigWhite.drawText(graphics, "Back(#)", ImageBank.screenWidth, ImageBank.screenHeight, 40);
                break;

            case 110:
                /* Scorecard help screen. */
                graphics.drawImage(ImageBank.menuBackground, 0, 0, 20);
                // Up and down are not handled for 110, so only the page that drawPagedList clamps
                // to is shown. '*' opens the high-score canvas.
                drawPagedList(graphics, GameStrings.scorecardHelpLines, ImageBank.screenWidth / 2, 70, 7, 14);
                graphics.setColor(0x000000);
                graphics.fillRect(0, getHeight() - 14,
                        getWidth(), 14);
                GMIDlet.fontBigWhite.drawText(graphics, "Back(#)", ImageBank.screenWidth, ImageBank.screenHeight, 40);
                GMIDlet.fontBigWhite.drawText(graphics, "Continue(*)", 1, ImageBank.screenHeight, 36);
                break;

            case 111:
                /* About screen. */
                graphics.drawImage(ImageBank.menuBackground, 0, 0, 20);
                drawPagedList(graphics, GameStrings.aboutLines, ImageBank.screenWidth / 2, 70, 7, 14);
                graphics.setColor(0x000000);
                graphics.fillRect(0, getHeight() - 14,
                        getWidth(), 14);
                GMIDlet.fontBigWhite.drawText(graphics, "Back(#)", ImageBank.screenWidth, ImageBank.screenHeight, 40);
                break;

            case 113:
                /* High Score screen. */
                rowHeight = 18;
                tableHalfWidth = 72;
                tableTop = 70;
                scoreOffset = 35;
                graphics.drawImage(ImageBank.menuBackground, 0, 0, 20);
                // Three pairs of light and dark bands make six 18-pixel rows, 108 pixels in all.
                // Band k spans tableTop-9+18k to tableTop+9+18k, so it covers the text drawn at y
                // tableTop+18k.
                for (int i = 0; i < 3; i++) {
                    graphics.setColor(0x3e3e3e);
                    graphics.fillRect(ImageBank.screenWidth / 2 - tableHalfWidth,
                            tableTop - 9 + i * rowHeight * 2, tableHalfWidth << 1, rowHeight);
                    graphics.setColor(0x2a2a2a);
                    graphics.fillRect(ImageBank.screenWidth / 2 - tableHalfWidth,
                            tableTop - 9 + rowHeight * (1 + (i << 1)), tableHalfWidth << 1, rowHeight);
                }
                graphics.setColor(0xffffff);
                // The divider is 108 pixels high, matching the six bands, and sits at the fixed x
                // of 89 rather than a position taken from the screen width.
                graphics.fillRect(89, tableTop - 9, 1, 108);
                GMIDlet.fontBigWhite.drawText(graphics, "Rank",
                        ImageBank.screenWidth / 2 - scoreOffset, tableTop, 3);
                GMIDlet.fontBigWhite.drawText(graphics, "Score",
                        ImageBank.screenWidth / 2 + 35, tableTop, 3);
                // Row 0 holds the headers, so entry i is drawn one row lower, at
                // tableTop+18*(i+1). For i = 4 that is 70+90 = 160.
                for (int i = 0; i < 5; i++) {
                    String scoreStr;
                    // A score of 0 stands for an empty slot and is shown as "---".
                    if (rankScores[i] == 0) {
                        scoreStr = "---";
                    } else {
                        scoreStr = String.valueOf(rankScores[i]);
                    }
                    String rankStr = String.valueOf(i + 1);
                    GMIDlet.fontBigWhite.drawText(graphics, rankStr,
                            ImageBank.screenWidth / 2 - scoreOffset, tableTop + rowHeight * (i + 1), 3);
                    GMIDlet.fontBigWhite.drawText(graphics, scoreStr,
                            ImageBank.screenWidth / 2 + 35, tableTop + rowHeight * (i + 1), 3);
                }
                graphics.setColor(0x000000);
                graphics.fillRect(0, getHeight() - 14,
                        getWidth(), 14);
                GMIDlet.fontBigWhite.drawText(graphics, "Back(#)", ImageBank.screenWidth, ImageBank.screenHeight, 40);
                break;

            case 114:
                /* Pause menu panel. */
                loadMenuImages();
                graphics.drawImage(ImageBank.menuBackground, 0, 0, 20);
                drawMenuItems(graphics, GameStrings.pauseMenuItems, subMenuIndex,
                        ImageBank.screenWidth >>> 1, menuTop, menuSpacing);
                break;

            case 117:
                /* Select Mode screen — tournament or chosen number of overs. */
                graphics.drawImage(ImageBank.menuBackground, 0, 0, 20);
                // The two options are drawn 5 pixels lower than the main menu's items. modeIndex
                // wraps between 0 and 1.
                drawMenuItems(graphics, GameStrings.modeOptions, modeIndex,
                        ImageBank.screenWidth >>> 1, menuTop + 5, menuSpacing);
                break;

            case 118:
                /* Select Number Of Overs screen. */
                graphics.drawImage(ImageBank.menuBackground, 0, 0, 20);
                GMIDlet.fontBigWhite.drawText(graphics, "Select Number Of Overs",
                        ImageBank.screenWidth >>> 1, 70, 17);
                // The three overs options start 30 pixels lower to leave room for the title, and
                // are spaced 21 pixels apart.
                drawMenuItems(graphics, GameStrings.overOptions, oversIndex,
                        ImageBank.screenWidth >>> 1, menuTop + 30, menuSpacing + 3);
                break;

            case 119:
                /* After a match: release the match images and reload the menu images. */
                progress++;
                if (progress < 30) {
                    // Setting pickPending back to true makes the next visit to state 120 draw a
                    // new opponent and target.
                    pickPending = true;
                    // The match canvas's resultHandled counter is set back to 0 so the next match
                    // begins from 0.
                    GMIDlet.gameCanvas.resultHandled = 0;
                    if (ImageBank.matchBackground != null) {
                        ImageBank.matchBackground = null;
                    }
                    if (ImageBank.matchForeground != null) {
                        ImageBank.matchForeground = null;
                    }
                    if (ImageBank.matchBanner != null) {
                        ImageBank.matchBanner = null;
                    }
                    if (ImageBank.matchFrame != null) {
                        ImageBank.matchFrame = null;
                    }
                    // Garbage collection is requested after each group of released images so that
                    // memory comes back in stages.
                    System.gc();
                    if (ImageBank.fieldImage != null) {
                        ImageBank.fieldImage = null;
                    }
                    if (ImageBank.pitchImage != null) {
                        ImageBank.pitchImage = null;
                    }
                    if (ImageBank.batsmanFrames != null) {
                        ImageBank.batsmanFrames = null;
                    }
                    if (ImageBank.bowlerFrames != null) {
                        ImageBank.bowlerFrames = null;
                    }
                    if (ImageBank.fielderFrames != null) {
                        ImageBank.fielderFrames = null;
                    }
                    if (ImageBank.keeperFrames != null) {
                        ImageBank.keeperFrames = null;
                    }
                    if (ImageBank.umpireFrames != null) {
                        ImageBank.umpireFrames = null;
                    }
                    if (ImageBank.ballFrames != null) {
                        ImageBank.ballFrames = null;
                    }
                    if (ImageBank.shotFrames != null) {
                        ImageBank.shotFrames = null;
                    }
                    if (ImageBank.runFrames != null) {
                        ImageBank.runFrames = null;
                    }
                    if (ImageBank.wicketFrames != null) {
                        ImageBank.wicketFrames = null;
                    }
                    if (ImageBank.stumpFrames != null) {
                        ImageBank.stumpFrames = null;
                    }
                    if (ImageBank.effectFrames != null) {
                        ImageBank.effectFrames = null;
                    }
                    System.gc();
                    if (ImageBank.batsmanShadow != null) {
                        ImageBank.batsmanShadow = null;
                    }
                    if (ImageBank.gameBackground != null) {
                        ImageBank.gameBackground = null;
                    }
                    if (ImageBank.bottomPanelImage != null) {
                        ImageBank.bottomPanelImage = null;
                    }
                    if (ImageBank.ballImages != null) {
                        ImageBank.ballImages = null;
                    }
                    if (ImageBank.ballBackground != null) {
                        ImageBank.ballBackground = null;
                    }
                    System.gc();
                    if (ImageBank.scoreImages != null) {
                        ImageBank.scoreImages = null;
                    }
                    System.gc();
                    // The menu images are reloaded because the score, submit and menu screens that
                    // follow draw menuBackground.
                    loadMenuImages();
                } else {
                    // The score screen reads GMIDlet.gameCanvas.runs, which this unload does not
                    // touch.
                    screenState = 107;
                    progress = 0;
                }
                // The "Loading..." text is drawn on every frame, including the one that switches
                // state.
                graphics.setColor(0x000000);
                graphics.fillRect(0, 0, ImageBank.screenWidth, ImageBank.screenHeight);
                GMIDlet.fontBigWhite.drawText(graphics, "Loading...",
                        ImageBank.screenWidth >>> 1, ImageBank.screenHeight >>> 1, 3);
                break;

            case 120:
                /* Match setup screen — pick the opponent and show the versus screen. */
                releaseMenuImages();
                GMIDlet.gameCanvas.resetMatch();
                if (ImageBank.selectBackground == null) {
                    ImageBank.selectBackground = GameScreen.loadImage("/sbg.png");
                }
                graphics.drawImage(ImageBank.selectBackground, 0, 0, 20);

                if (tournamentMode) {
                    // Tournament matches always use 20 overs.
                    overs = 20;
                    // The draw repeats until a valid opponent is found. After that pickPending
                    // stays false, so later repaints keep the same opponent and target until state
                    // 119 or the pause menu's "Main Menu" sets it back to true.
                    while (pickPending) {
                        // nextInt() % 8 lies between -7 and 7, and abs maps it to 0 to 7. For
                        // example, -13 % 8 = -5, which gives team 5.
                        opponentTeam = Math.abs(random.nextInt() % 8);
                        if (quarterFinal) {
                            // The quarter-final target is 210 to 229. The semi-final is 230 to 249
                            // and the final is 250 to 269.
                            targetScore = 210 + Math.abs(new Random().nextInt() % 20);
                            System.out.println("isLowFinal=======");
                            // The opponent must differ from the player's team.
                            if (opponentTeam != selectedTeam) {
                                pickPending = false;
                            }
                        } else if (semiFinal) {
                            targetScore = 230 + Math.abs(new Random().nextInt() % 20);
                            System.out.println("isSeriousFinal=======");
                            // The semi-final opponent must also differ from the quarter-final
                            // opponent recorded on the match canvas.
                            if (opponentTeam != selectedTeam
                                    && opponentTeam != GMIDlet.gameCanvas.quarterFinalOpponent) {
                                pickPending = false;
                            }
                        } else if (finalMatch) {
                            targetScore = 250 + Math.abs(new Random().nextInt() % 20);
                            System.out.println("isFinal=======");
                            // The final opponent must differ from the player's team and from both
                            // earlier opponents.
                            if (opponentTeam != selectedTeam
                                    && opponentTeam != GMIDlet.gameCanvas.quarterFinalOpponent
                                    && opponentTeam != GMIDlet.gameCanvas.semiFinalOpponent) {
                                pickPending = false;
                            }
                        }
                    }
                } else if (oversMode) {
                    // In overs mode the only rule for the opponent is that it is not the player's
                    // own team.
                    while (pickPending) {
                        opponentTeam = Math.abs(random.nextInt() % 8);
                        if (opponentTeam != selectedTeam) {
                            pickPending = false;
                        }
                        if (overs == 5) {
                            // A target is drawn on every pass, so the one kept is from the pass
                            // that accepted the opponent. With 5 overs the target is 190 to 199,
                            // with 10 it is 240 to 259 and with 20 it is 280 to 299.
                            targetScore = 190 + Math.abs(new Random().nextInt() % 10);
                        } else if (overs == 10) {
                            targetScore = 240 + Math.abs(new Random().nextInt() % 20);
                        } else if (overs == 20) {
                            targetScore = 280 + Math.abs(new Random().nextInt() % 20);
                        }
                    }
                }

                // The rest runs only once an opponent exists. It is rebuilt on each repaint, but
                // with the same picked values.
                if (!pickPending) {
                    // The cases 0 to 7 follow the same team order as the flag images.
                    switch (opponentTeam) {
                        case 0:
                            opponentName = "Australia";
                            break;
                        case 1:
                            opponentName = "England";
                            break;
                        case 2:
                            opponentName = "India";
                            break;
                        case 3:
                            opponentName = "New Zealand";
                            break;
                        case 4:
                            opponentName = "Pakistan";
                            break;
                        case 5:
                            opponentName = "South Africa";
                            break;
                        case 6:
                            opponentName = "Sri Lanka";
                            break;
                        case 7:
                            opponentName = "West Indies";
                            break;
                    }
                    // The selected team's name is set here, and playerNames is replaced by that
                    // team's eleven-entry list.
                    switch (selectedTeam) {
                        case 0:
                            teamName = "Australia";
                            playerNames = new String[]{ "S.Watson", "B.Haddin", "R.Ponting", "M.Clarke", "C.White", "M.Hussey", "S.Smith", "M.Johnson", "J.Krejza", "B.Lee", "S.Tait" };
                            break;
                        case 1:
                            teamName = "England";
                            playerNames = new String[]{ "A.Strauss", "M.Prior", "J.Trott", "I.Bell", "E.Morgan", "R.Bopara", "L.Wright", "J.Tredwell", "T.Bresnan", "G.Swann", "C.Tremlett" };
                            break;
                        case 2:
                            teamName = "India";
                            playerNames = new String[]{ "V.Sehwag", "S.Tendulkar", "G.Gambhir", "Y.Pathan", "Y.Singh", "M.Dhoni", "V.Kohli", "H.Singh", "Z.Khan", "A.Nehra", "M.Patel" };
                            break;
                        case 3:
                            teamName = "New Zealand";
                            playerNames = new String[]{ "M.Guptill", "B.McCullum", "J.Ryder", "R.Taylor", "K.Williamson", "S.Styris", "J.Franklin", "N.McCullum", "J.Oram", "T.Southee", "H.Bennett" };
                            break;
                        case 4:
                            teamName = "Pakistan";
                            playerNames = new String[]{ "K.Akmal", "M.Hafeez", "A.Shafiq", "Y.Khan", "M.ul-Haq", "U.Akmal", "S.Afridi", "A.Razzaq", "A.Rehman", "U.Gul", "W.Riaz" };
                            break;
                        case 5:
                            teamName = "South Africa";
                            playerNames = new String[]{ "H.Amla", "G.Smith", "J.Kallis", "AB.Villiers", "J.Duminy", "M.van Wyk", "J.Botha", "F.d.Plessis", "R.Peterson", "D.Steyn", "M.Morkel" };
                            break;
                        case 6:
                            teamName = "Sri Lanka";
                            playerNames = new String[]{ "U.Tharanga", "T.Dilshan", "K.S", "M.J", "A.Mathews", "T.S", "C.Silva", "N.K", "L.Malinga", "M.M", "A.Mendis" };
                            break;
                        case 7:
                            teamName = "West Indies";
                            playerNames = new String[]{ "C.Gayle", "D.Smith", "D.Sammy", "D.Bravo", "D.Thomas", "R Sarwan", "K.Pollard", "A.Russell", "S.Benn", "K.Roach", "D.Bishoo" };
                            break;
                    }

                    // The flags were released when the team picker left. They are reloaded only if
                    // null.
                    loadFlagImages();

                    // The heading shows the tournament round or the chosen overs, based on the
                    // same flags that chose the target.
                    if (tournamentMode) {
                        if (quarterFinal) {
                            GMIDlet.fontBig.drawText(graphics, "QUARTER-FINAL",
                                    getWidth() / 2, 60, 3);
                        } else if (semiFinal) {
                            GMIDlet.fontBig.drawText(graphics, "SEMI-FINAL",
                                    getWidth() / 2, 60, 3);
                        } else if (finalMatch) {
                            GMIDlet.fontBig.drawText(graphics, "FINAL",
                                    getWidth() / 2, 60, 3);
                        }
                    } else if (oversMode) {
                        if (overs == 5) {
                            GMIDlet.fontBig.drawText(graphics, "5 OVERS",
                                    getWidth() / 2, 60, 3);
                        } else if (overs == 10) {
                            GMIDlet.fontBig.drawText(graphics, "10 OVERS",
                                    getWidth() / 2, 60, 3);
                        } else if (overs == 20) {
                            GMIDlet.fontBig.drawText(graphics, "20 OVERS",
                                    getWidth() / 2, 60, 3);
                        }
                    }

                    // The player's flag is drawn at the top and the opponent's below it, each with
                    // its team name underneath.
                    graphics.drawImage(ImageBank.flagImages[selectedTeam],
                            getWidth() / 2, 65, 17);
                    GMIDlet.fontBigWhite.drawText(graphics, GameStrings.teamNames[selectedTeam],
                            getWidth() / 2, 115, 17);
                    GMIDlet.fontBig.drawText(graphics, "VS",
                            getWidth() / 2, 130, 17);
                    graphics.drawImage(ImageBank.flagImages[opponentTeam],
                            getWidth() / 2, 142, 17);
                    GMIDlet.fontBigWhite.drawText(graphics, GameStrings.teamNames[opponentTeam],
                            getWidth() / 2, 193, 17);
                }
                break;

            case 121:
                /* Splash loading screen — loading2.png variant. */
                graphics.setColor(0x000000);
                graphics.fillRect(0, 0, ImageBank.screenWidth, ImageBank.screenHeight);
                // The second splash image is loaded lazily here, because state 101 has just set
                // the shared loadingImage slot to null.
                if (ImageBank.loadingImage == null) {
                    ImageBank.loadingImage = GameScreen.loadImage("/loading2.png");
                }
                loadBarOffset = 10;
                loadX = ImageBank.screenWidth / 2 - ImageBank.loadingImage.getWidth() / 2;
                loadY = ImageBank.screenHeight / 2 + ImageBank.loadingImage.getHeight() / 2;
                graphics.drawImage(ImageBank.loadingImage, ImageBank.screenWidth >>> 1, ImageBank.screenHeight >>> 1, 3);

                if (tick % 2 == 0) {
                    progress++;
                }

                // The outline is 126 wide, which leaves 125 inner pixels. At progress 25 the fill
                // is 25*5 = 125, exactly full, and at 26 the state changes.
                if (progress <= 25) {
                    graphics.setColor(0x000000);
                    graphics.drawRect(loadX, loadY + loadBarOffset, 126, 8);
                    graphics.setColor(0xff0000);
                    graphics.fillRect(loadX + 1, loadY + loadBarOffset + 1, progress * 5, 7);
                } else {
                    progress = 0;
                    // The second splash image is dropped on the way out, and progress is reset so
                    // other states can reuse it.
                    screenState = 102;
                    if (ImageBank.loadingImage != null) {
                        ImageBank.loadingImage = null;
                    }
                }
                break;
        }
    }

    // ---------------------------------------------------------------
    //  keyPressed(int)
    // ---------------------------------------------------------------

    /** Dispatches key presses according to the current screen state. */
    public final void keyPressed(int key) {
        // Each direction accepts three key codes: the main code, an alternate code and a
        // number-pad code from KeyCodes.
        if (key == KeyCodes.keyUp || key == KeyCodes.altKeyUp || key == KeyCodes.numKeyUp) {
            /* up */
            switch (screenState) {
                case 104:
                    // There are seven main-menu items, 0 to 6, and pressing up on item 0 wraps to
                    // item 6.
                    if (menuIndex > 0) {
                        menuIndex--;
                    } else {
                        menuIndex = 6;
                    }
                    break;
                case 109:
                case 111:
                    // The page is not bounded here. The next paint's drawPagedList clamps it, so
                    // pressing up on page 1 gives 0, which is shown as page 1 again.
                    page--;
                    break;
                case 114:
                    // The four pause items, 0 to 3, wrap in the same way.
                    if (subMenuIndex > 0) {
                        subMenuIndex--;
                    } else {
                        subMenuIndex = 3;
                    }
                    break;
                case 117:
                    // Two mode options wrap between 0 and 1. The three overs options wrap between
                    // 0 and 2.
                    if (modeIndex > 0) {
                        modeIndex--;
                    } else {
                        modeIndex = 1;
                    }
                    break;
                case 118:
                    if (oversIndex > 0) {
                        oversIndex--;
                    } else {
                        oversIndex = 2;
                    }
                    break;
            }
        } else if (key == KeyCodes.keyDown || key == KeyCodes.altKeyZero || key == KeyCodes.numKeyDown) {
            /* down */
            switch (screenState) {
                case 104:
                    // Pressing down on the last main-menu item (6) wraps to item 0.
                    if (menuIndex < 6) {
                        menuIndex++;
                    } else {
                        menuIndex = 0;
                    }
                    break;
                case 109:
                case 111:
                    // Moving past the last page is clamped back to the last page on the next
                    // paint.
                    page++;
                    break;
                case 114:
                    if (subMenuIndex < 3) {
                        subMenuIndex++;
                    } else {
                        subMenuIndex = 0;
                    }
                    break;
                case 117:
                    if (modeIndex < 1) {
                        modeIndex++;
                    } else {
                        modeIndex = 0;
                    }
                    break;
                case 118:
                    if (oversIndex < 2) {
                        oversIndex++;
                    } else {
                        oversIndex = 0;
                    }
                    break;
            }
        } else if (key == KeyCodes.keyLeft || key == KeyCodes.altKeyLeft || key == KeyCodes.numKeyLeft) {
            /* left */
            switch (screenState) {
                case 106:
                    // Team selection stops at 0 and 7 instead of wrapping, to match the arrows
                    // that state 106 hides.
                    if (selectedTeam > 0) {
                        selectedTeam--;
                    }
                    break;
            }
        } else if (key == KeyCodes.keyRight || key == KeyCodes.altKeyRight || key == KeyCodes.numKeyRight) {
            /* right */
            switch (screenState) {
                case 106:
                    if (selectedTeam < 7) {
                        selectedTeam++;
                    }
                    break;
            }
        } else if (key == KeyCodes.keyFire || key == KeyCodes.altKeyFire || key == KeyCodes.numKeyFire) {
            /* fire */
            switch (screenState) {
                case 103:
                    // Fire on the intro opens the main menu.
                    screenState = 104;
                    break;
                case 104:
                    // Main-menu index 0 opens the mode picker, 1 help (109), 2 toggles sound, 3
                    // high scores (113), 4 scorecard help (110), 5 about (111) and 6 exits.
                    switch (menuIndex) {
                        case 0:
                            screenState = 117;
                            break;
                        case 1:
                            // page is set to 0 and clamped to 1 on the first paint, so every text
                            // screen opens on its first page.
                            page = 0;
                            screenState = 109;
                            break;
                        case 2:
                            // The sound flag is mirrored into the match canvas, and drawMenuItems
                            // relabels the item on the next repaint.
                            if (soundOn) {
                                soundOn = false;
                                GMIDlet.gameCanvas.soundOn = false;
                            } else {
                                soundOn = true;
                                GMIDlet.gameCanvas.soundOn = true;
                            }
                            break;
                        case 3:
                            screenState = 113;
                            break;
                        case 4:
                            page = 0;
                            screenState = 110;
                            break;
                        case 5:
                            page = 0;
                            screenState = 111;
                            break;
                        case 6:
                            // destroyApp(true) runs the MIDlet's cleanup and notifyDestroyed tells
                            // the system to end the application.
                            GMIDlet.instance.destroyApp(true);
                            GMIDlet.instance.notifyDestroyed();
                            break;
                    }
                    break;
                case 106:
                    // Fire confirms the team. The versus screen then picks the opponent while
                    // pickPending is true.
                    screenState = 120;
                    break;
                case 114:
                    switch (subMenuIndex) {
                        case 0:
                            // Clearing exitRequested before leaving makes the match canvas carry
                            // on rather than return to this menu.
                            GMIDlet.gameCanvas.exitRequested = false;
                            GMIDlet.display.setCurrent(GMIDlet.gameCanvas);
                            break;
                        case 1:
                            // Index 1 goes to the versus screen without resetting pickPending, so
                            // the same opponent and target are used again.
                            screenState = 120;
                            GMIDlet.gameCanvas.exitRequested = false;
                            break;
                        case 2:
                            // Index 2 returns to the main menu, resets the tournament to the
                            // quarter-final and marks the opponent as not yet picked.
                            screenState = 104;
                            GMIDlet.gameCanvas.exitRequested = false;
                            pickPending = true;
                            quarterFinal = true;
                            semiFinal = false;
                            finalMatch = false;
                            break;
                        case 3:
                            // Index 3 exits the application in the same way as main-menu index 6.
                            GMIDlet.instance.destroyApp(true);
                            GMIDlet.instance.notifyDestroyed();
                            break;
                    }
                    break;
                case 117:
                    // The two modes are exclusive, and the versus, score and preload screens check
                    // both flags. The overs choice still needs the overs picker before the team
                    // picker.
                    switch (modeIndex) {
                        case 0:
                            tournamentMode = true;
                            oversMode = false;
                            screenState = 106;
                            break;
                        case 1:
                            oversMode = true;
                            tournamentMode = false;
                            screenState = 118;
                            break;
                    }
                    break;
                case 118:
                    // Each overs option stores its count (5, 10 or 20) and goes to the team
                    // picker. State 120 reads overs to choose the target range.
                    switch (oversIndex) {
                        case 0:
                            screenState = 106;
                            overs = 5;
                            break;
                        case 1:
                            screenState = 106;
                            overs = 10;
                            break;
                        case 2:
                            screenState = 106;
                            overs = 20;
                            break;
                    }
                    break;
                case 120:
                    // Fire on the versus screen starts the preload, which runs only once
                    // pickPending is false.
                    screenState = 105;
                    break;
            }
        } else if (key == KeyCodes.softKeyLeft || key == KeyCodes.altKeyStar || key == KEY_STAR) {
            /* left soft key or '*' */
            switch (screenState) {
                // '*' on the sound prompt turns sound off in both canvases and shows the intro.
                case 102:
                    screenState = 103;
                    System.out.println("-------------------STOP sound-------------");
                    soundOn = false;
                    GMIDlet.gameCanvas.soundOn = false;
                    break;
                case 107:
                    // In a tournament a loss leads to the submit help (108) and a win or tie leads
                    // to the next versus screen (120). With no result set the key does nothing.
                    if (tournamentMode) {
                        if (GMIDlet.gameCanvas.lost) {
                            screenState = 108;
                            break;
                        }
                        if (GMIDlet.gameCanvas.won || GMIDlet.gameCanvas.tied) {
                            screenState = 120;
                            break;
                        }
                    } else if (oversMode
                            && (GMIDlet.gameCanvas.lost || GMIDlet.gameCanvas.won || GMIDlet.gameCanvas.tied)) {
                        screenState = 108;
                        break;
                    }
                    break;
                case 108:
                    // The score saved on the score screen is handed to the form, and saveGame runs
                    // before the form is shown.
                    GMIDlet.submitForm.score = score;
                    GMIDlet.submitForm.saveGame();
                    GMIDlet.display.setCurrent(GMIDlet.submitForm);
                    break;
                case 110:
                    // The high-score canvas is opened with gameState 1.
                    GMIDlet.highScoreCanvas.gameState = 1;
                    GMIDlet.display.setCurrent(GMIDlet.highScoreCanvas);
                    break;
            }
        } else if (key == KeyCodes.softKeyRight || key == KeyCodes.altKeyPound || key == KEY_POUND) {
            /* right soft key or '#' */
            switch (screenState) {
                // '#' on the sound prompt turns sound on in both canvases and shows the intro.
                case 102:
                    screenState = 103;
                    System.out.println("-------------------playintro-------------");
                    soundOn = true;
                    GMIDlet.gameCanvas.soundOn = true;
                    break;
                case 107:
                    // '#' returns to the main menu from every screen that shows a Menu or Back
                    // label, and page is cleared so the next text screen starts on page 1.
                    page = 0;
                    screenState = 104;
                    break;
                case 108:
                    page = 0;
                    screenState = 104;
                    break;
                case 109:
                case 111:
                case 113:
                    page = 0;
                    screenState = 104;
                    break;
                case 110:
                    page = 0;
                    screenState = 104;
                    break;
            }
        }
    }

    // ---------------------------------------------------------------
    //  Private drawing helpers
    // ---------------------------------------------------------------

    /** Draws the paginated submit/help text panels. */
    private void drawPagedList(Graphics graphics, String[] lines, int centerX, int yStart, int linesPerPage, int lineHeight) {
        int totalPages;
        // totalPages is the number of lines divided by linesPerPage, rounded up. For 16 lines at 7
        // per page, 16 % 7 = 2, so there are 16/7 + 1 = 3 pages.
        if (lines.length % linesPerPage == 0) {
            totalPages = lines.length / linesPerPage;
        } else {
            totalPages = lines.length / linesPerPage + 1;
        }
        // The shared page is clamped in place, so keyPressed can step it freely. With an empty
        // lines array totalPages is 0, so lines must not be empty.
        if (page < 1) {
            page = 1;
        }
        if (page > totalPages) {
            page = totalPages;
        }
        // Page p covers indices (p-1)*linesPerPage to p*linesPerPage-1. Index i is drawn at row
        // i-(p-1)*linesPerPage. For example, on page 3 index 14 is drawn at y 70 and index 15 at y
        // 84.
        for (int i = page * linesPerPage - linesPerPage; i < page * linesPerPage; i++) {
            if (lines[i] != null) {
                // Null entries leave a blank row but still take up their slot.
                GMIDlet.fontSmallWhite.drawText(graphics,
                        lines[i], centerX, yStart + (i - page * linesPerPage + linesPerPage) * lineHeight, 3);
            }
            // Stop after the last line.
            if (i == lines.length - 1) {
                // Setting i to 100 ends the loop once the last line is drawn, so a short final
                // page never reads past the array. This needs linesPerPage*page to stay at or
                // below 101.
                i = 100;
            }
        }
        graphics.setColor(0xffffff);
        // Only a down triangle is drawn on the first page and only an up triangle on the last
        // page. A middle page gets both, and a single page gets neither.
        if (page == 1 && totalPages != 1) {
            graphics.drawLine(ImageBank.screenWidth / 2 - 3, 166, ImageBank.screenWidth / 2 + 3, 166);
            graphics.drawLine(ImageBank.screenWidth / 2 - 2, 167, ImageBank.screenWidth / 2 + 2, 167);
            graphics.drawLine(ImageBank.screenWidth / 2 - 1, 168, ImageBank.screenWidth / 2 + 1, 168);
            graphics.drawLine(ImageBank.screenWidth / 2, 169, ImageBank.screenWidth / 2, 169);
        } else if (page == totalPages && totalPages != 1) {
            graphics.drawLine(ImageBank.screenWidth / 2, 165, ImageBank.screenWidth / 2, 165);
            graphics.drawLine(ImageBank.screenWidth / 2 - 1, 166, ImageBank.screenWidth / 2 + 1, 166);
            graphics.drawLine(ImageBank.screenWidth / 2 - 2, 167, ImageBank.screenWidth / 2 + 2, 167);
            graphics.drawLine(ImageBank.screenWidth / 2 - 3, 168, ImageBank.screenWidth / 2 + 3, 168);
        } else if (totalPages != 1) {
            graphics.drawLine(ImageBank.screenWidth / 2, 163, ImageBank.screenWidth / 2, 163);
            graphics.drawLine(ImageBank.screenWidth / 2 - 1, 164, ImageBank.screenWidth / 2 + 1, 164);
            graphics.drawLine(ImageBank.screenWidth / 2 - 2, 165, ImageBank.screenWidth / 2 + 2, 165);
            graphics.drawLine(ImageBank.screenWidth / 2 - 3, 166, ImageBank.screenWidth / 2 + 3, 166);
            graphics.drawLine(ImageBank.screenWidth / 2 - 3, 168, ImageBank.screenWidth / 2 + 3, 168);
            graphics.drawLine(ImageBank.screenWidth / 2 - 2, 169, ImageBank.screenWidth / 2 + 2, 169);
            graphics.drawLine(ImageBank.screenWidth / 2 - 1, 170, ImageBank.screenWidth / 2 + 1, 170);
            graphics.drawLine(ImageBank.screenWidth / 2, 171, ImageBank.screenWidth / 2, 171);
        }
    }

    /** Draws menu items (highlighted or not) with "Sound On/Off" label refresh. */
    private void drawMenuItems(Graphics graphics, String[] items, int selectedIndex, int centerX, int top, int spacing) {
        // Items are drawn top to bottom, spacing pixels apart, each with its top edge at top +
        // i*spacing.
        for (int i = 0; i < items.length; i++) {
            if (i == selectedIndex) {
                // The button image is centred on the text line: its top sits half a button below
                // the text's mid-height, plus 1. It is drawn before the text so the label lies on
                // top of it.
                graphics.drawImage(ImageBank.buttonImage, centerX,
                        top + i * spacing + GMIDlet.fontBigWhite.getHeight() / 2
                                - ImageBank.buttonImage.getHeight() / 2 + 1, 17);
                GMIDlet.fontBigWhite.drawText(graphics, items[i], centerX, top + i * spacing, 17);
            } else {
                // Items that are not selected use the other font and have no button behind them.
                GMIDlet.fontBig.drawText(graphics, items[i], centerX, top + i * spacing, 17);
            }
            // On the main menu, item 2's label is rewritten in the shared array on each pass. The
            // first pass (i = 0) updates it before i = 2 draws it, so the new label appears in the
            // same frame. This needs at least three items.
            if (screenState == 104) {
                if (soundOn) {
                    items[2] = "Sound On";
                } else {
                    items[2] = "Sound Off";
                }
            }
        }
    }
}
