import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws the screens that Main does not and answers their touches and keys. The Handle methods take
 * Main's event codes (0 press, 2 release, 4 key); for a key, x is the game action and y the key
 * code, as in Main.HandleNewMenu.
 */
public class Game
{
	Main mMain;
	/**
	 * Frames drawn on the logo screen; at LOGO_FRAMES it gives way to the splash.
	 */
	int counter;
	static final int LOGO_FRAMES = 40;

	public Game(Main main)
	{
		mMain = main;
	}

	/**
	 * -1 is the left edge of the screen and 1 the right.
	 */
	float X(float x)
	{
		return (x + 1) * mMain.mMaxX / 2;
	}

	/**
	 * -1 is the bottom of the screen and 1 the top.
	 */
	float Y(float y)
	{
		return (1 - y) * mMain.mMaxY / 2;
	}

	/**
	 * True when the circle round the point overlaps the rectangle centred at rectX, rectY.
	 */
	boolean CircRectsOverlap(float rectX, float rectY, float halfW, float halfH, float pointX, float pointY, float radius)
	{
		float dx = Math.max(Math.abs(pointX - rectX) - halfW, 0);
		float dy = Math.max(Math.abs(pointY - rectY) - halfH, 0);
		return dx * dx + dy * dy <= radius * radius;
	}

	/**
	 * The centre of stacked button i, 0 at the top.
	 */
	float ButtonY(int i)
	{
		return Y(0.33f - (i * 0.29f));
	}

	/**
	 * The centre of thumbnail i in the 3x3 grid of pictures.
	 */
	float ThumbX(int i)
	{
		return X(-0.66f + (i % 3) * 0.66f);
	}

	float ThumbY(int i)
	{
		return Y(0.5f - (i / 3) * 0.5f);
	}

	void DrawTexture(Graphics g, Image img, float x, float y)
	{
		g.drawImage(img, (int) x, (int) y, Graphics.HCENTER | Graphics.VCENTER);
	}

	boolean Touched(Image img, float x, float y, int touchX, int touchY)
	{
		return CircRectsOverlap(x, y, img.getWidth() / 2, img.getHeight() / 2, touchX, touchY, 4.0f);
	}

	/**
	 * The stacked buttons of the menu: the one at Main.mSel is drawn selected.
	 */
	void DrawButtons(Graphics g, Image label[], Image icon[])
	{
		for (int i = 0; i < label.length; i++)
		{
			DrawTexture(g, mMain.mSel == i + 1 ? mMain.mTex_buttonse : mMain.mTex_buttonde, X(0), ButtonY(i));
			DrawTexture(g, label[i], X(0.1f), ButtonY(i));
			DrawTexture(g, icon[i], X(-0.55f), ButtonY(i));
		}
	}

	/**
	 * Selection as Main.HandleNewMenu makes it: a press selects, keys wrap, and a release or fire
	 * acts. Returns the button that acts (mSel goes back to 1), else 0.
	 */
	int HandleButtons(int event, int x, int y, int count)
	{
		if (event == 0)
			mMain.mSel = 0;
		if (event != 4)
		{
			for (int i = 0; i < count; i++)
			{
				if (CircRectsOverlap(X(0), ButtonY(i), mMain.mTex_buttonde.getWidth() / 2, mMain.mTex_buttonde.getHeight() / 3, x, y, 4.0f))
					mMain.mSel = i + 1;
			}
		} else if (x == Canvas.DOWN)
		{
			mMain.mSel = mMain.mSel < count ? mMain.mSel + 1 : 1;
		} else if (x == Canvas.UP)
		{
			mMain.mSel = mMain.mSel > 1 ? mMain.mSel - 1 : count;
		}
		if (event == 2 || (event == 4 && (x == Canvas.FIRE || y == Canvas.KEY_NUM5)))
		{
			int sel = mMain.mSel;
			mMain.mSel = 1;
			return sel;
		}
		return 0;
	}

