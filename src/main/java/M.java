/**
 * Shared game state: GameScreen is the number of the screen shown.
 */
public class M
{
	static int GameScreen;
}
