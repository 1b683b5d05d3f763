/*
 * Loads emulator settings from disk as a coroutine body that does one of two jobs, chosen by
 * variant. Variant 0 reads an options text from the repository's options file, falls back to a
 * bundled asset, and parses it into a map, returning an empty map when nothing usable is found.
 * Any other variant reads the config file and the supported-list file separately, parses each, and
 * returns both in a ResolvedRom, with an empty list or set standing in for a missing, blank or
 * unparsable file. A call goes through invoke, then create to build a fresh instance holding the
 * scope, then invokeSuspend on that instance.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

public final class EmulatorConfigLoader extends SuspendLambda implements Function2 {
    /**
     * Set by create on the new instance only; invokeSuspend reads it back.
     */
    public Object scope;
    /**
     * 0 selects the options job; any other value selects the config job, and create turns every
     * nonzero value into 1.
     */
    public final int variant;
    /**
     * Source of the file references, the Android context used for assets, and the parsers.
     */
    public final ArtifactAnalyzer repository;

    /**
     * The arity of 2 matches invoke, which takes a scope and a continuation.
     */
    public EmulatorConfigLoader(final ArtifactAnalyzer repository, final Continuation continuation, final int variant) {
        super(2, continuation);
        this.variant = variant;
        this.repository = repository;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        CoroutineScope2 c = (CoroutineScope2) p1;
        Continuation create = (Continuation) p2;
        switch (variant) {
            case 0: {
                return ((EmulatorConfigLoader)this.create(create, c)).invokeSuspend(unit);
            }
            default: {
                return ((EmulatorConfigLoader)this.create(create, c)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Continuation create(final Continuation continuation, final Object scope) {
        EmulatorConfigLoader continuation2;
        int variant = this.variant;
        ArtifactAnalyzer repository = this.repository;

        switch (variant) {
            case 0: {
                continuation2 = new EmulatorConfigLoader(repository, continuation, 0);
                continuation2.scope = scope;
                return continuation2;
            }
            default: {
                continuation2 = new EmulatorConfigLoader(repository, continuation, 1);
                continuation2.scope = scope;
                return continuation2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        int variant = this.variant;
        ArtifactAnalyzer ea = this.repository;
        final CoroutineScope2 coroutineScope = (CoroutineScope2) this.scope;
        switch (variant) {
            case 0: {
                // Rethrows at once if the value this coroutine resumed with is a failure.
                ResultKt.throwOnFailure(result);
                File file = ArtifactAnalyzer.optionsFileRef(ea).file;
                String text;
                if (file != null && file.exists()) {
                    Object read;
                    try {
                        // A read error is wrapped in ResultFailure and then mapped to null below,
                        // so an unreadable file behaves like a missing one.
                        read = FilesKt.readText(file);
                    } catch (final Throwable error) {
                        read = new ResultFailure(error);
                    }
                    text = (String) (read instanceof ResultFailure ? null : read);
                } else {
                    text = null;
                }

                // Fall back to the options bundled with the app
                if (text == null) {
                    Object parsed;
                    try {
                        // An asset that cannot be opened or read also ends as a ResultFailure,
                        // which leaves text null and the options empty.
                        InputStream stream = ea.context.getAssets().open("default_emulator_options.json");
                        try {
                            InputStreamReader inputStreamreader = new InputStreamReader(stream, Charsets.UTF_8);
                            BufferedReader bufferedReader = new BufferedReader(inputStreamreader, 8192);
                            parsed = TimerIconCache.readFully(bufferedReader);
                        } catch (final Throwable error) {
                            // closeFinally closes the stream without hiding the read error, then
                            // the rethrow sends that error to the outer handler.
                            Assertions.closeFinally(stream, error);
                            throw error;
                        }
                        // On success the stream is closed only after the whole text has been read.
                        stream.close();
                    } catch (final Throwable error) {
                        parsed = new ResultFailure(error);
                    }
                    text = (String) (!(parsed instanceof ResultFailure) ? parsed : null);
                }

                // Stays the empty map when both sources are absent, the text is blank, or parsing
                // fails.
                Object options = EmptyMaps.INSTANCE;
                // Blank text skips parsing entirely, so nothing is logged in that case.
                if (text != null && !StringUtils2.isBlank(text)) {
                    Object decoded;
                    try {
                        decoded = ArtifactAnalyzer.parseDefaultOptions(ea, text);
                    } catch (final Throwable error) {
                        decoded = new ResultFailure(error);
                    }
                    // A parse failure is reported twice, to logcat and to DiagnosticsLogger, but
                    // it does not abort the job.
                    final Throwable error = Result.exceptionOrNull(decoded);
                    if (error != null) {
                        Log.e("EmulatorConfigRepo", "Invalid default emulator options format", error);
                        DiagnosticsLogger.INSTANCE.log("E", "EmulatorConfigRepo", "Invalid default emulator options format", error);
                    }
                    if (!(decoded instanceof ResultFailure)) {
                        options = decoded;
                    }
                }
                // Gives back either the decoded options or the empty map; no exception escapes
                // from the file, asset or parse steps.
                return options;
            }
            default: {
                ResultKt.throwOnFailure(result);
                // Both references are taken up front; each file is then handled on its own, so one
                // bad file does not affect the other.
                File configFile = ArtifactAnalyzer.configFileRef(ea).file;
                File packageFile = ArtifactAnalyzer.supportedListFileRef(ea).file;

                // Resolve emulator config into value
                Object resolvedConfig = EmptyLists.INSTANCE;
                if (configFile != null && configFile.exists()) {
                    Object parsed;
                    try {
                        String content = null;
                        try {
                            // readText declares no checked exceptions; this keeps the IOException handler legal
                            if (false) {
                                throw (IOException) null;
                            }
                            // If reading throws an IOException, it is logged and content stays
                            // null, so parsed keeps the empty list.
                            content = FilesKt.readText(configFile);
                        } catch (final IOException b4) {
                            Log.e("EmulatorConfigRepo", "Unable to read emulator config", b4);
                        }
                        parsed = resolvedConfig;
                        // A JSONException from parsing is logged and leaves the empty list. Any
                        // other throwable reaches the outer catch and becomes a ResultFailure.
                        if (content != null && !StringUtils2.isBlank(content)) {
                            try {
                                parsed = ArtifactAnalyzer.parseConfig(content);
                            } catch (final JSONException e) {
                                Log.e("EmulatorConfigRepo", "Invalid emulator config format", e);
                            }
                        }
                    } catch (final Throwable error) {
                        parsed = new ResultFailure(error);
                    }
                    // Logs only throwables other than read and JSON errors, because those two are
                    // already handled inside.
                    final Throwable error = Result.exceptionOrNull(parsed);
                    if (error != null) {
                        Log.e("EmulatorConfigRepo", "Error parsing emulator config", error);
                    }
                    // Only a result that is not a failure replaces the empty-list default.
                    if (Result.exceptionOrNull(parsed) == null) {
                        resolvedConfig = parsed;
                    }
                    // The cast checks that the parser returned a List; any other type fails here
                    // with ClassCastException.
                    resolvedConfig = (List) resolvedConfig;
                }

                // Resolve supported emulator packages into value
                Object resolvedPackages = EmptySets.INSTANCE;
                if (packageFile != null && packageFile.exists()) {
                    Object parsed;
                    try {
                        String content = null;
                        try {
                            // readText declares no checked exceptions; this keeps the IOException handler legal
                            if (false) {
                                throw (IOException) null;
                            }
                            content = FilesKt.readText(packageFile);
                        } catch (final IOException b4) {
                            Log.e("EmulatorConfigRepo", "Unable to read supported emulator list", b4);
                        }
                        parsed = resolvedPackages;
                        if (content != null && !StringUtils2.isBlank(content)) {
                            try {
                                // Handled like parseConfig: a JSONException is logged and the
                                // empty set is kept.
                                parsed = ArtifactAnalyzer.parseSupportedList(content);
                            } catch (final JSONException e) {
                                Log.e("EmulatorConfigRepo", "Invalid supported emulator list format", e);
                            }
                        }
                    } catch (final Throwable error) {
                        parsed = new ResultFailure(error);
                    }
                    final Throwable error = Result.exceptionOrNull(parsed);
                    if (error != null) {
                        Log.e("EmulatorConfigRepo", "Error parsing supported emulator packages", error);
                    }
                    if (Result.exceptionOrNull(parsed) == null) {
                        resolvedPackages = parsed;
                    }
                    resolvedPackages = (Set) resolvedPackages;
                }

                // Pairs the config list with the package set; either one may be its empty default
                // on its own.
                return new ResolvedRom(resolvedConfig, resolvedPackages);
            }
        }
    }
}
