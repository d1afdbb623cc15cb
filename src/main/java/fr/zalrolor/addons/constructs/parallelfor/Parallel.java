package fr.zalrolor.addons.constructs.parallelfor;

import fr.zalrolor.core.ThreadExecuterSingleton;
import fr.zalrolor.utils.NeverHappendException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runs a task on the blocks of its range on several threads.
 *
 * @param <T> - Element type.
 */
public class Parallel<T> {

    /**
     * The index of the block that the current thread computes.
     */
    private final ThreadLocal<Integer> blockIndex = new ThreadLocal<>();

    /**
     * The task.
     */
    private AbstractParallelTask<T> task;

    /**
     * The results of the blocks.
     */
    private Object[] results = new Object[0];

    /**
     * Runs the task on each block of its range and waits for them all.
     *
     * @param parallelTask the task
     */
    public void parallelFor(final AbstractParallelTask<T> parallelTask) {
        // The task and results are kept per instance, so one Parallel runs only one parallelFor at
        // a time.
        this.task = parallelTask;
        final List<BlockedRange<T>> blocks = parallelTask.getBlockedRange().split();
        // There is one slot per block. setResult writes by block index, so results stay in block
        // order whatever order the threads finish in.
        this.results = new Object[blocks.size()];
        final List<Future<?>> futures = new ArrayList<>(blocks.size());
        for (int i = 0; i < blocks.size(); i++) {
            final int index = i;
            final BlockedRange<T> block = blocks.get(i);
            futures.add(ThreadExecuterSingleton.getInstance().getExecutor().submit(() -> {
                // This tells setResult which slot belongs to the current thread. It is removed in
                // finally because pooled threads are reused for other work.
                this.blockIndex.set(index);
                try {
                    parallelTask.service(block);
                } finally {
                    this.blockIndex.remove();
                }
            }));
        }
        try {
            for (final Future<?> future : futures) {
                // Waiting on every future also makes each block's result visible to this thread
                // before getResult reads it.
                future.get();
            }
        } catch (final InterruptedException exception) {
            // Restores the interrupt flag, which was cleared when the InterruptedException was
            // thrown.
            Thread.currentThread().interrupt();
            throw new NeverHappendException(exception);
        } catch (final ExecutionException exception) {
            // A runtime exception from service is rethrown unchanged. Any other cause is wrapped.
            if (exception.getCause() instanceof RuntimeException) {
                throw (RuntimeException) exception.getCause();
            }
            throw new NeverHappendException(exception.getCause());
        }
    }

    /**
     * Gets the result of the task over all the blocks.
     *
     * @return the summarized result
     */
    public Object getResult() {
        // Call this only after parallelFor. Before that the task is null.
        return this.task.summarize(Arrays.asList(this.results));
    }

    /**
     * Stores the result of the block that the current thread computes.
     *
     * @param parallelTask the task
     * @param result       the result of the block
     */
    public void setResult(final AbstractParallelTask<T> parallelTask, final Object result) {
        // Call this only from within service, on the worker thread. Elsewhere blockIndex holds
        // null, and unboxing it throws NullPointerException.
        this.results[this.blockIndex.get()] = result;
    }
}