	public void draw(Graphics g)
	{
		Main m = mMain;
		if (M.GameScreen == 0)
		{
			DrawTexture(g, m.mTex_Logo, X(0), Y(0));
			if (++counter >= LOGO_FRAMES)
			{
				counter = 0;
				M.GameScreen = 1;
			}
			return;
		}
		if (M.GameScreen == 1)
		{
			g.drawImage(m.mTex_Splash, 0, 0, 0);
			DrawTexture(g, m.mTex_Skip, X(0.7f), Y(-0.9f));
			return;
		}
		g.drawImage(m.mTex_uibg, 0, 0, 0);
		int n = m.totalBricks;
		switch (M.GameScreen)
		{
			case 6:
				DrawButtons(g, new Image[] {m.mTex_puzzle, m.mTex_help, m.mTex_score, m.mTex_buttons_25},
						new Image[] {m.mTex_puzzleicon, m.mTex_helpicon, m.mTex_scoreicon, m.mTex_abouticon});
				DrawTexture(g, m.mTex_smallbutton, X(0.88f), Y(-0.9f));
				DrawTexture(g, m.mTex_exiticon, X(0.88f), Y(-0.9f));
				break;
			case 10:
				DrawButtons(g, new Image[] {m.mTex_easy, m.mTex_medium, m.mTex_hard, m.mTex_back},
						new Image[] {m.mTex_3x3icon, m.mTex_4x4icon, m.mTex_5x5icon, m.mTex_backicon});
				break;
			case 4:
				DrawButtons(g, new Image[] {m.mTex_continue, m.mTex_reset, m.mTex_preview, m.mTex_menu},
						new Image[] {m.mTex_palyicon, m.mTex_reseticon, m.mTex_previewicon, m.mTex_menuicon});
				break;
			case 12:
				for (int i = 0; i < m.mTex_sanny.length; i++)
				{
					float x = ThumbX(i), y = ThumbY(i);
					DrawTexture(g, m.mTex_sanny[i], x, y);
					if (m.mSel == i + 1)
					{
						g.setColor(255, 255, 255);
						g.drawRect((int) x - m.mTex_sanny[i].getWidth() / 2 - 2, (int) y - m.mTex_sanny[i].getHeight() / 2 - 2, m.mTex_sanny[i].getWidth() + 3, m.mTex_sanny[i].getHeight() + 3);
					}
				}
				break;
			case 8:
				DrawTexture(g, m.mTex_Frame, X(0), Y(0.1f));
				for (int k = 0; k < n * n; k++)
				{
					if (m.arr[k] != m.checkNumber)
						g.drawImage(m.mTex_Pic[m.arr[k]], BoardX() + (k % n) * TileW(), BoardY() + (k / n) * TileH(), 0);
				}
				g.drawImage(m.mTex_Move, 10, 15, 0);
				m.Draw_number(g, m.mScore, 15 + m.mTex_Move.getWidth(), 17);
				DrawTexture(g, m.mTex_pause, X(0.88f), Y(-0.9f));
				break;
			case 13:
				DrawTexture(g, m.mTex_BigSanny, X(0), Y(0));
				break;
			case 2:
				DrawTexture(g, m.mTex_Move, X(-0.4f), Y(0.3f));
				m.Draw_number(g, m.mScore, (int) X(0.1f), (int) Y(0.3f) - m.ImgFont.getHeight() / 2);
				DrawTexture(g, m.mTex_Star, X(-0.4f), Y(0.1f));
				m.Draw_number(g, m.mScorePuzzle[Slot()], (int) X(0.1f), (int) Y(0.1f) - m.ImgFont.getHeight() / 2);
				break;
			case 11:
				DrawTexture(g, m.mTex_scorebox, X(0), Y(0.2f));
				Image icon[] = {m.mTex_3x3icon, m.mTex_4x4icon, m.mTex_5x5icon};
				for (int i = 0; i < icon.length; i++)
				{
					DrawTexture(g, icon[i], X(-0.4f), Y(0.45f - i * 0.25f));
					m.Draw_number(g, m.mScorePuzzle[i], (int) X(0.1f), (int) Y(0.45f - i * 0.25f) - m.ImgFont.getHeight() / 2);
				}
				break;
			case 5:
				DrawTexture(g, m.mTexHelpTxt, X(0), Y(0.25f));
				break;
			case 3:
				DrawTexture(g, m.mTexAbtusTxt, X(0), Y(0.4f));
				DrawTexture(g, m.mTex_Add, X(0), Y(-0.35f));
				break;
		}
		if (M.GameScreen == 2 || M.GameScreen == 3 || M.GameScreen == 5 || M.GameScreen == 11)
		{
			DrawTexture(g, m.mTex_buttonse, X(0), Y(-0.75f));
			DrawTexture(g, m.mTex_back, X(0.1f), Y(-0.75f));
			DrawTexture(g, m.mTex_backicon, X(-0.55f), Y(-0.75f));
		}
	}

