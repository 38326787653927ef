package shared;

// Reads the payload of a stream section.
public interface SectionReader {
    /**
     * Sets up the clock, outputs and track ids that consume then uses.
     */
    void init(StreamClock clock, OutputProvider outputProvider, TrackIds trackIds);

    void consume(ParsableBytes data);
}
