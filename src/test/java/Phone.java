import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

/**
 * Runs the game in MicroEmulator's headless mode inside the test JVM, presses its keys
 * and paints its canvases on the phone's own event thread, between the game's repaints.
 */
final class Phone {

	/** Menu screen states passed through while the game started. */
	static final List<Integer> bootStates = new ArrayList<Integer>();

	/** The last frame painted by a test. */
	static Image screen;
	/**
	 * Draws on the off-screen image, so frames painted by tests never reach the emulated display.
	 */
	private static Graphics graphics;

	/** The game's random numbers: the real ones, or while a test bowls, one value for every draw. */
	static final class ScriptedRandom extends Random {
		Integer value;
		int draws;

		/**
		 * Only nextInt() is scripted and counted. Random's nextInt(bound) and other methods call
		 * next() directly and stay random.
		 */
		public int nextInt() {
			draws++;
			return value == null ? super.nextInt() : value;
		}
	}

	static final ScriptedRandom random = new ScriptedRandom();

	/** Deliveries bowled since the match started. */
	static int balls;
	/** Frames of the match painted while bowling. */
	static int paintedFrames;

	/** Starts the game if it is not running (first use, or after Exit) and goes back to the main menu, leaving a match as a player does. */
	static void mainMenu() {
		// Boots on first use, or when Exit has replaced the running MIDlet.
		if (GMIDlet.instance == null || MIDletBridge.getCurrentMIDlet() != GMIDlet.instance)
			boot();
		CricketCanvas game = GMIDlet.gameCanvas;
		// The versus screen cannot be left for the menu, so the match is started and then left.
		if (GMIDlet.display.getCurrent() == GMIDlet.menuCanvas && GMIDlet.menuCanvas.screenState == 120)
			versusToMatch();
		if (GMIDlet.display.getCurrent() == game && (game.lost || game.won || game.tied)) {
			yourScore();
		} else if (GMIDlet.display.getCurrent() == game) {
			// A card or the pause must be cleared before '*' opens the pause menu, whose item 2
			// returns to the main menu.
			if (game.showOverCard || game.showWicketCard)
				gameKey(KeyCodes.keyFire);
			if (game.paused)
				gameKey('#');
			gameKey('*');
			choose(2, 65, 18);
		}
		// Forced, because a result screen may leave the menu canvas in another state.
		run(() -> {
			GMIDlet.menuCanvas.screenState = 104;
			GMIDlet.display.setCurrent(GMIDlet.menuCanvas);
		});
	}

