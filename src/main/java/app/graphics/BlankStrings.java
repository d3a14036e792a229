package app.graphics;

public class BlankStrings {

    public static final String[] charMap = new String[] {""};
    public static final String[] blankStrings = new String[]{"",
                                                             "",
                                                             "",
                                                             "",
                                                             ""};
}
