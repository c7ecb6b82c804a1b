/*
 * Full-screen canvas that holds the game's images, puzzle layout and input routing. The
 * constructor sets M.GameScreen to 14, fetches banner ad data, restarts the skip timer and loads
 * the ad button images, then builds Game, and load() reads every other image and the stored
 * scores. Touch and key events are routed by M.GameScreen: 14 and 15 reach the ad handlers, 6
 * reaches HandleNewMenu, and other screens go to Game's handlers. paint likewise draws the ad
 * screen or hands drawing to Game, and run repaints every 50 ms, so a state change from input
 * shows on the next frame. reset shuffles arr as a sliding puzzle with one empty cell.
 */
import InneractiveSDK.IADView;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class Main extends Canvas implements Runnable
{
	MIDlet mid;
	Game mGame = null;
	Display dis;

	Random mRand = new Random();

	float mMaxX, mMaxY;

	Image ImgFont;

	Image mImg_GameBG;
        
        /**
         * mTex_Pic receives the pieces cut by imgPart, row by row; its 25 slots are enough for
         * totalBricks up to 5. mTex_sanny holds nine thumbnails that loadsunny fills lazily.
         */
        Image mTex_Pic[],mTex_sanny[];
        
	Image mTex_3x3icon, mTex_4x4icon, mTex_5x5icon, mTex_abouticon, mTex_back, mTex_backicon, mTex_buttonde,
		  mTex_buttons_25, mTex_buttonse, mTex_continue, mTex_easy, mTex_exiticon, mTex_exit, mTex_hard, mTex_help, mTex_helpicon,
		  mTex_medium, mTex_menu, mTex_menuicon,mTex_palyicon, mTex_play, mTex_preview, mTex_previewicon, mTex_puzzle,
		  mTex_puzzleicon, mTex_reset, mTex_reseticon, mTex_score, mTex_scorebox, mTex_scoreicon,mTex_Skip,mTex_Splash,
                  mTex_uibg,mTex_Add,mTex_Logo,mTex_BigSanny,mTex_pause,mTex_smallbutton,mTex_Move,mTex_Star,mTex_Frame,
                  mTexAbtusTxt,mTexHelpTxt;
        int resumeCounter;
        //add puzzle
        int[] arr=new int[25];
        int totalBricks=2;                    //number of bricks per side
        /**
         * Highlighted menu entry: 1 to 4 for the column of buttons, 5 for the small button, 0 for
         * none (set by a drag or at the start of a touch press).
         */
        int mSel=1;
        /**
         * Computed from the starting totalBricks; reset() recomputes it as the highest piece
         * number on the board.
         */
        int checkNumber = totalBricks*totalBricks;
        /**
         * Indexes into mScorePuzzle, one stored score per difficulty, filled from the database by
         * load().
         */
        final int mScoreEasy = 0, mScoreMedium = 1, mScoreHard =2;
        int mScorePuzzle[]=new int[3];
        int mScore;
        int currImg=0;
        boolean more;
        database mDb;
         /**
          * Banner data from the ad library: element 0 is drawn as an Image and element 1 is used
          * as the click URL string. Each use checks it for null.
          */
         Vector Ad;
         Image viewad[];
         Image exit[];
         Image skip[];
         /**
          * Pressed ad button: 0 none, 1 view-ad, 2 skip or exit; gamead uses it to choose between
          * the two images of each pair.
          */
         int adsel;
         Image adimgload;
         /**
          * Restarted when screen 15 is entered from the menu. Skip and exit respond only once
          * getElapsedTimeSecs exceeds 10.
          */
         Timerskip timeskip;
         /**
          * Cycles 0, 1, 2 once per paint to animate the Fetching text.
          */
         int Counter=0;
         /**
          * Fixed 240x400 layout for the ad screen, used instead of getWidth and getHeight.
          */
         int TX=240;
         int TY=400;

	public Main(MIDlet midlet)
	{
            mid = midlet;
            setFullScreenMode(true);

            mMaxX = getWidth();
            mMaxY = getHeight();
             
            // start on the ad screen shown before the main menu
            M.GameScreen=14;
  
            // Ad data and button images are set up before the constructor returns, so they exist
            // by the time the canvas is shown and the repaint thread calls gamead.
            Ad=IADView.getBannerAdData(mid);
            
              timeskip=new Timerskip();
            timeskip.resetTime();
            timeskip.start();
            
            ADImgLoad();
            // Exceptions from Game or load are swallowed, so mGame may stay null; paint checks for
            // that.
            try
            {
                mGame = new Game(this);
                load();
            } catch (Exception ex) {       }
            
	}
        
       /**
        * In each pair, index 0 and index 1 are the two looks of one button, chosen in gamead by
        * adsel.
        */
       public void ADImgLoad()
       {
           viewad=new Image[2];
           exit=new Image[2];
           skip=new  Image[2];
           viewad[0]=add("viewadde0.png");
           viewad[1]=add("viewadde1.png");
           exit[0]=add("exit0.png");
           exit[1]=add("exit1.png");
           skip[0]=add("skip0.png");
           skip[1]=add("skip1.png"); 
       }

	/**
	 * Load
	 */
	private void load()
	{
		// Every image comes through add(), which returns null for a missing resource instead of
		// throwing.
		try
		{
                    ImgFont = add("fontstrip.png");
                    mTex_Pic=new Image[25];
                    mTex_sanny=new Image[9];
                    mTex_Logo=add("mano.png");
                    mTex_pause=add("pause.png");
                    mTex_Splash=add("splash.jpg");
                    mTex_Add=add("zuluxadd.jpg");
                    mTex_Skip=add("skip.png");
                    mTex_uibg=add("uibg.jpg");
                    mTex_buttonde=add("buttonde.png");
                    mTex_buttonse=add("buttonse.png");
                    mTex_puzzle=add("puzzle.png");
                    mTex_puzzleicon=add("puzzleicon.png");
                    mTex_help=add("help.png");
                    mTex_helpicon=add("helpicon.png");
                    mTex_buttons_25=add("buttons_25.png");
                    mTex_abouticon=add("abouticon.png");
                    mTex_score=add("score.png");
                    mTex_scoreicon=add("scoreicon.png");
                    mTex_exit=add("exit.png");
                    mTex_exiticon=add("exiticon.png");
                    mTex_3x3icon=add("3x3icon.png");
                    mTex_4x4icon=add("4x4icon.png");
                    mTex_5x5icon=add("5x5icon.png");
                    mTex_easy=add("easy.png");
                    mTex_medium=add("medium.png");
                    mTex_hard=add("hard.png");
                    mTex_back=add("back.png");
                    mTex_backicon=add("backicon.png");
                    mTex_scorebox=add("scorebox.png");
                    mTex_continue=add("continue.png");
                    mTex_palyicon=add("palyicon.png");
                    mTex_reset=add("reset.png");
                    mTex_reseticon=add("reseticon.png");
                    mTex_preview=add("preview.png");
                    mTex_previewicon=add("previewicon.png");
                    mTex_menu=add("menu.png");
                    mTex_menuicon=add("menuicon.png");
                    mTex_smallbutton=add("smallbutton.png");
                    mTex_Move=add("moves.png");
                    mTex_Star=add("star.png");
                    mTex_Frame=add("fram.png");
                    mTexAbtusTxt=add("abouttext.png");
                    mTexHelpTxt=add("helptext.png");            
            // A READ_db result of 0 is treated as a first run: a record and a score store are
            // written before the scores are read back.
            mDb = new database();
        if (mDb.READ_db() == 0)
        {
            mDb.INSERT_db("1");
            mDb.writeScore();
        }

        // Called here so arr already holds a shuffled board before the first game.
        reset();
        
        for (int J = 0; J < mScorePuzzle.length; J++)
        {
            mScorePuzzle[J] = mDb.Read_Score(J);
        }
 
            } catch (Exception ex)
            {         }
		
	}//load
        
        // shuffles the puzzle by moving the empty brick randomly 100 times
        void reset()
        {
            // The empty cell holds the highest piece number. With totalBricks 3, checkNumber is 8,
            // so after the fill below cell 8 is the empty one.
            checkNumber = (totalBricks*totalBricks)-1;  
            int i,k,j;
            // All 25 entries are refilled, but only the first totalBricks squared take part in
            // moves, so cells outside the board keep their own index.
            for (i=0; i<arr.length; i++)
            {
                arr[i] = i;
            }
            // Only the empty cell moves, swapping with a neighbour, so the board stays reachable
            // from the solved order. A move that would leave the grid is skipped, so fewer than
            // 100 swaps may happen.
            for (k=0; k<100; k++) {
                // The loop body is empty: the loop only finds i, the cell holding checkNumber.
                for (i=0; (i<(totalBricks*totalBricks)) && (arr[i] != checkNumber); i++) {
                }
                j = mRand.nextInt(4);
                switch (j) {
                    // Swap with the cell above, allowed outside the top row. With totalBricks 3
                    // and i 4, arr[4] takes arr[1] and cell 1 becomes empty.
                    case 0: if (i >= totalBricks) {
                        arr[i] = arr[i-totalBricks];
                        arr[i-totalBricks] = checkNumber;
                    } break;
                    // Swap with the right neighbour, blocked on the last column: for 3x3, i 5
                    // gives (5+1)%3 == 0.
                    case 1: if ((i+1) % totalBricks != 0) {
                        arr[i] = arr[i+1];
                        arr[i+1] = checkNumber;
                    } break;
                    // Swap with the left neighbour, blocked on the first column, where i %
                    // totalBricks is 0.
                    case 2: if (i % totalBricks != 0) {
                        arr[i] = arr[i-1];
                        arr[i-1] = checkNumber;
                    } break;
                    // Swap with the cell below, blocked on the bottom row: for 3x3 only i below 6
                    // can move down.
                    case 3: if (i < (totalBricks*totalBricks) - totalBricks) {
                        arr[i] = arr[i+totalBricks];
                        arr[i+totalBricks] = checkNumber;
                    } break;
                }
            }

        }
        /**
         * Keeps the whole image in mTex_BigSanny and cuts it into totalBricks by totalBricks
         * pieces, stored in mTex_Pic at index row*totalBricks+column.
         */
        void imgPart(String name)
        {
            Image source=add(name);mTex_BigSanny=source;
            int smallWidth=source.getWidth()/totalBricks;
            int smallHight=source.getHeight()/totalBricks;
            int k=0;
             for(int i=0;i<totalBricks;i++)
            {
                for(int j=0;j<totalBricks;j++)
                {
                    // Each piece is 2 pixels narrower and shorter than its cell. A 240-pixel-wide
                    // image at 3 bricks gives 80-pixel cells and 78-pixel pieces, which leaves a
                    // gap between pieces.
                    mTex_Pic[k]=Image.createImage(source, smallWidth*j, smallHight*i, smallWidth-2, smallHight-2, 0);

                 k++;


                }
            }
        }
        /**
         * Fills only empty slots, so each wallN.jpg is loaded and scaled once across repeated
         * calls.
         */
        void loadsunny()
        {
            for(int i=0;i<mTex_sanny.length;i++)
            {
                
                    if(mTex_sanny[i]==null)
                    {
                        Image source=add("wall"+i+".jpg");
                        int smallWidth=source.getWidth()/3;
                        int smallHight=source.getHeight()/3;
                        // Each thumbnail is a third of the source, less 2 pixels. A 300-pixel
                        // width gives smallWidth 100 and a ratio of 98/300, so the thumbnail comes
                        // out about 98 pixels wide.
                        mTex_sanny[i]=rescaleImage(source, ((float)(smallWidth-2))/source.getWidth(), ((float)(smallHight-2))/source.getHeight());
                    
                    }
              
            }
            
        }

	public void pointerPressed(int x, int y)
	{ 
        // On screens 14 and 15 the ad handler runs, and since those screens are not 6, the press
        // is also passed on to Game.TouchEvent with code 0.
        if (M.GameScreen == 14
                || M.GameScreen == 15)
            HandleAdPress(x, y);
          if( M.GameScreen == 6)
        {
              HandleNewMenu(0, x, y);
	}else
            {
		mGame.TouchEvent(0, x, y);
            }
	}

        /**
         * Any drag clears the menu highlight, so a release after dragging acts only if the release
         * point lies on a button.
         */
        protected void pointerDragged(int x, int y) {
            mSel = 0 ;

	}

	/**
	 * Releases mirror pointerPressed but use event code 2, which is the code that triggers actions
	 * in HandleNewMenu.
	 */
	public void pointerReleased(int x, int y)
	{
            if (M.GameScreen == 14
                || M.GameScreen == 15)
            HandleAdRelease(x, y);
	 if( M.GameScreen == 6)
        {
              HandleNewMenu(2, x, y);
	}else
            {
		mGame.TouchEvent(2, x, y);
            }
		

	}
        
         /**
          * Sets adsel for the button under the finger so that gamead draws it in its pressed look.
          */
         public void HandleAdPress(int x, int y)
        {    
            adsel = 0;
              // The hit box is 300x50 and centred in the 240x400 layout, covering x from -30 to
              // 270 and y from 175 to 225.
              if( check_touch(  x,  y, TX/2-150, TY/2-25,  300,  50))
              {
              GOadView();
              }
              // The view-ad button at bottom left only highlights on press. It opens on release,
              // in HandleAdRelease.
              if( check_touch(  x,  y, 0, TY-viewad[0].getHeight(),  viewad[0].getWidth(),  viewad[0].getHeight()))
              {
              adsel = 1;
              }
              // The skip button is hit-tested only after 10 seconds, the same point at which
              // gamead starts drawing it.
              if(timeskip.getElapsedTimeSecs()>10)
                {
                 if( check_touch(  x,  y, TX-skip[0].getWidth(), TY-skip[0].getHeight(),  skip[0].getWidth(),  skip[0].getHeight()))
                 {
                  adsel = 2;
                 }
              }
        }
        /**
         * adsel is cleared first, so the pressed look ends on any release.
         */
        public void HandleAdRelease(int x, int y)
        {    adsel = 0;
              if( check_touch(  x,  y, 0, TY-viewad[0].getHeight(),  viewad[0].getWidth(),  viewad[0].getHeight()))
              {         GOadView();
              }
           // After more than 10 seconds, a release on the skip (or exit) button at bottom right
           // leaves the ad screen. Screen 14 goes to screen 0 and screen 15 ends the MIDlet.
           if(timeskip.getElapsedTimeSecs()>10)
            {
              if( check_touch(  x,  y, TX-skip[0].getWidth(), TY-skip[0].getHeight(),  skip[0].getWidth(),  skip[0].getHeight()))
               {        
                    // Screen 14 is tested first and changed to 0, so the following test for 15
                    // cannot also pass on the same release.
                    if(M.GameScreen ==14)
                    {
                       M.GameScreen = 0;
                    }           
                    if(M.GameScreen == 15)
                    {
                            mid.notifyDestroyed();
                    }
               }      
            }
        
        }
        

	/**
	 * Converts the raw key to a game action and passes both to the handler for the current screen,
	 * with event code 4 marking a key.
	 */
	protected void keyReleased(int key)
	{  int gamekey=getGameAction(key);
		switch (M.GameScreen)
		{
			case 1:
				mGame.HandleMenu(4, gamekey, key);
				break;
			case 8:
				mGame.HandleGame(4, gamekey, key);
                                 // After Game handles it, key -7 on screen 8 switches to screen 4
                                 // with entry 1 highlighted.
                                 if(key==-7)
                                {
                                   M.GameScreen = 4;
                                   mSel=1;
                                  }
				break;
			case 4:
				mGame.HandlePause(4, gamekey, key);
				break;
                        
			case 10:
				mGame.HandleLevel(4, gamekey, key);
				break;
                        
			case 12:
				mGame.HandleSelImg(4, gamekey, key);
                                // Key -7 on screen 12 returns to screen 10 after Game has handled
                                // the key.
                                if(key==-7)
                                {M.GameScreen=10;}
				break;
                        case 13:
				mGame.HandlePreview(4, gamekey, key);
                                break;
                        // Screens 2, 3, 5 and 11 share one key handler.
                        case 2:
                        case 3:
			case 5:
                        case 11:
				mGame.HandleGameOver(4, gamekey, key);
				break;
                        case 6:
				// For HandleNewMenu the game action is passed as x and the raw key as y.
				HandleNewMenu(4, gamekey, key);
				break;
                         case 14:
                             HandleStartAdKey( key);
                             break;
                        case 15:
                             HandleExitAdKey( key);
                             break;
                            default:
                                break;
		}//switch
	}//keyReleased
        protected void keyPressed(int key) {
   }//keyPressed
        
       /**
        * Key -6 opens the ad at any time; key -7 leaves for screen 0 only after 10 seconds.
        */
       private void HandleStartAdKey(int key) {
                if(timeskip.getElapsedTimeSecs()>10)
                {
                     if( key==-7)
                      {
                        M.GameScreen = 0;
                        }
                 }       
                if (key == -6)
       	             GOadView();
	}
          /**
           * Like HandleStartAdKey, except that key -7 ends the MIDlet instead of changing screen.
           */
          private void HandleExitAdKey(int key) {
                if(timeskip.getElapsedTimeSecs()>10)
                {
                      if( key==-7)
                                {
                        mid.notifyDestroyed();
                     	}
                 }       
                if (key == -6)
       	             GOadView();
	}
        
        /**
         * Draws a number from ImgFont, a strip of ten equal glyphs. Each character code minus 48
         * picks a glyph: for 305 with a strip width w, '3' (code 51) is copied from x 3*w/10, and
         * each digit is placed w/10 further right.
         */
        void Draw_number(Graphics g,int number,int x,int y)
        {

                String strs=number+"";

                for(int i=0;i<strs.length();i++)
                {

                    int code=strs.charAt(i);
                    
                    g.drawRegion(ImgFont, (code-48)*ImgFont.getWidth()/10,0, ImgFont.getWidth()/10, ImgFont.getHeight() ,0, x+i*ImgFont.getWidth()/10, y, 0);

                }

        }
          
	public void paint(Graphics g)
	{
          if (M.GameScreen == 14
                || M.GameScreen == 15)
               gamead(g);
          else
          {
               // Screen 0 is cleared to white and every other non-ad screen to black, before Game
               // draws on top.
               if(M.GameScreen == 0)
                {
                    g.setColor(255, 255, 255);
                
                }
                else
                g.setColor(0, 0, 0);
                   g.fillRect(0, 0, getWidth(), getHeight());
                if (mGame != null)
                    mGame.draw(g);
              
          }
		
	}//paint

    /**
     * The ad image is drawn centred, or, when there is none, a Fetching text that cycles through
     * three lengths. Then come the view-ad button and, after 10 seconds, skip on screen 14 or exit
     * on screen 15.
     */
    public void gamead(Graphics g) {
        System.out.println("time +"+timeskip.getElapsedTimeSecs());
        
                    g.setColor(0, 0, 0);
                   g.fillRect(0, 0, TX, TY);
                   if (M.GameScreen == 14
                          || M.GameScreen == 15)
                     {
                           Image retImg = null;
                           if (null != Ad)
                               retImg = (Image) Ad.elementAt(0);

                           if (retImg != null) {
                               adimgload = Image.createImage(retImg);

                               if (adimgload != null) {
                                  g.drawImage(adimgload, (TX / 2) - (adimgload.getWidth() / 2), (TY / 2) - (adimgload.getHeight() / 2), 0);
                
                               }

                           } else {
                               g.setColor(255, 255, 255);

                               switch (Counter) {
                                   case 0:
                                       g.drawString("Fetching..", TX / 2 - 25, TY / 2 - 25, 0);
                                       break;
                                   case 1:
                                       g.drawString("Fetching...", TX / 2 - 25, TY / 2 - 25, 0);
                                       break;
                                   case 2:
                                       g.drawString("Fetching.....", TX / 2 - 25, TY / 2 - 25, 0);
                                       break;


                               }
                               // Counter advances once per paint, roughly every 50 ms given run's
                               // sleep, so the text changes on every frame.
                               Counter++;
                               if (Counter > 2) {
                                   Counter = 0;
                               }

                               System.out.println("retImg is null");
                           }

                           if (null != Ad) {
                               g.drawImage(viewad[0], 0, TY - viewad[0].getHeight(), 0);
                               // Index 0 is drawn for the pressed state (adsel 1) and index 1
                               // otherwise, on top of the index-0 image drawn just above.
                               if (adsel == 1) {

                                   g.drawImage(viewad[0], 0, TY - viewad[0].getHeight(), 0);
                               } else {
                                   g.drawImage(viewad[1], 0, TY - viewad[0].getHeight(), 0);
                               }
                           }

                       if (M.GameScreen == 14
                              && timeskip.getElapsedTimeSecs() > 10) {
                           if (adsel == 2) {
                               // Placed using exit[0]'s size, while HandleAdPress tests against
                               // skip[0]'s size; the two match when the images share dimensions.
                               g.drawImage(skip[0], TX - exit[0].getWidth(), TY - exit[0].getHeight(), 0);
                           } else {
                               g.drawImage(skip[1], TX - exit[0].getWidth(), TY - exit[0].getHeight(), 0);
                           }
                       }
                       if (M.GameScreen == 15
                                   && timeskip.getElapsedTimeSecs() > 10) {
                               // With no ad data, exit[0] is drawn whatever adsel holds.
                               if (null == Ad) {
                                       g.drawImage(exit[0], TX - exit[0].getWidth(), TY - exit[0].getHeight(), 0);

                               }
                               else {
                                   if (adsel == 2) {
                                       g.drawImage(exit[0], TX - exit[0].getWidth(), TY - exit[0].getHeight(), 0);
                                   } else {
                                       g.drawImage(exit[1], TX - exit[0].getWidth(), TY - exit[0].getHeight(), 0);
                                   }

                               }

                           }
                   }
       
       }

    /**
     * Sleeps 50 ms between repaints, about 20 frames a second; the loop never exits.
     */
    public void run()
    {
        while (true)
        {
            try {
                Thread.sleep(50);
                repaint();
            } catch (InterruptedException ex) {
            }
        }
    }
    /**
     * Resource names are taken from the root of the application's resources, and any failure
     * returns null rather than throwing.
     */
    Image add(String ID) {
        try {
            String s = "/" + ID;
            return Image.createImage(s);
        } catch (Exception e) {
            return null;
        }
    }
    
    
  /**
   * Nearest-neighbour scaling in integer steps. Each output pixel copies one input pixel, and
   * whole steps plus a carried remainder move through the source. The ratios must give at least
   * one pixel in each direction, because newWidth and newHeight are used as divisors.
   */
  public static Image rescaleImage(Image original, double XRatio, double YRatio) {
         System.out.println("" + XRatio + " ~~~~~~~~~~~~~~~ " + YRatio);
        int originalWidth = original.getWidth();
        int originalHeight = original.getHeight();
        int newWidth = (int)(XRatio * originalWidth);
        int newHeight = (int)(YRatio * originalHeight);

        // get image pixels
        int[] rawInput = new int[originalHeight * originalWidth];
        original.getRGB(rawInput, 0, originalWidth, 0, 0, originalWidth,
                originalHeight);

        // scaling the image
        int[] rawOutput = new int[newWidth * newHeight];

        // The inner loop advances exactly one source row per output row, so YD skips the remaining
        // rows. For a height of 300 scaled to 98, 300/98 is 3, so YD moves on 2 more rows, and YR
        // = 6 adds an extra row each time YE reaches 98.
        int YD = (originalHeight / newHeight)*originalWidth - originalWidth;
        int YR = originalHeight % newHeight;
        int XD = originalWidth / newWidth;
        int XR = originalWidth % newWidth;
        int outOffset = 0;
        int inOffset = 0;
        int YE = 0;

        for (int y = newHeight; y > 0; y--) {
            int XE = 0;
            for (int x = newWidth; x > 0; x--) {
                rawOutput[outOffset++] = rawInput[inOffset];
                // Each output column moves XD pixels, plus one more whenever XE wraps past
                // newWidth. Over a full row that adds up to newWidth*XD+XR, which is
                // originalWidth.
                inOffset += XD;
                XE += XR;
                if (XE >= newWidth) {
                    XE -= newWidth;
                    inOffset++;
                }
            }
           inOffset += YD;
            YE += YR;
            if (YE >= newHeight) {
                YE -= newHeight;
                inOffset += originalWidth;
            }
        }
       // The alpha channel of the copied pixels is kept.
       return Image.createRGBImage(rawOutput, newWidth, newHeight, true); 
       
    } 
  
  /**
   * The result of platformRequest is stored in more; if the call throws, more keeps its earlier
   * value.
   */
  public void moregames(String Str) {
        try {
            more = mid.platformRequest(Str);
        } catch (Exception e) {
        }

    } 
  
  /**
   * Event 0 is a press, 2 a release and 4 a key; for keys, x holds the game action and y the raw
   * key. Touches set mSel to the button under the point, a press first clears it, and a release or
   * FIRE/5 acts on mSel.
   */
  boolean HandleNewMenu(int event, int x, int y) {
        if (event != 4) {
            if (event == 0 ) 
                 mSel = 0;           
            for (int i = 0; i < 4; i++) {

                // The four buttons are stacked at Y(0.33), Y(0.04), Y(-0.25) and Y(-0.54). Each is
                // tested with half the button image's width and a third of its height.
                if ((mGame.CircRectsOverlap(mGame.X(0.0f), mGame.Y(0.33f - (i * 0.29f)), mTex_buttonde.getWidth()/2, mTex_buttonde.getHeight()/3, x, y, 4.0f))) {
                    mSel = i + 1;
                }
            }
            // The small button at X(0.88), Y(-0.9) selects entry 5.
            if ((mGame.CircRectsOverlap(mGame.X(0.88f), mGame.Y(-0.9f), mTex_smallbutton.getWidth()/2, mTex_smallbutton.getHeight()/2, x, y, 4.0f))) {
                mSel = 5;
            }
        }
        if (event == 4) {
            // Down/8 and up/2 wrap within 1 to 4, so entry 5 can only be chosen by touch.
            if (x == DOWN || x == KEY_NUM8) {
                if(mSel<4)
                mSel++;
                else
                    mSel=1;
              }
            if (x == UP || x == KEY_NUM2) {

                if(mSel>1)
                    mSel--;
                else
                    mSel=4;
              }
             // Key -7 goes straight to screen 15 and restarts the timer, so exit becomes available
             // after another 10 seconds.
             if (y == -7) {
                mGame.counter = 0;
                M.GameScreen=15;
               timeskip.resetTime();
            }
 
        }
        // An mSel of 0, from a press that hit no button, matches no case, so that release does
        // nothing.
        if (event == 2 || (event == 4 && (x == FIRE || x == KEY_NUM5))) {
            switch (mSel) {
                case 1:
                    // After a key choice mSel is set back to 1; after a touch it keeps its value.
                    M.GameScreen=10;
                    if(event == 4)
                    mSel=1;
                    break;
                case 2:
                     M.GameScreen=5;
                     if(event == 4)
                    mSel=1;
                    break;
                case 3:
                    M.GameScreen=11;
                    if(event == 4)
                    mSel=1;
                    break;
                case 4:
                    M.GameScreen=3;
                    if(event == 4)
                    mSel=1;
                    break;
                case 5:
                    // Entry 5 has the same effect as key -7.
                    mGame.counter = 0;
                    M.GameScreen = 15;
                    timeskip.resetTime();
                    break;
               
            }
  }
        return true;
    }
  /**
   * The inequalities are strict, so a point on an edge misses: for example, x1 equal to x returns
   * false.
   */
  public boolean check_touch(int x1,int y1,int x,int y,int dx,int dy)  {
              
                if((x1>x && x1<(x+dx) ))
                {
                    if((y1>y && y1<(y+dy) ))
                    {
                        return true;
                    }
                    return false;
                }
                return false;
         } 
  /**
   * Opens element 1 of Ad only when it is a non-empty string; any exception from the request is
   * ignored.
   */
  public void GOadView()
    {
        if (null != Ad)
        {
            String clickURL = (String) Ad.elementAt(1);
            
            if (null != clickURL && !clickURL.equals(""))
            {
                try
                {
                    // Goes through the static MIDlet instance, the same object that startApp
                    // passed in as mid.
                    LordJigsaw.instance.platformRequest(clickURL);
                }
                catch(Exception e)
                {}
            }
        }        
    }
  
 
}
