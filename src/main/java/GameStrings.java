/**
 * Holds the game's display text and shared score tables as interface constants, so every
 * implementing screen reads them without qualification.
 */
public interface GameStrings {

	
	//Main Menu
	public static final String[] mainMenuItems = {"Start Game", "Instructions", "Sound On", "Top Score", "Globle Scorecard",
            "About", "Exit"};
	/**
	 * Not final; it is filled by buildModeOptions during interface initialisation, and each call
	 * of that method returns a new array.
	 */
	public static String[] modeOptions = buildModeOptions();
	public static final String[] overOptions = {"5 OVERS", "10 OVERS", "20 OVERS"};
    public static final String[] teamNames = {"AUSTRALIA", "ENGLAND", "INDIA", "NEW ZEALAND", "PAKISTAN", "SOUTH AFRICA", "SRI LANKA", "WEST INDIES"};
    public static final String[] teamCodes = {"AUS", "ENG", "IND", "NZ", "PAK", "SA", "SL", "WI"};
    /**
     * The empty first heading leaves one column without a title.
     */
    public static final String[] scorecardHeadings = {"", "R", "B", "S/R", "4's", "6's"};
    /**
     * Only the array references are fixed: each of these eleven-slot arrays is mutable and shared
     * by every class that uses it.
     */
    public static final int[] scores = new int[11];
    public static final int[] wickets = new int[11];
    public static final int[] balls = new int[11];
    public static final int[] fours= new int[11];
    public static final int[] sixes= new int[11];
    /**
     * Twelve entries, all starting at 1, unlike the eleven-slot tables above.
     */
    public static final int[] notOut = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
	public static final String[] pauseMenuItems= {"Continue","New Game","Main  Menu","Exit"};
	public static final String[] helpLines={"Press key LEFT/4 to play","a shot on the ON side","or key RIGHT/6 to play","a shot on the OFF side.","Your judgment of timing","and shot selection is ","critical to hit boundaries."};
    public static final String[]  scorecardHelpLines={"Retrieval of Global ","Scorecard depends on","carrier network and","handset compatibility"};
    public static final String[] aboutLines={"pls use the below text for ","About Bluepine loves to ","entertain you and publishes ","games and apps of highest ","quality for your mobile ","devices. Thanks for enjoying  ","one of our products. For  ","more infos on us please go ","to http://www.facebook.com/","bluepine or write to ","info@bluepine.example Game","developed by: Redmaple ","Studios" };
	public static final String[] submitHelpLines={"Submit your score to","compete with gamers all","around the globe.(This ","feature will depend on","carrier networks and ","handset compatibility)"};
	
	static  String[] buildModeOptions()
	{
		String[] mOptions = {"Tournament Mode","High Score Mode" };
		return mOptions;
	}
	
}
