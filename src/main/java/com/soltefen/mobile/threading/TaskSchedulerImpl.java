/*
 * Runs tasks on one shared pool of POOL_SIZE threads, keyed by TaskType. One-shot tasks live in
 * singleTasks, periodic ones in repeatableTasks together with what is needed to reschedule them,
 * and TaskGroup tasks in capped lists in boundedTasks. A type may have only one pending single
 * task and one live repeatable task; scheduling another throws ScheduleException unless the caller
 * asks to cancel first. Lifecycle callbacks drive the maps: onBackground suspends repeatable tasks
 * whose type does not survive background but keeps their wrappers, onForeground reschedules them,
 * onStop cancels all but critical types and onDisable cancels everything.
 */
package com.soltefen.mobile.threading;

import com.soltefen.mobile.exceptions.ScheduleException;
import com.soltefen.mobile.masking.ViewEventListeners;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.viewelement.ServiceRegistry;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskSchedulerImpl implements TaskScheduler,
        ViewEventListeners.ConfigListener,
        ViewEventListeners.AppStateListener,
        Closeable {

    public static final Logger LOGGER = LogFactory.getLogger(TaskSchedulerImpl.class);

    // long term tasks which runs periodically and stores the runnable, so it can be restored when app is in the foreground again.
    public final Map<TaskType, ScheduledTaskWrapper> repeatableTasks;
    // map of single tasks, which are not required to be stored for further usage. may be restarted or not after the fact
    public final Map<TaskType, ScheduledFuture<?>> singleTasks;
    /**
     * One list per group, pruned of finished futures each time scheduleBounded runs. It is read
     * and written only inside the synchronized scheduleBounded and cancelBoundedTasks.
     */
    public final Map<TaskGroup, List<ScheduledFuture<?>>> boundedTasks;
    public final ScheduledExecutorService executor;
    public static final int POOL_SIZE = 3;
    /**
     * Sentinel for waiting with no limit. Any other value, zero included, is used as a timeout in
     * seconds.
     */
    public static final long NO_TIMEOUT = -1;

    public TaskSchedulerImpl() {
        this(new ScheduledThreadPoolExecutor(POOL_SIZE,new NamedThreadFactory()));
    }

    public TaskSchedulerImpl(ScheduledThreadPoolExecutor executor){
        executor.setMaximumPoolSize(POOL_SIZE);
        this.executor = executor;
        // The single task map is synchronized because pool threads read it; the other EnumMaps
        // are not thread safe, and only the bounded methods are synchronized.
        singleTasks = Collections.synchronizedMap(new EnumMap<TaskType, ScheduledFuture<?>>(TaskType.class));
        boundedTasks = new EnumMap<>(TaskGroup.class);
        repeatableTasks =  new EnumMap<>(TaskType.class);
    }

    /**
     * Names each pool thread from a fixed prefix, a running number starting at 1 and the
     * runnable's toString. Every thread is made non-daemon with normal priority in one thread
     * group, whichever thread triggers its creation.
     */
    public static class NamedThreadFactory implements ThreadFactory {
        public final AtomicInteger threadCount = new AtomicInteger(1);
        public final ThreadGroup group;
        public final String namePrefix;

        public NamedThreadFactory(){
            final SecurityManager s = System.getSecurityManager();
            // With a security manager installed its thread group is used; otherwise the group of
            // the thread constructing the factory is used.
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = "Glassbox Thread : pool-" +
                    new AtomicInteger(1).getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // Locale.US keeps the number in ASCII digits. A null runnable is shown as NULL, so the
            // second thread made for one is named prefix + "2 Runnable ID : -NULL-".
            String name = String.format(Locale.US ,"%s%d Runnable ID : -%s-",namePrefix, threadCount.getAndIncrement(), r != null? r.toString() : "NULL") ;
            Thread t = new Thread(group, r, name, 0);
            // A new thread inherits daemon status and priority from the thread creating it, so
            // these reset both.
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            LOGGER.log('i', "Constructing thread %s", name);
            return t;
        }
    }

    /**
     * Cancels everything except the critical types, which in TaskType are Service, LoadConfig and
     * LooperTimer, and also cancels all bounded tasks.
     */
    @Override
    public void onStop() {
        LOGGER.log('i', "On agent stopped. stopping all tasks which are not sdk critical");
        cancelAllTasks(false);
    }

    public static Logger getLogger(){
        return LOGGER;
    }

    /**
     * Unlike onStop, this cancels critical types as well.
     */
    @Override
    public void onDisable() {
        LOGGER.log('i', "On worked completed. stopping all tasks");
        cancelAllTasks(true);
    }

    /**
     * A single-task entry counts as running even after its future is done, until cancelTask,
     * ensureNotRunning or waitForTask removes it. A repeatable task counts only while its wrapper
     * has not been cancelled, so a suspended one reports false.
     */
    @Override
    public boolean isRunning(TaskType type) {
        if(singleTasks.containsKey(type)) {
            return true;
        }

        ScheduledTaskWrapper task = repeatableTasks.get(type);
        return task != null ? !task.isCancelled() : false;
    }

    /**
     * Walks every type and restarts repeatable tasks that suspendTask cancelled. Tasks removed by
     * cancelTask have no wrapper left and stay stopped, and a failed restart is only logged.
     */
    @Override
    public void onForeground(Object container) {
        // can be performed on suspended events. restart the new suspended state of the events.
        for (TaskType taskType : TaskType.values()) {
            ScheduledTaskWrapper suspended = repeatableTasks.get(taskType);
            if (!taskType.survivesBackground && suspended != null && suspended.isCancelled()) {
                LOGGER.log('d', "resuming task %s", taskType);
                try {
                    // resumeTask drops the old wrapper and schedules the same runnable again with
                    // its original initial delay and period, not with the time that was left.
                    resumeTask(taskType);
                } catch (Exception e) {
                    LOGGER.log('e', "Could not resume task %s after application entered foreground", taskType);
                }
            }
        }

    }

    /**
     * Example with Payload, whose cap is 20: if 20 listed futures are still not done the call
     * throws ScheduleException; otherwise finished ones are dropped and the new one is added. A
     * future counts as done once it has run, failed or been cancelled.
     */
    @Override
    public synchronized void scheduleBounded(final Runnable task, TaskGroup taskGroup,
                                             long delay, TimeUnit timeUnit) throws ScheduleException {
        // we remove all completed tasks from the list
        List<ScheduledFuture<?>> running = boundedTasks.get(taskGroup);
        if (running == null) {
            // The list is created lazily and stored by the put at the end, after the new future is
            // added.
            running = new ArrayList<>(taskGroup.maxConcurrent);
        }
        for (Iterator<ScheduledFuture<?>> iter = running.iterator(); iter.hasNext(); ) {
            if (iter.next().isDone())
                iter.remove();
        }

        // Each call adds at most one future after this check, so the list never grows past the cap
        // and equality is enough.
        if (running.size() == taskGroup.maxConcurrent) {
            throw new ScheduleException(taskGroup);
        }

        running.add(executor.schedule(task, delay, timeUnit));
        boundedTasks.put(taskGroup, running);
    }


    @Override
    public void scheduleTask(Runnable task, TaskType taskType, boolean cancel, long delayMillis) throws ScheduleException {
        scheduleTask(task,taskType,cancel,delayMillis,false, TimeUnit.MILLISECONDS, NO_TIMEOUT);
    }

    @Override
    public void scheduleTask(Runnable task, TaskType taskType, boolean cancel, long delayMillis, boolean awaitCompletion) throws ScheduleException {
        scheduleTask(task, taskType, cancel, delayMillis, awaitCompletion, TimeUnit.MILLISECONDS);
    }

    @Override
    public void scheduleTask(Runnable task, TaskType taskType, boolean cancel, long delayMillis,
                             boolean awaitCompletion, TimeUnit unit) throws ScheduleException {
        scheduleTask(task,taskType,cancel,delayMillis,awaitCompletion,unit,NO_TIMEOUT);
    }

    @Override
    public void scheduleTask(Runnable task, TaskType taskType, boolean cancel, long delayMillis,
                             boolean awaitCompletion, TimeUnit unit, long timeoutSeconds) throws ScheduleException {
        // Cancelling first lets ensureNotRunning pass. cancelTask also cancels a repeatable task
        // of the same type.
        if (cancel) {
            cancelTask(taskType);
        }

        // Throws if an earlier task of this type is still pending or running, and drops its entry
        // if it has finished.
        ensureNotRunning(taskType);

        // The delay is read in the given unit, while the wait below always uses seconds. For
        // example, delay 2 in SECONDS with timeout 5 blocks the caller until the task ends or 5
        // seconds pass.
        ScheduledFuture<?> future = executor.schedule(task, delayMillis, unit);
        singleTasks.put(taskType, future);
        // waitForTask logs rather than throws on timeout or failure, and removes the entry
        // afterwards, so the type is free again once this returns.
        if (awaitCompletion) {
            waitForTask(taskType,future,timeoutSeconds);
        }
    }

    /**
     * The wrapper runs on a pool thread at once and blocks that thread, one of POOL_SIZE, until
     * the current single task of this type ends. The wrapper itself is not recorded, so cancelTask
     * cannot stop it.
     */
    @Override
    public void runAfterTasks(final Runnable task, final TaskType taskType) {
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                Future<?> future = singleTasks.get(taskType);
                // With no entry, or a finished one, the task runs straight away; after a wait,
                // waitForTask also clears the entry.
                if (future != null && !future.isDone()) {
                    waitForTask(taskType,future, NO_TIMEOUT);
                }
                task.run();
            }
        }, 0, TimeUnit.MILLISECONDS);
    }

    @Override
    public void scheduleRepeating(Runnable task, TaskType token, long delayMillis, long taskPeriod) throws ScheduleException {
        scheduleRepeating(task, token, delayMillis, taskPeriod, false);
    }

    @Override
    public void scheduleRepeating(Runnable task, TaskType token, long delayMillis, long taskPeriod,
                                  boolean cancelIfRunning) throws ScheduleException {

        // The old task is cancelled with interruption and forgotten. Without the flag,
        // checkNotRunning throws while it is still live.
        if (cancelIfRunning) {
            ScheduledTaskWrapper oldTask = repeatableTasks.remove(token);
            if (oldTask !=null)
                oldTask.future.cancel(true);
        }
        // A suspended wrapper has a cancelled, hence done, future, so it is dropped here and
        // replaced by the new schedule.
        checkNotRunning(token);
        // Fixed delay means each period is counted from the end of one run to the start of the
        // next. If a run throws, later runs are suppressed.
        final ScheduledFuture<?> scheduledFuture = executor.scheduleWithFixedDelay(task, delayMillis, taskPeriod, TimeUnit.MILLISECONDS);
        repeatableTasks.put(token, new ScheduledTaskWrapper(task,scheduledFuture,delayMillis,taskPeriod));
    }

    @Override
    public void onStart(ServiceRegistry registry) {
    }

    /**
     * cancel(false) stops a pending run but lets one already running finish. Removing the
     * repeatable wrapper also keeps onForeground from restarting it.
     */
    @Override
    public void cancelTask(TaskType taskType) {
            ScheduledFuture<?> task = singleTasks.get(taskType);
        if (task != null) {
            if (!task.isDone()){
                LOGGER.log('d', "Removing running task %s", taskType);
                task.cancel(false);
            }
            singleTasks.remove(taskType);
        }

        ScheduledTaskWrapper periodicTask = repeatableTasks.get(taskType);
        if (periodicTask != null) {
            LOGGER.log('d', "Removing repeatable task %s", taskType);
            periodicTask.cancel();
            repeatableTasks.remove(taskType);
        }
    }
    /**
     * Same rule as ensureNotRunning, for repeatable tasks: a live future throws and a done one is
     * forgotten.
     */
    public final void checkNotRunning(TaskType token) throws ScheduleException{
        final ScheduledTaskWrapper task = repeatableTasks.get(token);
        if (task == null) {
            return;
        }
        if (!task.future.isDone()){
            throw new ScheduleException(token);
        }
        repeatableTasks.remove(token);
    }

    /**
     * After shutdown, further scheduling calls are rejected by the executor, with
     * RejectedExecutionException under the default rejection policy.
     */
    @Override
    public void close() {
        executor.shutdown();
    }

    public final void ensureNotRunning(TaskType taskType) throws ScheduleException {
        final Future<?> task = singleTasks.get(taskType);
        if (task == null){
            return;
        }
        if (!task.isDone())
            throw new ScheduleException(taskType);
        singleTasks.remove(taskType);
    }

    /**
     * Removing the wrapper first keeps checkNotRunning in scheduleRepeating from seeing it. A
     * missing wrapper is logged and raised as NullPointerException, though onForeground only calls
     * this when one exists.
     */
    public final void resumeTask(TaskType token) throws ScheduleException{
        ScheduledTaskWrapper wrapper = repeatableTasks.remove(token);
        if (wrapper != null) {
            scheduleRepeating(wrapper.getTask(), token,wrapper.getDelay(),wrapper.getPeriod());
        } else {
            LOGGER.log('e', "No wrapper object with token %s", token);
            throw new NullPointerException("No wrapper object for key " + token);
        }
    }
    /**
     * Unlike cancelTask, this keeps the wrapper in the map and marks it cancelled, so onForeground
     * can find and restart it.
     */
    public final void suspendTask(TaskType taskType) {
            ScheduledTaskWrapper task = repeatableTasks.get(taskType);
        if (task != null) {
            task.cancel();
        }
     }

    /**
     * Suspends repeatable tasks of every type whose survivesBackground is false; single and
     * bounded tasks keep running. Iterating keySet directly works because suspendTask never
     * changes the map.
     */
    @Override
    public void onBackground(Object container) {
        LOGGER.log('i' , "On application enter foreground, suspending needed tasks");
        Set<TaskType> tasks = repeatableTasks.keySet();
        for (TaskType taskType : tasks) {
            if (!taskType.survivesBackground) {
                LOGGER.log('d', "Suspending task %s", taskType);
                suspendTask(taskType);
            }
        }

    }

    /**
     * Cancels each bounded future without interrupting it and drops the group's list, so the next
     * scheduleBounded starts from empty.
     */
    public final synchronized void cancelBoundedTasks() {
        for (TaskGroup group : TaskGroup.values()) {
            List<ScheduledFuture<?>> pojoTasks = boundedTasks.get(group);
            if (pojoTasks != null) {
                LOGGER.log('d', "Removing bounded tasks %s", group);
                for (ScheduledFuture<?> task : pojoTasks) {
                    task.cancel(false);
                }

                boundedTasks.remove(group);
            }
        }
    }

    /**
     * onStopped true cancels every type, while false skips critical ones. Bounded tasks are
     * cancelled either way.
     */
    public void cancelAllTasks(boolean onStopped) {
        for (TaskType taskType : TaskType.values()) {
            if(taskType.critical && !onStopped){
                LOGGER.log('d', "ignoring task %s as it's critical to the sdk operation", taskType);
                continue;
            }
            cancelTask(taskType);
        }
        cancelBoundedTasks();
    }

    /**
     * The timeout is in seconds unless it is NO_TIMEOUT, and a timeout, interruption, failure or
     * cancellation is only logged. Holding the synchronized map's own lock makes the check and
     * remove one step, and the identity check keeps a newer task scheduled under the same type.
     * After a timeout the entry is still removed while the task may keep running.
     */
    public final void waitForTask(TaskType taskType, Future<?> task, long timeoutSeconds) {
        try {
            if(timeoutSeconds != NO_TIMEOUT){
                task.get(timeoutSeconds, TimeUnit.SECONDS);
            } else {
                task.get();// block
            }
        } catch (TimeoutException | InterruptedException | ExecutionException | CancellationException e) {
            LOGGER.log('s', "Wait for task %s to complete failed due to exception", e, taskType.name());
        } finally {
            synchronized (singleTasks) {
                if (singleTasks.get(taskType) == task) {
                    singleTasks.remove(taskType);
                }
            }
        }
    }

    /**
     * Waits for each token in turn with the full timeout each, so three tokens with timeout 5 can
     * block up to 15 seconds. The first exception ends the loop and skips later tokens. Unlike
     * waitForTask, this removes no entries.
     */
    @Override
    public void awaitTasks(long timeoutSeconds, TaskType... tokens) {
        try {
            for(TaskType token : tokens) {
                final Future<?> task = singleTasks.get(token);
                if (task != null) {
                    if(timeoutSeconds != NO_TIMEOUT) {
                        task.get(timeoutSeconds, TimeUnit.SECONDS);
                    } else {
                        task.get();
                    }
                }
            }
        } catch (InterruptedException | ExecutionException | TimeoutException | CancellationException e) {
            LOGGER.log('e', "Exception when waiting for task to complete", e);
        }
    }

    @Override
    public void awaitAll(TaskType... tokens) {
        awaitTasks(NO_TIMEOUT,tokens);
    }

    /**
     * Holds the runnable, initial delay and period so a suspended task can be rescheduled.
     * cancelled tells a suspended or cancelled task apart from one whose future merely finished.
     */
    public static class ScheduledTaskWrapper {
        public ScheduledTaskWrapper(Runnable task, ScheduledFuture<?> future, long delay, long period) {
            this.task = task;
            this.delay = delay;
            this.period = period;
            this.future = future;
        }

        public final Runnable task;
        public final long delay;

        public final long period;

        public final ScheduledFuture<?> future;
        public boolean cancelled = false;

        public long getDelay() {
            return delay;
        }

        public long getPeriod() {
            return period;
        }

        public Runnable getTask() {
            return task;
        }


        public ScheduledFuture<?> getFuture() {
            return future;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        /**
         * Does not interrupt a run already in progress.
         */
        public void cancel() {
            this.future.cancel(false);
            this.cancelled = true;
        }
    }
}
