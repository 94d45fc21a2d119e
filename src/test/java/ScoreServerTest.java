import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The score submission and the Global Scorecard, against stubs/ScoreServer.java reached as the JVM's HTTP proxy. */
public class ScoreServerTest {

	private static Process server;
	private static String port;
	/** Threads of the game that ended with an exception. */
	private static final List<String> died = new java.util.Vector<String>();

	@BeforeClass
	public static void startServer() throws Exception {
		// The java launcher runs the single source file; the path is relative to the working
		// directory. Port 0 lets the stub pick a free port.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ScoreServer.java", "0").start();
		String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		// The stub's first line ends with its port.
		port = line.substring(line.lastIndexOf(' ') + 1);
		// Only the host is set here; the port is set before each test because tests point it at a
		// closed port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		// Uncaught exceptions in game threads would otherwise only be printed;
		// newMatchRunsOnTheGamesTimer asserts none happened.
		Thread.setDefaultUncaughtExceptionHandler((thread, thrown) -> died.add(thread.getName() + ": " + thrown));
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@Before
	public void mainMenu() {
		// Restores the stub's port, which an earlier test may have left pointing at a closed port.
		System.setProperty("http.proxyPort", port);
		Phone.mainMenu();
		// a timer of a game that an earlier test ended may die when the game restarts
		died.clear();
	}

	private static void waitFor(Object screen, int state) throws InterruptedException {
		// Polls for up to 10 s, 200 times 50 ms.
		for (int i = 0; i < 200 && (GMIDlet.display.getCurrent() != screen || GMIDlet.menuCanvas.screenState != state); i++)
			Thread.sleep(50);
		assertSame(screen, GMIDlet.display.getCurrent());
		assertEquals(state, GMIDlet.menuCanvas.screenState);
	}

	/** Opens the Global Scorecard and returns the entries that it parsed from the server's answer. */
	private static List<String> globalScorecard() throws Exception {
		Field entries = HighScoreCanvas.class.getDeclaredField("entries");
		entries.setAccessible(true);
		// A new array reference shows that a fresh answer was parsed.
		Object before = entries.get(GMIDlet.highScoreCanvas);
		Phone.choose(4, 65, 18);
		Phone.menuKey('*');
		// Ends early when the canvas leaves the screen, as it does when the fetch fails.
		for (int i = 0; i < 200 && entries.get(GMIDlet.highScoreCanvas) == before && GMIDlet.display.getCurrent() == GMIDlet.highScoreCanvas; i++)
			Thread.sleep(50);
		return Arrays.asList((String[]) entries.get(GMIDlet.highScoreCanvas));
	}

	/** Plays a 5-over match to its end and goes on through Your Score and Submit(*) to the score form. */
	private static void scoreForm() throws InterruptedException {
		Phone.startMatch(1, 0, 0);
		Phone.play("6SSSSSSSSSS");
		Phone.gameKey(KeyCodes.keyFire);
		Phone.yourScore();
		Phone.menuKey('*');
		Phone.menuKey('*');
		assertSame(GMIDlet.submitForm, GMIDlet.display.getCurrent());
		// the player takes a moment at the form, while the repaint timer ticks
		Thread.sleep(200);
	}

	/** From the main menu, pressing OK only and leaving the painting to the game's own timer, a new match starts and two balls are bowled. */
	private static void newMatchRunsOnTheGamesTimer() throws Exception {
		// Each OK is given 300 ms of the game's own repaint timer before its state is checked, as
		// no frame is painted here.
		for (int state : new int[] {117, 118, 106, 120, 105}) {
			Phone.run(() -> GMIDlet.menuCanvas.keyPressed(KeyCodes.keyFire));
			Thread.sleep(300);
			assertEquals(state, GMIDlet.menuCanvas.screenState);
		}
		Field ballsInOver = CricketCanvas.class.getDeclaredField("ballsInOver");
		ballsInOver.setAccessible(true);
		// Up to 15 s. Cards are dismissed so that balls keep being bowled.
		for (int i = 0; i < 300 && (GMIDlet.display.getCurrent() != GMIDlet.gameCanvas || ballsInOver.getInt(GMIDlet.gameCanvas) < 2); i++) {
			if (GMIDlet.gameCanvas.showWicketCard || GMIDlet.gameCanvas.showOverCard)
				Phone.gameKey(KeyCodes.keyFire);
			Thread.sleep(50);
		}
		assertSame(GMIDlet.gameCanvas, GMIDlet.display.getCurrent());
		assertTrue(ballsInOver.getInt(GMIDlet.gameCanvas) >= 2);
		assertEquals("[]", died.toString());
	}

	@Test
	public void aSubmittedScoreEntersTopScoreAndTheGlobalScorecard() throws Exception {
		scoreForm();
		Phone.command("Cancel");
		waitFor(GMIDlet.menuCanvas, 104);
		newMatchRunsOnTheGamesTimer();

		scoreForm();
		// The local ranking already holds the match's 6 runs before anything is submitted.
		assertTrue(Arrays.toString(GMIDlet.menuCanvas.rankScores), Arrays.stream(GMIDlet.menuCanvas.rankScores).anyMatch(score -> score == 6));

		((TextField) GMIDlet.submitForm.get(0)).setString("Ann Lee+");
		((TextField) GMIDlet.submitForm.get(1)).setString("");
		Phone.command("OK");
		// An empty e-mail keeps the form and shows this text in its last item.
		assertEquals("Please fill in name and e-mail\n", ((StringItem) GMIDlet.submitForm.get(GMIDlet.submitForm.size() - 1)).getText());
		((TextField) GMIDlet.submitForm.get(1)).setString("ann@example.com");
		// with the server down the form stays and says so; OK tries again, and OK pressed twice submits once
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		Phone.command("OK");
		Field worker = ScoreSubmitForm.class.getDeclaredField("worker");
		worker.setAccessible(true);
		((Thread) worker.get(GMIDlet.submitForm)).join(10000);
		// Lets the display apply any screen change queued by the worker.
		Phone.run(() -> {});
		assertSame(GMIDlet.submitForm, GMIDlet.display.getCurrent());
		assertEquals("Connection Failed\n", ((StringItem) GMIDlet.submitForm.get(GMIDlet.submitForm.size() - 1)).getText());
		System.setProperty("http.proxyPort", port);
		Phone.command("OK");
		// The second OK comes before the first submission finishes; the count of 1 below checks
		// that only one was sent.
		Phone.command("OK");
		waitFor(GMIDlet.menuCanvas, 104);
		newMatchRunsOnTheGamesTimer();

		Phone.mainMenu();
		assertEquals(1, globalScorecard().stream().filter(entry -> entry.endsWith(",Ann_Lee+-6")).count());
	}

	@Test
	public void theGlobalScorecardRanksTheServersScoresAndGoesBack() throws Exception {
		// Sent straight to the stub through the proxy, which routes by path only, so any host name
		// reaches it.
		for (String player : new String[] {"name=Bo&score=250", "name=Cy&score=300"})
			try (InputStream in = new URL("http://www.redmaple.example/backend/scoresubmission.asp?game=PowerPlayCricket&series=N60&email=x@example.com&" + player).openStream()) {
				in.read();
			}
		List<String> entries = globalScorecard();
		// Highest score first, whatever the order of submission.
		assertEquals(Arrays.asList("1,Cy-300", "2,Bo-250"), entries.subList(0, 2));
		Phone.run(() -> GMIDlet.highScoreCanvas.keyPressed('#'));
		waitFor(GMIDlet.menuCanvas, 104);
	}

	@Test
	public void withTheServerDownTheScorecardReturnsToTheMenu() throws Exception {
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		Phone.choose(4, 65, 18);
		Phone.menuKey('*');
		waitFor(GMIDlet.menuCanvas, 104);
	}
}
