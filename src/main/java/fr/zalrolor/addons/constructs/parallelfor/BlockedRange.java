package fr.zalrolor.addons.constructs.parallelfor;

import java.util.ArrayList;
import java.util.List;

/**
 * A range of indexes of a list, cut in blocks of a grain size.
 *
 * @param <T> - Element type.
 */
public class BlockedRange<T> {

    /**
     * The parallel computation.
     */
    private final Parallel<T> parallel;

    /**
     * The first index.
     */
    private final int begin;

    /**
     * The index after the last one.
     */
    private final int end;

    /**
     * The block size.
     */
    private final int grain;

    /**
     * The data.
     */
    private final List<T> data;

    /**
     * The parameters.
     */
    private final Object[] pars;

    /**
     * Instantiates a new blocked range.
     *
     * @param parallel the parallel computation
     * @param begin    the first index
     * @param end      the index after the last one
     * @param grain    the block size
     * @param data     the data, indexed absolutely
     * @param pars     the parameters
     */
    public BlockedRange(final Parallel<T> parallel, final int begin, final int end, final int grain,
            final List<T> data, final Object[] pars) {
        // Blocks share this data and these parameters. Begin and end index the data absolutely,
        // not relative to the block.
        this.parallel = parallel;
        this.begin = begin;
        this.end = end;
        this.grain = grain;
        this.data = data;
        this.pars = pars;
    }

    /**
     * Gets the first index.
     *
     * @return the first index
     */
    public int getBegin() {
        return this.begin;
    }

    /**
     * Gets the data.
     *
     * @return the data
     */
    public List<T> getData() {
        return this.data;
    }

    /**
     * Gets the index after the last one.
     *
     * @return the end index
     */
    public int getEnd() {
        return this.end;
    }

    /**
     * Gets the parameters.
     *
     * @return the parameters
     */
    public Object[] getPars() {
        return this.pars;
    }

    /**
     * Cuts the range in blocks of the grain size.
     *
     * @return the blocks, in order
     */
    List<BlockedRange<T>> split() {
        // A grain below 1 is treated as 1, so the loop always advances. With a grain of 0 it would
        // never end.
        final int step = Math.max(1, this.grain);
        final List<BlockedRange<T>> blocks = new ArrayList<>();
        // An empty range (begin >= end) gives no blocks at all.
        for (int first = this.begin; first < this.end; first += step) {
            // The last block is clipped at end. For begin 0, end 10 and grain 4 the blocks are
            // [0,4), [4,8) and [8,10).
            blocks.add(new BlockedRange<>(this.parallel, first, Math.min(first + step, this.end), step, this.data,
                    this.pars));
        }
        return blocks;
    }
}
