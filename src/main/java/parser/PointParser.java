/*
 * Turns the JSON value at the cursor into a PointF with both coordinates multiplied by the scale,
 * leaving the cursor after the point's closing bracket or brace.
 */
package parser;

import android.graphics.PointF;

import java.io.IOException;

import json.JsonCursor;

// Reads a point given as an array [x, y, ...] or an object {"x": .., "y": ..}.
public final class PointParser {
    public static PointF parse(JsonCursor reader, float scale) throws IOException {
        float x = 0f;
        float y = 0f;
        // A peekToken of 1 takes the array branch, anything else the object branch; the first two
        // numbers are x and y, so [3,4,9] at scale 2 gives (6, 8).
        if (reader.peekToken() == 1) {
            reader.beginArray();
            x = (float) reader.nextDouble();
            y = (float) reader.nextDouble();
            // Values after x and y are skipped.
            while (reader.peekToken() != 2) {
                reader.skipValue();
            }
            reader.endArray();
        } else {
            // Keys absent from the object leave their coordinate at 0, so {"y":5} at scale 2 gives
            // (0, 10).
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if ("x".equals(name)) {
                    x = (float) reader.nextDouble();
                } else if ("y".equals(name)) {
                    y = (float) reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        return new PointF(x * scale, y * scale);
    }
}
