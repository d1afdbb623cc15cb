package fr.zalrolor.addons.constructs.parallelfor;

import java.util.List;

/**
 * A task run on each block of a range.
 *
 * @param <T> - Element type.
 */
public abstract class AbstractParallelTask<T> {

    /**
     * The whole range.
     */
    private final BlockedRange<T> blockedRange;

    /**
     * Instantiates a new parallel task.
     *
     * @param blockedRange the whole range
     */
    protected AbstractParallelTask(final BlockedRange<T> blockedRange) {
        // Parallel.parallelFor splits this range. Service then receives one block per call,
        // possibly on several threads at once.
        this.blockedRange = blockedRange;
    }

    /**
     * Gets the whole range.
     *
     * @return the range
     */
    final BlockedRange<T> getBlockedRange() {
        // This is package-private so that only the parallel machinery reads the whole range.
        return this.blockedRange;
    }

    /**
     * Computes one block.
     *
     * @param range the block
     */
    public abstract void service(BlockedRange<T> range);

    /**
     * Gathers the results of the blocks.
     *
     * @param results the results, in block order
     *
     * @return the result
     */
    public abstract Object summarize(List<Object> results);
}