	public void TouchEvent(int event, int x, int y)
	{
		switch (M.GameScreen)
		{
			case 1:
				HandleMenu(event, x, y);
				break;
			case 8:
				HandleGame(event, x, y);
				break;
			case 4:
				HandlePause(event, x, y);
				break;
			case 10:
				HandleLevel(event, x, y);
				break;
			case 12:
				HandleSelImg(event, x, y);
				break;
			case 13:
				HandlePreview(event, x, y);
				break;
			case 2:
			case 3:
			case 5:
			case 11:
				HandleGameOver(event, x, y);
				break;
		}
	}

	/**
	 * The splash: its skip button, or any key, opens the menu.
	 */
	void HandleMenu(int event, int x, int y)
	{
		if (event == 4 || (event == 2 && Touched(mMain.mTex_Skip, X(0.7f), Y(-0.9f), x, y)))
		{
			mMain.mSel = 1;
			M.GameScreen = 6;
		}
	}

	void HandleLevel(int event, int x, int y)
	{
		int sel = HandleButtons(event, x, y, 4);
		if (sel == 4)
			M.GameScreen = 6;
		else if (sel != 0)
		{
			mMain.totalBricks = sel + 2;
			mMain.loadsunny();
			M.GameScreen = 12;
		}
	}

	/**
	 * The nine pictures, chosen by touch, or by arrows and fire with mSel 1 to 9.
	 */
	void HandleSelImg(int event, int x, int y)
	{
		int sel = 0;
		if (event == 4)
		{
			if (x == Canvas.LEFT && mMain.mSel > 1)
				mMain.mSel--;
			if (x == Canvas.RIGHT && mMain.mSel < mMain.mTex_sanny.length)
				mMain.mSel++;
			if (x == Canvas.UP && mMain.mSel > 3)
				mMain.mSel -= 3;
			if (x == Canvas.DOWN && mMain.mSel + 3 <= mMain.mTex_sanny.length)
				mMain.mSel += 3;
			if (x == Canvas.FIRE || y == Canvas.KEY_NUM5)
				sel = mMain.mSel;
		} else
		{
			for (int i = 0; i < mMain.mTex_sanny.length; i++)
			{
				if (Touched(mMain.mTex_sanny[i], ThumbX(i), ThumbY(i), x, y))
					sel = i + 1;
			}
			if (event == 0 && sel != 0)
				mMain.mSel = sel;
			if (event == 0)
				sel = 0;
		}
		if (sel != 0)
		{
			mMain.currImg = sel - 1;
			mMain.imgPart("wall" + mMain.currImg + ".jpg");
			mMain.reset();
			mMain.mScore = 0;
			mMain.mSel = 1;
			M.GameScreen = 8;
		}
	}

	int TileW()
	{
		return mMain.mTex_BigSanny.getWidth() / mMain.totalBricks;
	}

	int TileH()
	{
		return mMain.mTex_BigSanny.getHeight() / mMain.totalBricks;
	}