	/** Starts the MIDlet as the phone does, then answers YES(#) to the sound prompt and OK to the intro. */
	static void boot() {
		// a new process would start with these empty
		GMIDlet.instance = null;
		GMIDlet.display = null;
		bootStates.clear();
		// The system class loader keeps the game's static fields shared with this test code.
		org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "GMIDlet"});
		// One 20 s deadline covers both the start and the frames until the sound prompt.
		long end = System.currentTimeMillis() + 20000;
		while (GMIDlet.instance == null || GMIDlet.display == null || GMIDlet.display.getCurrent() == null) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("the game did not start");
			Thread.yield();
		}
		screen = Image.createImage(GMIDlet.menuCanvas.getWidth(), GMIDlet.menuCanvas.getHeight());
		graphics = screen.getGraphics();
		// Installed after start-up, so draws made while starting are real ones.
		GMIDlet.menuCanvas.random = random;
		while (GMIDlet.menuCanvas.screenState != 102 && System.currentTimeMillis() < end) {
			note();
			paint(GMIDlet.menuCanvas, 1);
		}
		note();
		menuKey('#');
		note();
		menuKey(KeyCodes.keyFire);
		note();
	}

	private static void note() {
		int state = GMIDlet.menuCanvas.screenState;
		// Records a state only when it differs from the last one, so a state held for many frames
		// appears once.
		if (bootStates.isEmpty() || bootStates.get(bootStates.size() - 1) != state)
			bootStates.add(state);
	}

	/** Runs the job on the phone's event thread and rethrows what it throws. */
	static void run(final Runnable job) {
		final Throwable[] thrown = new Throwable[1];
		final boolean[] done = new boolean[1];
		GMIDlet.display.callSerially(() -> {
			try {
				job.run();
			} catch (Throwable t) {
				thrown[0] = t;
			}
			synchronized (done) {
				done[0] = true;
				done.notifyAll();
			}
		});
		synchronized (done) {
			// Two minutes, because play bowls a whole match in one job.
			long end = System.currentTimeMillis() + 120000;
			while (!done[0] && System.currentTimeMillis() < end) {
				try {
					done.wait(100);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
		if (!done[0])
			throw new AssertionError("the event thread did not run the job");
		// Errors, including failed assertions in the job, come back wrapped in an AssertionError.
		if (thrown[0] instanceof RuntimeException)
			throw (RuntimeException) thrown[0];
		if (thrown[0] != null)
			throw new AssertionError(thrown[0]);
	}

	/** Paints frames as the phone's repaint does. */
	static void paint(final GameScreen canvas, final int frames) {
		run(() -> {
			for (int i = 0; i < frames; i++)
				canvas.paint(graphics);
		});
	}

	/** Presses a key on the menu canvas and paints the next frame. */
	static void menuKey(final int key) {
		run(() -> GMIDlet.menuCanvas.keyPressed(key));
		paint(GMIDlet.menuCanvas, 1);
	}

	/** Presses a key on the game canvas, and lets the display show the screen that it chose. */
	static void gameKey(final int key) {
		run(() -> GMIDlet.gameCanvas.keyPressed(key));
		// The empty job runs after whatever keyPressed queued on the event thread, such as a
		// setCurrent.
		run(() -> {});
	}

	/** Chooses a command of the current screen by its label, as the phone's soft key does. */
	static void command(String label) {
		DisplayAccess access = MIDletBridge.getMIDletAccess().getDisplayAccess();
		for (Object ui : access.getCurrentUI().getCommandsUI()) {
			Command command = ((CommandUI) ui).getCommand();
			if (command.getLabel().equals(label))
				run(() -> access.commandAction(command, access.getCurrent()));
		}
	}

	/** The row of a menu that is drawn on the button image, or -1. */
	static int highlight(int top, int spacing) {
		paint(GMIDlet.menuCanvas, 1);
		int[] button = new int[1];
		// Samples pixel (2, 2) of the button and scans screen column 10 for its first match. With
		// top 65 and spacing 18, row 64 gives item 0 and row 82 gives item 1.
		ImageBank.buttonImage.getRGB(button, 0, 1, 2, 2, 1, 1);
		int[] column = new int[screen.getHeight()];
		screen.getRGB(column, 0, 1, 10, 0, 1, screen.getHeight());
		for (int y = 0; y < column.length; y++)
			if (column[y] == button[0])
				return (y + 1 - top) / spacing;
		return -1;
	}

	/** Moves the highlight down to the item. */
	static void moveTo(int item, int top, int spacing) {
		// At most eight presses, enough to wrap round the seven-item menu. If the item is never
		// reached, the caller's asserts fail.
		for (int i = 0; i < 8 && highlight(top, spacing) != item; i++)
			menuKey(KeyCodes.keyDown);
	}

	/** Moves the highlight down to the item and presses OK. */
	static void choose(int item, int top, int spacing) {
		moveTo(item, top, spacing);
		menuKey(KeyCodes.keyFire);
	}

	/** The pixels of the menu canvas's next frame. */
	static int[] pixels() {
		paint(GMIDlet.menuCanvas, 1);
		int[] pixels = new int[screen.getWidth() * screen.getHeight()];
		screen.getRGB(pixels, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
		return pixels;
	}

	/** Start Game, the mode, the overs (High Score Mode), the team steps to the right, OK, OK, and on to the match. */
	static void startMatch(int mode, int oversItem, int team) {
		mainMenu();
		choose(0, 65, 18);
		choose(mode, 70, 18);
		if (mode == 1)
			choose(oversItem, 95, 21);
		for (int i = 0; i < 7; i++)
			menuKey(KeyCodes.keyLeft);
		for (int i = 0; i < team; i++)
			menuKey(KeyCodes.keyRight);
		menuKey(KeyCodes.keyFire);
		versusToMatch();
	}

	/** From the versus screen (OK) through Loading to the match. */
	static void versusToMatch() {
		menuKey(KeyCodes.keyFire);
		// Up to 100 frames for the Loading screen to hand over to the match.
		for (int i = 0; i < 100 && GMIDlet.display.getCurrent() != GMIDlet.gameCanvas; i++)
			paint(GMIDlet.menuCanvas, 1);
		// deliver counts from here to find each over's pace.
		balls = 0;
	}

	/** From the result of a match (OK), through the menu's reloading, to the Your Score screen. */
	static void yourScore() {
		gameKey(KeyCodes.keyFire);
		for (int i = 0; i < 40 && GMIDlet.menuCanvas.screenState != 107; i++)
			paint(GMIDlet.menuCanvas, 1);
		// a phone shows the screen before a player can press a key there
		paint(GMIDlet.menuCanvas, 1);
	}

	/** Delivery frame at which a stroke scores 1, 2, 3, 4 or 6 runs, by the pace of the over: opening, fast, medium, spin. */
	private static final int[][] RUN_FRAMES = {{4, 5, 6, 7, 8}, {5, 7, 9, 11, 12}, {9, 11, 13, 15, 16}, {18, 10, 12, 14, 16}};
	/** The pace of each over of a 5, 10 and 20 over match. */
	private static final String PACE_5 = "01233", PACE_10 = "0123301233", PACE_20 = "01012323333332321010";

	/**
	 * Plays deliveries, one per character: a digit plays a stroke on the right side, timed for that many runs;
	 * '.' leaves a ball that misses the stumps, 'S' leaves a straight ball, 'W' plays a straight ball on the wrong side.
	 * Over and wicket cards are dismissed with OK. Then balls are left alone until a card shows or the match ends.
	 */
	static void play(final String deliveries) {
		run(() -> {
			try {
				for (char d : deliveries.toCharArray())
					if (!deliver(d))
						return;
				// After the scripted balls, balls are left until a card or a result stops the
				// loop.
				while (!GMIDlet.gameCanvas.showOverCard && !GMIDlet.gameCanvas.showWicketCard && deliver('.'))
					;
			} finally {
				// Cleared even on failure, so the game's own timer gets real numbers afterwards.
				random.value = null;
			}
		});
	}

	private static boolean deliver(char d) {
		CricketCanvas game = GMIDlet.gameCanvas;
		random.value = d == 'S' ? 0 : d == 'W' ? 3 : 1;
		// the ball is bowled in the last frame that draws a random number
		boolean drawing = false;
		// Paints until a frame draws no number after frames that did; that frame is where the ball
		// was bowled.
		while (true) {
			if (game.lost || game.won || game.tied)
				return false;
			if (game.showOverCard || game.showWicketCard) {
				game.keyPressed(KeyCodes.keyFire);
				continue;
			}
			int draws = random.draws;
			game.paint(graphics);
			paintedFrames++;
			if (random.draws > draws)
				drawing = true;
			else if (drawing)
				break;
		}
		// two frames of the ball's path are painted
		String pace = GMIDlet.menuCanvas.overs == 5 ? PACE_5 : GMIDlet.menuCanvas.overs == 10 ? PACE_10 : PACE_20;
		// Six balls to an over; the modulo repeats the pattern past its length.
		int[] frames = RUN_FRAMES[pace.charAt(balls / 6 % pace.length()) - '0'];
		// 'W' is timed like a six, so only the side can cost the wicket; '.' and 'S' press
		// nothing.
		int frame = d == 'W' ? frames[4] : d >= '1' && d <= '6' ? frames[d == '6' ? 4 : d - '1'] : 0;
		balls++;
		// Starts at 3, counting the frames already painted. In an opening over, a 4 is struck at
		// frame 7 after four more frames.
		for (int i = 3; i < frame; i++, paintedFrames++)
			game.paint(graphics);
		if (frame > 0)
			game.keyPressed(KeyCodes.keyRight);
		int draws = random.draws;
		// Stops when the next ball draws, or at a card or a result.
		for (; random.draws == draws && !game.showOverCard && !game.showWicketCard && !game.lost && !game.won && !game.tied; paintedFrames++)
			game.paint(graphics);
		return true;
	}
}
