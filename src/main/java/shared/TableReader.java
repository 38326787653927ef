package shared;

// Reads the table of one program id for a demuxer.
public final class TableReader {
    public final SectionDemuxer demuxer;
    /**
     * The pid ties this reader to one entry of the demuxer's readers.
     */
    public final int pid;

    public TableReader(SectionDemuxer demuxer, int pid) {
        this.demuxer = demuxer;
        this.pid = pid;
    }
}
