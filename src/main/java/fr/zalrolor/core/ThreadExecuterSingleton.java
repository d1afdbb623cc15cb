package fr.zalrolor.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The threads shared by the parallel computations.
 */
public final class ThreadExecuterSingleton {

    /**
     * The single instance.
     */
    private static final ThreadExecuterSingleton INSTANCE = new ThreadExecuterSingleton();

    /**
     * The number of processors.
     */
    private final int processors;

    /**
     * The executor of the computations.
     */
    private final ExecutorService executor;

    /**
     * Hidden constructor.
     */
    private ThreadExecuterSingleton() {
        // The processor count is read once, when the instance is created.
        this.processors = Runtime.getRuntime().availableProcessors();
        // A cached pool starts a thread whenever none is idle and reuses idle ones, so all blocks
        // can run at once.
        this.executor = Executors.newCachedThreadPool(runnable -> {
            final Thread thread = new Thread(runnable);
            // Daemon threads do not keep the JVM alive after main returns.
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Gets the single instance.
     *
     * @return the instance
     */
    public static ThreadExecuterSingleton getInstance() {
        return INSTANCE;
    }

    /**
     * Gets the block size that splits a number of items over the processors.
     *
     * @param nb the number of items
     *
     * @return the block size, at least 1
     */
    public int div(final int nb) {
        // This is ceiling division. For example, 10 items on 4 processors gives 3. Zero or
        // negative counts are raised to 1.
        return Math.max(1, (nb + this.processors - 1) / this.processors);
    }

    /**
     * Gets the executor of the computations.
     *
     * @return the executor
     */
    public ExecutorService getExecutor() {
        return this.executor;
    }
}
