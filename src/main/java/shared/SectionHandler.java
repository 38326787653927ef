package shared;

// Hands the sections of one program id to its table reader.
public final class SectionHandler {
    /**
     * Final, so a handler serves the same reader for its whole life.
     */
    public final TableReader reader;

    public SectionHandler(TableReader reader) {
        this.reader = reader;
    }
}
