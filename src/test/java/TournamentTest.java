/*
 * Plays a tournament, mode row 0, from quarter-final to final, winning each match. It checks the
 * stage flags, the semi-final target and that each opponent is one not met before. win finishes a
 * match, and nextOpponent moves on to the next versus screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TournamentTest {

	/** Passes the target with sixes, then loses ten wickets, and sees the result. */
	private static void win() {
		StringBuilder deliveries = new StringBuilder();
		// One six more than target/6 always passes the target; for example, 245 gives 41 sixes,
		// 246 runs.
		for (int i = 0; i <= GMIDlet.menuCanvas.targetScore / 6; i++)
			deliveries.append('6');
		// Ten straight balls left alone then close the innings, and OK on the last wicket card
		// shows the result.
		Phone.play(deliveries.append("SSSSSSSSSS").toString());
		Phone.gameKey(KeyCodes.keyFire);
		assertTrue(GMIDlet.gameCanvas.won);
		Phone.paint(GMIDlet.gameCanvas, 1);
	}

	/** OK to Your Score, then Continue(*) to the next versus screen. */
	private static int nextOpponent() {
		Phone.yourScore();
		// '*' is Continue on Your Score, leading to the next versus screen.
		Phone.menuKey('*');
		assertEquals(120, GMIDlet.menuCanvas.screenState);
		int opponent = GMIDlet.menuCanvas.opponentTeam;
		// Team 2 is the player's own team, picked in the test's startMatch call.
		assertNotEquals(2, opponent);
		Phone.versusToMatch();
		return opponent;
	}

	@Test
	public void winsLeadFromQuarterFinalToSemiFinalToFinalAgainstTeamsNotMetYet() {
		// Mode 0 skips the overs choice in startMatch, and two steps right pick team 2.
		Phone.startMatch(0, 0, 2);
		// A tournament match has 20 overs.
		assertEquals(20, GMIDlet.menuCanvas.overs);
		assertTrue(GMIDlet.menuCanvas.quarterFinal);
		int quarterFinal = GMIDlet.menuCanvas.opponentTeam;
		assertNotEquals(2, quarterFinal);
		win();
		assertTrue(GMIDlet.menuCanvas.semiFinal);
		assertFalse(GMIDlet.menuCanvas.quarterFinal);
		int semiFinal = nextOpponent();
		assertNotEquals(quarterFinal, semiFinal);
		// The semi-final target falls between 230 and 249.
		assertTrue(GMIDlet.menuCanvas.targetScore >= 230 && GMIDlet.menuCanvas.targetScore < 250);
		win();
		assertTrue(GMIDlet.menuCanvas.finalMatch);
		assertFalse(GMIDlet.menuCanvas.semiFinal);
		int finalMatch = nextOpponent();
		assertNotEquals(quarterFinal, finalMatch);
		assertNotEquals(semiFinal, finalMatch);
	}
}
