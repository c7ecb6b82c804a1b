/*
 * Plays the puzzle through the emulator: choosing level and picture, sliding by touch and keys,
 * solving from a nearly solved board, the pause menu, and the shuffles that reset makes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayTest extends EmulatorTest
{
	/**
	 * Taps 5 pixels inside the top-left corner of cell k on the board.
	 */
	static void tapCell(int k)
	{
		int n = g.totalBricks;
		tap(g.mGame.BoardX() + (k % n) * g.mGame.TileW() + 5, g.mGame.BoardY() + (k / n) * g.mGame.TileH() + 5);
	}

	/**
	 * An easy board one slide short of solved, the empty cell beside the last.
	 */
	static void nearlySolved(int moves)
	{
		g.totalBricks = 3;
		g.imgPart("wall0.jpg");
		g.reset();
		for (int i = 0; i < 9; i++)
			g.arr[i] = i;
		// checkNumber is 8 here, so cell 7 is empty and tile 7 waits in cell 8; sliding it left
		// solves the board.
		g.arr[7] = 8;
		g.arr[8] = 7;
		g.mScore = moves;
		M.GameScreen = 8;
	}

	@Test
	public void playChoosesLevelAndPictureThenSlidesTiles()
	{
		M.GameScreen = 6;
		touch(0, 0.33f);
		touch(0, 0.04f);
		assertEquals(4, g.totalBricks);
		assertEquals(12, M.GameScreen);
		touch(0, 0);
		assertEquals(8, M.GameScreen);
		assertEquals(4, g.currImg);
		assertEquals(0, g.mScore);
		int e = g.mGame.Empty();
		// A neighbour in the empty cell's row: the left one, or the right one when the empty cell
		// starts a row.
		int k = e % 4 == 0 ? e + 1 : e - 1;
		int tile = g.arr[k];
		tapCell(k);
		assertEquals(tile, g.arr[e]);
		assertEquals(k, g.mGame.Empty());
		// Two rows away, so Slide refuses it and nothing moves or counts.
		tapCell((k + 8) % 16);
		assertEquals(k, g.mGame.Empty());
		g.keyReleased(k < 12 ? -1 : -2);
		assertEquals(k < 12 ? k + 4 : k - 4, g.mGame.Empty());
		assertEquals(2, g.mScore);
		for (int i = 0; i < 16; i++)
			g.arr[i] = i == 4 ? 15 : i == 15 ? 4 : i;
		g.keyReleased('6');
		assertEquals(4, g.mGame.Empty());
		assertEquals(2, g.mScore);
	}

	@Test
	public void solvingStoresTheBestOnlyWhenItIsLower()
	{
		nearlySolved(4);
		g.keyReleased(-3);
		assertEquals(2, M.GameScreen);
		// The solving slide makes 4 moves into 5, which is written to the store.
		assertEquals(5, new database().Read_Score(g.mScoreEasy));
		nearlySolved(8);
		tapCell(8);
		assertEquals(2, M.GameScreen);
		// 9 is not below 5, so the best stays.
		assertEquals(5, g.mScorePuzzle[g.mScoreEasy]);
		assertEquals(5, new database().Read_Score(g.mScoreEasy));
		nearlySolved(1);
		g.keyReleased('4');
		assertEquals(2, new database().Read_Score(g.mScoreEasy));
		touch(0, -0.75f);
		assertEquals(6, M.GameScreen);
	}

	@Test
	public void pauseOffersContinueResetPreviewAndMenu()
	{
		nearlySolved(3);
		touch(0.88f, -0.9f);
		assertEquals(4, M.GameScreen);
		touch(0, 0.33f);
		assertEquals(8, M.GameScreen);
		LordJigsaw.instance.pauseApp();
		assertEquals(4, M.GameScreen);
		M.GameScreen = 8;
		g.keyReleased(-7);
		g.keyReleased(-2);
		g.keyReleased(-5);
		assertEquals(8, M.GameScreen);
		assertEquals(0, g.mScore);
		M.GameScreen = 4;
		touch(0, -0.25f);
		assertEquals(13, M.GameScreen);
		tap(120, 200);
		assertEquals(4, M.GameScreen);
		touch(0, -0.54f);
		assertEquals(6, M.GameScreen);
	}

	@Test
	public void resetLeavesEachTileOnceInTheBoardCells()
	{
		M.GameScreen = 10;
		for (int n = 3; n <= 5; n++)
		{
			g.totalBricks = n;
			g.reset();
			boolean seen[] = new boolean[n * n];
			for (int i = 0; i < n * n; i++)
			{
				assertFalse(seen[g.arr[i]]);
				seen[g.arr[i]] = true;
			}
			assertTrue(g.checkNumber == n * n - 1);
		}
	}
}
