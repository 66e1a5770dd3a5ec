// Stand-in for Lottie's JsonReader (renamed copies' dependency): the real streaming reader of
// com.airbnb.lottie.parser.moshi under the copies' name, its IOExceptions reported unchecked.
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import okio.Okio;

public class JsonReader2 implements Closeable {
    public enum Token {
        BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
    }

    /** Names prepared once for selectName, which answers the index of the name it finds. */
    public static final class JsonReaderOptions {
        final JsonReader.Options options;

        private JsonReaderOptions(JsonReader.Options options) {
            this.options = options;
        }

        public static JsonReaderOptions of(String... names) {
            return new JsonReaderOptions(JsonReader.Options.of(names));
        }
    }

    private interface Read<T> {
        T read() throws IOException;
    }

    private final JsonReader in;

    public JsonReader2(InputStream stream) {
        in = JsonReader.of(Okio.buffer(Okio.source(stream)));
    }

    private static <T> T io(Read<T> read) {
        try {
            return read.read();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginArray() {
        io(() -> { in.beginArray(); return null; });
    }

    public void endArray() {
        io(() -> { in.endArray(); return null; });
    }

    public void beginObject() {
        io(() -> { in.beginObject(); return null; });
    }

    public void endObject() {
        io(() -> { in.endObject(); return null; });
    }

    public boolean hasNext() {
        return io(in::hasNext);
    }

    public Token peek() {
        return Token.valueOf(io(in::peek).name());
    }

    /** Consumes the next name and answers its index in options, or answers -1 and consumes nothing. */
    public int selectName(JsonReaderOptions options) {
        return io(() -> in.selectName(options.options));
    }

    public void skipName() {
        io(() -> { in.skipName(); return null; });
    }

    public String nextString() {
        return io(in::nextString);
    }

    public boolean nextBoolean() {
        return io(in::nextBoolean);
    }

    public double nextDouble() {
        return io(in::nextDouble);
    }

    public int nextInt() {
        return io(in::nextInt);
    }

    public void skipValue() {
        io(() -> { in.skipValue(); return null; });
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
