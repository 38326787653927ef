/*
 * Wraps android.util.JsonReader and passes each call straight through. Only peekToken changes the
 * result, shifting the token ordinal so that it matches the numbering JsonTokens.name expects.
 */
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

// Reads JSON tokens in order; tokens are numbered from 1 (1 BEGIN_ARRAY ... 10 END_DOCUMENT).
public final class JsonCursor {
    public final JsonReader reader;

    public JsonCursor(Reader in) {
        this.reader = new JsonReader(in);
    }

    public int peekToken() throws IOException {
        // JsonToken's ordinals run from BEGIN_ARRAY at 0 to END_DOCUMENT at 9, so adding 1 gives 1
        // through 10.
        return reader.peek().ordinal() + 1;
    }

    public void beginArray() throws IOException {
        reader.beginArray();
    }

    public void endArray() throws IOException {
        reader.endArray();
    }

    public void beginObject() throws IOException {
        reader.beginObject();
    }

    public void endObject() throws IOException {
        reader.endObject();
    }

    public String nextName() throws IOException {
        return reader.nextName();
    }

    public double nextDouble() throws IOException {
        // Throws if the next token is not a number or a numeric string.
        return reader.nextDouble();
    }

    public boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    public void skipValue() throws IOException {
        // Skips a whole nested array or object, so callers can pass over fields they don't read.
        reader.skipValue();
    }
}
