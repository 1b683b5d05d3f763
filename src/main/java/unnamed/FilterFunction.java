/*
 * A single-argument function that captures one String, str, with behaviour chosen by the
 * constructor id among thirty cases. The cases fall into groups: a log-line filter, setters that
 * route a value to the scraper credential named by str, and UiState copies carrying str. Others
 * are Boolean predicates comparing an item's id, key or name with str, file predicates and a path
 * builder for theme assets, and hk7 builders that pass str to fk7. Results are a Boolean, a new
 * object or the shared gq8.a value.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class FilterFunction implements wr2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;

    public /* synthetic */ FilterFunction(String str, int i) {
        this.$r8$classId = i;
        this.f$0 = str;
    }

    @Override
    public final Object b(Object obj) {
        boolean z = false;
        gq8 unit = gq8.a;
        String str = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                // Keeps non-blank log lines that mention a failure and come from a system tag or from this app.
                String message = (String) obj;
                message.getClass();
                if (!u28.T(message)) {
                    List systemTags = u39.Q("ActivityManager", "ActivityTaskManager", "InputDispatcher", "WindowManager", "AndroidRuntime", "am_anr", "lmkd", "lowmemorykiller");
                    // Failure markers are tested before tags. A line containing both ANR in and
                    // ActivityManager passes, while a line that mentions crash but no system tag,
                    // str, calnovik or iiSU is dropped.
                    List failureMarkers = u39.Q("ANR in", "Application Not Responding", "Input dispatching timed out", "not responding", "Not Responding", "Reason:", "CPU usage", "Load:", "Killing", "killing", "has died", "low memory", "Low memory", "OutOfMemory", "crash", "com.discord");
                    if (!failureMarkers.isEmpty()) {
                        boolean matched = false;
                        Iterator it = failureMarkers.iterator();
                        while (it.hasNext()) {
                            if (u28.G(message, (String) it.next(), true)) {
                                matched = true;
                                break;
                            }
                        }
                        if (!matched) {
                            return Boolean.valueOf(false);
                        }
                        boolean fromSystem = false;
                        if (!systemTags.isEmpty()) {
                            Iterator it2 = systemTags.iterator();
                            while (it2.hasNext()) {
                                if (u28.G(message, (String) it2.next(), true)) {
                                    fromSystem = true;
                                    break;
                                }
                            }
                        }
                        // A line that names the captured str, or either fixed app string, counts
                        // even without a system tag.
                        boolean fromApp = u28.G(message, str, true) || u28.G(message, "calnovik", true) || u28.G(message, "iiSU", true);
                        if (fromSystem || fromApp) {
                            z = true;
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 1:
                // Cases 1 to 3 behave the same way. The value goes to the steamgriddb or
                // screenscraper credential according to str; any other str leaves both untouched
                // and still returns gq8.a.
                String value = (String) obj;
                value.getClass();
                if (str.equals("steamgriddb")) {
                    ScraperCredentials.steamGridDb.setValue(value);
                } else if (str.equals("screenscraper")) {
                    ScraperCredentials.screenScraper.setValue(value);
                }
                return unit;
            case 2:
                String value2 = (String) obj;
                value2.getClass();
                if (str.equals("steamgriddb")) {
                    ScraperCredentials.steamGridDb.setValue(value2);
                } else if (str.equals("screenscraper")) {
                    ScraperCredentials.screenScraper.setValue(value2);
                }
                return unit;
            case 3:
                String value3 = (String) obj;
                value3.getClass();
                if (str.equals("steamgriddb")) {
                    ScraperCredentials.steamGridDb.setValue(value3);
                } else if (str.equals("screenscraper")) {
                    ScraperCredentials.screenScraper.setValue(value3);
                }
                return unit;
            case 4:
                UiState uiState = (UiState) obj;
                uiState.getClass();
                // Cases 4 and 5 pass str in different argument slots of UiState.copy, with
                // different trailing int arguments, so each writes str into a different parameter
                // of the copy.
                return UiState.copy(uiState, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, str, 1048575);
            case 5:
                UiState uiState2 = (UiState) obj;
                uiState2.getClass();
                return UiState.copy(uiState2, null, false, null, null, null, null, null, null, null, str, null, null, null, null, null, null, null, null, null, null, null, 2096639);
            case 6:
                // Cases 6 to 20 and case 23 are match predicates that test a string, or an item's
                // id or key, against str with ye4.p. Case 7 instead compares a collection name
                // through b38.u.
                return Boolean.valueOf(ye4.p((String) obj, str));
            case 7:
                return Boolean.valueOf(b38.u(((CustomCollection) obj).name, str));
            case 8:
                return Boolean.valueOf(ye4.p(((CollectionTile) obj).id, str));
            case 9:
                return Boolean.valueOf(ye4.p(((HomeIisuWidgetConfig) obj).key, str));
            case 10:
                return Boolean.valueOf(ye4.p(((RomTile) obj).id, str));
            case 11:
                return Boolean.valueOf(ye4.p(((AppTile) obj).id, str));
            case 12:
                return Boolean.valueOf(ye4.p((String) obj, str));
            case 13:
                return Boolean.valueOf(ye4.p((String) obj, str));
            case 14:
                return Boolean.valueOf(ye4.p((String) obj, str));
            case 15:
                return Boolean.valueOf(ye4.p((String) obj, str));
            case 16:
                return Boolean.valueOf(ye4.p((String) obj, str));
            case 17:
                return Boolean.valueOf(ye4.p((String) obj, str));
            case 18:
                return Boolean.valueOf(ye4.p(((EntryRef) obj).id, str));
            case 19:
                return Boolean.valueOf(ye4.p(((EntryRef) obj).id, str));
            case 20:
                return Boolean.valueOf(ye4.p(((EntryRef) obj).id, str));
            case 21:
                File file = (File) obj;
                // Keeps subdirectories, except the one whose name equals str.
                return Boolean.valueOf(file.isDirectory() && !ye4.p(file.getName(), str));
            case 22:
                ((vw1) obj).getClass();
                return new DisposableRegistration(str, 2);
            case 23:
                KeyedItem keyedItem = (KeyedItem) obj;
                keyedItem.getClass();
                return Boolean.valueOf(ye4.p(keyedItem.id, str));
            case 24:
                // Resolves the theme folder for str under the given base directory; for str dark
                // this is base/calnoVik/assets/Themes/dark.
                return new File((File) obj, CommonUtils.concat("calnoVik/assets/Themes/", str));
            case 25:
                File file2 = (File) obj;
                // Accepts regular files whose names contain neither _internal nor _external, whose
                // he2.G value equals str ignoring case, and whose he2.F value is png ignoring
                // case.
                if (file2.isFile() && !u28.G(file2.getName(), "_internal", true) && !u28.G(file2.getName(), "_external", true) && he2.G(file2).equalsIgnoreCase(str) && he2.F(file2).equalsIgnoreCase("png")) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 26:
                File file3 = (File) obj;
                if (file3.isFile() && !u28.G(file3.getName(), "_internal", true) && !u28.G(file3.getName(), "_external", true) && he2.G(file3).equalsIgnoreCase(str)) {
                    ThemeRepository.INSTANCE.getClass();
                    // Uses the same name checks as case 25, but a file passes only when
                    // ThemeRepository.isKnownExtension rejects its he2.F value.
                    z = !ThemeRepository.isKnownExtension(he2.F(file3));
                }
                return Boolean.valueOf(z);
            case 27:
                fk7.b((hk7) obj, str);
                return unit;
            case 28:
                hk7 receiver = (hk7) obj;
                // Cases 27 to 29 all end by calling fk7.b with str on the hk7 receiver. Case 28
                // first calls fk7.g, and the default case first calls fk7.d with 3.
                fk7.g(receiver);
                fk7.b(receiver, str);
                return unit;
            default:
                hk7 receiver2 = (hk7) obj;
                fk7.d(receiver2, 3);
                fk7.b(receiver2, str);
                return unit;
        }
    }
}
