package com.soltefen.mobile.threading;

import com.soltefen.mobile.exceptions.ScheduleException;

import java.util.concurrent.TimeUnit;

public interface TaskScheduler {

    /**
     * * Schedules requested task, if the task should be repeatable, call  {@link #scheduleRepeating(Runnable, TaskType, long, long)}
     *
     * @param task        Requested task.
     * @param taskType    Token which shows the task identity.
     * @param cancel      Flag which shows if task should be canceled if requested.
     * @param delayMillis Delay before the task runs.
     */
    void scheduleTask(Runnable task, TaskType taskType, boolean cancel, long delayMillis) throws ScheduleException;

    /**
     * * Schedules  task, if the task should be repeatable, call  {@link #scheduleRepeating(Runnable, TaskType, long, long)}
     *
     * @param task                  Requested task.
     * @param taskType              Token which shows the task identity.
     * @param cancel                Flag which shows if task should be canceled if requested.
     * @param delayMillis           Delay before the task runs.
     * @param awaitCompletion       Whether to block until the task has completed.
     */
    void scheduleTask(Runnable task, TaskType taskType, boolean cancel, long delayMillis, boolean awaitCompletion) throws ScheduleException;


    void scheduleTask(Runnable task, TaskType taskType, boolean cancel, long delay, boolean awaitCompletion, TimeUnit unit) throws ScheduleException;

    void scheduleTask(Runnable task, TaskType taskType, boolean cancel, long delay, boolean awaitCompletion, TimeUnit unit, long timeoutMillis) throws ScheduleException;

    /**
     * Schedules task to run after 0 delay, if a task of the same type is running, it will complete before this task is run.
     *
     * @param task        Requested task.
     * @param taskType    Token which shows the task identity.
     */
    void runAfterTasks(Runnable task, TaskType taskType);

    /**
     * * Schedules repeatable task.
     *
     * @param task        Requested task.
     * @param token       Token which shows the task identity.
     * @param delayMillis Delay before the first run.
     * @param taskPeriod  Delay between 2 sequential task runs.
     */
    void scheduleRepeating(Runnable task, TaskType token, long delayMillis, long taskPeriod) throws ScheduleException;

    /**
     * * Schedules repeatable task.
     *
     * @param task            Requested task.
     * @param token           Token which shows the task identity.
     * @param delayMillis     Delay before the first run.
     * @param taskPeriod      Delay between 2 sequential task runs.
     * @param cancelIfRunning Should cancel the task if its requested to be scheduled again.
     */
    void scheduleRepeating(Runnable task, TaskType token, long delayMillis, long taskPeriod,
                           boolean cancelIfRunning) throws ScheduleException;

    void cancelTask(TaskType taskType);

    void awaitAll(TaskType... tokens);

    /**
     * * waits for the given task to be finished. blocking call.
     * * if the task is not running, it will return immediately.
     *
     * @param tokens    Task token.
     * @param timeout   Seconds to wait it considered a timeout
     */
    void awaitTasks(long timeout, TaskType... tokens);

    boolean isRunning(TaskType type);

    void scheduleBounded(Runnable task, TaskGroup taskGroup, long delay, TimeUnit timeUnit) throws ScheduleException;

    /**
     * Tasks are keyed by type, so each type has at most one single task and one repeating task at
     * a time.
     */
    enum TaskType {
        // default types
        Service(true,true),
        Event(false), Activity(false), StartScreen(false), Fragment(false), Popup(false),
        /* customer types */
        Custom(true),
        ProfileCpu(false), ProfileMemory(false), FlushEvents(true), LoadConfig(true , true), LooperTimer(true , true);

        /**
         * Repeating tasks of types without this flag are suspended when the application is
         * backgrounded and resumed later.
         */
        public boolean survivesBackground = false;
        /**
         * Critical types are skipped when the agent stops, but are cancelled once work completes.
         */
        public boolean critical = false; // critical tasks are not cancelled on sdk stop


        TaskType(boolean survivesBackground){
            this.survivesBackground = survivesBackground;
            this.critical = false;
        }

        TaskType(boolean survivesBackground,boolean critical) {
            this.survivesBackground = survivesBackground;
            this.critical = critical;
        }
    }

    enum TaskGroup {
        /**
         * At most twenty payload tasks may be pending at once; one more throws ScheduleException.
         */
        Payload(20);

        public int maxConcurrent;

        TaskGroup(int maxRun) {
            maxConcurrent = maxRun;
        }


    }
}
