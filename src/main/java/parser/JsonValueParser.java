package parser;

import java.io.IOException;

import json.JsonCursor;

// Reads one value from JSON, scaled (Lottie ValueParser).
public interface JsonValueParser<T> {
    T parseValue(JsonCursor reader, float scale) throws IOException;
}
