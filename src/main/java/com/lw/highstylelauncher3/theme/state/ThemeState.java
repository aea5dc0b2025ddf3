package com.lw.highstylelauncher3.theme.state;

/** The theme page's state that its views share. */
public class ThemeState {
    /** The theme pager's selected page: 0 home, 1 music. */
    public static int selectedPage;
}
