package parser;

import java.io.IOException;

import json.JsonCursor;

// Parses one value from JSON, scaled.
public interface JsonValueParser<T> {
    /**
     * Reads the value at the reader's position. How scale applies is up to each implementation.
     */
    T parseValue(JsonCursor reader, float scale) throws IOException;
}
