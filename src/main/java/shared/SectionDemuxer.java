package shared;

import android.util.SparseArray;

// Splits a stream into sections: one handler per program id.
public final class SectionDemuxer {
    /**
     * Keyed by program id. SparseArray holds int keys without boxing them.
     */
    public final SparseArray<SectionHandler> readers = new SparseArray<>();
    public int readerCount;
}
