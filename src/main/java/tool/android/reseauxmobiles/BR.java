/*
 * These are constant ids the data-binding runtime uses to address binding variables; _all (0) is
 * the id that stands for every variable at once. The values must stay equal to those in the
 * binding classes' switches, since a mismatch sets the wrong variable or none.
 */
package tool.android.reseauxmobiles;

/**
 * Ids of the data-binding variables, as the binding classes' setVariable switches hold them.
 * Every screen binds its own view model under 11; SupportFragment names it supportViewModel.
 */
public class BR {
    public static final int _all = 0;
    public static final int simInfo = 1;
    public static final int itemStationIndex = 2;
    public static final int itemSupportIndex = 3;
    public static final int signalLevel = 4;
    public static final int searchResult = 5;
    public static final int serviceViewModel = 6;
    public static final int sharedViewModel = 7;
    public static final int index = 8;
    public static final int signalInfo = 9;
    public static final int simSource = 10;
    public static final int viewModel = 11;
    public static final int supportViewModel = 11;
}
