/*
 * Runs every database operation of the analytics gateway on one dedicated worker thread and
 * delegates each to the DbInteractor. Writes, deletions and markings are queued fire-and-forget
 * through executeTask, while loads and inserts go through submitTask and block the caller on
 * Future.get until the worker finishes. Because the executor has one thread, tasks run in
 * submission order, so a write queued before a read has already run when the read starts. Task
 * failures are logged and swallowed by runSafely and callSafely, so blocking methods return null
 * or a synthetic id of 0; deleteEventsBefore and canSendEvents bypass this and propagate errors.
 */
package platform.mobile.clickstream.db;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import platform.mobile.clickstream.db.processor.DbInteractor;
import platform.mobile.clickstream.gateways.DataBaseGateway;
import platform.mobile.clickstream.log.ClkstrLogger;
import platform.mobile.clickstream.models.crash.CrashEvent;
import platform.mobile.clickstream.models.event.AnalyticsData;
import platform.mobile.clickstream.models.meta.ClickstreamMeta;
import platform.mobile.clickstream.models.meta.ClickstreamProfile;
import platform.mobile.clickstream.models.network.CrashRequestBean;
import platform.mobile.clickstream.models.network.EventRequestBean;
import platform.mobile.clickstream.models.network.PerfmonRequestBean;
import platform.mobile.clickstream.models.perfmon.timing.TimingEvent;
import platform.mobile.clickstream.utils.CollectionUtils;
import platform.mobile.clickstream.utils.Preconditions;

/**
 * Реализация {@link DataBaseGateway}.
 */
public class DataBaseGatewayImpl implements DataBaseGateway {
    private static final String LOG_TAG = "ClickstreamDBGateway";
    /**
     * Every call on the interactor is made inside a task on the worker thread, so this gateway
     * never calls it concurrently.
     */
    private final DbInteractor interactor;
    /**
     * Single-thread executor that serializes all database access; queued tasks run first in, first
     * out.
     */
    private final ExecutorService executor;

    /**
     * Конструктор.
     *
     * @param interactor реализация {@link DbInteractor}
     */
    public DataBaseGatewayImpl(DbInteractor interactor) {
        this.interactor = Preconditions.checkNotNull(interactor);
        // Threads come from newWorkerThread, so the worker carries a fixed name; the executor
        // starts it lazily when the first task arrives.
        this.executor = Executors.newSingleThreadExecutor(DataBaseGatewayImpl::newWorkerThread);
    }

    @Override
    public void saveMeta(ClickstreamMeta meta) {
        // The caller returns before the meta is written, and a failed write is only logged on the
        // worker.
        executeTask(() -> saveMeta2(meta));
    }

