/*
 * A UnitCallback that bundles thirty small, unrelated functions and picks one with callType, using
 * the target captured at construction plus the argument passed to invoke. Most cases cast both
 * values to the types they need and return the result as an Object. Cases 1 and 6 apply the same
 * drag-consumption logic to a list repository and to a pager. Cases 11 to 15 each copy a
 * SettingsState with one field taken from target. The second constructor fixes callType 10, which
 * unlocks a mutex.
 */
package unnamed;

import android.content.ComponentName;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.CancellationException;

public final class MultiLambda implements UnitCallback
{

    @Override

    public Object invoke(Object argument)
    {
        // Each case casts target and argument directly, so a mismatched pairing throws
        // ClassCastException.
        return switch (callType)
        {
            // The argument must be an Integer; it is unboxed and mapped to a mode through
            // fromIndex.
            case 0 -> ((ThemeMode) target).fromIndex((int) argument);
            case 1 ->
            {
                var repository = (AppRepository) target;
                // The drag is negated into scroll space. The whole block is skipped, returning
                // zero, when the drag points in a direction the repository cannot scroll.
                var delta = -(Float) argument;
                var consumed = 0.0F;
                if ((!(delta < 0) || repository.canScrollForward()) && (!(delta > 0) || repository.canScrollBackward()))
                {
                    // Any pending scroll must be within half a pixel before a new drag is added; a
                    // larger leftover is reported through StateChecks.fail.
                    if (!(Math.abs(repository.scrollToBeConsumed) <= 0.5F))
                    {
                        StateChecks.fail("entered drag with non-zero pending scroll");
                    }
                    repository.scrollToBeConsumed += delta;
                    // Layout work happens only after more than half a pixel builds up, with the
                    // rounded amount as the shift; for example, a pending 2.6 shifts by 3.
                    if (Math.abs(repository.scrollToBeConsumed) > 0.5F)
                    {
                        float pending = repository.scrollToBeConsumed;
                        int shift = MathHelpers.roundToInt(pending);
                        // copyWithScrollDelta can return null; a null result sends control to the
                        // remeasure path below.
                        var result = ((ListMeasureResult) repository.layoutInfoState.getValue())
                                .copyWithScrollDelta(shift, !repository.lookahead);
                        // When an approach result exists, both it and the main result must accept
                        // the shift, otherwise the main result is dropped too.
                        if (result != null && repository.approachResult != null)
                        {
                            var approach = repository.approachResult.copyWithScrollDelta(shift, true);
                            if (approach != null)
                            {
                                repository.approachResult = approach;
                            }
                            else
                            {
                                result = null;
                            }
                        }
                        if (result != null)
                        {
                            // After the shifted result is applied, setting the placement
                            // invalidator to Unit forces placement. Prefetch then gets the amount
                            // actually used, which is pending minus whatever scrollToBeConsumed
                            // still holds.
                            repository.applyMeasureResult(result, repository.lookahead, true);
                            repository.placementInvalidator.setValue(Unit.INSTANCE);
                            repository.notifyPrefetch(pending - repository.scrollToBeConsumed, result);
                        }
                        else
                        {
                            // Fallback: forces a remeasure if one is available, then reports to
                            // prefetch using the current layout info.
                            var remeasurement = repository.remeasurement;
                            if (remeasurement != null)
                            {
                                remeasurement.forceRemeasure();
                            }
                            repository.notifyPrefetch(pending - repository.scrollToBeConsumed, repository.getLayoutInfo());
                        }
                    }
                    // Scroll that was not used, more than half a pixel of it, is removed from the
                    // result and cleared; a delta of 10 with 4 left over reports 6 consumed.
                    if (!(Math.abs(repository.scrollToBeConsumed) <= 0.5F))
                    {
                        delta -= repository.scrollToBeConsumed;
                        repository.scrollToBeConsumed = 0.0F;
                    }
                    consumed = delta;
                }
                // Negated back to the caller's drag sign.
                yield -consumed;
            }
            // Wraps target in a new IndexedLambda with the fixed type 16 and ignores the argument;
            // case 3 does the same with type 18.
            case 2 -> new IndexedLambda(16, (ItemHolder) target);
            case 3 -> new IndexedLambda(18, (FactoryHolder) target);
            // Returns the captured target unchanged whatever the argument.
            case 4 -> target;
            case 5 ->
            {
                var holder = (ScrollHolder) target;
                // Looks up the holder's own entries at the index given by the Integer argument.
                yield holder.entryAt(holder.entries, (int) argument);
            }
            case 6 ->
            {
                var pager = (Pager) target;
                var delta = -(Float) argument;
                var consumed = 0.0F;
                if ((!(delta < 0) || pager.canScrollForward()) && (!(delta > 0) || pager.canScrollBackward()))
                {
                    if (!(Math.abs(pager.scrollToBeConsumed) <= 0.5F))
                    {
                        StateChecks.fail("entered drag with non-zero pending scroll");
                    }
                    // Same flow as case 1, except that it marks the drag as started and rounds
                    // with Math.round.
                    pager.dragStarted = true;
                    pager.scrollToBeConsumed += delta;
                    if (Math.abs(pager.scrollToBeConsumed) > 0.5F)
                    {
                        float pending = pager.scrollToBeConsumed;
                        int shift = Math.round(pending);
                        var result = ((PageMeasureResult) pager.layoutInfoState.getValue())
                                .copyWithScrollDelta(shift, !pager.lookahead);
                        if (result != null && pager.approachResult != null)
                        {
                            var approach = pager.approachResult.copyWithScrollDelta(shift, true);
                            if (approach != null)
                            {
                                pager.approachResult = approach;
                            }
                            else
                            {
                                result = null;
                            }
                        }
                        if (result != null)
                        {
                            pager.applyMeasureResult(result, pager.lookahead, true);
                            pager.placementInvalidator.setValue(Unit.INSTANCE);
                            pager.notifyPrefetch(pending - pager.scrollToBeConsumed, result);
                        }
                        else
                        {
                            var remeasurement = pager.remeasurement;
                            if (remeasurement != null)
                            {
                                remeasurement.forceRemeasure();
                            }
                            pager.notifyPrefetch(pending - pager.scrollToBeConsumed, pager.getLayoutInfo());
                        }
                    }
                    if (!(Math.abs(pager.scrollToBeConsumed) <= 0.5F))
                    {
                        delta -= pager.scrollToBeConsumed;
                        pager.scrollToBeConsumed = 0.0F;
                    }
                    consumed = delta;
                }
                yield -consumed;
            }
            case 7 ->
            {
                var predicate = (Predicate1) target;
                // A null predicate accepts every argument.
                yield predicate != null ? predicate.test(argument) : true;

            }
            // Builds a ComponentName with the argument as package name and the target's class
            // name.
            case 8 -> new ComponentName((String) argument, ((ComponentName) target).getClassName());
            case 9 ->
            {
                var gatherer = (CheckHolder) target;
                var source = (RemoteSource) argument;
                // True when the source's identity id differs from the holder's current id; the
                // source id must not be null because equals is called on it.
                yield !source.getIdentity().id.equals(gatherer.current.id);
            }
            case 10 ->
            {
                ((CoroutineMutex) target).unlock(null);
                yield Unit.INSTANCE;
            }
            // Copies the SettingsState argument with the ThemeHolder target in the eleventh value
            // position; the other nulls and false are passed as given.
            case 11 -> SettingsState.copyWith((SettingsState) argument, null, false, null, null, null,
                    null, null, null, null, null,
                    (ThemeHolder) target, null, null, null, null,
                    null, null, null, null, null,
                    null, 2096127);
            // Same copy pattern, with the Float target in the twentieth value position.
            case 12 -> SettingsState.copyWith((SettingsState) argument, null, false, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, (Float) target,
                    null, 1572863);
            case 13 ->
            {
                var mode = (EmulatorMode) target;
                // A null mode is replaced by EmulatorMode.Ask, and the second value is true
                // exactly when the mode was null.
                yield SettingsState.copyWith((SettingsState) argument, mode != null ? mode : EmulatorMode.Ask,
                        mode == null, null, null, null,
                        null, null, null, null, null,
                        null, null, null, null, null,
                        null, null, null, null, null,
                        null, 2097148);
            }
            // Same copy pattern, with the Corner target in the nineteenth value position; case 15
            // puts a ShapeSpec in the eighteenth.
            case 14 -> SettingsState.copyWith((SettingsState) argument, null, false, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, null, (Corner) target, null,
                    null, 1835007);
            case 15 -> SettingsState.copyWith((SettingsState) argument, null, false, null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null, (ShapeSpec) target, null, null,
                    null, 1966079);
            // Compares the String argument with the tile's key.
            case 16 -> ObjectEquality.areEqual((String) argument, ((CollectionTile) target).key);
            case 17 ->
            {
                ((ValueReceiver) target).receive(argument);
                yield Unit.INSTANCE;
            }
            case 18 ->
            {
                var recomposer = (RecompositionDriver) target;
                var cause = (Throwable) argument;
                // Wraps the failure cause in a CancellationException so that it travels with the
                // shutdown.
                var cancellationException = new CancellationException("Recomposer effect job completed");
                cancellationException.initCause(cause);

                // Under the state lock: with no runner job, the recomposer records the close cause
                // and goes straight to ShutDown. Otherwise it moves to ShuttingDown, cancels the
                // job, drops pending work and leaves the rest to a completion handler that gets
                // the original cause.
                synchronized (recomposer.stateLock)
                {
                    var runnerJob = recomposer.runnerJob;
                    if (runnerJob == null)
                    {
                        recomposer.closeCause = cancellationException;
                        recomposer.state.updateState(null, RecomposerState.ShutDown);
                    }
                    else
                    {
                        recomposer.state.updateState(null, RecomposerState.ShuttingDown);
                        runnerJob.cancel(cancellationException);
                        recomposer.pendingWork = null;
                        runnerJob.invokeOnCompletion(new MultiCaseAction(14, recomposer, cause));
                    }
                }

                yield Unit.INSTANCE;
            }
            case 19 ->
            {
                ((Registry) target).register((ActionListener) argument);

                yield Unit.INSTANCE;
            }
            case 20 ->
            {
                var paint = (ArrowPaint) target;
                var state = (MutableState) argument;

                Object resultType = null;
                // Only a MutableStateImpl is accepted. The result keeps its policy and holds the
                // transformed value, while a null value stays null without calling transform.
                if (state instanceof final MutableStateImpl mutableStateImpl)
                {
                    Object actual;
                    if (mutableStateImpl.getValue() == null)
                    {
                        actual = null;
                    }
                    else
                    {
                        var value = mutableStateImpl.getValue();
                        actual = ((UnitCallback) paint.transform).invoke(value);
                    }
                    resultType = new MutableState2(actual, mutableStateImpl.getPolicy());
                }
                else
                {
                    CoroutineLog.failRequirement("Failed requirement.");
                }

                yield resultType;
            }
            case 21 ->
            {
                // Draws the target's icon into the DrawScope argument.
                GameplayIcons.draw((DrawScope) argument, ((AnimationHost2) target).icon);

                yield Unit.INSTANCE;
            }
            case 22 ->
            {
                var repository = (RetroAchievementsRepository) target;
                var entry = (RenderEntry) repository.renderEntries.get((Long) argument);
                // Treats a missing entry, a null item list and an empty list all as empty.
                yield entry == null || entry.items == null ? true : entry.items.isEmpty();
            }
            case 23 ->
            {
                var entry = (ConsoleEntry) argument;
                var console = (ConsoleData) target;
                // Builds a row from the console's id plus the entry's id, timestamp, title,
                // subtitle and detail.
                yield new GameRow(console.consoleId, entry.id, entry.timestamp, entry.title, entry.subtitle, entry.detail);
            }
            case 24 ->
            {
                var file = (File) argument;
                var matches = false;
                // Anything that is not a regular file returns false. The extension is lowercased
                // with Locale.ROOT, so "ROM" and "rom" are treated the same before the set lookup
                // and the filename regex.
                if (file.isFile())
                {
                    var set = Extensions.supported;
                    var locale = Locale.ROOT;
                    var extension = FileNames.extensionOf(file);
                    var ext = extension.toLowerCase(locale);
                    if (set.contains(ext))
                    {
                        var filename = file.getName();
                        var regexSplitter = (RegexSplitter) target;
                        matches = (boolean) regexSplitter.matches(filename);
                    }
                }

                yield matches;

            }
            case 25 ->
            {
                var repository = (Repository) target;
                var key = (String) argument;
                // Keys without the "romm_download:" prefix return false at once; all other keys
                // block the calling thread while the work runs on the io context.
                yield !StringPrefixes.startsWith(key, "romm_download:", false) ?
                        false : (Boolean) BlockingCalls.runBlocking(CoroutineContexts.io,
                                new BackgroundWorkContinuation(repository, key, null, 7));

            }
            case 26 ->
            {
                var collection = (RommCollection) argument;
                // The result is null when the trimmed name is blank, the icon URL is missing or
                // blank, or the loader finds no icon file.
                var rawName = StringBlanks.trim(collection.name).toString();
                String collectionName;
                if (StringBlanks.isBlank(rawName))
                {
                    collectionName = null;
                }
                else
                {
                    collectionName = rawName;
                }
                if (collectionName == null)
                {
                    yield null;
                }

                var rawIcon = collection.iconUrl;
                if (rawIcon == null)
                {
                    yield null;
                }
                rawIcon = StringBlanks.trim(rawIcon).toString();
                String requestedSlot;
                if (StringBlanks.isBlank(rawIcon))
                {
                    requestedSlot = null;
                }
                else
                {
                    requestedSlot = rawIcon;
                }

                if (requestedSlot == null)
                {
                    yield null;
                }
                var loader = (ThemeLoader) target;

                var file = loader.iconFileFor(collectionName);
                if (file == null)
                {
                    yield null;
                }
                // For example, id 5, path /m/a.png and slot s give the key
                // "collection|5|/m/a.png|s".
                var cacheKey = "collection|" + collection.id + "|" + file.getAbsolutePath() + "|" + requestedSlot;
                yield new RommMedia(file, ArtworkKind.CollectionIcon, requestedSlot, collectionName + " (icon)", cacheKey, null);

            }
            case 27 ->
            {
                var predicate = ((PredicateHolder) target).predicate;
                // A null predicate accepts every argument.
                yield predicate == null ? true : predicate.test(argument);

            }
            case 28 ->
            {
                var credentialsSpec = (CredentialsSpec) target;

                float delta = (Float) argument;
                var position = credentialsSpec.position;

                // The request adds the remainder left from the last step. With position 10, delta
                // 2.3, remainder 0.4 and max 100, the request is 12.7, so 2.7 is consumed, the
                // position becomes 13 and the remainder is -0.3.
                float requested = position.get() + delta + credentialsSpec.accumulated;
                float clamped = MathUtil.coerceIn(requested, 0.0F, credentialsSpec.maxPosition.get());
                boolean withinBounds = requested == clamped;
                float consumed = clamped - position.get();
                int rounded = Math.round(consumed);
                position.set(position.get() + rounded);
                /* Keeps the sub-pixel remainder for the next scroll step. */
                credentialsSpec.accumulated = consumed - rounded;
                // Inside the bounds the full delta is reported; when clamped, only the distance
                // actually moved is reported, so position 99 with max 100 and delta 5 returns 1.
                yield !withinBounds ? consumed : delta;
            }
            default ->
            {
                var controller = (SeekController) target;
                var request = (DelayRequest) argument;
                // Default case: wraps the controller's adjusted value, computed between its start
                // and end, in a new DelayRequest.
                yield new DelayRequest(controller.adjust(controller.start, request.value, controller.end));

            }
        };
    }

    /**
     * General constructor; callType 0 to 28 picks a case and any other value picks the default.
     */
    public MultiLambda(int callType, Object target)
    {
        this.target = target; this.callType = callType;
    }

    public final Object target;
    public final int callType;

    /**
     * Binds the mutex with callType 10, so invoke unlocks it.
     */
    public MultiLambda(CoroutineMutex mutex, LockWaiter waiter)
    {
        this.target = mutex;
        this.callType = 10;
    }
}
