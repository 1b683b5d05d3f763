/*
 * Maps a SteamGrid size key to the size strings to fetch, with the larger size first where two
 * apply. An unknown key gives an empty list.
 */
package unnamed;

import java.util.List;

public abstract class SteamGridSizes {

    public static final int DEFAULT_ID = 0;

    static {
        ListUtils.listOf(new String[]{"steam_grid_landscape_92_43", "steam_grid_portrait_2_3", "steam_grid_square_1_1"});
    }

    public static List getTargetSizes(String str) {
        // A null key throws NullPointerException here.
        str.getClass();
        switch (str) {
            // Both fixed keys and the landscape ratio key share one result, so 460x215 still tries
            // 920x430 first.
            case "steam_grid_460x215":
            case "steam_grid_920x430":
            case "steam_grid_landscape_92_43":
                return ListUtils.listOf(new String[]{"920x430", "460x215"});
            case "steam_grid_342x482":
                return ListUtils.listOfOne("342x482");
            case "steam_grid_512x512":
            case "steam_grid_1024x1024":
            case "steam_grid_square_1_1":
                return ListUtils.listOf(new String[]{"1024x1024", "512x512"});
            // Portrait keys map only to 600x900, while the 342x482 and 660x930 keys each map to
            // their own size.
            case "steam_grid_600x900":
            case "steam_grid_portrait_2_3":
                return ListUtils.listOfOne("600x900");
            case "steam_grid_660x930":
                return ListUtils.listOfOne("660x930");
            default:
                return EmptyLists.INSTANCE;
        }
    }
}