    @Override
    public ClickstreamProfile buildProfile(List<String> profileTokens) {
        // An empty token list skips the worker and yields null, the same value returned when
        // loading fails or the interactor finds nothing.
        if (CollectionUtils.isNotEmpty(profileTokens)) {
            Future<ClickstreamProfile> future = submitTask(() -> loadProfile(profileTokens));
            try {
                // Blocks the calling thread until every task queued before this one and then this
                // load have run.
                return future.get();
            } catch (InterruptedException e) {
                ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG,
                    "Ошибка восстановления профиля из БД", e);
                // Catching InterruptedException cleared the interrupt flag; setting it again lets
                // code further up the stack see the interruption.
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG,
                    "Ошибка восстановления профиля из БД", e);
            }
        }
        return null;
    }

    @Override
    public void saveProfile(ClickstreamProfile newProfile) {
        executeTask(() -> saveProfile2(newProfile));
    }

    @Override
    public void deleteEvents(List<String> eventIds) {
        if (CollectionUtils.isNotEmpty(eventIds)) {
            // Empty lists are dropped before queuing; non-empty ids reach interactor.deleteEvents
            // through insertEvents.
            executeTask(() -> insertEvents(eventIds));
        }
    }

    @Override
    public void deleteSentEvents(List<String> eventIds) {
        if (CollectionUtils.isNotEmpty(eventIds)) {
            // The ids reach interactor.markEventsSent through deleteTimings.
            executeTask(() -> deleteTimings(eventIds));
        }
    }

    @Override
    public boolean deleteEventsBefore(Date deleteBefore) throws InterruptedException, ExecutionException {
        // Skips callSafely, so an interactor failure reaches the caller as ExecutionException; a
        // normal finish always yields true.
        return executor.submit(() -> removeOlderThan(deleteBefore)).get();
    }

    @Override
    public List<String> loadEvents(List<String> eventsTypes, int limit) {
        // No emptiness check here, so an empty type list is passed with the limit straight to the
        // interactor.
        var future = submitTask(() -> loadEventList(eventsTypes, limit));
        try {
            // Because callSafely swallows exceptions from the task, a failing query usually shows
            // up here as a null list rather than an ExecutionException.
            return future.get();
        } catch (InterruptedException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG,
                "Ошибка получения данных из БД", e);
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG,
                "Ошибка получения данных из БД", e);
        }
        return null;
    }

    @Override
    public EventRequestBean buildEventRequest(int limit) {
        // The limit is forwarded unchanged through loadEvent to interactor.loadEventRequest.
        Future<EventRequestBean> future = submitTask(() -> loadEvent(limit));
        try {
            return future.get();
        } catch (ExecutionException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG,
                "Ошибка получения данных из БД", e);
        } catch (InterruptedException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG,
                "Ошибка получения данных из БД", e);
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public void markEventsSent(List<String> eventIds) {
        if (CollectionUtils.isNotEmpty(eventIds)) {
            // The ids reach interactor.deleteProfiles through deleteItems.
            executeTask(() -> deleteItems(eventIds));
        }
    }

    @Override
    public void deleteNetworkEvents(List<Long> uids) {
        if (CollectionUtils.isNotEmpty(uids)) {
            // The uids reach interactor.markEventsUploaded through updateEvents.
            executeTask(() -> updateEvents(uids));
        }
    }

    @Override
    public void deleteTimingEvents(List<Long> uids) {
        if (CollectionUtils.isNotEmpty(uids)) {
            // The uids reach interactor.deleteCrashes through updateItems.
            executeTask(() -> updateItems(uids));
        }
    }

    @Override
    public List<CrashEvent> loadNetworkEvents(List<String> uids, int limit) {
        // No emptiness check: the uids and limit go through loadBatch to interactor.loadCrashes as
        // given.
        Future<List<CrashEvent>> future = submitTask(() -> loadBatch(uids, limit));
        try {
            return future.get();
        } catch (InterruptedException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG,
                "Ошибка получения данных из БД", e);
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG,
                "Ошибка получения данных из БД", e);
        }
        return null;
    }

    @Override
    public CrashRequestBean buildCrashRequest() {
        // The method reference captures the interactor on the calling thread, but loadCrashRequest
        // itself runs on the worker.
        Future<CrashRequestBean> future = submitTask(interactor::loadCrashRequest);
        try {
            return future.get();
        } catch (ExecutionException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG,
                "Ошибка получения данных из БД", e);
        } catch (InterruptedException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG,
                "Ошибка получения данных из БД", e);
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public void deleteCrash(long uid) {
        // Queued through trimTo, which calls interactor.deleteEventById with the uid.
        executeTask(() -> trimTo(uid));
    }

    @Override
    public List<TimingEvent> loadTimingEvents(List<String> uids, int limit) {
        Future<List<TimingEvent>> future = submitTask(() -> loadItems(uids, limit));
        try {
            return future.get();
        } catch (InterruptedException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG,
                "Ошибка получения данных из БД", e);
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG,
                "Ошибка получения данных из БД", e);
        }
        return null;
    }

    @Override
    public boolean canSendEvents(int netCount, int timingCount, int crashCount, int perfmonCount)
        throws InterruptedException, ExecutionException {
        // Like deleteEventsBefore, this bypasses callSafely, so an updateCounters failure reaches
        // the caller as ExecutionException, and success always returns true.
        return executor.submit(() -> setLimits(netCount, timingCount, crashCount, perfmonCount)).get();
    }

    @Override
    public void deleteStoredEvent(long uid) {
        // Queued through deleteOlder, which calls interactor.deleteCrashById.
        executeTask(() -> deleteOlder(uid));
    }

    @Override
    public void markPerfmonSent(List<String> uids) {
        if (CollectionUtils.isNotEmpty(uids)) {
            // The uids reach interactor.deletePerfmonEvents through markDeleted.
            executeTask(() -> markDeleted(uids));
        }
    }

    @Override
    public void saveEvent(AnalyticsData analyticsEvent) {
        // Starts at 0 so an interrupted or failed wait still leaves a defined id.
        Long id = 0L;
        Future<Long> future = submitTask(() -> insertAnalytics(analyticsEvent));
        try {
            id = future.get();
        } catch (InterruptedException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG, "Ошибка сохранения данных", e);
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG, "Ошибка сохранения данных", e);
        }
        // Example: the insert returns 42, so the event gets 42; if the insert throws, callSafely
        // yields null, future.get returns null and the event gets 0.
        analyticsEvent.setSyntheticId(id != null ? id : 0L);
    }

    @Override
    public void saveNetworkEvents(List<Long> uids) {
        if (CollectionUtils.isNotEmpty(uids)) {
            // The uids reach interactor.markCrashesSent through removeItems.
            executeTask(() -> removeItems(uids));
        }
    }

    @Override
    public void saveCrash(CrashEvent crashEvent) {
        Long id = 0L;
        Future<Long> future = submitTask(() -> insertCrash(crashEvent));
        try {
            id = future.get();
        } catch (InterruptedException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG, "Ошибка сохранения данных", e);
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG, "Ошибка сохранения данных", e);
        }
        // Same fallback as saveEvent: a failed or interrupted insert leaves the crash with
        // synthetic id 0.
        crashEvent.setSyntheticId(id != null ? id : 0L);
    }

    @Override
    public void saveTimingEvents(List<String> uids) {
        if (CollectionUtils.isNotEmpty(uids)) {
            // The uids reach interactor.deleteTimingEvents through updateBatch.
            executeTask(() -> updateBatch(uids));
        }
    }

    @Override
    public void saveTimingEvent(TimingEvent timingEvent) {
        Long id = 0L;
        Future<Long> future = submitTask(() -> insertTiming(timingEvent));
        try {
            id = future.get();
        } catch (InterruptedException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG, "Ошибка сохранения данных", e);
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG, "Ошибка сохранения данных", e);
        }
        // Same fallback as saveEvent: a failed or interrupted insert leaves the timing event with
        // synthetic id 0.
        timingEvent.setSyntheticId(id != null ? id : 0L);
    }

    @Override
    public void markCrashSent(long syntheticId) {
        // Queued through deleteById, which calls interactor.deleteTimingEventById.
        executeTask(() -> deleteById(syntheticId));
    }

    @Override
    public void markTimingEventsSent(List<String> perfmonIds) {
        if (CollectionUtils.isNotEmpty(perfmonIds)) {
            // The ids reach interactor.markTimingEventsSent through markSent.
            executeTask(() -> markSent(perfmonIds));
        }
    }

    @Override
    public PerfmonRequestBean buildPerfmonRequest(int customLimit, int timingLimit) {
        // Both limits are passed unchanged through loadPerfmon to interactor.loadPerfmonRequest.
        Future<PerfmonRequestBean> future = submitTask(() -> loadPerfmon(customLimit, timingLimit));
        try {
            return future.get();
        } catch (ExecutionException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG,
                "Ошибка получения данных из БД", e);
        } catch (InterruptedException e) {
            ClkstrLogger.LOGGER.logErrorWithThrowable(LOG_TAG,
                "Ошибка получения данных из БД", e);
            Thread.currentThread().interrupt();
        }
        return null;
    }

    /**
     * Returns TRUE so the void delete can run as a Callable that deleteEventsBefore can wait on.
     */
    private Boolean removeOlderThan(Date deleteBefore) {
        interactor.deleteEventsBefore(deleteBefore);
        return Boolean.TRUE;
    }

    /**
     * The returned Long becomes the crash's synthetic id in saveCrash; null falls back to 0 there.
     */
    private Long insertCrash(CrashEvent crashEvent) {
        return interactor.insertCrash(crashEvent);
    }

    private Long insertAnalytics(AnalyticsData analyticsEvent) {
        return interactor.insertEvent(analyticsEvent);
    }

    private Long insertTiming(TimingEvent timingEvent) {
        return interactor.insertTimingEvent(timingEvent);
    }

    private void saveMeta2(ClickstreamMeta meta) {
        interactor.saveMeta(meta);
    }

    private void saveProfile2(ClickstreamProfile newProfile) {
        interactor.saveProfile(newProfile);
    }

    /**
     * The task is wrapped in callSafely first, so the Future completes with null instead of
     * failing when the task throws an Exception.
     */
    private <T> Future<T> submitTask(Callable<T> task) {
        return executor.submit(() -> callSafely(task));
    }

    private void executeTask(Runnable task) {
        // Without runSafely, an exception from an executed task would reach the thread's
        // uncaught-exception handler and the pool would replace its worker.
        executor.execute(() -> runSafely(task));
    }

    /**
     * Returns TRUE only so the counter update can be submitted as a Callable and awaited by
     * canSendEvents.
     */
    private Boolean setLimits(int netCount, int timingCount, int crashCount, int perfmonCount) {
        interactor.updateCounters(netCount, timingCount, crashCount, perfmonCount);
        return Boolean.TRUE;
    }

    private void deleteById(long uid) {
        interactor.deleteTimingEventById(uid);
    }

    private void deleteItems(List<String> eventIds) {
        interactor.deleteProfiles(eventIds);
    }

    private void updateEvents(List<Long> uids) {
        interactor.markEventsUploaded(uids);
    }

    private void markSent(List<String> perfmonIds) {
        interactor.markTimingEventsSent(perfmonIds);
    }

    /**
     * Catches Exception but not Error, so an Error thrown by the task still escapes; the exception
     * is logged at debug level only.
     */
    private static void runSafely(Runnable task) {
        try {
            task.run();
        } catch (Exception e) {
            ClkstrLogger.LOGGER.logDebug(LOG_TAG, "БД повреждена: " + e);
        }
    }

    /**
     * The result stays null when call throws, so every caller of submitTask receives null for a
     * failed read or insert.
     */
    private static <V> V callSafely(Callable<V> task) {
        V result = null;
        try {
            result = task.call();
        } catch (Exception e) {
            ClkstrLogger.LOGGER.logDebug(LOG_TAG, "БД повреждена: " + e);
        }
        return result;
    }

    /**
     * Every thread the executor creates gets the same fixed name, which identifies the worker in
     * thread dumps.
     */
    private static Thread newWorkerThread(Runnable r) {
        return new Thread(r, "Analytics DB Worker");
    }

    private List<String> loadEventList(List<String> eventsTypes, int limit) {
        return interactor.loadEvents(eventsTypes, limit);
    }

    /**
     * The limit is forwarded unchanged to interactor.loadEventRequest.
     */
    private EventRequestBean loadEvent(int limit) {
        return interactor.loadEventRequest(limit);
    }

    private PerfmonRequestBean loadPerfmon(int customLimit, int timingLimit) {
        return interactor.loadPerfmonRequest(customLimit, timingLimit);
    }

    /**
     * Reached only with a non-empty token list, because buildProfile checks emptiness before
     * submitting.
     */
    private ClickstreamProfile loadProfile(List<String> profileTokens) {
        return interactor.loadProfile(profileTokens);
    }

    /**
     * Used by deleteStoredEvent; the uid goes to interactor.deleteCrashById.
     */
    private void deleteOlder(long uid) {
        interactor.deleteCrashById(uid);
    }

    /**
     * Used by deleteCrash; the uid goes to interactor.deleteEventById.
     */
    private void trimTo(long uid) {
        interactor.deleteEventById(uid);
    }

    private void deleteTimings(List<String> eventIds) {
        interactor.markEventsSent(eventIds);
    }

    /**
     * Used by deleteEvents, so the list is never empty when this runs.
     */
    private void insertEvents(List<String> eventIds) {
        interactor.deleteEvents(eventIds);
    }

    /**
     * Used by deleteTimingEvents, so the uid list is never empty here.
     */
    private void updateItems(List<Long> uids) {
        interactor.deleteCrashes(uids);
    }

    private void updateBatch(List<String> uids) {
        interactor.deleteTimingEvents(uids);
    }

    /**
     * Used by saveNetworkEvents, so the uid list is never empty here.
     */
    private void removeItems(List<Long> uids) {
        interactor.markCrashesSent(uids);
    }

    /**
     * Used by markPerfmonSent, so the uid list is never empty here.
     */
    private void markDeleted(List<String> uids) {
        interactor.deletePerfmonEvents(uids);
    }

    /**
     * Used by loadNetworkEvents, whose uid list and limit reach interactor.loadCrashes unchecked.
     */
    private List<CrashEvent> loadBatch(List<String> uids, int limit) {
        return interactor.loadCrashes(uids, limit);
    }

    /**
     * Used by loadTimingEvents, whose uid list and limit reach interactor.loadTimingEvents
     * unchecked.
     */
    private List<TimingEvent> loadItems(List<String> uids, int limit) {
        return interactor.loadTimingEvents(uids, limit);
    }
}