	int BoardX()
	{
		return (int) X(0) - TileW() * mMain.totalBricks / 2;
	}

	int BoardY()
	{
		return (int) Y(0.1f) - TileH() * mMain.totalBricks / 2;
	}

	int Empty()
	{
		int e = 0;
		while (mMain.arr[e] != mMain.checkNumber)
			e++;
		return e;
	}

	int Slot()
	{
		return mMain.totalBricks == 3 ? mMain.mScoreEasy : mMain.totalBricks == 4 ? mMain.mScoreMedium : mMain.mScoreHard;
	}

	/**
	 * Slides the tile in cell k into the empty cell when they are side by side, counts the move, and
	 * on a solved board stores a new best and shows screen 2.
	 */
	void Slide(int k)
	{
		Main m = mMain;
		int n = m.totalBricks;
		int e = Empty();
		if (k < 0 || k >= n * n || !(Math.abs(k - e) == n || (Math.abs(k - e) == 1 && k / n == e / n)))
			return;
		m.arr[e] = m.arr[k];
		m.arr[k] = m.checkNumber;
		m.mScore++;
		for (int i = 0; i < n * n; i++)
		{
			if (m.arr[i] != i)
				return;
		}
		if (m.mScorePuzzle[Slot()] == 0 || m.mScorePuzzle[Slot()] > m.mScore)
		{
			m.mScorePuzzle[Slot()] = m.mScore;
			m.mDb.Score = m.mScorePuzzle;
			m.mDb.writeScore();
		}
		M.GameScreen = 2;
	}

	/**
	 * The board: a tile is touched, or an arrow or 2, 4, 6, 8 moves the tile on that side of the
	 * empty cell into it; the pause button opens screen 4.
	 */
	void HandleGame(int event, int x, int y)
	{
		int n = mMain.totalBricks;
		if (event == 2)
		{
			if (Touched(mMain.mTex_pause, X(0.88f), Y(-0.9f), x, y))
			{
				mMain.mSel = 1;
				M.GameScreen = 4;
			} else if (x >= BoardX() && y >= BoardY() && x < BoardX() + n * TileW() && y < BoardY() + n * TileH())
				Slide((y - BoardY()) / TileH() * n + (x - BoardX()) / TileW());
		}
		if (event != 4)
			return;
		int e = Empty();
		if (x == Canvas.UP || y == Canvas.KEY_NUM2)
			Slide(e + n);
		else if (x == Canvas.DOWN || y == Canvas.KEY_NUM8)
			Slide(e - n);
		else if (x == Canvas.LEFT || y == Canvas.KEY_NUM4)
			Slide(e + 1);
		else if (x == Canvas.RIGHT || y == Canvas.KEY_NUM6)
			Slide(e - 1);
	}

	void HandlePause(int event, int x, int y)
	{
		switch (HandleButtons(event, x, y, 4))
		{
			case 1:
				M.GameScreen = 8;
				break;
			case 2:
				mMain.reset();
				mMain.mScore = 0;
				M.GameScreen = 8;
				break;
			case 3:
				M.GameScreen = 13;
				break;
			case 4:
				M.GameScreen = 6;
				break;
		}
	}

	void HandlePreview(int event, int x, int y)
	{
		if (event != 0)
			M.GameScreen = 4;
	}

	/**
	 * Screens 2, 3, 5 and 11: the back button, fire or soft key -7 opens the menu; on 3 the house
	 * banner opens More-Games-URL.
	 */
	void HandleGameOver(int event, int x, int y)
	{
		if (event == 2 && M.GameScreen == 3 && Touched(mMain.mTex_Add, X(0), Y(-0.35f), x, y))
			mMain.moregames(mMain.mid.getAppProperty("More-Games-URL"));
		if ((event == 2 && Touched(mMain.mTex_buttonse, X(0), Y(-0.75f), x, y)) || (event == 4 && (x == Canvas.FIRE || y == -7)))
		{
			mMain.mSel = 1;
			M.GameScreen = 6;
		}
	}
}
