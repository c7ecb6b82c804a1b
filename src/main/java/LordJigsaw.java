/*
 * Starts a sliding-puzzle game as a MIDlet. startApp first opens and closes an HTTP connection,
 * and only if that succeeds does it build the Main canvas, show it and run it on its own thread.
 * The static instance is set before Main is built, so Main can reach platformRequest through it.
 * The gamestart flag keeps a later startApp call, such as a resume after pauseApp, from building a
 * second canvas and thread. pauseApp moves the shared M.GameScreen value from 8 to 4.
 */
import InneractiveSDK.InneractiveAdEventsListener;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class LordJigsaw extends MIDlet implements InneractiveAdEventsListener {
    Main g;
    public boolean gamestart;	
        /**
         * Assigned in startApp before Main is constructed; Main.GOadView calls platformRequest
         * through it.
         */
        static LordJigsaw instance;
    /**
     * Set only by the failed connection check; once true, startApp skips building the game.
     */
    protected boolean noConnection;
 StreamConnection s=null;
 int check=0;

    public void startApp() 
    {
            // connectivity check: the game only starts when the connection can be opened
            try {
                     // Any exception from opening this URL sets noConnection, and then the game is
                     // never created.
                     s =(StreamConnection) Connector.open("http://www.google.co.in/");
                     s.close();
            }
          catch (Exception ex) {
                    
              noConnection = true;
              System.out.println("noConnection ==   "+noConnection);
              notifyDestroyed();
          }
            
            
            
            if(!noConnection)
                {
                 try {
        // On a second startApp call the existing canvas and repaint thread are kept as they are,
        // rather than rebuilt.
        if (!gamestart)
        {
            
                             LordJigsaw.instance = this;
            g = new Main(this);
            Display.getDisplay(this).setCurrent(g);
            // Main.run repaints every 50 ms in an endless loop, so this thread drives all drawing.
            Thread myThread = new Thread(g);
            myThread.start();
            gamestart = true;
        } else {
            if (M.GameScreen == 4) {
            }
        }
    } catch (Exception e) 
    {
        
    }
                }else
                    {
                       
                       notifyDestroyed();
                    }
        
        
        
  }
    protected void pauseApp() {
    try 
    {
        // a running game goes to the pause screen
        if (M.GameScreen == 8)
        {
            M.GameScreen = 4;
        }
    } catch (Exception e)
    {
    }
    }

    protected void destroyApp(boolean unconditional)
    {
    }

    public void inneractiveOnReceiveAd() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void inneractiveOnFailedToReceiveAd() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void inneractiveOnClickAd() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void inneractiveOnSkipAd() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void inneractiveOnReceiveDefaultAd() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
