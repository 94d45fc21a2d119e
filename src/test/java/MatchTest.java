/*
 * Drives whole matches through the Phone helper, which boots the game under MicroEmulator, steps
 * menus by the highlighted row and bowls scripted deliveries. It then checks fields of the menu
 * and game canvases and the per-batsman tallies in GameStrings. Each test begins with
 * Phone.startMatch or Phone.mainMenu, and both first return the game to the main menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MatchTest {

	/**
	 * Read on each call rather than kept in a field, so a test sees the canvas of the game running
	 * at that moment.
	 */
	private static CricketCanvas game() {
		return GMIDlet.gameCanvas;
	}

	@Test
	public void startGameGoesThroughModeOversAndTeamToTheMatch() {
		Phone.mainMenu();
		// Start Game is row 0 of the main menu, whose rows start at y 65 and are 18 pixels apart;
		// 117 is the screen it opens.
		Phone.choose(0, 65, 18);
		assertEquals(117, GMIDlet.menuCanvas.screenState);
		// Mode row 1 leads on to the overs choice, as Phone.startMatch also expects for mode 1.
		Phone.choose(1, 70, 18);
		assertEquals(118, GMIDlet.menuCanvas.screenState);
		// Overs row 1 gives a 10-over match and moves on to the team choice.
		Phone.choose(1, 95, 21);
		assertEquals(106, GMIDlet.menuCanvas.screenState);
		assertEquals(10, GMIDlet.menuCanvas.overs);
		// Arrow and number-pad keys are mixed here, so both must move the team choice.
		for (int i = 0; i < 9; i++)
			Phone.menuKey(KeyCodes.keyRight);
		Phone.menuKey(KeyCodes.numKeyLeft);
		assertEquals(6, GMIDlet.menuCanvas.selectedTeam);
		Phone.menuKey(KeyCodes.keyFire);
		assertEquals(120, GMIDlet.menuCanvas.screenState);
		// The drawn opponent must differ from the chosen team, and a 10-over target falls between
		// 240 and 259.
		assertNotEquals(6, GMIDlet.menuCanvas.opponentTeam);
		assertTrue(GMIDlet.menuCanvas.targetScore >= 240 && GMIDlet.menuCanvas.targetScore < 260);
		Phone.versusToMatch();
		assertSame(game(), GMIDlet.display.getCurrent());
	}

	@Test
	public void aMatchEndsAllOutThenShowsYourScore() {
		Phone.startMatch(1, 0, 0);
		// One six, then ten straight balls left alone, each a wicket; OK on the last wicket card
		// ends the match as a loss.
		Phone.play("6SSSSSSSSSS");
		assertTrue(game().showWicketCard);
		Phone.gameKey(KeyCodes.keyFire);
		assertTrue("ten wickets short of the target lose", game().lost);
		// Phone.yourScore waits for screen 107, Your Score, and the game canvas keeps the innings'
		// runs.
		Phone.yourScore();
		assertEquals(107, GMIDlet.menuCanvas.screenState);
		assertEquals(6, game().runs);
	}

	@Test
	public void strokesScoreByTheirTimingAndOddRunsChangeTheStrike() {
		Phone.startMatch(1, 0, 0);
		// Trace: batsman 0 takes 1, and the odd run gives batsman 1 the strike for 2 and 3. The 3
		// hands it back for 4 and 6, so 11 and 5 make 16. play then leaves the sixth ball until
		// the over card shows.
		Phone.play("12346");
		assertTrue(game().showOverCard);
		assertEquals(16, game().runs);
		assertEquals(1 + 4 + 6, GameStrings.scores[0]);
		assertEquals(2 + 3, GameStrings.scores[1]);
		assertEquals(1, GameStrings.fours[0]);
		assertEquals(1, GameStrings.sixes[0]);
	}

	@Test
	public void aStraightBallLeftAloneOrPlayedOnTheWrongSideIsOut() {
		Phone.startMatch(1, 0, 0);
		Phone.play("S");
		assertTrue(game().showWicketCard);
		// The opener's not-out flag is cleared by the wicket.
		assertEquals(0, GameStrings.notOut[0]);
		// play dismisses the earlier wicket card with OK before bowling this ball.
		Phone.play("W");
		assertTrue(game().showWicketCard);
		// After this ball, play leaves the rest of the over until the over card, with no wicket on
		// the way.
		Phone.play(".");
		assertFalse("a ball wide of the stumps may be left", game().showWicketCard);
		assertTrue(game().showOverCard);
	}

	@Test
	public void theOversRunOutWithTheScoreLevelWithTheTargetForATie() {
		// Overs row 1 makes a 10-over match, 60 balls.
		Phone.startMatch(1, 1, 0);
		int target = GMIDlet.menuCanvas.targetScore;
		StringBuilder deliveries = new StringBuilder();
		for (int i = 0; i < target / 6; i++)
			deliveries.append('6');
		// No stroke scores 5, so a remainder of 5 is played as 4 then 1; for example, target 245
		// gives 40 sixes and "41", 42 balls in all.
		deliveries.append(new String[] {"", "1", "2", "3", "4", "41"}[target % 6]);
		// Dots pad the innings to its 60th ball, so the overs run out instead of the match ending
		// early.
		while (deliveries.length() < 60)
			deliveries.append('.');
		Phone.play(deliveries.toString());
		assertEquals(target, game().runs);
		assertTrue(game().tied);
		assertFalse(game().won || game().lost);
	}

	@Test
	public void bothSpinOversOfAFiveOverMatchAreBowledAtTheSpinnersPace() {
		Phone.startMatch(1, 0, 0);
		// Eighteen left balls finish overs 1 to 3, and play stops at the third over card; Phone's
		// PACE_5 makes overs 4 and 5 spin.
		Phone.play("..................");
		int[] frames = new int[2];
		for (int over = 0; over < 2; over++) {
			int start = Phone.paintedFrames;
			// Each call dismisses the card and leaves balls until the next card or the end, so it
			// bowls a whole over.
			Phone.play(".");
			frames[over] = Phone.paintedFrames - start;
		}
		// give or take the repaint timer's frames on the over card and the frame that ends the match
		assertTrue(Arrays.toString(frames), Math.abs(frames[0] - frames[1]) < 6);
	}

	@Test
	public void aNewGameFromThePauseMenuClearsTheBatsmensFigures() {
		Phone.startMatch(1, 0, 0);
		Phone.play("46");
		// play stopped at the over card after six balls; OK dismisses it and '*' opens the pause
		// menu, where row 1 starts a new game.
		Phone.gameKey(KeyCodes.keyFire);
		Phone.gameKey('*');
		Phone.choose(1, 65, 18);
		assertEquals(120, GMIDlet.menuCanvas.screenState);
		assertEquals(0, game().runs);
		// The four tallies of each of the 11 batsmen are summed, so any leftover figure fails.
		for (int i = 0; i < 11; i++)
			assertEquals(0, GameStrings.scores[i] + GameStrings.balls[i] + GameStrings.fours[i] + GameStrings.sixes[i]);
	}

	@Test
	public void hashPausesAndStarOpensThePauseMenu() {
		Phone.startMatch(1, 0, 0);
		Phone.gameKey('#');
		assertTrue(game().paused);
		Phone.gameKey(KeyCodes.softKeyRight);
		assertFalse(game().paused);
		// The left soft key opens the pause menu, screen 114, on the menu canvas.
		Phone.gameKey(KeyCodes.softKeyLeft);
		assertEquals(114, GMIDlet.menuCanvas.screenState);
		assertSame(GMIDlet.menuCanvas, GMIDlet.display.getCurrent());
		Phone.choose(0, 65, 18);
		assertSame(game(), GMIDlet.display.getCurrent());
		assertTrue("Continue shows the match paused", game().paused);
		// Continue left the match paused, so '#' resumes it before '*' reopens the pause menu.
		Phone.gameKey('#');
		Phone.gameKey('*');
		assertSame(GMIDlet.menuCanvas, GMIDlet.display.getCurrent());
		// Row 2 of the pause menu leaves for the main menu.
		Phone.choose(2, 65, 18);
		assertEquals(104, GMIDlet.menuCanvas.screenState);
		// The last opponent's index is used as the number of team steps for the new match.
		Phone.startMatch(1, 0, GMIDlet.menuCanvas.opponentTeam);
		assertNotEquals("a new match picks a new opponent", GMIDlet.menuCanvas.selectedTeam, GMIDlet.menuCanvas.opponentTeam);
	}

	@Test
	public void exitFromThePauseMenuClosesTheGame() {
		Phone.startMatch(1, 0, 0);
		Phone.gameKey('*');
		// Row 3 of the pause menu exits; the key is pressed through Phone.run alone, with no frame
		// painted after it.
		Phone.moveTo(3, 65, 18);
		Phone.run(() -> GMIDlet.menuCanvas.keyPressed(KeyCodes.keyFire));
		// Once the game has exited, the current MIDlet is no longer this instance, which makes the
		// next Phone.mainMenu boot again.
		assertNotSame(GMIDlet.instance, MIDletBridge.getCurrentMIDlet());
	}
}
